/*
 * Builds one page thumbnail with a drag handle and a delete action that first drops the page from
 * pageCache, then reports its index to onDelete.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import com.calrivik.library.ui.ReorderableLazyGridState
import com.calrivik.library.ui.draggableHandle
import com.calrivik.pdf.util.SafePdfPage

@Composable
internal fun CutGlueItem(
    renderPage: suspend (Int) -> SafePdfPage?,
    key: Long,
    index: Int,
    pageCache: SnapshotStateMap<Long, SafePdfPage>,
    pageKeys: List<Long>,
    onDelete: (Int) -> Unit,
    reorderState: ReorderableLazyGridState,
) {
    // Remembered per page list, index, key and callback; an out-of-range index such as -1 makes
    // the action do nothing.
    val onDeleteAction = remember(pageKeys, index, key, onDelete) {
        { if (index >= 0 && index < pageKeys.size) { pageCache.remove(key); onDelete(index) } }
    }
    val modifier = Modifier.draggableHandle(reorderState, key, index)
    ComposePageThumb(renderPage, key, index, pageCache, onDeleteAction, modifier = modifier)
}
