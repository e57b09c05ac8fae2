package com.calrivik.pdf.util

/**
 * Invalidation is skipped only if the native call throws.
 */
internal suspend fun SafePdfDocument.addImageStampBody(
    index: Int, x0: Float, y0: Float, x1: Float, y1: Float,
    imgW: Int, imgH: Int, jpeg: ByteArray
): Long = PdfNative.addImageStamp(documentHandle, index, x0, y0, x1, y1, imgW, imgH, jpeg)
    .also { invalidatePage(index) }
