/*
 * Supplies a lazy list with its items: each run reads countState, turns it into page indices and
 * registers them as a single interval whose items are drawn by SafePdfViewerScreenItems4. The many
 * constructor values are only carried through; the item content receives them all with the index
 * list, so every page shares the same state holders and callbacks.
 */
package com.calrivik.pdf.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calrivik.library.ocr.OcrEngine
import kotlinx.coroutines.CoroutineScope

class SafePdfViewerScreenLazyListContent(private val countState: ParcelableSnapshotMutableIntState, private val loaded: LoadState.Loaded, private val pageCache: SnapshotStateMap<*, *>, private val ocrEngine: OcrEngine, private val pageId: Long, private val scope: CoroutineScope, private val onSelect: (Any?) -> Any?, private val launcher: ManagedActivityResultLauncher<*, *>, private val listState: LazyListState, private val selectedPage: MutableState<*>, private val selectedIndex: ParcelableSnapshotMutableIntState, private val hoverIndex: ParcelableSnapshotMutableIntState, private val showMenu: MutableState<*>, private val tool: MutableState<*>, private val markupKind: MutableState<*>, private val shapeKind: MutableState<*>, private val strokeWidth: ParcelableSnapshotMutableFloatState, private val color: MutableState<*>, private val text: MutableState<*>, private val imageUri: MutableState<*>, private val onEdit: (Any?) -> Any?, private val onPageContent: (Any?, Any?) -> Any?, private val pageItem: (Any?, Any?, Any?, Any?) -> Any?, private val annotations: MutableState<*>, private val zoomScale: ParcelableSnapshotMutableFloatState, private val dialogOpen: MutableState<*>, private val pendingAction: MutableState<*>, private val saving: MutableState<*>) : (LazyListIntervalContent) -> Unit {
  override fun invoke(p1: LazyListIntervalContent) {
    // One list item per page index
    val pages = (0 until countState.intValue).toList()
    // The null key leaves items keyed by position; CutGlueContentItems2 over the same list, built
    // with byte 4, supplies the content type, and the item lambda is a tracked composable lambda
    // around SafePdfViewerScreenItems4.
    p1.intervals.addInterval(pages.size, LazyListInterval(null, CutGlueContentItems2(pages, 4.toByte()), ComposableLambdaImpl(802480018, true, SafePdfViewerScreenItems4(pages, loaded, pageCache, ocrEngine, pageId, scope, onSelect, launcher, listState, countState, selectedPage, selectedIndex, hoverIndex, showMenu, tool, markupKind, shapeKind, strokeWidth, color, text, imageUri, onEdit, onPageContent, pageItem, annotations, zoomScale, dialogOpen, pendingAction, saving))))
  }
}
