package com.calrivik.pdf.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

private class SafePdfViewerRecordMove(
    private val actions: SnapshotStateList<EditAction>,
    private val redoActions: SnapshotStateList<EditAction>
) : (Int, Long, List<*>, List<*>) -> Unit {
    override fun invoke(page: Int, id: Long, before: List<*>, after: List<*>) {
        before as List<PdfAnnotation?>
        after as List<PdfAnnotation?>
        val action = EditAction(page, id, EditKind.MOVED, before = before, after = after)
        // A new move clears the redo stack, so redo cannot replay edits that branch from an older
        // state.
        actions.add(action); redoActions.clear()
    }
}
