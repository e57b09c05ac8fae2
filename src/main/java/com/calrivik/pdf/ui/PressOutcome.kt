package com.calrivik.pdf.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Watches an active press and reports how it ended: `"multitouch"` (a second
 * pointer went down), `"cancel"` (the pointer vanished), `"tap"` (released
 * without meaningful motion) or `"scroll"` (moved more than [slop]).
 */
internal suspend fun AwaitPointerEventScope.pressOutcome(down: PointerInputChange, slop: Float): String {
    val start = down.position
    var pos = start
    var totalMotion = 0f
    while (true) {
        val e = awaitPointerEvent(PointerEventPass.Main)
        // A second pressed pointer ends the watch, even after the first has moved.
        val downCount = e.changes.count { it.pressed }
        if (downCount > 1) return "multitouch"
        val c = e.changes.firstOrNull { it.id == down.id } ?: return "cancel"
        val p = c.position
        // Release is checked before motion, so movement in the release event is not counted.
        if (!c.pressed) return "tap"
        // Path length accumulates, not net displacement: 5 out and 5 back with slop 8 totals 10
        // and counts as scroll.
        totalMotion += (p - pos).getDistance()
        pos = p
        if (totalMotion > slop) return "scroll"
    }
}
