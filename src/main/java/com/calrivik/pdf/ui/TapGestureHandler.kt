/*
 * Handles double taps by choosing a target zoom and pan and launching the animated transition in
 * the given scope, because the tap callback itself cannot suspend.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PointerInputScope.detectPdfTaps(
    scope: CoroutineScope,
    latestEditMode: MutableState<*>,
    latestTool: MutableState<*>,
    latestViewport: MutableState<*>,
    latestZoom: MutableState<Float>,
    latestPan: MutableState<Offset>,
    zoom: MutableFloatState,
    pan: MutableState<Offset>,
) {
    detectTapGestures(onDoubleTap = { tapPosition ->
        // Double-tap toggles between the fitted view and a 2x zoom around the tap point
        val currentZoom = latestZoom.value
        val targetZoom = if (currentZoom > 1f) 1f else 2f
        val targetPan = if (targetZoom == 1f) {
            Offset.Zero
        } else {
            (latestPan.value - (tapPosition - Offset(size.width / 2f, 0f))) * (targetZoom / currentZoom) + (tapPosition - Offset(size.width / 2f, 0f))
        }
        scope.launch {
            animateZoomPanTo(
                targetZoom,
                targetPan.packedValue,
                latestZoom,
                latestPan,
                zoom,
                pan,
            )
        }
    })
}
