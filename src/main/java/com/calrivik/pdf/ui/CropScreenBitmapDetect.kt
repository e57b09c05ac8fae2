/*
 * Re-exposes detectQuadrilateral within this module and passes the bitmap through unchanged.
 */
package com.calrivik.pdf.ui

import android.graphics.Bitmap
import com.calrivik.pdf.util.detectQuadrilateral

internal fun detectBitmap(bitmap: Bitmap) = detectQuadrilateral(bitmap)
