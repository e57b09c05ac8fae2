package com.calrivik.pdf.ui

import android.graphics.Bitmap

/**
 * Forwards the bitmap to detect unchanged.
 */
internal fun detectBitmap(bitmap: Bitmap) = detect(bitmap)
