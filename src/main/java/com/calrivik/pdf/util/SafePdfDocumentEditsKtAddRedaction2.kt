package com.calrivik.pdf.util

/**
 * Invalidation follows the native call whatever handle it returns.
 */
internal suspend fun SafePdfDocument.addRedactionBody(
    index: Int, x0: Float, y0: Float, x1: Float, y1: Float
): Long = PdfNative.addRedaction(documentHandle, index, x0, y0, x1, y1)
    .also { invalidatePage(index) }
