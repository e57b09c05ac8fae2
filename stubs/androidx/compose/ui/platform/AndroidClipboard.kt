// Stand-in for Android Compose's platform Clipboard (AndroidClipboard): its entries hold android ClipData and
// go to the system's android.content.ClipboardManager. Desktop Compose's own Clipboard takes AWT transferables,
// and under a headless AWT it has no system clipboard at all. setContent provides this one.
package androidx.compose.ui.platform

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class AndroidClipboard(context: Context) : Clipboard {
    private val manager = context.getSystemService(ClipboardManager::class.java)!!

    override suspend fun getClipEntry(): ClipEntry? = manager.primaryClip?.let { ClipEntry(it) }

    override suspend fun setClipEntry(clipEntry: ClipEntry?) {
        if (clipEntry == null) manager.clearPrimaryClip() else manager.setPrimaryClip(clipEntry.nativeClipEntry as ClipData)
    }
}
