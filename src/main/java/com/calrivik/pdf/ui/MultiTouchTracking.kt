/*
 * Runs until cancelled, updating the flag on the Initial pass for every event so it shows whether
 * two or more pointers are pressed before children handle it.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

suspend fun AwaitPointerEventScope.trackMultiTouch(isMultiTouch: MutableState<Boolean>) {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val pressedCount = event.changes.count { it.pressed }
        isMultiTouch.value = pressedCount >= 2
    }
}
