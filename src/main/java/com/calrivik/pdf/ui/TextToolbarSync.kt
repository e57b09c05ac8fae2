package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.TextToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the platform text-selection menu (Copy + Select All) over the
 * bounding box of the current selection, and hides it again when there is
 * no valid selection or a handle is being dragged.
 */
private class TextToolbarSync(
    private val glyphs: List<SelGlyph>,
    private val textToolbar: TextToolbar,
    private val rangeState: MutableState<IntRange?>,
    private val selCoordsState: MutableState<LayoutCoordinates?>,
    private val isAdjustingState: MutableState<Boolean>,
    private val showingState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val clipboard: Clipboard,
    private val textClipLabel: String,
) {
    /**
     * Re-reads all state on each call, so the menu always follows the latest selection or hides.
     */
    suspend operator fun invoke() {
        val range = rangeState.value
        val coords = selCoordsState.value

        // Hides for no selection, a detached layout, an active handle drag, or a range left stale
        // by a shorter glyph list.
        if (range == null || coords == null ||
            isAdjustingState.value || !coords.isAttached ||
            range.first !in glyphs.indices || range.last !in glyphs.indices
        ) {
            if (showingState.value) {
                textToolbar.hide()
                showingState.value = false
            }
            return
        }

        // Compute bounding box of selected glyphs (in this composable's
        // root-window coords) and ask the platform to show Copy / SelectAll.
        var minL = Float.MAX_VALUE
        var minT = Float.MAX_VALUE
        // -Float.MAX_VALUE, not Float.MIN_VALUE, which is the smallest positive float and would
        // break max tracking of negative coordinates.
        var maxR = -Float.MAX_VALUE
        var maxB = -Float.MAX_VALUE
        for (i in range) {
            val g = glyphs[i]
            if (g.left < minL) minL = g.left
            if (g.top < minT) minT = g.top
            if (g.right > maxR) maxR = g.right
            if (g.bottom > maxB) maxB = g.bottom
        }
        val tl = coords.localToRoot(Offset(minL, minT))
        val br = coords.localToRoot(Offset(maxR, maxB))
        // Corners are re-sorted in case the transform to root flips an axis.
        val rootRect = Rect(minOf(tl.x, br.x), minOf(tl.y, br.y), maxOf(tl.x, br.x), maxOf(tl.y, br.y))


        // The copy lambda captures this call's range, so the clear right after it cannot change
        // what gets copied.
        textToolbar.showMenu(
            rect = rootRect,
            onCopyRequested = {scope.launch { copySelectedText(glyphs, range, clipboard, textClipLabel) }; rangeState.value = null},
            onSelectAllRequested = { rangeState.value = glyphs.indices },
        )
        showingState.value = true
    }
}
