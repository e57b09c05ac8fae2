/*
 * Each call first marks the bound page edited through the callback and then sets the dirty flag.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState

internal class SafePdfMarkEditedLambda(
    private val markEdited: Function1<Int, Unit>,
    private val index: Int,
    private val nonUndoDirty: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        markEdited(index)
        nonUndoDirty.value = true
    }
}
