package com.calrivik.pdf.util

/**
 * Returns the native handle after invalidating the note's page.
 */
internal suspend fun SafePdfDocument.addNoteBody(
    index: Int, x: Float, y: Float, argb: Int, text: String
): Long = PdfNative.addNote(documentHandle, index, x, y, argb, text)
    .also { invalidatePage(index) }
