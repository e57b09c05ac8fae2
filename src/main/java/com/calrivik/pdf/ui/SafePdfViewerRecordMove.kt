/*
 * Records a move as an undoable edit holding the old and new rectangles.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class SafePdfViewerRecordMove(
    private val actions: SnapshotStateList<EditAction>,
    private val redoActions: SnapshotStateList<EditAction>
) : (Int, Long, List<*>, List<*>) -> Unit {
    override fun invoke(page: Int, id: Long, before: List<*>, after: List<*>) {
        before as List<Float>
        after as List<Float>
        val action = EditAction(page, id, EditKind.MOVED, oldRect = before, newRect = after)
        // Any new edit clears the redo stack, so redo only replays undone edits.
        actions.add(action); redoActions.clear()
    }
}
