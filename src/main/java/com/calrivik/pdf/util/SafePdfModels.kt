package com.calrivik.pdf.util

import java.nio.ByteBuffer

/** One rendered page: its display list and its size in PDF points (width ≤ 0: not ready). */
data class SafePdfPage internal constructor(internal val primitives: List<PdfPrimitive>, val width: Float, val height: Float)

/** A link area (PDF points, y up; top is the upper edge); page is the target page, or -1 for a [uri]. */
data class SafeLink(val left: Float, val top: Float, val right: Float, val bottom: Float, val page: Int, val uri: String)

/**
 * An annotation of a page: (x0, y0) lower-left and (x1, y1) upper-right corner in PDF points.
 * subtype: 0 other, 1 free text (also callout), 2 highlight, 3 underline, 4 strike-out, 5 squiggly,
 * 6 ink, 7 rectangle, 8 oval, 9 polygon, 10 polyline, 11 note, 12 stamp, 13 redaction, 14 line.
 */
data class SafeAnnotation(
    val id: Long, val subtype: Int, val x0: Float, val y0: Float, val x1: Float, val y1: Float,
    val color: Int, val contents: String,
)

/** A form field widget, corners as in [SafeAnnotation]; type: 0 choice, 1 checkbox, 2 text. */
data class SafeFormField(
    val id: Long, val type: Int, val x0: Float, val y0: Float, val x1: Float, val y1: Float,
    val name: String, val value: String, val checked: Boolean,
)

/** A bookmark: its nesting level (0 = top) and target page (-1 when it has none). */
data class SafeOutlineItem(val title: String, val level: Int, val page: Int)

/** A search hit on [page]: left, top (upper edge), right, bottom in PDF points. */
data class SafeSearchMatch(val x0: Float, val y0: Float, val x1: Float, val y1: Float, val page: Int)

/** A string of the engine's blobs: its UTF-8 length as an int, then its bytes. */
internal fun ByteBuffer.readString(): String = ByteArray(int).also { get(it) }.toString(Charsets.UTF_8)
