/*
 * Adapts a MutableFloatState into a (Float) -> Unit callback: each call stores the given value as
 * the state's floatValue, whatever classId holds.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableFloatState

class SafePdfFloatSetter(
    val state: MutableFloatState,
    val classId: Byte
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        when (classId) {
            0.toByte() -> state.floatValue = value
            else -> state.floatValue = value
        }
    }
}
