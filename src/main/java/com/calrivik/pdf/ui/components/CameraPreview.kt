/*
 * Hosts a CameraX PreviewView with a shutter button laid over it at the bottom. On each press,
 * ImageCapture writes a JPEG to a new file in the cache directory, on a single-thread executor
 * that lives as long as this composable. When the file is saved, a CapturedImage holding only the
 * file's Uri is passed to onCaptured; on failure, a message is shown instead.
 */
package com.calrivik.pdf.ui.components

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.calrivik.library.util.AppMessages
import com.calrivik.pdf.R
import com.calrivik.pdf.model.CapturedImage
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/** The camera's live picture with a shutter; each picture is saved to the cache and handed to [onCaptured]. */
@Composable
fun CameraPreview(onCaptured: (CapturedImage) -> Unit) {
    val context = LocalContext.current
    // Remembered so that every recomposition hands AndroidView the same view and takes the
    // picture's rotation from it.
    val previewView = remember { PreviewView(context) }
    val imageCapture = remember { ImageCapture.Builder().build() }
    // The picture callbacks run on this thread, so onCaptured is not called on the main thread.
    val executor = remember { Executors.newSingleThreadExecutor() }
    // shutdown lets a capture already queued finish, then stops the thread once the composable
    // leaves the screen.
    DisposableEffect(executor) { onDispose { executor.shutdown() } }
    // Resolved here because stringResource works only during composition, not inside the error
    // callback.
    val failed = stringResource(R.string.camera_capture_failed)
    Box(Modifier.fillMaxSize()) {
        AndroidView({ previewView }, Modifier.fillMaxSize())
        Button(
            onClick = {
                // A random name keeps each picture from overwriting an earlier one.
                val file = File(context.cacheDir, UUID.randomUUID().toString() + ".jpg")
                // The picture is turned the way the preview's display is.
                imageCapture.setTargetRotation(previewView.display.rotation)
                imageCapture.takePicture(
                    ImageCapture.OutputFileOptions.Builder(file).build(),
                    executor,
                    object : ImageCapture.OnImageSavedCallback {
                        // The two other fields of CapturedImage stay null, so the page starts with
                        // no quadrilateral.
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) =
                            onCaptured(CapturedImage(Uri.fromFile(file), null, null))

                        override fun onError(exception: ImageCaptureException) = AppMessages.show(failed)
                    },
                )
            },
            modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp),
        ) {
            Text(stringResource(R.string.take_picture))
        }
    }
}
