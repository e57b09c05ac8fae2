package com.calrivik.pdf.util

/**
 * Returns the native handle once the page has been invalidated.
 */
internal suspend fun SafePdfDocument.addTextBody(
    index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, size: Float, text: String
): Long = PdfNative.addTextAnnotation(documentHandle, index, x0, y0, x1, y1, argb, size, text)
    .also { invalidatePage(index) }
