package com.calrivik.pdf.util

/**
 * fill and closed are passed on as given, and the page is invalidated afterwards.
 */
internal suspend fun SafePdfDocument.addPolyBody(
    index: Int, argb: Int, lineWidth: Float, fill: Boolean, closed: Boolean, pts: FloatArray
): Long = PdfNative.addPolyAnnotation(documentHandle, index, argb, lineWidth, fill, closed, pts)
    .also { invalidatePage(index) }
