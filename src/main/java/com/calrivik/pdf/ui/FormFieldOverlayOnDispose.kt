/*
 * Saves a form field's edited text when the overlay's disposable effect is torn down. It compares
 * the shared text state with the field's stored value and, only when they differ, launches
 * formFieldEdit in the given scope. formFieldEdit writes the text and then calls onEdited.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import com.calrivik.pdf.util.SafeFormField
import com.calrivik.pdf.util.SafePdfDocument

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * On dispose, saves the field's text if it differs from the field's stored value.
 */
class FormFieldOverlayOnDispose internal constructor(
    private val field: SafeFormField,
    private val scope: CoroutineScope,
    private val state: MutableState<String>,
    private val document: SafePdfDocument,
    private val index: Int,
    private val onEdited: () -> Unit,
    private val kind: Byte,
) : DisposableEffectResult {
    override fun dispose() {
        // The launch is not awaited, so dispose returns at once and the write runs later in scope,
        // as long as that scope is still active.
        if (state.value != field.value) scope.launch { formFieldEdit(document, index, field, onEdited, state, kind) }
    }
}
