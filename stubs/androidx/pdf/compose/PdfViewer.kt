// Plain stand-in for androidx.pdf's Compose viewer (see androidx/pdf/PdfDocument.kt): it keeps the
// highlights and the position asked for, and draws nothing.
package androidx.pdf.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.pdf.PdfDocument
import androidx.pdf.PdfPoint
import androidx.pdf.view.Highlight

class PdfViewerState {
    var highlights: List<Highlight> = emptyList()
        private set
    var position: PdfPoint? = null
        private set

    fun setHighlights(highlights: List<Highlight>) {
        this.highlights = highlights
    }

    suspend fun scrollToPosition(position: PdfPoint) {
        this.position = position
    }
}

@Composable
fun PdfViewer(document: PdfDocument, state: PdfViewerState, onLinkClick: (android.net.Uri) -> Boolean) {
    Box(Modifier.fillMaxSize())
}
