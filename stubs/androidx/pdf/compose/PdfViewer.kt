// Plain stand-in for androidx.pdf's Compose viewer (see androidx/pdf/PdfDocument.kt): it keeps the
// highlights and the position asked for, and draws nothing, so it stays at zoom 1 and no offset
// maps to a point on a page.
package androidx.pdf.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.pdf.PdfDocument
import androidx.pdf.PdfPoint
import androidx.pdf.view.Highlight

class PdfViewerState {
    var highlights: List<Highlight> = emptyList()
        private set
    var position: PdfPoint? = null
        private set
    val zoom: Float = 1f

    fun setHighlights(highlights: List<Highlight>) {
        this.highlights = highlights
    }

    suspend fun scrollToPosition(position: PdfPoint) {
        this.position = position
    }

    suspend fun scrollToPage(pageNum: Int) {
        position = PdfPoint(pageNum, 0f, 0f)
    }

    fun visibleOffsetToPdfPoint(offset: Offset): PdfPoint? = null
}

@Composable
fun PdfViewer(document: PdfDocument, state: PdfViewerState, onLinkClick: (android.net.Uri) -> Boolean) {
    Box(Modifier.fillMaxSize())
}
