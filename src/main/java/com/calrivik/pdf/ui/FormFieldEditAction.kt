/*
 * Writes the text state's current value into a form field on page index on the IO dispatcher, then
 * calls onEdited.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import com.calrivik.pdf.util.SafeFormField
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.editText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class FormFieldEditAction(
    private val document: SafePdfDocument, private val index: Int, val field: SafeFormField,
    val onEdited: () -> Unit, val text: MutableState<String>, val mode: Byte
) {
    suspend operator fun invoke() {
        val id = field.id
        // The id and text are read before the dispatcher switch, so the write uses this snapshot.
        val value = text.value
        // Mode 0 selects edit kind 1, any other mode selects edit kind 2
        withContext(Dispatchers.IO) {
            editText(document, id, value, index, if (mode == 0.toByte()) 1.toByte() else 2.toByte())
        }
        // Runs in the caller's context only after the IO write returns.
        onEdited()
    }
}
