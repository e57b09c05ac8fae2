package com.calrivik.pdf.ui

import androidx.compose.ui.graphics.toArgb
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.addPoly

/** Commits a finished polygon draft to the document. */
internal suspend fun commitPoly(
    document: SafePdfDocument,
    draft: PolyDraft, points: FloatArray,
    state: SafePdfViewerState,
) {
    val page = draft.page
    // Colour and width come from the current state, not the draft; colour is packed as ARGB.
    val id = addPoly(document, page, points, state.drawColor.toArgb(), state.strokeWidth, false, false)
    state.registerCreated(page, id)
    state.markEdited(page)
}
