/*
 * Stores one character with four corner points and derives its axis-aligned bounds and center from
 * them.
 */
package com.calrivik.pdf.ui

import androidx.compose.ui.geometry.Offset

// A selectable glyph described by its four corner points.
data class SelGlyph(val ch: String, val p0: Offset, val p1: Offset, val p2: Offset, val p3: Offset) {
    val top: Float get() = minOf(p0.y, p1.y, p2.y, p3.y)
    val bottom: Float get() = maxOf(p0.y, p1.y, p2.y, p3.y)
    val left: Float get() = minOf(p0.x, p1.x, p2.x, p3.x)
    val right: Float get() = maxOf(p0.x, p1.x, p2.x, p3.x)
    val center: Offset
        get() {
            // Center is the midpoint of p0 and p2 alone; p0=(0,0), p2=(10,4) gives (5,2).
            val cx = (p0.x + p2.x) / 2f
            val cy = (p0.y + p2.y) / 2f
            return Offset(cx, cy)
        }
}
