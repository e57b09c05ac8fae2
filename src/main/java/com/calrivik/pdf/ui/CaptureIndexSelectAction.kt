/*
 * Callable click handler that writes its fixed index into a shared selection state.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState

class CaptureIndexSelectAction(
    private val index: Int,
    private val selectedIndex: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        selectedIndex.value = index
    }
}
