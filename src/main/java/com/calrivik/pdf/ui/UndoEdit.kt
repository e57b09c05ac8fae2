/*
 * Reverts a recorded edit: ADDED detaches the annotation, REMOVED reattaches it and MOVED moves it
 * back to its old rect. The action is then pushed onto the redo stack, the selection is cleared
 * and the page is marked edited.
 */
package com.calrivik.pdf.ui

import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.detachAnnotation
import com.calrivik.pdf.util.moveAnnotation
import com.calrivik.pdf.util.reattachAnnotation

internal class UndoEdit(
    private val action: EditAction,
    private val doc: SafePdfDocument,
    private val state: SafePdfViewerState
) {
    suspend operator fun invoke() {
        val (page, id, kind) = action
        val rect = action.oldRect
        when (kind) {
            EditKind.ADDED -> detachAnnotation(doc, page, id)
            EditKind.REMOVED -> reattachAnnotation(doc, page, id)
            EditKind.MOVED -> {
                // With no oldRect the move is not reverted, yet the action still goes onto the
                // redo stack.
                if (rect != null)
                moveAnnotation(doc, page, id, rect[0], rect[1], rect[2], rect[3])
            }
        }
        state.redoStack.add(action)
        state.selected = null
        state.markEdited(action.page)
    }
}
