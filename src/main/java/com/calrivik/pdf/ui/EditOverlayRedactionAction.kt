/*
 * Adds a redaction on page index between two packed points, then reports the new id and signals an
 * edit.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import com.calrivik.pdf.util.SafePdfDocument

internal class EditOverlayRedactionAction(
    private val document: SafePdfDocument, private val index: Int, val startPoint: Long,
    val endPoint: Long, private val latestOnCreated: MutableState<(Long) -> Unit>,
    private val latestOnEdited: MutableState<() -> Unit>
) {
    suspend operator fun invoke() {
        // Points are packed offsets: x in the high 32 bits, y in the low 32 bits
        val sx = Float.fromBits((startPoint ushr 32).toInt())
        // The mask keeps the low word, and toInt keeps its bit pattern for fromBits; a high word
        // of 0x3F800000 decodes to 1.0f.
        val sy = Float.fromBits((startPoint and 0xFFFFFFFFL).toInt())
        val ex = Float.fromBits((endPoint ushr 32).toInt())
        val ey = Float.fromBits((endPoint and 0xFFFFFFFFL).toInt())
        // Both corners are passed as given, without reordering.
        val id = document.addRedaction(index, sx, sy, ex, ey)
        // The created callback runs before the edit callback.
        latestOnCreated.value(id); latestOnEdited.value()
    }
}
