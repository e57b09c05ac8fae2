/*
 * Holds a native ncnn model as a handle. The constructor creates it from asset paths and throws on
 * zero. embed passes an ARGB_8888 version of the bitmap and returns the native float array. close
 * releases the handle once, after which embed throws.
 */
package com.calrivik.ncnn

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap

/** Converts a face image into an embedding vector. */
class FaceEmbedder(context: Context, paramPath: String, binPath: String) {

    private var handle: Long = 0L

    init {
        handle = nativeInit(context.assets, paramPath, binPath)
        check(handle != 0L) { "Failed to initialize ncnn FaceEmbedder" }
    }

    fun close() {
        if (handle != 0L) {
            nativeDestroy(handle)
            handle = 0L
        }
    }

    fun embed(bitmap: Bitmap): FloatArray {
        check(handle != 0L) { "FaceEmbedder is closed" }
        val rgba = if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)
        // A null native result throws IllegalStateException instead of returning an empty array,
        // unlike FaceDetector.detect.
        val result = nativeEmbed(handle, rgba) ?: error("ncnn embedding failed")
        if (rgba !== bitmap) rgba.recycle()
        return result
    }

    private external fun nativeInit(assets: AssetManager, paramPath: String, binPath: String): Long
    private external fun nativeDestroy(handle: Long)
    private external fun nativeEmbed(handle: Long, bitmap: Bitmap): FloatArray?

    companion object {
        init {
            System.loadLibrary("ncnn_android")
        }
    }
}
