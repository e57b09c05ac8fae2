package com.calrivik.pdf.ui

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import com.calrivik.pdf.util.SafeOutlineItem
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.editText
import com.calrivik.pdf.util.addText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The viewer's state, read and written by its composables; [scope] runs their document work. */
class SafePdfViewerState(val scope: CoroutineScope) {
    // Search. The states themselves go to searchPdf, which writes matches and matchIndex.
    internal val searchingState = mutableStateOf(false)
    var searching by searchingState
    internal val queryState = mutableStateOf("")
    var query by queryState
    internal val caseSensitiveState = mutableStateOf(false)
    var caseSensitive by caseSensitiveState
    /** Search hits as (page, rect in PDF points: left, top, right, bottom). */
    internal val matchesState = mutableStateOf(emptyList<Pair<Int, Rect>>())
    var matches by matchesState
    internal val matchIndexState = mutableIntStateOf(0)
    var matchIndex by matchIndexState

    /** The page to show on opening, restored by SafePdfScreenEffects. */
    var currentPage by mutableIntStateOf(0)
    /** The protect (password) dialog is open. */
    var showEncrypt by mutableStateOf(false)
    /** A text selection is up (back clears it), and its text. */
    internal val selectingState = mutableStateOf(false)
    internal val selectedTextState = mutableStateOf<String?>(null)

    // Editing: the pan/zoom gestures read editMode and tool; the rest is set by SafePdfStateSetters
    // and cleared by SafePdfStateResets.
    internal val editModeState = mutableStateOf(false)
    var editMode by editModeState
    internal val toolState = mutableStateOf(EditTool.SELECT)
    var tool by toolState
    var opacity by mutableFloatStateOf(1f)
    internal val strokeWidthState = mutableFloatStateOf(2f)
    var strokeWidth by strokeWidthState
    var showStyle by mutableStateOf(false)
    internal val polyDraftState = mutableStateOf<PolyDraft?>(null)
    var polyDraft by polyDraftState
    var pendingNote by mutableStateOf<Pair<Int, Offset>?>(null)
    var pendingCallout by mutableStateOf<Triple<Int, Offset, Offset>?>(null)
    var shape by mutableStateOf(ShapeKind.RECT)
    var markup by mutableStateOf(MarkupKind.HIGHLIGHT)
    var drawColor by mutableStateOf(Color.Red)
    /** The selected annotation as (page, id). */
    var selected by mutableStateOf<Pair<Int, Long>?>(null)
    var textSession by mutableStateOf<TextSession?>(null)
    val undoStack = mutableStateListOf<EditAction>()
    val redoStack = mutableStateListOf<EditAction>()
    /** Edits per page: a page reloads its image and annotations when its count changes. */
    val pageVersions = mutableStateMapOf<Int, Int>()

    fun markEdited(page: Int) { pageVersions[page] = (pageVersions[page] ?: 0) + 1 }

    /** Records an added annotation for undo; a new edit drops what was undone. */
    fun registerCreated(page: Int, id: Long) { undoStack.add(EditAction(page, id, EditKind.ADDED, null, null)); redoStack.clear() }

    /** Replays [entry] backwards ([undo]) or forwards. */
    suspend fun replay(entry: EditAction, doc: SafePdfDocument, undo: Boolean) = if (undo) UndoEdit(entry, doc, this)() else RedoEdit(entry, doc, this)()

    /** Deletes the selected annotation, or with [duplicate] adds a copy of it. */
    suspend fun deleteSelected(doc: SafePdfDocument, sel: Pair<Int, Long>, duplicate: Boolean) =
        if (duplicate) DuplicateSelected(doc, sel, this)() else DeleteSelectedDetach(doc, sel, this)()

    /** Writes the polyline, polygon or Bézier being drawn, if any, and ends it. */
    fun commitPoly(doc: SafePdfDocument?) = SafePdfViewerCommitPoly(doc, scope, polyDraftState, drawColor.copy(alpha = opacity), ::registerCreated, ::markEdited, strokeWidthState)()

    /** Writes [session]'s text: a new free-text annotation, or the new text of the one it edits. */
    fun commitText(session: TextSession?, doc: SafePdfDocument?) {
        val text = session?.value?.text ?: return
        if (doc == null || text.isBlank()) return
        scope.launch {
            val origin = session.origin
            if (session.annotId == null) {
                registerCreated(session.page, addText(doc, session.page, origin.x, origin.y - text.lines().size * session.size * 1.3f,
                    origin.x + text.lines().maxOf { it.length } * session.size * 0.6f, origin.y, session.color, session.size, text))
            } else editText(doc, session.annotId, text, session.page, 0)
            markEdited(session.page)
        }
    }
}

enum class EditTool { SELECT, TEXT, HIGHLIGHT, MARKUP, DRAW, SHAPE, LINE, POLYLINE, POLYGON, BEZIER, NOTE, CALLOUT, REDACT, IMAGE }

/** A polyline, polygon or Bézier being drawn on [page]; points in page points. */
data class PolyDraft(val page: Int, val points: List<Offset>, val bezier: Boolean)

sealed class LoadState {
    data object Loading : LoadState()
    /** The file could not be shown: it is no PDF ([notPdf]), or it failed to load. */
    data class Error(val notPdf: Boolean) : LoadState()
    data class Loaded(val document: SafePdfDocument) : LoadState()
}

/** The open document, the Uri it was opened from and its outline. */
class SafePdfDocumentBundle(val uri: Uri, val document: SafePdfDocument, @JvmField val outline: List<SafeOutlineItem>)
