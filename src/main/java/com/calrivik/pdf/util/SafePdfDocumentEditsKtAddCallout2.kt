package com.calrivik.pdf.util

/**
 * The 14f argument is fixed here, so callers cannot change it.
 */
internal suspend fun SafePdfDocument.addCalloutBody(
    index: Int, ax: Float, ay: Float, bx: Float, by: Float, argb: Int, text: String
): Long = PdfNative.addCallout(documentHandle, index, ax, ay, bx, by, argb, 14f, text).also { invalidatePage(index) }
