/*
 * Undoes and redoes annotation edits. Each function applies one EditAction to the document in
 * reverse or forward form, then pushes it onto the opposite stack, clears the selection and
 * reports the action's page through markEdited. ADD and DELETE swap removal and restoration
 * between the two directions, while MOVE undoes to oldRect and redoes to newRect. Neither function
 * removes the action from the stack it came from.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calrivik.pdf.util.SafePdfDocument

/** Reverse an annotation edit action and push it onto the redo stack. */
internal suspend fun undoEdit(
    editAction: EditAction,
    document: SafePdfDocument,
    redoStack: SnapshotStateList<EditAction>,
    markEdited: (Int) -> Unit,
    selected: MutableState<com.calrivik.pdf.pdf.AnnotationHit?>,
) {
    when (editAction.kind) {
        EditType.ADD -> document.removeAnnotation(editAction.page, editAction.annotId)
        EditType.DELETE -> document.restoreAnnotation(editAction.page, editAction.annotId)
        // A null oldRect skips the move, but the action is still pushed to the redo stack and its
        // page is still marked edited.
        EditType.MOVE -> editAction.oldRect?.let { document.moveAnnotation(editAction.page, editAction.annotId, it[0].toFloat(), it[1].toFloat(), it[2].toFloat(), it[3].toFloat()) }
    }
    redoStack.add(editAction)
    selected.value = null
    markEdited(editAction.page)
}

/** Reapply an annotation edit action and push it back onto the undo stack. */
internal suspend fun redoEdit(
    editAction: EditAction,
    document: SafePdfDocument,
    undoStack: SnapshotStateList<EditAction>,
    markEdited: (Int) -> Unit,
    selected: MutableState<com.calrivik.pdf.pdf.AnnotationHit?>,
) {
    when (editAction.kind) {
        EditType.ADD -> document.restoreAnnotation(editAction.page, editAction.annotId)
        EditType.DELETE -> document.removeAnnotation(editAction.page, editAction.annotId)
        EditType.MOVE -> editAction.newRect?.let { document.moveAnnotation(editAction.page, editAction.annotId, it[0].toFloat(), it[1].toFloat(), it[2].toFloat(), it[3].toFloat()) }
    }
    undoStack.add(editAction)
    selected.value = null
    markEdited(editAction.page)
}
