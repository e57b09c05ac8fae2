/*
 * Reapplies an undone edit: ADDED reattaches the annotation, REMOVED detaches it again and MOVED
 * moves it to the recorded new rect. The action then goes back on the undo stack, the selection is
 * cleared and the page is marked edited.
 */
package com.calrivik.pdf.ui

import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.detachAnnotation
import com.calrivik.pdf.util.moveAnnotation
import com.calrivik.pdf.util.reattachAnnotation

internal class RedoEdit(
    private val action: EditAction,
    private val doc: SafePdfDocument,
    private val state: SafePdfViewerState
    ) {
    suspend operator fun invoke() {
        val (page, id, kind) = action
        val rect = action.newRect
        when (kind) {
            EditKind.ADDED -> reattachAnnotation(doc, page, id)
            EditKind.REMOVED -> detachAnnotation(doc, page, id)
            EditKind.MOVED -> {
                // A MOVED action without newRect leaves the document unchanged but is still pushed
                // onto the undo stack.
                if (rect != null)
            moveAnnotation(doc, page, id, rect[0], rect[1], rect[2], rect[3])
            }
            }
        state.undoStack.add(action)
        state.selected = null
        state.markEdited(page)
    }
}
