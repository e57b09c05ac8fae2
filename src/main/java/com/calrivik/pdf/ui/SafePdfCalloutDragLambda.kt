/*
 * Records a finished callout drag as a pending triple of page index, start and end offsets,
 * replacing any pending drag already stored.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class SafePdfCalloutDragLambda(
    private val index: Int,
    private val pendingCallout: MutableState<Triple<Int, Offset, Offset>?>,
) : Function2<Offset, Offset, Unit> {
    override fun invoke(
        start: Offset,
        end: Offset,
    ) {
        pendingCallout.value = Triple(index, start, end)
    }
}
