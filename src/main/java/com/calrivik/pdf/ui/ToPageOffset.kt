package com.calrivik.pdf.ui

import androidx.compose.ui.geometry.Offset

class ToPageOffset(private val scale: Float, private val pageHeight: Float) : Function1<Offset, Offset> {
    override fun invoke(point: Offset): Offset {
        // Inverse of the page-to-canvas mapping: canvas (200, 200) with scale 2 and pageHeight 1000 gives
        // page (100, 400).
        return Offset(point.x / scale, (pageHeight - point.y) / scale)
    }
}
