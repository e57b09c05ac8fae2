/*
 * Maps each viewer button to a no-argument action by mode. Undo and redo pop the newest history
 * entry and replay it on the state's coroutine scope, search runs the current query, and the
 * remaining modes toggle edit mode, commit the polyline or delete the selection.
 */
package com.calrivik.pdf.ui

import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.launch
import kotlin.collections.removeLastOrNull

internal class SafePdfViewerActions(
    private val state: SafePdfViewerState,
    private val document: SafePdfDocument?,
    private val mode: Byte
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Nothing happens without a document or with an empty undo stack; undo replays with
            // true and redo below with false.
            0.toByte() -> document?.let { state.undoStack.removeLastOrNull()?.let { entry -> state.scope.launch { state.replay(entry, document, true) }
            }
            }
            1.toByte() -> document?.let { state.redoStack.removeLastOrNull()?.let { entry -> state.scope.launch { state.replay(entry, document, false) }
            }
            }
            2.toByte() -> document?.let { state.scope.launch { it.search(state.query, state.caseSensitive) }
            }
            3.toByte() -> {
                // Text and polyline work are handed to commitText and commitPoly before the mode
                // flips; the session is read by commitText first and only then cleared.
                state.commitText(state.textSession, document); state.textSession = null
                this.state.commitPoly(document)
                state.editMode = !state.editMode
                state.selected = null
            }
            4.toByte() -> state.commitPoly(document)
            // Mode 5 and the default both delete the selection, differing only in the boolean
            // passed to deleteSelected, and both need a document and a selection.
            5.toByte() -> state.selected?.let { sel -> document?.let { state.scope.launch { state.deleteSelected(it, sel, false) }
            }
            }
            else -> state.selected?.let { sel -> document?.let { state.scope.launch { state.deleteSelected(it, sel, true) }
            }
            }
        }
    }
}
