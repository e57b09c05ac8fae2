// Stand-in for androidx.activity.compose (setContent, BackHandler): the phone's screen is a Compose
// Desktop window, with the phone's clipboard and text toolbar. Headless (as in tests), setContent only keeps
// the content on the activity.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.platform.AndroidClipboard
import androidx.compose.ui.platform.AndroidTextToolbar
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationBackHandler
import androidx.navigationevent.compose.rememberNavigationEventState
import java.awt.Dimension
import java.awt.GraphicsEnvironment
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.SwingUtilities

fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val activity = this
    // The phone's clipboard and text toolbar, as Android's ComposeView provides them.
    val clipboard = AndroidClipboard(activity)
    val toolbar = AndroidTextToolbar()
    val shown: @Composable () -> Unit = {
        CompositionLocalProvider(LocalContext provides activity, LocalClipboard provides clipboard, LocalTextToolbar provides toolbar) {
            // Escape is the phone's back key: the window hands it to an open menu or dialog first, else to the activity.
            NavigationBackHandler(rememberNavigationEventState(NavigationEventInfo.None), onBackCompleted = activity::onBackPressed)
            content()
            toolbar.Content()
        }
    }
    this.content = shown
    if (GraphicsEnvironment.isHeadless()) return
    SwingUtilities.invokeLater {
        val window = ComposeWindow()
        window.title = activity.title?.toString() ?: ""
        window.size = Dimension(420, 860)
        window.setContent { shown() }
        window.addWindowListener(object : WindowAdapter() {
            override fun windowClosing(e: WindowEvent) = activity.finish()
        })
        window.isVisible = true
    }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val activity = LocalContext.current as? ComponentActivity ?: return
    val entry = remember { ComponentActivity.BackHandlerEntry(enabled, onBack) }
    SideEffect {
        entry.enabled = enabled
        entry.onBack = onBack
    }
    DisposableEffect(activity) {
        synchronized(activity.backHandlers) { activity.backHandlers.add(entry) }
        onDispose { synchronized(activity.backHandlers) { activity.backHandlers.remove(entry) } }
    }
}
