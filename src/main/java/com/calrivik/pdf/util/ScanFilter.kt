package com.calrivik.pdf.util

import android.graphics.Bitmap

/** How a captured page is written: as taken, in grey, or with its contrast stretched. */
enum class ScanFilter(val label: String) {
    ORIGINAL("Original"),
    GRAYSCALE("Grayscale"),
    ENHANCE("Enhance");

    fun apply(bitmap: Bitmap): Bitmap {
        if (this == ORIGINAL) return bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val luma = IntArray(pixels.size) { (299 * (pixels[it] shr 16 and 0xFF) + 587 * (pixels[it] shr 8 and 0xFF) + 114 * (pixels[it] and 0xFF)) / 1000 }
        if (this == GRAYSCALE) {
            for (i in pixels.indices) pixels[i] = (pixels[i] and 0xFF000000.toInt()) or (luma[i] * 0x010101)
        } else {
            // The darkest and lightest 2 % become black and white; the rest is spread between them.
            val sorted = luma.sortedArray()
            val low = sorted[sorted.size / 50]
            val high = sorted[sorted.size - 1 - sorted.size / 50]
            // A page of almost one tone (mostly paper) has no contrast to stretch: it stays as it is.
            if (high <= low) return bitmap
            fun stretch(c: Int) = ((c - low) * 255 / (high - low)).coerceIn(0, 255)
            for (i in pixels.indices) {
                val p = pixels[i]
                pixels[i] = (p and 0xFF000000.toInt()) or (stretch(p shr 16 and 0xFF) shl 16) or (stretch(p shr 8 and 0xFF) shl 8) or stretch(p and 0xFF)
            }
        }
        return Bitmap.createBitmap(pixels, bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    }
}
