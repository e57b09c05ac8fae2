/*
 * Holds the start and end of a zoom-pan animation and, on each frame, writes zoom and pan linearly
 * interpolated by the animation's current value.
 */
package com.calrivik.pdf.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset

internal class ZoomPanUpdate(
    private val startZoom: Float,
    private val targetZoom: Float,
    private val startPan: Long,
    private val targetPan: Long,
    private val zoom: MutableFloatState,
    private val pan: MutableState<Offset>,
) {
    fun update(animatable: Animatable<Float, *>) {
        val fraction = animatable.value
        zoom.floatValue = startZoom + (targetZoom - startZoom) * fraction
        // Pan endpoints are stored as packed Long values and unpacked each frame. A fraction of
        // 0.5 between (0, 0) and (-100, -100) gives (-50, -50).
        val start = Offset(startPan)
        val end = Offset(targetPan)
        pan.value = Offset(
            (end.x - start.x) * fraction + start.x,
            (end.y - start.y) * fraction + start.y
        )
    }
}
