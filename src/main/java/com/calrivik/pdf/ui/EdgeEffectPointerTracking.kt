/*
 * Feeds one pointer gesture into an overscroll edge effect. It records the first down, then on
 * each Main-pass event keeps the tracked pointer while it is pressed, otherwise switches to
 * another pressed pointer, and clears the id once every pointer is up.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId

suspend fun AwaitPointerEventScope.trackEdgePointer(
    edgeEffect: AndroidEdgeEffectOverscrollEffect,
) {
    val down = awaitFirstDown()
    edgeEffect.pointerId = down.id
    edgeEffect.pointerPosition = down.position
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val pressedChanges = event.changes.filter { it.pressed }
        val active = pressedChanges.firstOrNull { it.id == edgeEffect.pointerId }
            ?: pressedChanges.firstOrNull()
        if (active != null) {
            edgeEffect.pointerId = active.id
            edgeEffect.pointerPosition = active.position
        }
        if (pressedChanges.isEmpty()) {
            // PointerId(-1L) marks that no pointer is tracked, and the loop ends, so the caller
            // must call this again for the next gesture.
            edgeEffect.pointerId = PointerId(-1L)
            break
        }
    }
}
