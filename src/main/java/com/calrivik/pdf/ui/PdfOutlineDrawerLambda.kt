/*
 * One function object serves two callbacks, chosen by classId. When classId is 0, it passes an
 * outline entry's page to a page-select callback. Any other value commits the viewer state's
 * current text session against a document and then clears it.
 */
package com.calrivik.pdf.ui

import com.calrivik.pdf.util.SafeOutlineItem
import com.calrivik.pdf.util.SafePdfDocument

private class PdfOutlineDrawerLambda(
    private val onSelectPage: Any,
    private val entry: Any,
    private val classId: Byte,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0.toByte() -> (onSelectPage as (Int) -> Unit).invoke((entry as SafeOutlineItem).page)
            else -> {
                val state = onSelectPage as SafePdfViewerState
                val doc = entry as SafePdfDocument
                val session = state.textSession
                // The session is read before it is cleared, so commitText still receives it.
                state.commitText(session, doc)
                state.textSession = null
            }
        }
    }
}
