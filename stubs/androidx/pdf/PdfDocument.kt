// Plain stand-in for the androidx.pdf members that the older viewer (PdfViewerScreen in
// MainActivity.kt) calls; androidx.pdf is not served. Nothing in the program opens one.
package androidx.pdf

import android.graphics.RectF
import android.net.Uri
import android.util.SparseArray
import androidx.pdf.content.PageMatchBounds

interface PdfDocument {
    val uri: Uri
    val pageCount: Int

    suspend fun searchDocument(query: String, pageRange: IntRange): SparseArray<List<PageMatchBounds>>
}

class PdfPoint(val pageNum: Int, val x: Float, val y: Float)

class PdfRect(val pageNum: Int, val pageRect: RectF) {
    val left: Float get() = pageRect.left
    val top: Float get() = pageRect.top
}
