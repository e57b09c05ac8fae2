package com.calrivik.pdf.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws page rectangles (PDF coordinates, y up) scaled onto the canvas; the highlighted one gets a stronger colour.
private class RectOverlayLambda(
    private val rects: List<Rect>,
    private val highlight: Rect,
    private val scale: Float,
    private val originY: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        rects.forEach {
            // Rects are compared by value, so any rect equal to highlight is drawn in the stronger
            // colour.
            val color = if (it == highlight) Color(0xAAFF9800) else Color(0x66FFEB3B)
            // PDF y grows upward, so the top edge maps to originY minus top*scale. For example,
            // top 700, bottom 680 and scale 2 give a 40 px height.
            scope.drawRect(
                color = color,
                topLeft = Offset(it.left * scale, (originY - (it.top * scale))),
                size = Size((it.right - it.left) * scale, (it.top - it.bottom) * scale)
            )
        }
    }
}
