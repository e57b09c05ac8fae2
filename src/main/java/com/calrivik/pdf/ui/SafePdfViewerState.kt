package com.calrivik.pdf.ui

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.calrivik.pdf.util.SafeOutlineItem
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope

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

    // Editing: the pan/zoom gestures read editMode and tool; the rest is set by SafePdfStateSetters
    // and cleared by SafePdfStateResets.
    internal val editModeState = mutableStateOf(false)
    var editMode by editModeState
    internal val toolState = mutableStateOf(EditTool.SELECT)
    var tool by toolState
    var opacity by mutableFloatStateOf(1f)
    var strokeWidth by mutableFloatStateOf(2f)
    var showStyle by mutableStateOf(false)
    var polyDraft by mutableStateOf<PolyDraft?>(null)
    var pendingNote by mutableStateOf<Pair<Int, Offset>?>(null)
    var pendingCallout by mutableStateOf<Triple<Int, Offset, Offset>?>(null)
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
