/*
 * Sets a three-valued Boolean? state to a constant, so one class serves several callbacks that
 * differ only in classId.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState

// Sets a nullable flag state to a fixed value chosen by classId.
private class StateSetLambda(
    private val state: MutableState<Boolean?>,
    private val classId: Byte
) : () -> Unit {
    override fun invoke() {
        // Ids 0, 1, 2 and 6 set true; 3, 4, 7, 8 and any unlisted id, negative ones included, set
        // false; 5 and 9 clear it to null.
        when (classId) {
            0.toByte() -> state.value = true
            1.toByte() -> state.value = true
            2.toByte() -> state.value = true
            3.toByte() -> state.value = false
            4.toByte() -> state.value = false
            5.toByte() -> state.value = null
            6.toByte() -> state.value = true
            7.toByte() -> state.value = false
            8.toByte() -> state.value = false
            9.toByte() -> state.value = null
            else -> state.value = false
        }
    }
}
