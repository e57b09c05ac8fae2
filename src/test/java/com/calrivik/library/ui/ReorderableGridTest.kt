/*
 * Tests ReorderableLazyGridState with draggableHandle in a two-column lazy grid: a drag that
 * starts with a long press moves an item, and a drag without one moves nothing. The grid's move
 * callback edits the shared `items` list, which each test reads after waitForIdle.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ReorderableGridTest {
    /**
     * A snapshot state list, so each move recomposes the grid; JUnit makes a new instance for
     * every test, so each test starts from 1, 2, 3, 4.
     */
    private val items = mutableStateListOf(1L, 2L, 3L, 4L)

    /** Two columns of 100 dp cells whose drag handles move [items] through onMove. */
    private fun ComposeUiTest.showGrid() = setContent {
        val gridState = rememberLazyGridState()
        // A move from 0 to 1 on [1, 2, 3, 4] removes 1 to give [2, 3, 4], then inserts it at 1 to
        // give [2, 1, 3, 4].
        val state = remember { ReorderableLazyGridState(gridState) { from, to -> items.add(to.index, items.removeAt(from.index)) } }
        // 200 dp split into 2 fixed columns gives 100 dp cells: item 1 sits at top left and item 2
        // to its right.
        LazyVerticalGrid(GridCells.Fixed(2), Modifier.size(200.dp, 400.dp), gridState) {
            // Keying by the item keeps each cell's identity while it moves.
            items(items, key = { it }) { key ->
                ReorderableItem(state, key) {
                    // The index is recomputed from `items` on each composition, so it follows the
                    // list after a move.
                    Box(Modifier.size(100.dp).draggableHandle(state, key, items.indexOf(key)).testTag("$key"))
                }
            }
        }
    }

    @Test
    fun longPressThenDragSwapsWithTheNeighbour() = runComposeUiTest {
        showGrid()
        onNodeWithTag("1").performTouchInput {
            down(center)
            // Holding still for longer than the long-press timeout, plus a 100 ms margin, starts
            // the drag.
            moveBy(Offset.Zero, delayMillis = viewConfiguration.longPressTimeoutMillis + 100)
            // One cell width to the right lands on item 2.
            moveBy(Offset(width.toFloat(), 0f))
            up()
        }
        waitForIdle()
        assertEquals(listOf(2L, 1L, 3L, 4L), items.toList())
    }

    @Test
    fun dragWithoutLongPressMovesNothing() = runComposeUiTest {
        showGrid()
        onNodeWithTag("1").performTouchInput {
            down(center)
            // The same move made at once, before the long-press timeout, so no drag starts.
            moveBy(Offset(width.toFloat(), 0f))
            up()
        }
        waitForIdle()
        assertEquals(listOf(1L, 2L, 3L, 4L), items.toList())
    }
}
