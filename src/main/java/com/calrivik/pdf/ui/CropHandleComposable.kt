/*
 * Implements the composable function type as a class, so a crop handle's position and drag
 * callbacks are captured once and the object can be passed wherever a `@Composable () -> Unit` is
 * expected.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * Passes the position and three callbacks to CropHandle unchanged.
 */
class CropHandleComposable(
    private val position: Offset,
    private val onDragStart: () -> Unit,
    private val onDragEnd: () -> Unit,
    private val onDrag: (Offset) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CropHandle(
            position = position,
            onDragStart = onDragStart,
            onDragEnd = onDragEnd,
            onDrag = onDrag,
        )
    }
}
