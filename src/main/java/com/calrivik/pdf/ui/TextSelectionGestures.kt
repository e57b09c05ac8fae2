/*
 * Turns one pointer gesture into edits of a shared selection range over a glyph list, where both
 * values live in MutableState that other code also reads. A press near a selection handle drags
 * that endpoint. Otherwise the handler waits to tell a tap, which clears the selection, from a
 * still long press, which selects a word and then extends it by dragging. isAdjustingState is true
 * only while one of the two drag loops runs.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.math.hypot

/**
 * Handles the text-selection gestures of one pointer gesture. Two cases:
 *
 *  • Press on either handle → switch into "adjust" mode: drag the handle to
 *    move that single endpoint, leaving the other endpoint pinned.
 *
 *  • Anywhere else → distinguish a tap (clear selection) from a
 *    long press (select the word at the nearest glyph, then drag to extend).
 */
private class TextSelectionGestures(
    private val rangeState: MutableState<IntRange?>,
    private val latestGlyphsState: MutableState<List<SelGlyph>>,
    private val isAdjustingState: MutableState<Boolean>,
) {
    suspend fun AwaitPointerEventScope.invoke() {
        val down = awaitFirstDown(requireUnconsumed = false)
        val pos = down.position
        // Which handle (0 = start, 1 = end) lies within 48px of the press.
        val handleId = rangeState.value?.let { r ->
            val glyphs = latestGlyphsState.value
            // The stored range can point past a glyph list that has since changed, so handle
            // hit-testing is skipped when either end is out of bounds.
            if (r.first !in glyphs.indices || r.last !in glyphs.indices) return@let null
            val startHandle = glyphs[r.first].p3
            val endHandle = glyphs[r.last].p2
            val startDist = hypot(startHandle.x - pos.x, startHandle.y - pos.y)
            val endDist = hypot(endHandle.x - pos.x, endHandle.y - pos.y)
            when {
                // When both handles are within range, the start handle wins ties and nearer
                // distances. For example, at 30px and 30px the result is 0.
                startDist <= 48f && startDist <= endDist -> 0
                endDist   <= 48f -> 1
                else -> null
            }
        }
        if (handleId != null) {
            down.consume()
            val r = rangeState.value ?: return
            // The opposite endpoint stays fixed. The min/max below keeps the range ascending, so a
            // handle dragged past it swaps roles: with 10 pinned, dragging to 4 gives 4..10.
            val pinned = if (handleId == 0) r.last else r.first
            isAdjustingState.value = true
            drag(down.id) { change ->
                val glyphs = latestGlyphsState.value
                // No distance limit applies here, unlike the 80f limit used to start a long press.
                val newIdx = nearestGlyph(glyphs, change.position, Float.MAX_VALUE)
                if (newIdx != null) {
                    rangeState.value = IntRange(
                        minOf(newIdx, pinned), maxOf(newIdx, pinned)
                    )
                }
                change.consume()
            }
            // This is reset after drag returns. TextToolbarSync hides the menu while the flag is
            // true.
            isAdjustingState.value = false
            return
        }
        // Tap-vs-long-press discriminator.
        val touchSlop = viewConfiguration.touchSlop
        // A null result means the timeout elapsed with the pointer still down and within slop,
        // which is the long-press case.
        val which = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
            var total = 0f
            var lastPos = down.position
            while (true) {
                val ev = awaitPointerEvent(PointerEventPass.Main)
                if (ev.changes.count { it.pressed } > 1) return@withTimeoutOrNull "multitouch"
                val ch = ev.changes.firstOrNull { it.id == down.id } ?: return@withTimeoutOrNull "cancel"
                val cur = ch.position
                if (!ch.pressed) return@withTimeoutOrNull "tap"
                // This adds up the path length, not the net displacement, so moves of 3px and 4px
                // total 7 even if they cancel out.
                total += (cur - lastPos.also { lastPos = cur }).getDistance()
                if (total > touchSlop) return@withTimeoutOrNull "scroll"
            }
            // The loop only exits through its returns. This value only gives the block a type.
            @Suppress("UNREACHABLE_CODE") "scroll"
        }
        if (which == "tap") {
            if (rangeState.value != null) {
                rangeState.value = null
            }
            return
        }
        if (which != null) return  // multitouch / scroll / cancel: leave selection

        // A long press starts a selection only if a glyph lies within 80f of the press.
        val startIdx = nearestGlyph(latestGlyphsState.value, down.position, 80f) ?: return
        down.consume()
        val glyphs = latestGlyphsState.value
        // Snap startIdx to the full word.
        val finalStart: Int
        val finalEnd: Int
        // The range widens in both directions while neighbours are non-blank and sameWord links
        // them. A blank glyph selects only itself.
        if (startIdx in glyphs.indices && !glyphs[startIdx].ch.isBlank()) {
            var s = startIdx
            while (s - 1 in glyphs.indices && !glyphs[s - 1].ch.isBlank()
                && sameWord(glyphs[s - 1], glyphs[s])) s--
            var e = startIdx
            while (e + 1 in glyphs.indices && !glyphs[e + 1].ch.isBlank()
                && sameWord(glyphs[e], glyphs[e + 1])) e++
            finalStart = s; finalEnd = e
        } else {
            finalStart = startIdx; finalEnd = startIdx
        }
        rangeState.value = IntRange(finalStart, finalEnd)
        isAdjustingState.value = true
        drag(down.id) { change ->
            val glyphs = latestGlyphsState.value
            val newIdx = nearestGlyph(glyphs, change.position, Float.MAX_VALUE)
            if (newIdx != null) {
                // The drag grows the range from the snapped word's bounds, so the word stays
                // selected. For a word 5..8, dragging to 2 gives 2..8 and dragging to 12 gives
                // 5..12.
                rangeState.value = IntRange(
                    minOf(newIdx, finalStart), maxOf(newIdx, finalEnd)
                )
            }
            change.consume()
        }
        isAdjustingState.value = false
    }
}
