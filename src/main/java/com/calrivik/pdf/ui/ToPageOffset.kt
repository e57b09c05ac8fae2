package com.calrivik.pdf.ui

import androidx.compose.ui.geometry.Offset

class ToPageOffset(private val scale: Float, private val ch: Float) : Function1<Offset, Offset> {
    override fun invoke(p1: Offset): Offset {
        // Inverse of the page-to-canvas mapping: canvas (200, 200) with scale 2 and ch 1000 gives
        // page (100, 400).
        return Offset(p1.x / scale, (ch - p1.y) / scale)
    }
}
