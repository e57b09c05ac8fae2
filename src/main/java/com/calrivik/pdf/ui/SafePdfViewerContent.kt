/*
 * Draws the PDF viewer body: `invoke` builds a single `Box` whose modifiers record the container
 * size, flag multi-touch, run the viewer's own gesture detector, apply pinch transforms and zoom
 * the content. Zoom is done by a layout step and a graphics layer. `loadState` decides what the
 * box shows: a spinner, an error message, or a `LazyColumn` whose pages come from `safePdfPages`.
 * Every piece of state comes in through the constructor, so the caller and the page items read and
 * write the same holders. The multi-touch flag set by one handler is read by the list to stop
 * scrolling during a pinch, and the toolbar state decides whether pinch transforms run at all.
 */
package com.calrivik.pdf.ui

import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.R
import kotlinx.coroutines.CoroutineScope

/**
 * Stores no state of its own. Every property is a holder or callback passed in, and `invoke` must
 * run inside composition because it is a composable.
 */
class SafePdfViewerContent(
    private val selectionAnchor: MutableState<*>,
    private val selectionFocus: MutableState<*>,
    private val selectionPage: MutableState<*>,
    private val draggingHandle: MutableState<*>,
    private val magnifierCenter: MutableState<*>,
    private val scope: CoroutineScope,
    private val transformableState: TransformableState,
    private val containerSize: MutableState<IntSize>,
    private val multiTouch: MutableState<Boolean>,
    private val pdfScale: MutableFloatState,
    private val offsetState: MutableState<Offset>,
    private val showEditToolbar: MutableState<Boolean>,
    private val currentTool: MutableState<EditTool>,
    private val listState: LazyListState,
    private val docVersion: MutableIntState,
    private val ocrEngine: OcrEngine,
    private val documentId: Long,
    private val onPageSelected: Function1<*, Unit>,
    private val saveLauncher: ManagedActivityResultLauncher<*, *>,
    private val loadState: MutableState<LoadState>,
    private val cache: SnapshotStateMap<Int, Bitmap?>,
    private val editState: MutableState<Any?>,
    private val firstVisibleIndex: MutableIntState,
    private val selectedIndex: MutableIntState,
    private val pendingSave: MutableState<*>,
    private val loadAnnotations: MutableState<Boolean?>,
    private val maxScale: MutableFloatState,
    private val selectedPage: MutableState<*>,
    private val clipboard: MutableState<*>,
    private val editorBitmaps: MutableState<Bitmap?>,
    private val onRemoved: (Any?) -> Unit,
    private val tapOnText: (Int, Offset) -> Unit,
    private val penDown: (Int, Offset, Float, Float) -> Unit,
    private val pageSelectionFlag: MutableState<Boolean?>,
    private val dpToPx: MutableFloatState,
    private val selectedShape: MutableState<Any?>,
    private val selectedMarkup: MutableState<Any?>,
    private val selectedStamp: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding is applied before `fillMaxSize`, so the box fills only the space left inside the
        // insets.
        val modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()

        // Remembered with no keys, so one lambda lives for the composition. That is enough because
        // `containerSize` is a fixed constructor property.
        val onSizeChanged = remember {
            { size: IntSize ->
                containerSize.value = size
            }
        }

        // Tracks whether more than one pointer is down, so the list stops scrolling during a pinch.
        val trackMultiTouch = remember {
            // The `Initial` pass lets this handler see each event before the list and the other
            // handlers, and it consumes nothing, so they still get the event.
            PointerInputEventHandler {
                awaitEachGesture {
                    do {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        // Counts only pressed pointers. With two fingers down the flag is true,
                        // and once one finger lifts the count is 1 and the flag turns false while
                        // the loop keeps running.
                        multiTouch.value = event.changes.count { it.pressed } > 1
                    } while (event.changes.any { it.pressed })
                    // Reached only after every pointer is up. It clears the flag before the next
                    // gesture in case the final event still counted more than one.
                    multiTouch.value = false
                }
            }
        }

        // Rebuilt only when one of these holder objects or the scope is replaced. `pdfScale` and
        // `offsetState` are passed but are not keys.
        val touchUpdate = remember(selectionAnchor, selectionFocus, selectionPage, draggingHandle, magnifierCenter, scope) {
            PointerInputEventHandler {
                detectViewerGestures(
                    scope,
                    selectionAnchor,
                    selectionFocus,
                    selectionPage,
                    draggingHandle,
                    magnifierCenter,
                    pdfScale,
                    offsetState,
                )
            }
        }

        // The pinch transform runs when the edit toolbar is hidden or the select tool is active.
        // For example, toolbar shown with the pen tool gives false, so the transform is disabled.
        val gesturesEnabled = !showEditToolbar.value || currentTool.value == EditTool.SELECT

        // Reads `pdfScale` inside measurement, so a scale change re-measures the content without
        // recreating this lambda.
        val zoomLayout = remember<MeasureScope.(Measurable, Constraints) -> MeasureResult> {
            { measurable, constraints ->
                zoomedLayout(measurable, constraints, pdfScale.floatValue)
            }
        }

        // State is read inside the layer block, so scale and offset changes only update the layer.
        // Scale and translation apply after layout and do not move the measured bounds.
        val applyZoom = remember<GraphicsLayerScope.() -> Unit> {
            {
                scaleX = pdfScale.floatValue
                scaleY = pdfScale.floatValue
                translationX = offsetState.value.x
                translationY = offsetState.value.y
            }
        }

        // The pointer handlers and `transformable` come before the layout and graphics-layer
        // modifiers, so the touch positions they receive are not changed by the zoom.
        Box(
            modifier
                .onSizeChanged(onSizeChanged)
                .pointerInput(Unit, trackMultiTouch)
                .pointerInput(Unit, touchUpdate)
                .transformable(transformableState, enabled = gesturesEnabled)
                .layout(zoomLayout)
                .graphicsLayer(applyZoom)
        ) {
            // Binding `state` smart-casts it, which gives access to `notPdf` and to the loaded
            // document passed to the pages.
            when (val state = loadState.value) {
                LoadState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                is LoadState.Error -> Text(
                    stringResource(if (state.notPdf) R.string.safe_pdf_not_a_pdf else R.string.safe_pdf_error),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                )
                is LoadState.Loaded -> {
                    // Keys compare holder objects, not their values. A new `docVersion` value
                    // alone does not rebuild this lambda, but a new `Loaded` instance or any other
                    // changed key does.
                    val pageItems = remember<LazyListScope.() -> Unit>(
                        docVersion, state, ocrEngine, documentId, scope, onPageSelected, saveLauncher, listState
                    ) {
                        {
                            safePdfPages(
                                docVersion, state, cache, ocrEngine, documentId, scope, onPageSelected,
                                saveLauncher, listState, editState, firstVisibleIndex, selectedIndex,
                                showEditToolbar, currentTool, pendingSave, loadAnnotations, maxScale,
                                selectedPage, clipboard, editorBitmaps, onRemoved, tapOnText, penDown,
                                pageSelectionFlag, dpToPx, selectedShape, selectedMarkup, selectedStamp,
                            )
                        }
                    }
                    // User scrolling is switched off while more than one finger is down, so a
                    // pinch zooms instead of scrolling the page list.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        userScrollEnabled = !multiTouch.value,
                        content = pageItems,
                    )
                }
            }
        }
    }
}
