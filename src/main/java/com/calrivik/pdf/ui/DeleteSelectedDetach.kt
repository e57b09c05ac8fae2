/*
 * Detaches the selected annotation and records it as an undoable REMOVED action with no rects,
 * then clears redo history and the selection and marks the page edited.
 */
package com.calrivik.pdf.ui

import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.detachAnnotation

internal class DeleteSelectedDetach(
    private val doc: SafePdfDocument,
    private val sel: Pair<Int, Long>,
    private val state: SafePdfViewerState) {
    suspend operator fun invoke() {
        val (page, id) = sel
        detachAnnotation(doc, page, id)
        state.undoStack.add(
            EditAction(
                page,
                id,
                EditKind.REMOVED,
                null,
                null))
        // A new edit invalidates any redo history, so redo cannot replay actions from before this
        // removal.
        state.redoStack.clear()
        state.selected = null
        state.markEdited(page)
    }
}
