/*
 * Builds a pointer-input handler that, on each tap, copies a fixed color's red, green and blue
 * into shared float states and passes the rebuilt color to onColor.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal fun styleColorTapHandler(
    color: Color,
    onColor: (Color) -> Unit,
    red: MutableFloatState,
    green: MutableFloatState,
    blue: MutableFloatState
): PointerInputEventHandler = PointerInputEventHandler{
    detectTapGestures(onTap = {
        red.floatValue = color.red; green.floatValue = color.green; blue.floatValue = color.blue
        onColor(Color(red.floatValue, green.floatValue, blue.floatValue))
    })
}
