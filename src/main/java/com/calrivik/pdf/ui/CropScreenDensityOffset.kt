/*
 * Turns a fixed float position into a rounded IntOffset and ignores the density it is given.
 */
package com.calrivik.pdf.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class CropScreenDensityOffset(private val x: Float, private val y: Float) : (Density) -> IntOffset {
    override fun invoke(density: Density) =
        IntOffset(x.roundToInt(), y.roundToInt())
}
