/*
 * Holds Compose-observable viewport, zoom, pan and touch values, so composition that reads them
 * recomposes when any of them changes.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

class SafePdfZoomState {
    var viewportSize by mutableStateOf(IntSize.Zero)
    /**
     * Starts at 1f, meaning no scaling.
     */
    var zoom by mutableFloatStateOf(1f)
    var pan by mutableStateOf(Offset.Zero)
    // Layout stats.
    var maxPageWidthPts by mutableFloatStateOf(0f)
    var multiTouch by mutableStateOf(false)
}
