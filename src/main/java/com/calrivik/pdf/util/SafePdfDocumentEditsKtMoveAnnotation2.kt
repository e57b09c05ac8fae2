package com.calrivik.pdf.util

/**
 * The page is invalidated whether the native call returns true or false.
 */
internal suspend fun SafePdfDocument.moveAnnotationBody(
    index: Int, annotId: Long, x0: Float, y0: Float, x1: Float, y1: Float
): Boolean = PdfNative.updateAnnotationRect(documentHandle, index, annotId, x0, y0, x1, y1)
    .also { invalidatePage(index) }
