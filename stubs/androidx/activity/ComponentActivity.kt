// Stand-in for androidx.activity's ComponentActivity, whose AAR is not served: an Activity whose
// Compose content (see compose/ComponentActivity.kt) is shown in a desktop window, and whose back
// presses go to the BackHandlers of that content.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable

open class ComponentActivity : Activity() {
    /** The content handed to setContent, with this activity as its LocalContext. */
    var content: (@Composable () -> Unit)? = null
        internal set

    internal val backHandlers = mutableListOf<BackHandlerEntry>()

    override fun onBackPressed() {
        val handler = synchronized(backHandlers) { backHandlers.lastOrNull { it.enabled } }
        if (handler != null) handler.onBack() else super.onBackPressed()
    }

    internal class BackHandlerEntry(var enabled: Boolean, var onBack: () -> Unit)
}
