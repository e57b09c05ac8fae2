/*
 * Runs native ncnn portrait segmentation through an opaque handle. The constructor creates it from
 * asset paths and throws on zero. segment converts the bitmap to ARGB_8888 if needed and returns
 * the native mask with its size. close frees the handle once, after which segment throws.
 */
package com.calrivik.ncnn

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap

class PortraitSegmenter(context: Context, paramPath: String, binPath: String) {

    class Result(val mask: FloatArray, val width: Int, val height: Int)

    private var handle: Long = 0L

    init {
        handle = nativeInit(context.assets, paramPath, binPath)
        check(handle != 0L) { "Failed to initialize ncnn PortraitSegmenter" }
    }

    fun close() {
        if (handle != 0L) {
            nativeDestroy(handle)
            handle = 0L
        }
    }

    fun segment(bitmap: Bitmap): Result {
        check(handle != 0L) { "PortraitSegmenter is closed" }
        val rgba = if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)
        // nativeSegment fills this two-slot buffer. For example, {256, 192} yields a Result with
        // width 256 and height 192.
        val size = IntArray(2)
        // A null mask throws IllegalStateException rather than returning an empty Result.
        val mask = nativeSegment(handle, rgba, size) ?: error("ncnn segmentation failed")
        if (rgba !== bitmap) rgba.recycle()
        return Result(mask, size[0], size[1])
    }

    private external fun nativeInit(assets: AssetManager, paramPath: String, binPath: String): Long
    private external fun nativeDestroy(handle: Long)
    private external fun nativeSegment(handle: Long, bitmap: Bitmap, outSize: IntArray): FloatArray?

    companion object {
        init {
            System.loadLibrary("ncnn_android")
        }
    }
}
