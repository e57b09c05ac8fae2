package com.calrivik.pdf.ui

import androidx.compose.runtime.ProduceStateScope
import com.calrivik.pdf.util.SafeAnnotation
import com.calrivik.pdf.util.SafeFormField
import com.calrivik.pdf.util.SafeLink
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.setCheckbox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Off-main loading of a page's links, annotations and form fields, and
 * checkbox toggling.
 */
class LinksLoader(private val document: SafePdfDocument, private val index: Int, private val field: SafeFormField, private val editMode: Boolean, private val onDone: () -> Unit) {
    /** Links are only loaded in view mode; edit mode gets an empty list. */
    suspend fun ProduceStateScope<List<SafeLink>>.loadLinks() {
        // The read runs on the IO dispatcher, and the state is set only once it returns, so it
        // keeps its old value while loading.
        value = if (!editMode) {
            withContext(
                Dispatchers.IO) {
                    document.links(index)

                }
        } else emptyList()

    }

    /** Annotations are only loaded in edit mode; view mode gets an empty list. */
    suspend fun ProduceStateScope<List<SafeAnnotation>>.loadAnnots() {
        value = if (editMode) {
            withContext(
                Dispatchers.IO) {
                    document.annotations(index)

                }
        } else emptyList()

    }

    /** Form fields are only loaded in edit mode; view mode gets an empty list. */
    suspend fun ProduceStateScope<List<SafeFormField>>.loadFormFields() {
        // Same rule as annotations: form fields exist only for editing.
        value = if (editMode) {
            withContext(
                Dispatchers.IO) {
                    document.formFields(index)

                }
        } else emptyList()

    }

    /** Sets the checkbox field's state, then notifies the caller. */
    suspend fun toggleCheckbox() {
        withContext(
            Dispatchers.IO) {
                document.setCheckbox(field.id, editMode, index)

            }

        // Runs after the write has finished, back on the caller's context; if setCheckbox throws,
        // onDone is never called.
        onDone()
    }
}
