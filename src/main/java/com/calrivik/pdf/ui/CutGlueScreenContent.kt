/*
 * Holds no state of its own apart from one remembered lambda, so the caller owns the page list,
 * grid and reorder states, the page cache and the callbacks. It passes them through to
 * cutGlueGridItems, which fills the grid's content.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calrivik.library.ui.ReorderableLazyGridState
import com.calrivik.pdf.R
import com.calrivik.pdf.util.SafePdfPage

/**
 * Scaffold body of the cut & glue screen: a hint when nothing has been added yet,
 * otherwise a reorderable grid of the added pages.
 */
@Composable
fun CutGlueScreenContent(
    paddingValues: PaddingValues,
    items: List<Long>,
    gridState: LazyGridState,
    reorderState: ReorderableLazyGridState,
    renderPage: suspend (Int) -> SafePdfPage?,
    onDelete: (Int) -> Unit,
    pageCache: SnapshotStateMap<Long, SafePdfPage>
) {
    // The scaffold padding goes outside fillMaxSize, so the hint and grid fill only the space left
    // inside the scaffold bars.
    Box(Modifier.padding(paddingValues).fillMaxSize()) {
        // With an empty list the grid is not composed at all, so gridState and reorderState go
        // unused until the first page is added.
        if (items.isEmpty()) {
            Text(
                text = stringResource(R.string.tap_to_append_a_pdf_or_image),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
        } else {
            // The content lambda is rebuilt only when one of the four keys changes by equality, so
            // a caller passing new callback instances on every recomposition also gets a new
            // content block each time.
            val gridContent: LazyGridScope.() -> Unit = remember(items, reorderState, renderPage, onDelete) {
                {
                    cutGlueGridItems(items, reorderState, renderPage, pageCache, onDelete)
                }
            }
            // Two fixed columns with a 6dp horizontal gap, centred; no vertical arrangement is
            // given, so rows use the grid's default spacing.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize().padding(8.dp),
                state = gridState,
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
                content = gridContent
            )
        }
    }
}
