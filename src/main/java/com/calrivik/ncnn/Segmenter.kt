/*
 * Same handle lifecycle as the other ncnn wrappers. The constructor creates the native model from
 * asset paths and throws on zero, close frees it once, and segment rejects use after close.
 * segment converts non-ARGB_8888 bitmaps and returns the native float mask.
 */
package com.calrivik.ncnn

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap

class Segmenter(context: Context, paramPath: String, binPath: String) {

    class Result(val mask: FloatArray, val width: Int, val height: Int)

    private var handle: Long = 0L

    init {
        handle = nativeInit(context.assets, paramPath, binPath)
        check(handle != 0L) { "Failed to initialize ncnn Segmenter" }
    }

    fun close() {
        if (handle != 0L) {
            nativeDestroy(handle)
            handle = 0L
        }
    }

    fun segment(bitmap: Bitmap): Result {
        check(handle != 0L) { "Segmenter is closed" }
        val rgba = if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)
        // Out-parameter for the mask size. Slot 0 becomes width and slot 1 becomes height, so
        // {128, 96} gives width 128 and height 96.
        val size = IntArray(2)
        val mask = nativeSegment(handle, rgba, size) ?: error("ncnn segmentation failed")
        // Only the temporary copy is recycled, never the caller's bitmap.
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
