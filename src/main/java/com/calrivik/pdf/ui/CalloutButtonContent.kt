/*
 * Renders a text button that confirms a pending callout by launching createCallout on the viewer
 * state's scope and clearing state.pendingCallout.
 */
package com.calrivik.pdf.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.launch

internal class CalloutButtonContent(
    private val state: SafePdfViewerState,
    private val document: SafePdfDocument?,
    private val pageIndex: Int,
    private val anchorPosition: Long,
    private val calloutPosition: Long,
    private val textState: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The click lambda is remembered on the positional inputs only; textState is left out
        // because its value is read at click time, so later edits still reach createCallout.
        val onClick: () -> Unit = remember<() -> Unit>(
            state,
            document,
            pageIndex,
            anchorPosition,
            calloutPosition
        ) {
            {
                val text: String = textState.value
                if (document != null) {
                    state.scope.launch {
                        createCallout(document, pageIndex, anchorPosition, calloutPosition, state, text)
                    }
                }
                // Runs as soon as launch returns, so the pending callout is cleared before
                // creation finishes, and it is cleared even when document is null.
                state.pendingCallout = null
            }
        }
        TextButton(
            onClick = onClick,
            content = calloutConfirmLabel
        )
    }
}
