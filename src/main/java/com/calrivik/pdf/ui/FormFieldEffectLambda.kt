package com.calrivik.pdf.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.calrivik.pdf.util.SafeFormField
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Form field callback: id 1 stores the checked state and commits it; any other id builds the onDispose result.
private class FormFieldEffectLambda(
    private val field: SafeFormField,
    private val scope: CoroutineScope,
    private val state: MutableState<Boolean?>,
    private val document: SafePdfDocument,
    private val index: Int,
    private val onDone: () -> Unit,
    private val classId: Byte
) : Function1<Any?, Any?> {

    /**
     * This constructor always builds the checked-change variant, id 1.
     */
    constructor(
        scope: CoroutineScope,
        state: MutableState<Boolean?>,
        document: SafePdfDocument,
        index: Int,
        field: SafeFormField,
        onDone: () -> Unit
    ) : this(field, scope, state, document, index, onDone, 1.toByte())

    override fun invoke(p1: Any?): Any? {
        // Ids 0 and any unlisted id both expect a DisposableEffectScope and differ only in the
        // variant byte passed to FormFieldOverlayOnDispose.
        when (classId) {
            0.toByte() -> {
                p1 as DisposableEffectScope
                return FormFieldOverlayOnDispose(field, scope, state as MutableState<String>, document, index, onDone, 0.toByte())
            }
            1.toByte() -> {
                // p1 must be a Boolean here, or the cast throws.
                val checked = p1 as Boolean
                // State is set before the launch so the UI shows the new value at once. The commit
                // and onDone run later on scope.
                state.value = checked
                scope.launch {
                    LinksLoader(document, index, field, checked, onDone).toggleCheckbox()
                }
                return Unit
            }
            else -> {
                p1 as DisposableEffectScope
                return FormFieldOverlayOnDispose(field, scope, state as MutableState<String>, document, index, onDone, 1.toByte())
            }
        }
    }
}
