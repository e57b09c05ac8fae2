/*
 * Waits for one right-click press, consumes it and reports its position, then consumes the
 * matching release so other handlers react to neither.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.text.awaitFirstRightClickDown

suspend fun AwaitPointerEventScope.awaitRightClickAndReport(
    onRightClick: (Offset) -> Unit,
) {
    val down = awaitFirstRightClickDown()
    down.consume()
    onRightClick(down.position)
    // A cancelled gesture returns null, so nothing is consumed then.
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}
