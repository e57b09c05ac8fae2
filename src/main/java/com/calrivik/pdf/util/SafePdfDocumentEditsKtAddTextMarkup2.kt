package com.calrivik.pdf.util

/**
 * toByte keeps only the low 8 bits, so a kind of 257 becomes 1.
 */
internal suspend fun SafePdfDocument.addTextMarkupBody(
    index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, kind: Int
): Long = PdfNative.addTextMarkup(documentHandle, index, x0, y0, x1, y1, argb, kind.toByte())
    .also { invalidatePage(index) }
