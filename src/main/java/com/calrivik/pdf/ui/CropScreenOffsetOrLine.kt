/*
 * One function object with two behaviours, chosen by the order of the constructor arguments. One
 * behaviour shifts an Offset-style packed position by amount and rounds it; the other draws a
 * horizontal line along the top of the draw area.
 */
package com.calrivik.pdf.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class CropScreenOffsetOrLine : (Any?) -> Any? {
    private val classId: Byte
    private val packed: Long
    private val amount: Float

    // constructor(packed: Long, amount: Float) -> lambda 0
    constructor(packed: Long, amount: Float) {
        classId = 0
        this.packed = packed
        this.amount = amount
    }

    // constructor(amount: Float, packed: Long) -> lambda 1
    constructor(amount: Float, packed: Long) {
        classId = 1
        this.packed = packed
        this.amount = amount
    }

    override fun invoke(receiver: Any?): Any? = when (classId.toInt()) {
        0 -> {
            val density = receiver as Density
            // The high 32 bits hold x and the low 32 bits hold y as float bits; for example x
            // 100.4, y 50.0 and amount 10 give IntOffset(90, 40).
            val x = Float.fromBits(packed.shr(32).toInt()) - amount
            val y = Float.fromBits((packed and 0xFFFFFFFFL).toInt()) - amount
            IntOffset(x.roundToInt(), y.roundToInt())
        }
        else -> {
            val scope = receiver as DrawScope
            val thickness = scope.run { amount.dp.toPx() }
            // The line is centred at half its thickness, so it covers exactly the strip from the
            // top edge down. packed is read as the color's raw value.
            scope.drawLine(Color(packed.toULong()), Offset(0f, thickness / 2), Offset(scope.size.width, thickness / 2), strokeWidth = thickness)
        }
    }
}
