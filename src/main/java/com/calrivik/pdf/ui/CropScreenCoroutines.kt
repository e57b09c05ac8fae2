/*
 * Private suspend helpers for a PDF crop and edit screen and its camera session, each moving
 * blocking or heavy work onto IO or Default dispatchers and writing results back into Compose
 * state holders passed in by the caller. Image loading fills the size and bitmap states and runs
 * quadrilateral detection only when no starting quadrilateral was given. Saving and annotation
 * deletion end by reporting to the user or updating the undo and redo lists. The camera helper
 * fetches surfaces with a timeout and wires them into the graph only if every step succeeds,
 * returning false otherwise.
 */
package com.calrivik.pdf.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.camera.camera2.adapter.SessionConfigAdapter
import androidx.camera.camera2.impl.UseCaseSurfaceManager
import androidx.camera.camera2.pipe.StreamId
import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.IntSize
import com.calrivik.library.util.AppMessages
import com.calrivik.pdf.model.Quadrilateral
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "CXCP"
/**
 * Timeout in milliseconds for getSurfaces in configureSurfaces; running past it throws
 * TimeoutCancellationException, which is handled there.
 */
private const val SURFACE_FUTURE_TIMEOUT_MILLIS = 5000L

private suspend fun loadCropInputs(
    context: Context,
    uri: Uri,
    originalSize: MutableState<IntSize?>,
    decodedBitmap: MutableState<Bitmap?>,
    quadrilateral: MutableState<Quadrilateral?>,
    initialQuadrilateral: Quadrilateral?
) {
    val bitmap = withContext(Dispatchers.IO) { decodeBitmap(context, uri) }
    if (bitmap == null) {
        // On a failed decode, decodedBitmap is not set and detection is skipped.
        withContext(Dispatchers.IO) { showDecodeFailure(context, uri, originalSize) }
        return
    }
    // The size is set before the bitmap, so state readers never see a bitmap paired with a stale
    // size.
    originalSize.value = IntSize(bitmap.width, bitmap.height)
    decodedBitmap.value = bitmap
    // A caller-supplied quadrilateral is never overwritten by detection; a null detection result
    // also leaves the current value as it is.
    if (initialQuadrilateral != null) return
    val detected = withContext(Dispatchers.Default) { detectQuadrilateral(bitmap) }
    detected?.let { quadrilateral.value = it }
}

private suspend fun savePdf(
    document: SafePdfDocument,
    context: Context,
    uri: Uri,
    successMessage: String,
    failureMessage: String
) {
    val bytes = withContext(Dispatchers.IO) { document.save() }
    // Null bytes, a null output stream or any thrown exception all resolve to false and the
    // failure message.
    val saved = bytes?.let {
        runCatching {
            // Mode "wt" truncates the target, so a shorter PDF leaves no trailing bytes from the
            // old file.
            context.contentResolver.openOutputStream(uri, "wt")?.use {
                it.write(bytes)
                true
            } ?: false
        }.getOrDefault(false)
    } ?: false
    AppMessages.show(if (saved) successMessage else failureMessage)
}

private suspend fun deleteAnnotationAndReset(
    document: SafePdfDocument,
    pair: Pair<Int, Long>,
    list: SnapshotStateList<EditAction>,
    redoList: SnapshotStateList<EditAction>,
    onRemoved: (Int) -> Unit,
    selectedAnnotation: MutableState<IntSize?>
) {
    val (pageIndex, annotationIndex) = pair
    withContext(Dispatchers.IO) { document.deleteAnnotation(pageIndex, annotationIndex) }
    // A new REMOVED action invalidates redo history, hence the clear right after it.
    list.add(EditAction(pageIndex, annotationIndex, EditKind.REMOVED, null, null))
    redoList.clear()
    selectedAnnotation.value = null
    // The callback receives only the page index, not the annotation index.
    onRemoved(pair.first)
}

private suspend fun collectAnimations(
    scope: CoroutineScope,
    channel: Channel<Any?>,
    animatable: Animatable<Any, *>,
    originalSize: MutableState<IntSize?>,
    decodedBitmap: MutableState<Bitmap?>
) {
    // The loop suspends between items and ends when the channel is closed.
    for (item in channel) {
        // Prefer an already queued value over the one just received
        val next = channel.tryReceive().getOrNull() ?: item
        // Launching in scope keeps the loop from waiting for the animation to finish.
        scope.launch { launchSharing(next, animatable, originalSize, decodedBitmap) }
    }
}

private suspend fun <R> mutateExclusively(mutex: MutatorMutex, block: suspend () -> R): R {
    // MutatorMutex cancels a running block of equal or lower priority, so a newer call replaces an
    // older one.
    return mutex.mutate { block() }
}

private suspend fun configureSurfaces(
    adapter: SessionConfigAdapter,
    surfaceManager: UseCaseSurfaceManager,
    sessionConfigSurfaces: List<DeferrableSurface>,
    streamSurfaces: Map<DeferrableSurface, StreamId>,
    cameraGraph: CameraGraphImpl,
    scope: CoroutineScope
): Boolean {
    // Throws IllegalStateException when the session config is invalid, before any surface is
    // requested.
    check(adapter.validatingBuilder.isValid)
    val configuredSurfaces =
        try {
            // Result entries line up by index with sessionConfigSurfaces, which the later indexOf
            // lookups rely on.
            surfaceManager.getSurfaces(sessionConfigSurfaces, SURFACE_FUTURE_TIMEOUT_MILLIS)
        } catch (error: SurfaceClosedException) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to get Surfaces: Surfaces closed", error)
            }
            adapter.reportSurfaceInvalid(error.deferrableSurface)
            return false
        } catch (error: TimeoutCancellationException) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to get Surfaces within $SURFACE_FUTURE_TIMEOUT_MILLIS ms")
            }
            return false
        }
    if (!scope.isActive || configuredSurfaces.isEmpty()) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, "Failed to get Surfaces: isActive=${scope.isActive}, surfaces=$configuredSurfaces")
        }
        return false
    }
    // Only the first null is reported, mapped back through its index to its DeferrableSurface.
    if (null in configuredSurfaces) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, "Surface setup failed: Some Surfaces are invalid")
        }
        adapter.reportSurfaceInvalid(
            sessionConfigSurfaces[configuredSurfaces.indexOf(null)]
        )
        return false
    }
    synchronized(surfaceManager.lock) {
        surfaceManager.configuredSurfaceMap =
            sessionConfigSurfaces.associateBy {
                val surface = checkNotNull(configuredSurfaces[sessionConfigSurfaces.indexOf(it)])
                surface
            }
        surfaceManager.setSurfaceListener()
    }
    // Every key here must appear in sessionConfigSurfaces, or indexOf returns -1 and the lookup
    // throws.
    streamSurfaces.forEach { (deferrableSurface, streamId) ->
        val surface = configuredSurfaces[sessionConfigSurfaces.indexOf(deferrableSurface)]
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Configured $surface for ${streamId.toString()}")
        }
        cameraGraph.setSurface(streamId, surface)
        surfaceManager.inactiveSurfaceCloser.configure(streamId, deferrableSurface, cameraGraph)
    }
    if (Log.isLoggable(TAG, Log.INFO)) {
        Log.i(TAG, "Surface setup complete")
    }
    return true
}
