/*
 * Picks the viewer's floating controls by mode. Mode 0 shows a cancel button and a confirm button,
 * but only while editing with a polyline draft open. Any other mode renders the edit toolbar pane
 * instead.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calrivik.library.ui.IconCheck
import com.calrivik.library.ui.IconClose
import com.calrivik.pdf.util.SafePdfDocument

@Composable
internal fun SafePdfFabs(state: SafePdfViewerState, document: SafePdfDocument?, mode: Byte) {
    when (mode) {
        // Close throws the draft away without committing it, while the check button below hands it
        // to commitPoly together with the document, which may be null.
        0.toByte() -> if (state.editMode && state.polyDraft != null) { Column { SmallFloatingActionButton(onClick = { state.polyDraft = null }) { IconClose() }; Spacer(Modifier.padding(4.dp))
            FloatingActionButton(onClick = { state.commitPoly(document) }) { IconCheck() } } }
        else -> {
            SafePdfEditToolbarPane(state, document)
        }
    }
}
