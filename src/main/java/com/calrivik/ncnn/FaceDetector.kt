/*
 * Wraps a native ncnn face detector behind an opaque handle. The constructor builds it from asset
 * paths and throws if the handle is zero. detect hands an ARGB_8888 bitmap to native code and
 * returns its faces. close frees the handle once, after which detect throws.
 */
package com.calrivik.ncnn

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap

class FaceDetector(context: Context, paramPath: String, binPath: String) {

    /** A detected face with its bounding box, eye positions and confidence score. */
    class Face(
        val left: Float, val top: Float, val right: Float, val bottom: Float,
        val leftEyeX: Float, val leftEyeY: Float,
        val rightEyeX: Float, val rightEyeY: Float,
        val score: Float
    )

    /**
     * Zero means never created or already closed; close and detect both test it.
     */
    private var handle: Long = 0L

    init {
        handle = nativeInit(context.assets, paramPath, binPath)
        check(handle != 0L) { "Failed to initialize ncnn FaceDetector" }
    }

    fun close() {
        if (handle != 0L) {
            nativeDestroy(handle)
            handle = 0L
        }
    }

    fun detect(bitmap: Bitmap): List<Face> {
        check(handle != 0L) { "FaceDetector is closed" }
        // Bitmaps in other configs are copied to ARGB_8888 for the native call. Only that copy is
        // recycled afterwards, so the caller's bitmap stays usable.
        val rgba = if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)
        // A null native result becomes an empty list rather than an error.
        val arr = nativeDetect(handle, rgba) ?: emptyArray()
        if (rgba !== bitmap) rgba.recycle()
        return arr.toList()
    }

    private external fun nativeInit(assets: AssetManager, paramPath: String, binPath: String): Long
    private external fun nativeDestroy(handle: Long)
    private external fun nativeDetect(handle: Long, bitmap: Bitmap): Array<Face>?

    companion object {
        // Runs once when the class is first initialized, so the library is loaded before any
        // external call.
        init {
            System.loadLibrary("ncnn_android")
        }
    }
}
