/*
 * Renders one lazy-list row of the viewer as a composable function type with a receiver. The row
 * index is mapped to a page number through the items list. The shared search, selection,
 * text-session and polygon-draft state is narrowed to that page before being handed to
 * SafePdfPageItem. Per-page callback objects are remembered keyed by the page number, so a slot
 * that starts showing another page gets new ones. Every MutableState is read inside invoke, so a
 * change to any of them recomposes the visible rows.
 */
package com.calrivik.pdf.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect

import com.calrivik.library.ocr.OcrEngine

import kotlinx.coroutines.CoroutineScope

/**
 * Lazy-list item content of the viewer: renders the page that [items] holds at the
 * given index, together with that page's search matches, selection, text session and
 * polygon draft. Per-page callbacks are remembered and keyed by the page number.
 */
class SafePdfPageItemsContent(
    private val items: List<Int>,
    private val state: LoadState.Loaded,
    private val pageVersions: SnapshotStateMap<Int, Int>,
    private val ocrEngine: OcrEngine?,
    private val drawColor: Long,
    private val scope: CoroutineScope,
    private val commitText: (PdfOp) -> Unit,
    private val imageLauncher: ManagedActivityResultLauncher<String, android.net.Uri?>,
    private val listState: LazyListState,
    private val pageCount: MutableIntState,
    private val matches: MutableState<List<Pair<Int, Rect>>>,
    private val matchIndex: MutableIntState,
    private val pageMgrVersion: MutableIntState,
    private val editMode: MutableState<Boolean>,
    private val tool: MutableState<EditTool>,
    private val shape: MutableState<ShapeKind>,
    private val markup: MutableState<MarkupKind>,
    private val strokeWidth: MutableFloatState,
    private val selected: MutableState<Pair<Int, Long>?>,
    private val textSession: MutableState<TextSession?>,
    private val polyDraft: MutableState<PolyDraft?>,
    private val markEdited: (Int) -> Unit,
    private val registerCreated: (Int, PageEdit) -> Unit,
    private val registerMoved: (fromIndex: Int, toIndex: Int, fromState: PageState, toState: PageState) -> Unit,
    private val nonUndoDirty: MutableState<Int>,
    private val maxPageWidthPts: MutableFloatState,
    private val imageTarget: MutableState<Int?>,
    private val pendingNote: MutableState<Triple<Int, Float, Float>?>,
    private val pendingCallout: MutableState<Triple<Int, Point, Point?>?>
) : @Composable (LazyItemScope.(Int) -> Unit) {
    // The LazyItemScope receiver of the function type arrives here as the first parameter and is
    // not used.
    @Composable
    override fun invoke(it: LazyItemScope, index: Int) {
        // The row index must lie within items, since List indexing throws otherwise; the list
        // holds page numbers, which need not equal their positions.
        val pageNum = items[index]
        // With matches [(2,r1),(5,r2),(2,r3)] and page 2, this gives [r1,r3], keeping the search
        // order.
        val pageMatchRects = matches.value.filter { it.first == pageNum }.map { it.second }
        // matchIndex points into the whole match list, not the per-page one; getOrNull returns
        // null when it is out of range, including -1. With the list above and matchIndex 1, page 5
        // gets r2 and page 2 gets null.
        val activeRect = matches.value.getOrNull(matchIndex.intValue)
            ?.takeIf { it.first == pageNum }?.second
        // pageVersion adds the per-page count, taken as 0 when absent, to the global count; for
        // example 2 + 4 = 6, and a change to either changes it. reportPageWidth and onCommit are
        // remembered without keys, so they persist when the slot shows a new page. onValueChange
        // clears the text session before committing the op.
        SafePdfPageItem(
            document = state.document, pageIndex = pageNum,
            pageVersion = (pageVersions[pageNum] ?: 0) + pageMgrVersion.intValue,
            ocrEngine = ocrEngine, editMode = editMode.value,
            tool = tool.value, shape = shape.value, markupKind = markup.value,
            color = drawColor, strokeWidth = strokeWidth.floatValue,
            selectedId = selected.value?.takeIf { it.first == pageNum }?.second,
            matchRects = pageMatchRects, activeMatchRect = activeRect,
            scope = scope, onSelect = remember(pageNum) { PageSelection(pageNum, selected) },
            onEdited = remember(pageNum) { PageEditedCallback(pageNum, markEdited) },
            onCreate = remember(pageNum) { PageCreatedCallback(pageNum, registerCreated) },
            onMove = remember(pageNum) { PageMovedCallback(registerMoved, pageNum) },
            onNonUndoDirty = remember(pageNum) { PageNonUndoDirty(markEdited, pageNum, nonUndoDirty) },
            reportPageWidth = remember { MaxWidthUpdater(maxPageWidthPts) },
            textSession = textSession.value?.takeIf { it.page == pageNum },
            onValueChange = remember(commitText) { { op -> textSession.value = null; commitText(op) } },
            onCommit = remember { TextSessionClear(textSession) },
            onExit = remember(commitText) { TextSessionCommit(commitText, textSession) },
            onPickImage = remember(pageNum, imageLauncher) { ImagePicker(pageNum, imageLauncher, imageTarget) },
            onAddNote = remember(pageNum) { PendingNoteSetter(pageNum, pendingNote) },
            onAddCallout = remember(pageNum) { PendingCalloutSetter(pageNum, pendingCallout) },
            polyDraft = polyDraft.value?.takeIf { it.page == pageNum },
            onPolyDraft = remember(pageNum) { PolyDraftUpdater(pageNum, polyDraft, tool) },
            jumpToPage = remember(scope, listState, pageCount) { ScrollToPage(scope, listState, pageCount) }
        )
    }
}
