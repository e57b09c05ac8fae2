/*
 * Builds each page's edit layer. EditOverlay pairs a gesture handler, which writes drag, ink and
 * move state, with a drawer that reads that state on each recomposition to preview the tool.
 * SafePdfPageEditor feeds it from SafePdfViewerState, reloads annotations when the page's version
 * changes, and lays a text field over the page while a text session is on it. createNote and
 * createCallout write annotations from packed page-point Offsets, register the new ids and mark
 * the page edited.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.calrivik.pdf.util.SafeAnnotation
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.addNote
import kotlinx.coroutines.CoroutineScope

/**
 * A page's edit layer: the selection box and the current tool's preview, over the gestures that
 * turn taps and drags into annotations (EditOverlayGestures). [toPage] maps view pixels to page points.
 */
@Composable
fun EditOverlay(
    annotations: List<SafeAnnotation>, selected: Long?, tool: EditTool, shape: ShapeKind, markup: MarkupKind,
    color: Color, stroke: Float, scale: Float, pageHeight: Float, onSelect: (Long?) -> Unit,
    document: SafePdfDocument, index: Int, scope: CoroutineScope, onStartText: (TextSession) -> Unit,
    onEdited: () -> Unit, onRequestImage: (Offset) -> Unit, onMoved: (Long, List<Float>, List<Float>) -> Unit,
    onRequestNote: (Offset) -> Unit, onAddPolyPoint: (Offset) -> Unit, onCreated: (Long) -> Unit,
    onRequestCallout: (Offset, Offset) -> Unit, draft: PolyDraft?, toPage: (Offset) -> Offset,
) {
    // The gestures write these four states and the drawer below reads their values, so each write
    // recomposes and redraws the preview.
    val dragStart = remember { mutableStateOf<Offset?>(null) }
    val dragCurrent = remember { mutableStateOf<Offset?>(null) }
    val inkPoints = remember { mutableStateOf(emptyList<Offset>()) }
    val moveDelta = remember { mutableStateOf(Offset.Zero) }
    // Every argument goes through latest, whose state object stays the same across recompositions.
    // The handler therefore reads the current tool, colour and callbacks without being rebuilt.
    val gestures = EditOverlayGestures(
        index, latest(toPage), latest(annotations), latest(tool), dragStart, dragCurrent, inkPoints, moveDelta,
        latest(onSelect), latest(onStartText), latest(color), latest(onRequestImage), latest(onRequestNote),
        latest(onAddPolyPoint), latest(selected), latest(document), latest(scope), latest(onCreated), latest(onEdited),
        latest(markup), latest(onRequestCallout), latest(shape), latest(stroke), latest(scale), latest(onMoved),
    )
    // remember(index) keeps the first handler built for this index, and pointerInput is keyed the
    // same way. The gesture loop restarts only when the index changes, and newer values reach it
    // through the latest states.
    Canvas(
        Modifier.fillMaxSize().pointerInput(index, remember(index) { gestures }),
        onDraw = EditOverlayDrawer(annotations, scale, Offset.Zero, pageHeight, dragStart.value, dragCurrent.value,
            tool, color, markup, shape, draft, inkPoints.value, selected),
    )
}

/** A state holding [value], the same state on every recomposition. */
@Composable
private fun <T> latest(value: T): MutableState<T> = remember { mutableStateOf(value) }.also { it.value = value }

/** The topmost annotation under view point [pos]. */
internal fun annotAt(toPage: MutableState<(Offset) -> Offset>, annotations: MutableState<List<SafeAnnotation>>, pos: Offset): SafeAnnotation? {
    val p = toPage.value(pos)
    // A later entry wins over an earlier one. Bounds are inclusive, and a box with x0 > x1 or y0 >
    // y1 gives an empty range, so it is never hit.
    return annotations.value.lastOrNull { p.x in it.x0..it.x1 && p.y in it.y0..it.y1 }
}

/** [pageIndex]'s annotations under the current tool, and the text being typed on it. */
@Composable
internal fun SafePdfPageEditor(state: SafePdfViewerState, document: SafePdfDocument, pageIndex: Int, pageHeight: Float, scale: Float, onPickImage: (Offset) -> Unit) {
    // The list starts empty and reloads when the document, the page or this page's entry in
    // pageVersions changes.
    val annotations by produceState(emptyList(), document, pageIndex, state.pageVersions[pageIndex]) { value = document.annotations(pageIndex) }
    // Only a selection on this page reaches the overlay, and opacity rides in the colour's alpha.
    // Starting a text session commits the previous one first. Moves go through one remembered
    // recorder that holds the undo and redo stacks.
    EditOverlay(
        annotations, state.selected?.takeIf { it.first == pageIndex }?.second, state.tool, state.shape, state.markup,
        state.drawColor.copy(alpha = state.opacity), state.strokeWidth, scale, pageHeight,
        { id -> state.selected = id?.let { pageIndex to it } }, document, pageIndex, state.scope,
        { state.commitText(state.textSession, document); state.textSession = it }, { state.markEdited(pageIndex) }, onPickImage,
        remember { SafePdfViewerRecordMove(state.undoStack, state.redoStack) }.let { move -> { id, old, new -> move(pageIndex, id, old, new) } },
        { state.pendingNote = pageIndex to it }, SafePdfPageTapAction(pageIndex, state.polyDraftState, state.toolState),
        { state.registerCreated(pageIndex, it) }, { a, b -> state.pendingCallout = Triple(pageIndex, a, b) },
        state.polyDraft?.takeIf { it.page == pageIndex }, remember(scale, pageHeight) { ToPageOffset(scale, pageHeight) },
    )
    val session = state.textSession?.takeIf { it.page == pageIndex } ?: return
    // The text is typed where it goes, at the page's scale; leaving the field writes it.
    val density = LocalDensity.current
    // These are keyed on the session's annotation and origin, so each new session gets a fresh
    // requester and focus flag and asks for focus once.
    val focus = remember(session.annotId, session.origin) { FocusRequester() }
    var focused by remember(session.annotId, session.origin) { mutableStateOf(false) }
    LaunchedEffect(session.annotId, session.origin) { focus.requestFocus() }
    // Page y is flipped into view y: an origin y of 100 at scale 2 on a 1584-pixel page sits 1384
    // pixels down. The font size is also scaled from points.
    BasicTextField(
        session.value, SafePdfEditToolbarPaneCallbacks(state, 1),
        Modifier.offset(with(density) { (session.origin.x * scale).toDp() }, with(density) { (pageHeight - session.origin.y * scale).toDp() })
            .widthIn(min = 48.dp).focusRequester(focus)
            .onFocusChanged {
                // The flag stops an unfocused report that comes before the field has ever had
                // focus from committing and closing the session.
                if (it.isFocused) focused = true
                else if (focused) { state.commitText(state.textSession, document); state.textSession = null }
            }
            .background(Color(0x33448AFF), RectangleShape),
        textStyle = TextStyle(color = Color(session.color), fontSize = with(density) { (session.size * scale).toSp() }),
        cursorBrush = SolidColor(Color(session.color)),
    )
}

/** Adds a note with [text] at [pos] (a packed Offset, page points) in the draw colour and opacity. */
internal suspend fun createNote(doc: SafePdfDocument, page: Int, pos: Long, state: SafePdfViewerState, text: String) {
    // Offset(pos) unpacks the Long from the caller back into x and y.
    val p = Offset(pos)
    // The id from addNote is registered before the page is marked edited.
    state.registerCreated(page, addNote(doc, page, p.x, p.y, state.drawColor.copy(alpha = state.opacity).toArgb(), text))
    state.markEdited(page)
}

/** Adds a callout from [a] to [b] (packed Offsets, page points) with [text]. */
internal suspend fun createCallout(doc: SafePdfDocument, page: Int, a: Long, b: Long, state: SafePdfViewerState, text: String) =
    safePdfCalloutCreate(doc, page, Offset(a), Offset(b), state.drawColor.copy(alpha = state.opacity), { p, id -> state.registerCreated(p, id ?: 0L) }, state::markEdited, mutableStateOf(text))
