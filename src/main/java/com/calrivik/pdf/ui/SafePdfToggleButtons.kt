/*
 * Renders one small piece of viewer chrome chosen by mode. It is either the edit toggle's icon,
 * which shows the view icon while editing and the edit icon otherwise, or a text button that
 * clears a pending callout or note or closes the encryption dialog.
 */
package com.calrivik.pdf.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calrivik.library.ui.IconEdit
import com.calrivik.library.ui.IconVisible
import com.calrivik.pdf.R

@Composable
internal fun SafePdfToggleButtons(state: SafePdfViewerState, mode: Byte) {
    when (mode) {
        0.toByte() -> if (state.editMode) IconVisible() else IconEdit()
        1.toByte() -> TextButton(onClick = { state.pendingCallout = null }) { Text(stringResource(R.string.pdf_encrypt_title)) }
        2.toByte() -> TextButton(onClick = { state.showEncrypt = false }) { Text(stringResource(R.string.pdf_props_apply)) }
        else -> TextButton(onClick = { state.pendingNote = null }) { Text(stringResource(R.string.pdf_encrypt)) }
    }
}
