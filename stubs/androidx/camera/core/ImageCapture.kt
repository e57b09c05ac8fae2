// Stand-in for CameraX's ImageCapture (androidx.camera.core), whose AAR is not served. The camera is a
// device the host lacks: a picture taken is the image file that the system property camera.image names
// (e.g. -Dcamera.image=/path/to/photo.jpg), saved where the output options say.
package androidx.camera.core

import android.net.Uri
import java.io.File
import java.util.concurrent.Executor

class ImageCapture private constructor() {
    private var rotation = 0

    fun setTargetRotation(rotation: Int) {
        this.rotation = rotation
    }

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        executor.execute {
            val source = System.getProperty("camera.image")
            try {
                File(checkNotNull(source) { "camera.image names no image file" }).copyTo(options.file, overwrite = true)
            } catch (e: Exception) {
                callback.onError(ImageCaptureException(ERROR_FILE_IO, e.message ?: "no picture", e))
                return@execute
            }
            callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file)))
        }
    }

    class Builder {
        fun build() = ImageCapture()
    }

    class OutputFileOptions private constructor(internal val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)

        fun onError(exception: ImageCaptureException)
    }

    companion object {
        const val ERROR_FILE_IO = 1
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)
