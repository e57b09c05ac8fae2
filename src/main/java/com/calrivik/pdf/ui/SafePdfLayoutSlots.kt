/*
 * Adapts a stored composable of unknown type to a single call shape. It casts the composable by
 * mode, either to a slot that takes a modifier filling the available space or to a slot with no
 * parameters placed after a 12 dp gap.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp

internal class SafePdfLayoutSlots(
    private val content: Any,
    private val mode: Byte
) {
    // mode 0 wraps a (Modifier) slot, any other mode wraps a plain content slot
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?) {
        if (mode == 0.toByte()) {
            (content as @Composable (Modifier) -> Unit)(Modifier.fillMaxSize())
        } else {
            // An empty clearAndSetSemantics block removes the semantics of the row and of
            // everything inside it, so accessibility services see none of it.
            Row(Modifier.clearAndSetSemantics { }) { Spacer(Modifier.width(12.dp)); (content as @Composable () -> Unit)() }
        }
    }
}
