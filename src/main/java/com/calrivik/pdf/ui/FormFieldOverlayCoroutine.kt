/*
 * One suspend function object does one of several jobs, chosen by its type byte. The five-argument
 * constructor always sets type 0 and keeps a field and a callback. The four-argument constructor
 * takes its type from the caller and leaves both field and onEdited null. Only the non-zero
 * branches cast the argument, so they need a ProduceStateScope of a list, while type 0 ignores it.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.ProduceStateScope
import com.calrivik.pdf.util.SafeFormField
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.setCheckbox

/**
 * Coroutine bodies used by the viewer: type 0 stores a checkbox value,
 * the other types load per-page data into a produceState scope.
 */
class FormFieldOverlayCoroutine : suspend (Any?) -> Unit {
    val type: Byte
    val document: SafePdfDocument
    val pageIndex: Int
    val field: SafeFormField?
    val enabled: Boolean
    val onEdited: (() -> Unit)?

    constructor(document: SafePdfDocument, pageIndex: Int, field: SafeFormField, checked: Boolean, onEdited: () -> Unit) {
        this.type = 0
        this.document = document
        this.pageIndex = pageIndex
        this.field = field
        // For the checkbox job, enabled holds the checked value that gets written to the document.
        this.enabled = checked
        this.onEdited = onEdited
    }

    constructor(enabled: Boolean, document: SafePdfDocument, pageIndex: Int, type: Byte) {
        this.type = type
        this.enabled = enabled
        this.document = document
        this.pageIndex = pageIndex
        this.field = null
        this.onEdited = null
    }

    override suspend fun invoke(scope: Any?) {
        when (type.toInt()) {
            0 -> {
                // The !! calls depend on type 0 coming from the first constructor; a type 0
                // instance built with the second constructor would throw here.
                document.setCheckbox(field!!.id, enabled, pageIndex)
                onEdited!!.invoke()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = scope as ProduceStateScope<List<Any?>>
                // When enabled is false, the state gets an empty list and the document is not
                // read.
                state.value = if (enabled) document.formFields(pageIndex) else emptyList()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val state = scope as ProduceStateScope<List<Any?>>
                state.value = if (enabled) document.pageText(pageIndex) else emptyList()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = scope as ProduceStateScope<List<Any?>>
                state.value = if (!enabled) document.links(pageIndex) else emptyList()
            }
        }
    }
}
