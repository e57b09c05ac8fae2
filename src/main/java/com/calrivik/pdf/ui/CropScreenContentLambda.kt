/*
 * Implements one three-argument function object whose behaviour is chosen by classId. Cases 0 to 3
 * draw parts of the crop screen: a Crop button, a reorderable horizontal row of pages, the
 * crop-corner overlay with draggable handles and a magnifier, and a Filter/Undo dropdown menu. Any
 * other classId passes a channel element to that channel's undelivered-element handler. For the UI
 * cases, invoke receives the receiver scope, the Composer and the change flags, and render
 * forwards all three unchanged. The first, second and third fields are cast by branch, so the code
 * that builds the object must pass the types its classId expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calrivik.pdf.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.`AppBarKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda5`
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.calrivik.library.ui.ReorderableLazyListState
import com.calrivik.pdf.`MainActivity$$ExternalSyntheticLambda0`
import com.calrivik.pdf.model.Quadrilateral
import com.calrivik.pdf.util.PdfViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.SelectImplementation

/**
 * Each case ends by returning Unit, so callers get no other result from invoke.
 */
class CropScreenContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Values 0, 1, 2 and 3 pick the UI branches, and any other value falls into the channel
     * branch.
     */
    private val classId: Byte
    private val first: Any?
    private val second: Any?
    private val third: Any?

    constructor(first: Any?, third: Any?, second: MutableState<*>, classId: Byte) {
        // This overload takes the third value before the second and requires the second to be a
        // MutableState, but it fills the same fields as the other constructor.
        this.classId = classId
        this.first = first
        this.third = third
        this.second = second
    }

    constructor(first: Any?, second: Any?, third: Any?, classId: Byte) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * In the UI branches, changed must be an Int and composer a Composer, or the casts in render
     * throw.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        when(classId) {
            0.toByte() -> {
                val scope = first as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val currentBitmap = second as MutableState<Bitmap?>
                @Suppress("UNCHECKED_CAST")
                val isProcessing = third as MutableState<Boolean>
                // The button is disabled while no bitmap is loaded, and onClick checks the same
                // condition again before doing anything.
                render<RowScope>(receiver, composer, changed) {
                    Button(
                        onClick = {
                            if (currentBitmap.value == null) return@Button

                            scope.launch {
                                // The click only raises the processing flag inside a coroutine,
                                // and nothing else in this lambda acts on the bitmap.
                                isProcessing.value = true
                            }
                        },
                        enabled = currentBitmap.value != null,
                    ) {
                        Text("Crop")
                    }
                }
            }
            1.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                val isProcessing = first as State<Any?>
                val viewModel = third as PdfViewModel
                @Suppress("UNCHECKED_CAST")
                val pagesToProcess = second as MutableState<Any?>
                render<RowScope>(receiver, composer, changed) {
                    val listState = rememberLazyListState()
                    // Keyed on isProcessing and viewModel, so a new move callback is built only
                    // when one of those objects changes.
                    val onMove = remember(isProcessing, viewModel) {
                        `MainActivity$$ExternalSyntheticLambda0`(viewModel, isProcessing, 21)
                    }
                    // Keyed on listState alone, so the reorder state is created once for each list
                    // state and wraps the onMove that existed at that moment.
                    val reorderState = remember(listState) {
                        ReorderableLazyListState(listState, `MenuKt$$ExternalSyntheticLambda5`(onMove, 6))
                    }
                    @Suppress("UNCHECKED_CAST")
                    val rowContent = remember(isProcessing, reorderState, pagesToProcess) {
                        `AppBarKt$$ExternalSyntheticLambda7`(isProcessing, reorderState, pagesToProcess, 24)
                            as LazyListScope.() -> Unit
                    }
                    // Items are spaced 8dp apart and centred on both axes when they do not fill
                    // the row.
                    LazyRow(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                        content = rowContent
                    )
                }
            }
            2.toByte() -> {
                val quad = first as Quadrilateral
                @Suppress("UNCHECKED_CAST")
                val onUpdate = second as (Quadrilateral) -> Unit
                val currentBitmap = third as Bitmap

                render<BoxWithConstraintsScope>(receiver, composer, changed) {
                    // The constraints are in pixels, so the normalized corners below scale
                    // straight into canvas pixels.
                    val actualWidth = constraints.maxWidth.toFloat()
                    val actualHeight = constraints.maxHeight.toFloat()

                    // A null value means no handle is being dragged: onDragStart stores the handle
                    // index and onDragEnd clears it, and this value decides whether the magnifier
                    // is shown.
                    val activeIndex = remember { mutableStateOf<Int?>(null) }

                    // Normalized coordinates of the 4 points
                    val normalizedPoints = listOf(
                        quad.topLeft,
                        quad.topRight,
                        quad.bottomRight,
                        quad.bottomLeft
                    )

                    // Pixel coordinates of the points, converted from the saved normalized coordinates
                    val pixelPoints = normalizedPoints.mapTo(ArrayList(normalizedPoints.size)) { offset ->
                        Offset(
                            x = offset.x * actualWidth,
                            y = offset.y * actualHeight
                        )
                    }

                    // Overlay to draw the 'tinted' area and the rectangle lines
                    val drawOverlay: DrawScope.() -> Unit = remember(actualWidth, actualHeight, pixelPoints) {
                        // The key comparison uses equals, and ArrayList equality compares
                        // contents, so a rebuilt list with the same points reuses the existing
                        // draw lambda.
                        CropScreenDrawLambda(actualWidth, actualHeight, pixelPoints)
                    }
                    Canvas(Modifier.fillMaxSize(), drawOverlay)

                    // The 4 draggable handles
                    for (index in 0 until 4) {
                        // The index order is top-left, top-right, bottom-right, bottom-left, and
                        // it must match the order of the when branches in onDrag and the path
                        // order in the draw lambda.
                        val position = pixelPoints[index]
                        @Suppress("UNCHECKED_CAST")
                        val onDragStart = remember(index) {
                            // Starting a drag records this handle's index in activeIndex.
                            CropScreenStateLambda(index, activeIndex) as () -> Unit
                        }
                        // With no key, this lambda is kept across every recomposition.
                        val onDragEnd = remember { { activeIndex.value = null } }
                        // Keyed on quad so the delta is applied to the latest corners; a lambda
                        // holding an older quad would undo moves already reported through
                        // onUpdate.
                        val onDrag = remember(quad, index, actualWidth, actualHeight, onUpdate) {
                            { dragAmount: Offset ->
                                // Moves the dragged corner by the drag distance, in normalized coordinates
                                val delta = Offset(dragAmount.x / actualWidth, dragAmount.y / actualHeight)
                                // For example, a 40-pixel horizontal drag on an 800-pixel-wide box
                                // adds 0.05 to x; the result is not clamped, so a corner dragged
                                // past an edge gets a coordinate below 0 or above 1.
                                onUpdate(
                                    when (index) {
                                        // Only the dragged corner changes, and copy keeps the
                                        // other three as they are.
                                        0 -> quad.copy(topLeft = quad.topLeft + delta)
                                        1 -> quad.copy(topRight = quad.topRight + delta)
                                        2 -> quad.copy(bottomRight = quad.bottomRight + delta)
                                        else -> quad.copy(bottomLeft = quad.bottomLeft + delta)
                                    }
                                )
                            }
                        }
                        // Each handle is drawn at its corner's pixel position.
                        CropHandle(position, onDragStart, onDragEnd, onDrag)
                    }

                    // The magnifier is shown only while a handle is held, and it receives that
                    // corner's index and pixel position along with the canvas size.
                    activeIndex.value?.let { index ->
                        MagnifierWindow(
                            currentBitmap,
                            normalizedPoints,
                            index,
                            pixelPoints[index],
                            actualWidth,
                            actualHeight
                        )
                    }
                }
            }
            3.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                val onFilterClick = first as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val onUndoClick = third as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val menuExpanded = second as MutableState<Boolean>
                // The menu items are emitted into the dropdown's ColumnScope.
                render<ColumnScope>(receiver, composer, changed) {
                    // Each item runs its callback first and then closes the menu by setting
                    // menuExpanded to false.
                    DropdownMenuItem(
                        text = { Text("Filter") },
                        onClick = {
                            onFilterClick()
                            menuExpanded.value = false
                        },
                        leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) },
                    )
                    DropdownMenuItem(
                        text = { Text("Undo") },
                        onClick = {
                            onUndoClick()
                            menuExpanded.value = false
                        },
                        leadingIcon = { Icon(Icons.Default.Refresh, contentDescription = null) },
                    )
                }
            }
            else -> {
                // The first field holds the element, the second the channel that failed to deliver
                // it, and the third the select whose context is passed to the handler.
                val channel = second as BufferedChannel<*>
                val selectImplementation = third as SelectImplementation<*>
                val element = first
                // CHANNEL_CLOSED is a marker rather than a real element, so it is never passed to
                // the handler.
                if (element !== CHANNEL_CLOSED) {
                    @Suppress("UNCHECKED_CAST")
                    (channel.onUndeliveredElement as (Any?) -> Unit)
                        .callUndeliveredElement(element, selectImplementation.context)
                }
            }
        }
        return Unit
    }

    // Runs a composable receiver lambda with the composer and change flags this function object was invoked with
    @Suppress("UNCHECKED_CAST")
    private fun <S> render(receiver: Any?, composer: Any?, changed: Any?, content: @Composable S.() -> Unit) {
        (content as (S, Composer, Int) -> Unit)(receiver as S, composer as Composer, changed as Int)
    }
}
