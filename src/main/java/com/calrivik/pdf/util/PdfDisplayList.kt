package com.calrivik.pdf.util

/** PDF blend modes of the display list's primitives. */
enum class BlendMode {
    Normal, Multiply, Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn,
    HardLight, SoftLight, Difference, Exclusion, Hue, Saturation, Color, Luminosity,
}

object Pdf {
    /** A path operator of a clip path, in PDF points. */
    sealed interface Op {
        data class MoveTo(val x: Float, val y: Float) : Op
        data class LineTo(val x: Float, val y: Float) : Op
        data class CurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float) : Op
        data object Close : Op
    }
}
