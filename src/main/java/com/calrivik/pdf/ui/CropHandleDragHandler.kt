/*
 * Supplies the pointer-input block for a crop handle and picks one of two gesture paths using a
 * byte flag fixed at construction. Both paths receive the same three state holders, for drag
 * start, drag end and movement, and the handler only stores those holders without reading their
 * values.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.calrivik.pdf.DragEndAction
import com.calrivik.pdf.DragStartAction

class CropHandleDragHandler : PointerInputEventHandler {
    private val onDragStartState: MutableState<() -> Unit>
    private val onDragEndState: MutableState<() -> Unit>
    private val onDragState: MutableState<(Offset) -> Unit>
    private val classId: Byte

    // classId 0 detects drag gestures, any other value handles each gesture separately
    constructor(
        onDragStartState: MutableState<() -> Unit>,
        onDragEndState: MutableState<() -> Unit>,
        onDragState: MutableState<(Offset) -> Unit>,
        classId: Byte,
    ) {
        this.classId = classId
        this.onDragStartState = onDragStartState
        this.onDragEndState = onDragEndState
        this.onDragState = onDragState
    }

    /**
     * Runs for the life of the pointer-input coroutine, and both library calls suspend while they
     * wait for gestures.
     */
    override suspend fun PointerInputScope.invoke() {
        when (classId.toInt()) {
            // Drag end and drag cancel both go through DragEndAction over the same end-state
            // holder and differ only in the integer argument, so a cancelled drag reaches the same
            // callback holder as a finished one.
            0 -> detectDragGestures(
                onDragStart = DragStartAction(onDragStartState, 9),
                onDragEnd = DragEndAction(onDragEndState, 18),
                onDragCancel = DragEndAction(onDragEndState, 19),
                onDrag = DragAction(onDragState, 2),
            )
            else -> awaitEachGesture(
                SafePdfViewerScreenTextSelection(
                    onDragStartState = onDragStartState,
                    onDragEndState = onDragEndState,
                    onDragState = onDragState,
                ),
            )
        }
    }
}
