/*
 * Renders one reorderable grid cell by mapping its slot to a page key, locating that key in
 * pageKeys, and wrapping CutGlueItem in a ReorderableItem keyed by it.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calrivik.library.ui.ReorderableItem
import com.calrivik.library.ui.ReorderableLazyGridState
import com.calrivik.pdf.util.SafePdfPage

@Composable
internal fun LazyGridItemScope.CutGlueGridItem(
    index: Int,
    items: List<Long>,
    pageKeys: List<Long>,
    reorderState: ReorderableLazyGridState,
    renderPage: suspend (Int) -> SafePdfPage?,
    pageCache: SnapshotStateMap<Long, SafePdfPage>,
    onDelete: (Int) -> Unit,
) {
    val pageKey = items[index]
    // Yields -1 if pageKeys lacks the key, which CutGlueItem's delete guard then ignores.
    val pageIndex = pageKeys.indexOf(pageKey)
    ReorderableItem(reorderState, key = pageKey) {
        CutGlueItem(renderPage, pageKey, pageIndex, pageCache, pageKeys, onDelete, reorderState)
    }
}
