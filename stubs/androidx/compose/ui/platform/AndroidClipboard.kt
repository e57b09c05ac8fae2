// Stand-in for Android Compose's platform Clipboard (AndroidClipboard): its entries go to the system's
// android.content.ClipboardManager. The app's entries hold android ClipData; desktop Compose's text fields
// write and read AWT transferables, so theirs go in as plain text and the clip comes back to them as text.
// Under a headless AWT desktop Compose's own Clipboard has no system clipboard at all. setContent provides this one.
package androidx.compose.ui.platform

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.StringSelection
import java.awt.datatransfer.Transferable

class AndroidClipboard(private val context: Context) : Clipboard {
    private val manager = context.getSystemService(ClipboardManager::class.java)!!

    /** The system's clip as an AWT clipboard, which desktop Compose's context menu asks before it offers Paste. */
    override val nativeClipboard: Any = object : java.awt.datatransfer.Clipboard("android") {
        override fun getContents(requestor: Any?): Transferable? =
            manager.primaryClip?.takeIf { it.itemCount > 0 }?.let { StringSelection(it.getItemAt(0).coerceToText(context).toString()) }
    }

    override suspend fun getClipEntry(): ClipEntry? = (nativeClipboard as java.awt.datatransfer.Clipboard).getContents(null)?.let(::ClipEntry)

    override suspend fun setClipEntry(clipEntry: ClipEntry?) {
        when (val clip = clipEntry?.nativeClipEntry) {
            null -> manager.clearPrimaryClip()
            is Transferable -> manager.setPrimaryClip(ClipData.newPlainText("plain text", clip.getTransferData(DataFlavor.stringFlavor) as String))
            else -> manager.setPrimaryClip(clip as ClipData)
        }
    }
}
