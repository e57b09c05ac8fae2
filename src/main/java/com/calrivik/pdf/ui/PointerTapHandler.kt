/*
 * Runs the onColor callback with the fixed color given at construction whenever the pointer-input
 * area is tapped.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerTapHandler(private val color: Color, private val onColor: (Color) -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onColor(color) })
    }
}
