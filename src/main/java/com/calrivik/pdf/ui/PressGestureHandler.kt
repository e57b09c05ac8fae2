/*
 * Decides what one press does to the text selection: a press near an end of the selection drags
 * that end, a press that ends or moves before the long-press timeout returns without consuming its
 * down, and a held press selects the word under it, then drags. isAdjusting is set true only
 * around each drag, and range is updated in place.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.dp

import kotlin.math.hypot

// Max distance from a selection handle at which a press grabs that handle
private const val HANDLE_GRAB_DP = 48f

internal suspend fun AwaitPointerEventScope.handlePress(
    range: MutableState<IntRange?>,
    latestGlyphs: MutableState<List<SelGlyph>>,
    isAdjusting: MutableState<Boolean>,
) {
    // requireUnconsumed = false still receives a down that another handler already consumed.
    val down = awaitFirstDown(requireUnconsumed = false)
    val sel = range.value
    if (sel != null) {
        val gs = latestGlyphs.value
        val first = sel.first
        val last = sel.last
        // Handles are hit-tested only when both selection ends still index into the current
        // glyphs.
        val handle: Int? = if (first in gs.indices && last in gs.indices) {
            val startPt = gs[first].p3
            val endPt = gs[last].p2
            val grab = HANDLE_GRAB_DP.dp.toPx()
            val dStart = hypot(startPt.x - down.position.x, startPt.y - down.position.y)
            val dEnd = hypot(endPt.x - down.position.x, endPt.y - down.position.y)
            // Example: with a grab radius of 96 px, dStart 30 and dEnd 20 skips the first branch
            // because the end is closer, so the end handle is taken.
            when {
                dStart <= grab && dStart <= dEnd -> 0 // start handle (anchor the end)
                dEnd <= grab -> 1                     // end handle (anchor the start)
                else -> null
            }
        } else null
        if (handle != null) {
            down.consume()
            isAdjusting.value = true
            val fixed = if (handle == 0) last else first
            drag(down.id) {
                updateSelectionFromDrag(
                    dragGlyphs = latestGlyphs,
                    anchorIndex = fixed,
                    range = range,
                    change = it,
                )
            }
            isAdjusting.value = false
            return
        }
    }
    val touchSlop = viewConfiguration.touchSlop
    // Null means the press outlasted the long-press timeout with no release, slop-sized move or
    // second pointer.
    val outcome = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
        pressOutcome(down, touchSlop)
    }
    // Let scroll / pinch / a second touch go to the underlying scroll container
    if (outcome != null) {
        if (outcome == "tap" && range.value != null) range.value = null
        return
    }
    val idx = nearestGlyph(latestGlyphs.value, down.position, 80f) ?: return
    down.consume()
    val gl = latestGlyphs.value
    // Grow from the pressed glyph over non-blank neighbours while sameWord joins each pair; a
    // blank glyph selects only itself.
    val init = if (idx in gl.indices && gl[idx].ch.isNotBlank()) {
        var s = idx; var e = idx
        while (s - 1 in gl.indices && gl[s - 1].ch.isNotBlank() && sameWord(gl[s - 1], gl[s])) s--
        while (e + 1 in gl.indices && gl[e + 1].ch.isNotBlank() && sameWord(gl[e], gl[e + 1])) e++
        s..e
    } else idx..idx
    range.value = init
    isAdjusting.value = true
    drag(down.id) {
        updateSelectionFromDrag(
            dragGlyphs = latestGlyphs,
            anchorStart = init.first,
            anchorEnd = init.last,
            range = range,
            change = it,
        )
    }
    isAdjusting.value = false
}
