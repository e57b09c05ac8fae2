/*
 * Starts a SafePdfViewerScreenPageEditJob with the index and three Long values when a document is
 * present. It clears pendingState whether or not a job was started.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the page edit job when a document is open, then clears the pending state.
class SafePdfViewerScreenLambda116(
    val document: SafePdfDocument?,
    val scope: CoroutineScope,
    val index: Int,
    val first: Long,
    val second: Long,
    val third: Long,
    val action: Function2<*, *, *>,
    val callback: Function1<*, *>,
    val state: MutableState<Any?>,
    val pendingState: MutableState<Any?>,
) : Function0<Any?> {

    override fun invoke(): Any? {
        if (document != null) {
            val job = SafePdfViewerScreenPageEditJob(document, index, first, second, third, action, callback,
                state, null)
            scope.launch(block = job)
        }
        // Runs as soon as launch returns, without waiting for the job, so the pending request is
        // gone even while the page edit is still in progress.
        pendingState.value = null
        return Unit
    }
}
