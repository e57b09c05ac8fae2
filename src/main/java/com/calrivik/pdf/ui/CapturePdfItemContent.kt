/*
 * Renders one captured image as a reorderable list row: invoke fetches the image at sourceIndex,
 * wraps it in ReorderableItem under the shared list state, and passes the index, image and shared
 * selection state to CaptureSelectedImageItem.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calrivik.library.ui.ReorderableItem
import com.calrivik.library.ui.ReorderableLazyListState
import com.calrivik.pdf.model.CapturedImage

// One entry of the captured-images list, wrapped as a reorderable item keyed by the image URI.
class CapturePdfItemContent(
    private val items: List<CapturedImage>,
    private val state: ReorderableLazyListState,
    private val selectedIndex: MutableState<Int?>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        sourceIndex: Int
    ) {
        // An index outside items throws here, so callers must pass a position within the list.
        val image = items[sourceIndex]

        ReorderableItem(
            state = state,
            key = image.uri.toString(),
            modifier = null,
            content = { CaptureSelectedImageItem(sourceIndex, selectedIndex, image) }
        )
    }
}
