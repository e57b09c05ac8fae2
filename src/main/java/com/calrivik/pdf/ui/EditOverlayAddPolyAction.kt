/*
 * Adds a shape from the flat coordinate array to page index of the document, then passes the new
 * id to the created callback and signals an edit; color and both callbacks are read from state
 * holders only when invoked.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.calrivik.pdf.util.SafePdfDocument

internal class EditOverlayAddPolyAction(
    private val document: SafePdfDocument, private val index: Int, val flat: FloatArray,
    val lineWidth: Float, val shape: ShapeKind, private val latestColor: MutableState<Color>,
    private val latestOnCreated: MutableState<(Long) -> Unit>,
    private val latestOnEdited: MutableState<() -> Unit>
) {
    suspend operator fun invoke() {
        // Reading the state here rather than at construction uses whatever color is current when
        // the action runs, converted to a packed ARGB int.
        val col = latestColor.value.toArgb()
        // Shapes whose kind name ends in "_FILL" are drawn filled
        val id = document.addPoly(
            index, col, lineWidth, shape.name.endsWith("_FILL"),
            true, flat
        )
        // The created callback receives the id before the edit callback fires.
        latestOnCreated.value(id); latestOnEdited.value()
    }
}
