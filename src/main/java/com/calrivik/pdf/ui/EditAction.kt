/*
 * Holds one annotation edit: its page, annotation id and kind, plus optional rectangles before and
 * after.
 */
package com.calrivik.pdf.ui

data class EditAction(
    val page: Int,
    val annotId: Long,
    val kind: EditKind,
    val oldRect: List<Float>?,
    val newRect: List<Float>?,
)
