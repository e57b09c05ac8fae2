package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState

import com.calrivik.pdf.util.SafeFormField
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.editText

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes the field's current [text] into [document] on the IO dispatcher, then calls [onEdited].
 * [kind] 0 and 1 select the two edits used by the overlay.
 */
internal suspend fun formFieldEdit(
    document: SafePdfDocument,
    index: Int,
    field: SafeFormField,
    onEdited: () -> Unit,
    text: MutableState<String>,
    kind: Byte,
) {
    // Overlay kind 0 maps to edit kind 1, and every other kind, not only 1, maps to edit kind 2.
    val editKind: Byte = if (kind.toInt() == 0) 1 else 2
    withContext(Dispatchers.IO) { editText(document, field.id, text.value, index, editKind) }
    // Runs only after the IO write returns; if the write throws, onEdited is not called.
    onEdited()
}
