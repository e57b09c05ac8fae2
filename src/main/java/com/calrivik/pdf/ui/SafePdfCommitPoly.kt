/*
 * Two overloads commit a finished poly draft: each adds the points to the draft's page as an open
 * path (closePath false) in the current color and stroke width, then registers the returned object
 * number and marks the page edited.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.addPoly
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun commitPoly(
    doc: SafePdfDocument, draft: PolyDraft, flat: FloatArray,
    drawColor: Color, strokeWidth: MutableFloatState,
    registerCreated: (page: Int, objNum: Long) -> Unit,
    markEdited: (Int) -> Unit,
) {
    val argb = drawColor.toArgb()
    val w = strokeWidth.floatValue
    // The add runs on Dispatchers.IO, and the caller suspends until the object number comes back.
    val objNum = withContext(Dispatchers.IO) {
        doc.addPoly(draft.page, argb, w, false, /*closePath=*/false, flat)
    }
    registerCreated(draft.page, objNum); markEdited(draft.page)
}

/** Commits a finished polygon draft to the document. */
internal suspend fun commitPoly(
    document: SafePdfDocument,
    draft: PolyDraft, points: FloatArray,
    state: SafePdfViewerState,
) {
    val page = draft.page
    // This overload calls addPoly on the caller's dispatcher without switching to IO.
    val id = addPoly(document, page, points, state.drawColor.toArgb(), state.strokeWidth, false, false)
    state.registerCreated(page, id)
    state.markEdited(page)
}
