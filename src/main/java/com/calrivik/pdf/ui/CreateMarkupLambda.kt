package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.calrivik.pdf.util.SafePdfDocument

/**
 * Variant 0 creates a highlight or text markup annotation; variant 1 creates a poly annotation,
 * in which case [latestMarkup] holds the stroke color and [latestColor] the stroke width.
 */
internal class CreateMarkupLambda(
    private val doc: SafePdfDocument,
    private val index: Int,
    private val startCoords: Long,
    private val endCoords: Long,
    private val latestMarkup: MutableState<*>,
    private val latestColor: MutableState<*>,
    private val latestOnCreated: MutableState<Function1<Long, Unit>>,
    private val latestOnEdited: MutableState<() -> Unit>,
    private val variant: Byte
) {
    suspend operator fun invoke() {
        // Each coordinate long packs x in the high 32 bits and y in the low 32 bits
        val x1 = Float.fromBits((startCoords shr 32).toInt())
        // The mask keeps the low 32 bits, so 0x3F80000040000000 gives x 1.0 and y 2.0.
        val y1 = Float.fromBits((startCoords and 4294967295L).toInt())
        val x2 = Float.fromBits((endCoords shr 32).toInt())
        val y2 = Float.fromBits((endCoords and 4294967295L).toInt())
        val annotId: Long
        when (variant.toInt()) {
            0 -> {
                // Throws ClassCastException if the states hold types other than the ones this
                // variant expects.
                val markup = latestMarkup.value as MarkupKind
                val argb = (latestColor.value as Color).toArgb()
                annotId = if (markup == MarkupKind.HIGHLIGHT) {
                    doc.addHighlight(index, x1, y1, x2, y2, argb)
                } else {
                    // Markup kinds at ordinals 2 and 3 map to styles 1 and 2, everything else to 0
                    val style = when (markup.ordinal) {
                        // This mapping depends on the order of the MarkupKind constants, so
                        // reordering them changes the style.
                        2 -> 1
                        3 -> 2
                        else -> 0
                    }
                    doc.addTextMarkup(index, x1, y1, x2, y2, argb, style)
                }
            }
            else -> {
                // The two corner points go to the poly call as one flat x,y array.
                val bounds = floatArrayOf(x1, y1, x2, y2)
                val argb = (latestMarkup.value as Color).toArgb()
                annotId = doc.addPoly(
                    index,
                    argb, (latestColor.value as Number).toFloat(),
                    false, false, bounds
                )
            }
        }
        // The new annotation's id is reported first, and the edit notice follows.
        latestOnCreated.value.invoke(annotId)
        latestOnEdited.value.invoke()
    }
}
