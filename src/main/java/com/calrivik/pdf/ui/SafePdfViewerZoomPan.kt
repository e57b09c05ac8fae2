package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.ranges.coerceIn

// Pinch zoom + pan of the whole document, zooming about the top centre of the view.
internal class SafePdfViewerZoomPan(
    private val zoom: MutableFloatState,
    private val maxPageWidthPts: MutableFloatState,
    private val viewSize: MutableState<IntSize>,
    private val pan: MutableState<Offset>
) : (Offset, Float, Offset, Float) -> Unit {
    override fun invoke(centroid: Offset, zoomChange: Float, panChange: Offset, rotation: Float) {
        val oldZoom = zoom.floatValue
        // Upper zoom bound: 4 * maxPageWidthPts / view width, kept within 6..40; 6 when either is unknown.
        val viewWidth = viewSize.value.width
        val maxZoom = when {
            maxPageWidthPts.floatValue <= 0f -> 6f
            // For example, maxPageWidthPts 2000 and width 1000 give 8, while width 100 gives 80, which is
            // capped to 40.
            viewWidth > 0 -> (4f * maxPageWidthPts.floatValue / viewWidth).coerceIn(6f, 40f)
            else -> 6f
        }
        zoom.floatValue = (zoom.floatValue * zoomChange).coerceIn(0.5f, maxZoom)
        val topCentre = Offset(viewSize.value.width / 2f, 0f)
        // Shifts the pan so the content point under the centroid, measured from the top centre,
        // stays put. Going from zoom 1 to 2 multiplies that offset by -1.
        val zoomedPan = pan.value + (centroid - topCentre - pan.value) * (1f - zoom.floatValue / oldZoom)
        // At zoom 1 or below, the pan is reset to zero rather than clamped.
        pan.value = if (zoom.floatValue > 1f) clampPan(zoom.floatValue, zoomedPan + panChange, viewSize.value) else Offset.Zero
    }
}
