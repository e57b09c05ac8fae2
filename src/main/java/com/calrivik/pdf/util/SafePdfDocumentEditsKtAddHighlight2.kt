package com.calrivik.pdf.util

/**
 * The page is invalidated after the native call, whatever handle comes back.
 */
internal suspend fun SafePdfDocument.addHighlightBody(
    index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int
): Long = PdfNative.addHighlight(documentHandle, index, x0, y0, x1, y1, argb)
    .also { invalidatePage(index) }
