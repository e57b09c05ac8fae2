/*
 * Animates zoom and pan from their latest values to a target over 250 ms. It drives a 0-to-1
 * progress value, and ZoomPanUpdate.update turns each frame of it into interpolated writes.
 */
package com.calrivik.pdf.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset

suspend fun animateZoomPanTo(
    targetZoom: Float,
    targetPan: Long,
    latestZoom: MutableState<Float>,
    latestPan: MutableState<Offset>,
    zoom: MutableFloatState,
    pan: MutableState<Offset>,
) {
    val startZoom = latestZoom.value
    val startPan = latestPan.value.packedValue
    val animatable = Animatable(0f)
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 250),
        block = ZoomPanUpdate(
            startZoom = startZoom,
            targetZoom = targetZoom,
            startPan = startPan,
            targetPan = targetPan,
            zoom = zoom,
            pan = pan
        )::update
    )
    // Sets the exact targets once the animation completes; if it is cancelled, animateTo throws
    // first and the last interpolated values stay.
    zoom.floatValue = targetZoom
    pan.value = Offset(targetPan)
}
