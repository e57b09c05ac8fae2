/*
 * Holds three suspending helpers that run in the caller's coroutine. The first scrolls the page
 * list and closes the drawer, and the second waits for capture jobs before running the
 * screen-flash post-capture tasks. The third polls whether an external camera that hit a critical
 * error has been removed.
 */
package com.calrivik.pdf.ui

import android.util.Log
import androidx.camera.camera2.pipe.CameraId
import androidx.camera.camera2.pipe.compat.Camera2DeviceCache
import androidx.camera.core.Logger
import androidx.camera.camera2.impl.CapturePipelineImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.delay

suspend fun scrollAndClose(listState: LazyListState, drawerState: DrawerState, page: Int) {
    // A negative page skips scrolling but still closes the drawer.
    if (page >= 0) listState.animateScrollToItem(page)
    drawerState.close()
}

suspend fun awaitPostCapture(
    captureJobs: List<Job>,
    impl: CapturePipelineImpl,
    requestId: Int
) {
    if (Logger.isLogLevelEnabled(3, "CXCP")) {
        Log.d("CXCP", "CapturePipeline#List<PipelineTask>.invoke: Waiting for POST_CAPTURE signal")
    }
    // The post-capture tasks start only after every job in the list has finished; joinAll suspends
    // until then.
    captureJobs.joinAll()
    if (Logger.isLogLevelEnabled(3, "CXCP")) {
        Log.d("CXCP", "CapturePipeline#List<PipelineTask>.invoke: Waiting for POST_CAPTURE signal done")
    }
    impl.invokeScreenFlashPostCaptureTasks(requestId)
}

suspend fun watchExternalCamera(
    deviceCache: Camera2DeviceCache,
    cameraId: CameraId
) {
    if (!deviceCache.isExternalCamera(cameraId)) {
        return
    }

    Log.i("CXCP", "Critical camera error occurred on external $cameraId")
    var cameraIdsAfterError = deviceCache.readCameraIds()
    // checks up to three times whether the external camera has disappeared
    for (watchStage in 1 until 4) {
        // A null read counts as unknown rather than removed, so only a list without the id ends
        // the watch early; after three checks it returns quietly.
        if (cameraIdsAfterError != null && cameraId !in cameraIdsAfterError) {
            Log.i("CXCP", "External $cameraId was removed")
            return
        }
        delay(Camera2DeviceCache.CRITICAL_CAMERA_ERROR_READ_CAMERA_ID_INTERVAL)
        cameraIdsAfterError = deviceCache.readCameraIds()
    }
}
