package com.calrivik.pdf.ui

import android.util.Log
import androidx.camera.camera2.pipe.CameraError
import androidx.camera.camera2.pipe.compat.AndroidCameraState
import androidx.camera.camera2.pipe.compat.CameraStateOpener
import androidx.camera.camera2.pipe.compat.OpenCameraResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.selects.select

private const val TAG = "CXCP"

suspend fun searchPdf(
    selectedPdf: SafePdfDocument?,
    isSearching: MutableState<Boolean>,
    query: State<String>,
    searchMatches: MutableState<List<Pair<Int, Rect>>>,
    caseSensitive: State<Boolean>,
    matchIndex: ParcelableSnapshotMutableIntState,
) {
    // Clears old matches when there is no document, search is off, or the query is blank.
    if (selectedPdf == null || !isSearching.value || query.value.isBlank()) {
        searchMatches.value = emptyList(); return@searchPdf
    }
    // Reads the query and case flag only after this pause, so rapid typing runs one search with
    // the latest text.
    delay(250L) // debounce
    val q = query.value
    val cs = caseSensitive.value
    val hits = withContext(Dispatchers.IO) { selectedPdf.search(q, cs) }
    searchMatches.value = hits.map { it.page to Rect(it.x0, it.y0, it.x1, it.y1) }
    // Each new result list starts at its first match.
    matchIndex.intValue = 0
}

suspend fun openCamera(
    cameraStateOpener: CameraStateOpener,
    cameraId: String,
    cameraState: AndroidCameraState,
): OpenCameraResult? = coroutineScope {
    // Each entry is cleared once its clause has fired so it is not selected again.
    var open: Deferred<OpenCameraResult?>? = async { tryOpenCamera(cameraStateOpener, cameraId, cameraState) }
    var active: Deferred<OpenCameraResult?>? = async { observeActiveCamera(cameraState) }
    var share: Job? = launch {
        shareCameraSession()
    }
    var monitor: Job? = launch {
        monitorCameraOpener(cameraStateOpener)
    }
    // Joined jobs give null and only clear their own clause, so the loop keeps waiting until a
    // deferred yields a non-null result.
    while (true) {
        // A cancelled scope returns an error result rather than looping.
        if (!isActive) {
            return@coroutineScope OpenCameraResult(
                error = CameraError(12)
            )
        }
        try {
            val result = select<OpenCameraResult?> {
                open?.onAwait { open = null; it }
                active?.onAwait { active = null; it }
                share?.onJoin { share = null; null }
                monitor?.onJoin { monitor = null; null }
            }
            if (result != null) {
                Log.i(TAG, "Camera open completed: $result")
                // The first non-null result wins, and the other openers and watchers are stopped.
                open?.cancel()
                active?.cancel()
                share?.cancel()
                monitor?.cancel()
                return@coroutineScope result
            }
        } catch (t: Throwable) {
            Log.e(TAG, "Unexpected throwable during camera opening!", t)
            throw t
        }
    }
    // Unreachable; gives the block its result type.
    error("Failed to open camera!")
}
