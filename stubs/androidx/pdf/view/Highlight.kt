// Plain stand-in for androidx.pdf's highlight (see androidx/pdf/PdfDocument.kt).
package androidx.pdf.view

import androidx.pdf.PdfRect

class Highlight(val area: PdfRect, val color: Int)
