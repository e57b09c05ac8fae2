/*
 * Implements one single-argument function object whose classId is fixed by the constructor used.
 * Case 0 draws the crop overlay on a DrawScope: it darkens everything outside the quadrilateral
 * and outlines the quadrilateral in white. Case 1 places a Placeable at a rounded position inside
 * a PlacementScope. In case 0 the width and height fields hold the canvas size, and in case 1 they
 * hold the x and y position. Corners must be pixel coordinates in top-left, top-right,
 * bottom-right, bottom-left order.
 */
package com.calrivik.pdf.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

class CropScreenDrawLambda private constructor(
    private val width: Float,
    private val height: Float,
    private val corners: ArrayList<Offset>?,
    private val placeable: Placeable?,
    private val classId: Byte
) : (Any) -> Unit {

    constructor(width: Float, height: Float, corners: ArrayList<Offset>) : this(width, height, corners, null, 0)

    constructor(placeable: Placeable, x: Float, y: Float) : this(x, y, null, placeable, 1)

    override fun invoke(receiver: Any) {
        when(classId) {
            0.toByte() -> {
                val scope = receiver as DrawScope
                // Only the corners constructor sets classId 0, and it always supplies a list, so
                // this non-null assertion holds.
                val points = corners!!
                // The full rectangle plus the quadrilateral, filled even-odd so only the area outside the quadrilateral is tinted
                val fullRectPath = Path().apply {
                    addRect(Rect(0f, 0f, width, height))
                    moveTo(points[0].x, points[0].y)
                    lineTo(points[1].x, points[1].y)
                    lineTo(points[2].x, points[2].y)
                    lineTo(points[3].x, points[3].y)
                    close()
                    // Under even-odd filling, a point inside both the rectangle and the
                    // quadrilateral is enclosed twice and stays unfilled, so the tint covers only
                    // the area outside the crop.
                    fillType = PathFillType.EvenOdd
                }
                scope.drawPath(
                    path = fullRectPath,
                    color = Color.Black.copy(alpha = 0.5f)
                )
                val cropRectPath = Path().apply {
                    moveTo(points[0].x, points[0].y)
                    lineTo(points[1].x, points[1].y)
                    lineTo(points[2].x, points[2].y)
                    lineTo(points[3].x, points[3].y)
                    close()
                }
                scope.drawPath(
                    path = cropRectPath,
                    color = Color.White,
                    style = Stroke(width = with(scope) { 2.dp.toPx() })
                )
            }
            else -> {
                with(receiver as Placeable.PlacementScope) {
                    // Rounding gives the nearest whole pixel, for example 12.5 becomes 13 and 12.4
                    // becomes 12.
                    placeable!!.place(Math.round(width), Math.round(height))
                }
            }
        }
    }
}
