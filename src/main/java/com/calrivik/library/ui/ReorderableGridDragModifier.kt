/*
 * Makes a grid item draggable after a long press, using the ReorderableLazyGridState it shares
 * with the grid. When the drag starts, the dragged key, index and starting offset are written into
 * that state, onDragStarted is called, and runAutoScroll is launched in a coroutine. Each pointer
 * move then adds to the drag offset and asks the state to update the drop target. The state is
 * reset before onDragStopped is called, so both callbacks see it consistent.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.toOffset
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ReorderableGridDragModifier(
    private val count: Int,
    private val onDragStarted: () -> Unit,
    private val onSwapped: () -> Unit,
    private val onDragStopped: () -> Unit,
    private val reorderState: ReorderableLazyGridState,
    private val key: Long?,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val scope = rememberCoroutineScope()
        // Kept across recompositions so that a new drag can cancel an auto-scroll job that is
        // still running before it launches another.
        var scrollJob by remember { mutableStateOf<Job?>(null) }

        // The gesture coroutine lives as long as pointerInput's keys stay the same, so these
        // wrappers let it read the latest count and callbacks without restarting the gesture.
        val count by rememberUpdatedState(this.count)
        val flick by rememberUpdatedState<(() -> Unit)?>(null)
        val bias by rememberUpdatedState(25f * 0.1f)
        val dragStarted by rememberUpdatedState(onDragStarted)
        val swapped by rememberUpdatedState(onSwapped)
        val dragStopped by rememberUpdatedState(onDragStopped)

        // A change to reorderState or key restarts the detector, which then reads touchSlop and
        // the long-press timeout again.
        return modifier.pointerInput(reorderState, key) {
            val touchSlop = viewConfiguration.touchSlop
            val longPressTimeout = viewConfiguration.longPressTimeoutMillis

            awaitEachGesture {
                // A down that another handler has already consumed never starts a gesture here.
                val down = awaitFirstDown(requireUnconsumed = true)
                val press = awaitGridPress(down, touchSlop, longPressTimeout)
                // Only a long press picks the item up for dragging
                if (press.longPressed) {
                    // If no visible item has this key, the gesture ends before any state is
                    // changed or onDragStarted is called.
                    val itemInfo = reorderState.gridState.layoutInfo.visibleItemsInfo
                        .firstOrNull { it.key == key } ?: return@awaitEachGesture

                    reorderState.draggingKey = key
                    reorderState.draggingIndex = itemInfo.index
                    reorderState.isAnyItemDragging = true
                    // The starting position is stored separately so that draggingItemOffset can
                    // count from zero for this drag.
                    reorderState.draggingItemInitialOffset = itemInfo.offset.toOffset()
                    reorderState.draggingItemOffset = Offset.Zero

                    dragStarted()

                    scrollJob?.cancel()
                    scrollJob = scope.launch {
                        reorderState.runAutoScroll(count)
                    }

                    // The drag is ended in finally, so a cancelled gesture (the item left
                    // composition, or the input keys changed) also stops the auto-scroll.
                    try {
                        var eventResult: PointerEvent = awaitPointerEvent(PointerEventPass.Main)
                        while (true) {
                            // Only the finger that made the first down is followed; an event
                            // without it ends the drag.
                            val pointer = eventResult.changes.firstOrNull { it.id == down.id }
                            if (pointer != null) {
                                pointer.consume()
                                // Example: position (120, 300) with previous position (110, 305)
                                // gives a delta of (10, -5), which is added to the running offset.
                                val delta = pointer.position - pointer.previousPosition
                                reorderState.draggingItemOffset += delta

                                // This runs on every move, but onSwapped fires only when
                                // updateDragTarget returns true.
                                if (reorderState.updateDragTarget(count)) {
                                    swapped()
                                }

                                // On release, the final delta is still applied before the loop
                                // exits.
                                if (pointer.pressed) {
                                    eventResult = awaitPointerEvent(PointerEventPass.Main)
                                    continue
                                }
                            }
                            break
                        }
                    } finally {
                        scrollJob?.cancel()
                        scrollJob = null

                        reorderState.draggingKey = null
                        // Resets the index to -1, which lies outside every real item index.
                        reorderState.draggingIndex = -1
                        reorderState.isAnyItemDragging = false
                        reorderState.draggingItemOffset = Offset.Zero

                        dragStopped()
                    }

                } else {
                    flick?.invoke()
                }
            }
        }
    }
}
