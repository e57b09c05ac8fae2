/*
 * Copies the selected annotation on the IO dispatcher, registers the copy's id with the viewer
 * state and marks the page edited.
 */
package com.calrivik.pdf.ui

import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.duplicateAnnotation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DuplicateSelected(
    private val doc: SafePdfDocument,
    private val sel: Pair<Int, Long>,
    private val state: SafePdfViewerState
) {
    suspend operator fun invoke() {
        val (page, id) = sel
        val newId = withContext(Dispatchers.IO) { duplicateAnnotation(doc, page, id) }
        state.registerCreated(page, newId)
        // The selection moves to the copy only for a nonzero id; otherwise it stays as it was.
        if (newId != 0L) state.selected = page to newId
        state.markEdited(page)
    }
}
