package com.calrivik.pdf.util

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset

/**
 * Sealed, so a when-expression over primitives must cover every subtype, and adding one stops such
 * consumers compiling until they handle it.
 */
internal sealed interface PdfPrimitive {
    data class FillPath(val color: Int, val evenOdd: Boolean, val contours: List<ArrayList<Offset>>, val blend: BlendMode) : PdfPrimitive
    /**
     * The generated equals compares dash by reference, so two strokes with equal dash values are
     * unequal unless they share one array.
     */
    data class StrokePath(val color: Int, val width: Float, val dash: FloatArray, val dashPhase: Float, val points: ArrayList<Offset>, val cap: Int, val join: Int, val miter: Float, val blend: BlendMode) : PdfPrimitive
    /**
     * As with dash, ctm is an array, so equality and hashing use its identity, not its contents.
     */
    data class Image(val ctm: FloatArray, val bitmap: Bitmap?, val alpha: Float, val blend: BlendMode) : PdfPrimitive
    data class Text(
        val origin: Offset, val size: Float, val color: Int, val text: String,
        val strokeColor: Int?, val strokeWidth: Float,
        val advance: Float, val renderMode: Int,
        val blend: BlendMode,
        val isBold: Boolean, val isItalic: Boolean, val fontFamily: Int,
        val outline: Boolean,
        val hScale: Float,
    ) : PdfPrimitive
    data class ClipPush(val evenOdd: Boolean, val points: ArrayList<Offset>, val pathOps: List<Pdf.Op>?) : PdfPrimitive
    data object ClipPop : PdfPrimitive
    // --- Soft mask (Group XObject /SMask) ---
    // SoftMaskPush opens a soft-mask section, SoftMaskContent separates the
    // mask source from the masked content, and SoftMaskPop closes it.
    data class SoftMaskPush(val maskType: Int) : PdfPrimitive
    data object SoftMaskContent : PdfPrimitive
    data object SoftMaskPop : PdfPrimitive
    // --- Transparency group (Group XObject without /SMask) ---
    // Content emitted between GroupPush and the matching GroupPop belongs to
    // one group with the given isolation, knockout, alpha and blend mode.
    data class GroupPush(val isolated: Boolean, val knockout: Boolean, val alpha: Float, val blend: BlendMode) : PdfPrimitive
    data object GroupPop : PdfPrimitive
    // Marker telling the consumer that a text clip has completed and should
    // be applied.
    data object TextClipApply : PdfPrimitive
}
