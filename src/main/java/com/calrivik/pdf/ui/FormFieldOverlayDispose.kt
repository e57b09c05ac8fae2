/*
 * On dispose, it compares the text in textState with the field's stored value. Only if the two
 * differ does it launch a coroutine in the given scope. That coroutine writes the text on
 * Dispatchers.Default and then calls onEdited on the scope's own context.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.calrivik.pdf.util.SafeFormField
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Commits edited text to the document when the field leaves composition. */
class FormFieldOverlayDispose(
    val field: SafeFormField,
    val scope: CoroutineScope,
    val textState: MutableState<String>,
    val document: SafePdfDocument,
    val pageIndex: Int,
    val onEdited: () -> Unit,
    val type: Byte,
) : DisposableEffectResult {
    override fun dispose() {
        // Both branches do the same work, so every type value commits the text the same way.
        when (type.toInt()) {
            0 -> {
                // If the text is unchanged, both the write and the onEdited call are skipped.
                if (textState.value != field.value) {
                    scope.launch {
                        withContext(Dispatchers.Default) {
                            // textState.value is read again when the coroutine runs, so the value
                            // written is the one current at that moment.
                            document.setTextField(pageIndex, field.id, textState.value)
                        }
                        // onEdited runs only after withContext returns, so the write has finished
                        // by then.
                        onEdited()
                    }
                }
            }
            else -> {
                if (textState.value != field.value) {
                    scope.launch {
                        withContext(Dispatchers.Default) {
                            document.setTextField(pageIndex, field.id, textState.value)
                        }
                        onEdited()
                    }
                }
            }
        }
    }
}
