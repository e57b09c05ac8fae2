package com.calrivik.library.ml

/** One recognized line of text with its geometry. */
data class RecognizedLine(
    /** The rendered line text. */
    val text: String,
    /** Recognition confidence reported for the line. */
    val confidence: Float,
    /** Corner points of the line's bounding quad. */
    val corners: ArrayList<*>,
    /** True for vertical-writing-direction lines. */
    val vertical: Boolean,
)
