/*
 * Confirms a pending note: it reads the current text, launches createNote on state.scope when a
 * document exists, and clears state.pendingNote either way.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.launch

internal class NoteConfirmAction(
    private val state: SafePdfViewerState,
    private val document: SafePdfDocument?,
    private val pageIndex: Int,
    private val position: Long,
    private val textState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Read at invocation rather than construction, so the latest edit is used.
        val text: String = textState.value
        if (document != null) {
            state.scope.launch {
                createNote(document, pageIndex, position, state, text)
            }
        }
        state.pendingNote = null
    }
}
