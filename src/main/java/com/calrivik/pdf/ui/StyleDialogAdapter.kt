/*
 * Stores a color, opacity and line width with their change callbacks plus onDismiss. Its
 * composable invoke() passes all seven positionally to StyleDialog, so their order must match that
 * function's parameters.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class StyleDialogAdapter(
    private val color: Color,
    private val onColorChange: (Color) -> Unit,
    private val opacity: Float,
    private val onOpacityChange: (Float) -> Unit,
    private val lineWidth: Float,
    private val onLineWidthChange: (Float) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        StyleDialog(
            color,
            onColorChange,
            opacity,
            onOpacityChange,
            lineWidth,
            onLineWidthChange,
            onDismiss
        )
    }
}
