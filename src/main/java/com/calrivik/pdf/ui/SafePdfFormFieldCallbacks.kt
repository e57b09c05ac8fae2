/*
 * Acts as one function object whose role is fixed by kind at construction. For text fields it
 * builds a dispose handler that holds String state. For checkboxes it acts as a change handler
 * that holds Boolean state. Either way, state is the same MutableState the composable reads.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState

import com.calrivik.pdf.util.SafeFormField
import com.calrivik.pdf.util.SafePdfDocument

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callback shared by the form field overlay. Kind 0 and kind 2 build a text field's dispose handler
 * (handler kinds 0 and 1); kind 1 stores a new checked state and launches the update for it.
 */
internal class SafePdfFormFieldCallbacks private constructor(
    private val kind: Int,
    private val field: SafeFormField,
    private val scope: CoroutineScope,
    private val state: MutableState<*>,
    private val document: SafePdfDocument,
    private val index: Int,
    private val onEdited: () -> Unit,
) : (Any?) -> Any {
    /**
     * Always fixes kind 1, the checkbox handler, so state must hold a Boolean.
     */
    internal constructor(
        scope: CoroutineScope,
        state: MutableState<*>,
        document: SafePdfDocument,
        index: Int,
        field: SafeFormField,
        onEdited: () -> Unit,
    ) : this(1, field, scope, state, document, index, onEdited)

    /**
     * kind 0 builds a handler with kind 0 and any value above 1 builds one with kind 1; passing 1
     * gives the checkbox handler instead, so state must then hold a Boolean.
     */
    internal constructor(
        field: SafeFormField,
        scope: CoroutineScope,
        state: MutableState<*>,
        document: SafePdfDocument,
        index: Int,
        onEdited: () -> Unit,
        kind: Byte,
    ) : this(kind.toInt(), field, scope, state, document, index, onEdited)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any = when (kind) {
        0 -> FormFieldOverlayOnDispose(field, scope, state as MutableState<String>, document, index, onEdited, 0)
        1 -> {
            // A non-Boolean argument throws ClassCastException here.
            val checked = argument as Boolean
            (state as MutableState<Boolean>).value = checked
            // State is set before the launch, so the check shows at once while the document update
            // runs asynchronously.
            scope.launch { LinksLoader(document, index, field, checked, onEdited).toggleCheckbox() }
            // Unit satisfies the Any return type.
            Unit
        }
        else -> FormFieldOverlayOnDispose(field, scope, state as MutableState<String>, document, index, onEdited, 1)
    }
}
