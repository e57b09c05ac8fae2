/*
 * Turns a drag gesture into a rectangle or oval annotation on page index. The start and end longs
 * are unpacked into corner floats, the current color is read from latestColor, and variant 0 calls
 * addRect while any other variant calls addOval. The new annotation id then goes to the creation
 * callback, followed by the edit callback.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.calrivik.pdf.util.SafePdfDocument

internal class CreateOvalLambda(
    private val doc: SafePdfDocument,
    private val index: Int,
    private val startCoords: Long,
    private val endCoords: Long,
    private val lineWidth: Float,
    private val shape: ShapeKind,
    private val latestColor: MutableState<Color>,
    private val latestOnCreated: MutableState<Function1<Long, Unit>>,
    private val latestOnEdited: MutableState<() -> Unit>,
    private val variant: Byte
) {
    suspend operator fun invoke() {
        // Each coordinate long packs x in the high 32 bits and y in the low 32 bits
        val x1 = Float.fromBits((startCoords shr 32).toInt())
        // Worked example: packed 0x3F80000040000000L gives x = 1.0f from the high word 0x3F800000
        // and y = 2.0f from the low word 0x40000000.
        val y1 = Float.fromBits((startCoords and 4294967295L).toInt())
        val x2 = Float.fromBits((endCoords shr 32).toInt())
        val y2 = Float.fromBits((endCoords and 4294967295L).toInt())
        val argb = latestColor.value.toArgb()
        // The fill flag depends on the enum constant's name, so renaming a ShapeKind constant
        // changes whether it is filled.
        val filled = shape.name.endsWith("_FILL")
        val annotId: Long = when (variant.toInt()) {
            0 -> doc.addRect(
                index, x1, y1, x2, y2,
                argb,
                lineWidth, filled
            )
            else -> doc.addOval(
                index, x1, y1, x2, y2,
                argb,
                lineWidth, filled
            )
        }
        // The callbacks are read from state at call time, so the most recent lambdas run: creation
        // first, then edit.
        latestOnCreated.value.invoke(annotId)
        latestOnEdited.value.invoke()
    }
}
