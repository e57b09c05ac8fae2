/*
 * Stores four corner points of an outline that need not be a rectangle, and can reduce them to the
 * smallest axis-aligned rectangle enclosing them.
 */
package com.calrivik.pdf.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

data class Quadrilateral(
    val topLeft: Offset,
    val topRight: Offset,
    val bottomRight: Offset,
    val bottomLeft: Offset
) {
    /**
     * Each edge comes from the extreme corner on that axis, so corner order does not matter:
     * (0,0), (10,2), (8,12), (1,9) give Rect(0, 0, 10, 12).
     */
    fun toBoundingRect(): Rect {
        val minX = minOf(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x)
        val minY = minOf(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y)
        val maxX = maxOf(topLeft.x, topRight.x, bottomRight.x, bottomLeft.x)
        val maxY = maxOf(topLeft.y, topRight.y, bottomRight.y, bottomLeft.y)
        return Rect(minX, minY, maxX, maxY)
    }

    companion object {
    }
}
