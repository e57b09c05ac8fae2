/*
 * Pointer input handler that passes its fixed color to onColor on each detected tap.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class EditToolbarColorTapHandler(private val color: Color, private val onColor: (Color) -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // This suspends and keeps detecting taps until the pointer input scope is cancelled.
        detectTapGestures(
            onTap = { onColor(color) }
        )
    }
}
