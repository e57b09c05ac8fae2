package com.calrivik.pdf

/**
 * Saved reading position for a PDF: a page and a point on it.
 */
data class PdfSavedState(
    val page: Int = 0,
    val left: Float = 0f,
    val top: Float = 0f,
)
