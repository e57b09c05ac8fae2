package com.calrivik.pdf.util

/**
 * The points are passed on unchanged, and the page is invalidated afterwards.
 */
internal suspend fun SafePdfDocument.addInkBody(
    index: Int, argb: Int, lineWidth: Float, pts: FloatArray
): Long = PdfNative.addInkAnnotation(documentHandle, index, argb, lineWidth, pts)
    .also { invalidatePage(index) }
