/*
 * Moves an existing annotation on page index to the four values of newRect. It then passes the id,
 * the old rect and the new rect to the move callback, and after that fires the edit callback.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import com.calrivik.pdf.util.SafePdfDocument

internal class MoveAnnotationLambda(
    private val doc: SafePdfDocument,
    private val index: Int,
    private val id: Long?,
    private val newRect: List<Number>,
    private val initRect: List<Number>,
    private val latestOnMoved: MutableState<Function3<Long?, List<Number>, List<Number>, Unit>>,
    private val latestOnEdited: MutableState<() -> Unit>
) {
    suspend operator fun invoke() {
        // A null id throws here, before the document is touched.
        val id = id!!
        // newRect needs at least four entries, otherwise indexing throws.
        doc.moveAnnotation(
            index,
            id,
            newRect[0].toFloat(),
            newRect[1].toFloat(),
            newRect[2].toFloat(),
            newRect[3].toFloat()
        )
        latestOnMoved.value.invoke(id, initRect, newRect)
        latestOnEdited.value.invoke()
    }
}
