/*
 * Runs until cancelled, reporting for every event on the Initial pass, before child handlers see
 * it, whether it came from neither a mouse nor a touchpad.
 */
package com.calrivik.pdf.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.foundation.text.selection.isMouseOrTouchPad

suspend fun AwaitPointerEventScope.trackMouseOrTouchPad(
    onMouseOrTouchPad: (Boolean) -> Unit,
) {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        onMouseOrTouchPad(!event.isMouseOrTouchPad())
    }
}
