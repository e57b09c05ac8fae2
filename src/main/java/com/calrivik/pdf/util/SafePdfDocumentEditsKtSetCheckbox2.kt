package com.calrivik.pdf.util

/**
 * index is not passed to setCheckbox and only picks the page to invalidate.
 */
internal suspend fun SafePdfDocument.setCheckboxBody(
    widgetId: Long, on: Boolean, index: Int
): Boolean = PdfNative.setCheckbox(documentHandle, widgetId, on)
    .also { invalidatePage(index) }
