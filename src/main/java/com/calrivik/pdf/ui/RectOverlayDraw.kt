/*
 * Draws each rect in the list as a filled box on the canvas, flipping page coordinates (y up) to
 * canvas coordinates (y down); the rect equal to selected gets its own color.
 */
package com.calrivik.pdf.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class RectOverlayDraw(private val list: List<Rect>, private val selected: Rect?, private val scale: Float, private val ch: Float) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
            for (r in list) {
                // Example: left 10, top 300, right 60, bottom 280 at scale 2 and ch 1000 draws at
                // (20, 400) with size 100 by 40.
                scope.drawRect(
                    if (r == selected) Color(0xAAFF9800) else Color(0x66FFEB3B),
                    topLeft = Offset(r.left * scale, ch - r.top * scale),
                    size = Size((r.right - r.left) * scale, (r.top - r.bottom) * scale)
                )
            }
    }
}
