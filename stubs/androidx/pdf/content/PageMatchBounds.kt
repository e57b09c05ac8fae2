// Plain stand-in for androidx.pdf's search match (see androidx/pdf/PdfDocument.kt).
package androidx.pdf.content

import android.graphics.RectF

class PageMatchBounds(val bounds: List<RectF>, val textStartIndex: Int)
