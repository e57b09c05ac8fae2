package com.calrivik.library.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Follows the pressed pointer until it lifts, disappears or moves past [slop];
 * sets [moved] when the slop is exceeded.
 */
private suspend fun AwaitPointerEventScope.awaitPressEnd(
    totalDx: Ref.FloatRef,
    totalDy: Ref.FloatRef,
    velocity: VelocityTracker,
    slop: Float,
    moved: Ref.BooleanRef,
    down: PointerInputChange
) {
    loop@ while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // Track the ORIGINAL pointer; a new finger landing is ignored.
        val change = event.changes.firstOrNull { it.id == down.id } ?: break
        // Movement is added before the pressed check, so the lifting event still counts.
        val delta = change.position - change.previousPosition
        totalDx.element += delta.x
        totalDy.element += delta.y
        velocity.addPointerInputChange(change)
        if (!change.pressed) break
        // Slop is checked per axis, so with slop 8 a move of 6 by 6 (about 8.5 diagonally) does
        // not count.
        if (abs(totalDx.element) > slop || abs(totalDy.element) > slop) {
            moved.element = true
            break
        }
    }
}

/** Outcome of a press on a grid item. */
internal class GridPress(val longPressed: Boolean)

/**
 * Waits up to [longPressTimeout] after [down]; the press is long when its pointer stays down and
 * within [touchSlop] all that time.
 */
internal suspend fun AwaitPointerEventScope.awaitGridPress(
    down: PointerInputChange,
    touchSlop: Float,
    longPressTimeout: Long
): GridPress {
    val ended = withTimeoutOrNull(longPressTimeout) {
        awaitPressEnd(Ref.FloatRef(), Ref.FloatRef(), VelocityTracker(), touchSlop, Ref.BooleanRef(), down)
    }
    return GridPress(ended == null)
}
