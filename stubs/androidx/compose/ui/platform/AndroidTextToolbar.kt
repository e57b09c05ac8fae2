// Stand-in for Android's floating text toolbar (AndroidTextToolbar: an action mode over the selection with Cut,
// Copy, Paste and Select all); desktop Compose's own TextToolbar shows nothing. setContent provides it and
// draws it above its content; an item runs its action and closes the toolbar, as on Android.
package androidx.compose.ui.platform

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

class AndroidTextToolbar : TextToolbar {
    private class Menu(val rect: Rect, val items: List<Pair<String, () -> Unit>>)

    private var menu by mutableStateOf<Menu?>(null)

    // A plain value, as on Android: text fields that read it are not run again (and hide the menu) when it changes.
    override val status: TextToolbarStatus
        get() = Snapshot.withoutReadObservation { if (menu != null) TextToolbarStatus.Shown else TextToolbarStatus.Hidden }

    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
    ) {
        menu = Menu(rect, listOfNotNull(onCutRequested?.let { "Cut" to it }, onCopyRequested?.let { "Copy" to it },
            onPasteRequested?.let { "Paste" to it }, onSelectAllRequested?.let { "Select all" to it }))
    }

    override fun hide() {
        menu = null
    }

    /** The toolbar, just above the selection's rect, while it is shown. */
    @Composable
    fun Content() {
        val shown = menu ?: return
        Popup(offset = IntOffset(shown.rect.left.toInt(), shown.rect.top.toInt() - 120)) {
            Row(Modifier.background(Color.White)) {
                for ((label, action) in shown.items) BasicText(label, Modifier.clickable { hide(); action() }.padding(12.dp))
            }
        }
    }
}
