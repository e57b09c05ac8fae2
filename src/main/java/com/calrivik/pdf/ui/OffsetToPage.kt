package com.calrivik.pdf.ui

import androidx.compose.ui.geometry.Offset

/** Maps a point on the rendered page to page coordinates, flipping the y axis. */
class OffsetToPage(val scale: Float, val ch: Float) : (Offset) -> Offset {
    override operator fun invoke(offset: Offset): Offset {
        // With scale 2 and ch 800, (100, 200) maps to (50, 300).
        return Offset(offset.x / scale, (ch - offset.y) / scale)
    }
}
