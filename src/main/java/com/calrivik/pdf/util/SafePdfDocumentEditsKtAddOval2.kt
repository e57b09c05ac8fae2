package com.calrivik.pdf.util

internal suspend fun SafePdfDocument.addOvalBody(
    circle: Boolean, index: Int, x0: Float, y0: Float, x1: Float, y1: Float,
    argb: Int, lineWidth: Float, fill: Boolean
): Long {
    // When circle is true the box becomes a circle annotation, otherwise a rectangle.
    val id = if (circle)
        PdfNative.addCircleAnnotation(documentHandle, index, x0, y0, x1, y1, argb, lineWidth, fill)
    else
        PdfNative.addRectAnnotation(documentHandle, index, x0, y0, x1, y1, argb, lineWidth, fill)
    // The page is invalidated after either branch, before the handle is returned.
    invalidatePage(index)
    return id
}
