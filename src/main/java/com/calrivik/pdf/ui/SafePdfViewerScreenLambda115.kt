/*
 * Starts an EditOverlayGesturesJob in scope when a document is present, and clears pendingState in
 * every case. A null document therefore drops the pending request instead of keeping it.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the edit overlay gesture job when a document is open, then clears the pending state.
class SafePdfViewerScreenLambda115(
    val document: SafePdfDocument?,
    val scope: CoroutineScope,
    val index: Int,
    val first: Long,
    val second: Long,
    val action: Function2<*, *, *>,
    val callback: Function1<*, *>,
    val state: MutableState<Any?>,
    val pendingState: MutableState<Any?>,
) : Function0<Any?> {

    override fun invoke(): Any? {
        if (document != null) {
            val job = EditOverlayGesturesJob(document, index, first, second, action, callback, state, null)
            // launch does not wait, so pendingState is cleared while the job may still be running.
            scope.launch(block = job)
        }
        pendingState.value = null
        return Unit
    }
}
