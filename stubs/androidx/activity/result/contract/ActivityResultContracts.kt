// Stand-in for androidx.activity's result contracts. The system's document picker and its
// "create document" dialog are a host program; here they are a plain file dialog (HostFiles) that
// hands back a file:// Uri. The permission prompt grants nothing by itself (see RequestPermission).
package androidx.activity.result.contract

import android.content.pm.PackageManager
import android.net.Uri
import java.awt.FileDialog
import java.awt.Frame
import java.io.File
import org.robolectric.RuntimeEnvironment

abstract class ActivityResultContract<I, O> {
    /** What the host program answers to [input]. */
    abstract fun pick(input: I): O
}

class ActivityResultContracts {
    class OpenDocument : ActivityResultContract<Array<String>, Uri?>() {
        override fun pick(input: Array<String>): Uri? = HostFiles.open(input.toList())
    }

    class GetContent : ActivityResultContract<String, Uri?>() {
        override fun pick(input: String): Uri? = HostFiles.open(listOf(input))
    }

    class CreateDocument(val mimeType: String) : ActivityResultContract<String, Uri?>() {
        override fun pick(input: String): Uri? = HostFiles.create(input)
    }

    /** The host asks no one: the answer is whether the app holds the permission. */
    class RequestPermission : ActivityResultContract<String, Boolean>() {
        override fun pick(input: String): Boolean =
            RuntimeEnvironment.getApplication().checkSelfPermission(input) == PackageManager.PERMISSION_GRANTED
    }
}

/** The file dialogs; a run with no display may point these at its own choice. */
object HostFiles {
    var open: (mimeTypes: List<String>) -> Uri? = { dialog(FileDialog.LOAD, null) }
    var create: (suggestedName: String) -> Uri? = { dialog(FileDialog.SAVE, it) }

    private fun dialog(mode: Int, name: String?): Uri? {
        val dialog = FileDialog(null as Frame?, "", mode)
        if (name != null) dialog.file = name
        dialog.isVisible = true
        val file = dialog.file ?: return null
        return Uri.fromFile(File(dialog.directory, file))
    }
}
