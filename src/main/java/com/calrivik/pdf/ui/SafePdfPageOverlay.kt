/*
 * Renders one PDF page's overlay layers as a composable function object that the caller invokes
 * with the page's on-screen width, height and scale. The items are drawn first on a canvas. Then
 * exactly one mode is shown, chosen by the editing flag: a read-only overlay, or the edit overlay,
 * the form-field overlay and an optional inline text field. The three State lists are read with
 * .value during composition, so any change to them recomposes this overlay. Page points are
 * multiplied by scale, and y is flipped against pageHeight.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.SafePdfPage

import kotlinx.coroutines.CoroutineScope

/**
 * The per-page overlay stack for one [SafePdfPage]: a [Canvas] layer drawing the page's items, the non-edit
 * overlay when not [editing], and — when [editing] — the edit overlay, the form field overlay and the text
 * field for the active [TextSession].
 */
class SafePdfPageOverlay(private val page: SafePdfPage, private val items: List<EditItem>, private val bounds: Rect, private val editing: Boolean, private val ocrEngine: OcrEngine, private val onRecognized: (Rect) -> Unit, private val selectedId: Long?, private val tool: EditTool, private val shapeKind: ShapeKind, private val markupKind: MarkupKind, private val fillColor: Color, private val strokeWidth: Float, private val document: SafePdfDocument, private val pageIndex: Int, private val scope: CoroutineScope, private val onCommit: (() -> Unit) -> Unit, private val onCancel: () -> Unit, private val onChange: (Any?) -> Unit, private val onDrag: (Long, Rect, Rect) -> Unit, private val onTap: (Long) -> Unit, private val onRelease: (Any?) -> Unit, private val onDelete: (Long) -> Unit, private val onPolyPoint: (Float, Float) -> Unit, private val draft: PolyDraft, private val onUndo: (Any?) -> Unit, private val onFormDone: () -> Unit, private val session: TextSession?, private val onTextChange: (TextFieldValue) -> Unit, private val onFocus: () -> Unit, private val nonEditItems: State<List<EditItem>>, private val editItems: State<List<EditItem>>, private val formFields: State<List<FormFieldDescriptor>>) :
    @Composable (BoxWithConstraintsScope,
        Float,
        Float,
        Float) -> Unit {
    /**
     * The boxScope parameter is not read; pageWidth, pageHeight and scale are passed through to
     * every child overlay.
     */
    @Composable
    override fun invoke(
        boxScope: BoxWithConstraintsScope,
        pageWidth: Float,
        pageHeight: Float,
        scale: Float
    ) {
        // An empty item list emits no Canvas at all, rather than an empty one.
        if (items.isNotEmpty()) {
            // The draw lambda is keyed on all four inputs, so it is rebuilt only when one of them
            // changes and is reused on every other recomposition.
            val draw = remember(items, bounds, scale, pageHeight) {
                OverlayDrawLambda(items, bounds, scale, pageHeight)
            }
            Canvas(Modifier.fillMaxSize(), draw)
        }
        // This check and the one below test the same flag with opposite results, so the two modes
        // never appear together.
        if (!editing) {
            val tapItems = nonEditItems.value
            NonEditOverlay(
                page,
                tapItems,
                pageWidth,
                pageHeight,
                scale,
                ocrEngine,
                onRecognized
            )
        }
        if (editing) {
            val editTapItems = editItems.value
            // The page tap handler depends only on scale and pageHeight, so a change in items or
            // selection keeps the same handler instance.
            val onPageClick = remember(pageHeight, scale) { PageTapHandler(scale, pageHeight) }
            EditOverlay(
                page,
                editTapItems,
                selectedId,
                tool,
                shapeKind,
                markupKind,
                fillColor,
                strokeWidth,
                pageWidth,
                pageHeight,
                scale,
                onPageClick,
                document,
                pageIndex,
                scope,
                onCommit,
                onCancel,
                onChange,
                onDrag,
                onTap,
                onRelease,
                onDelete,
                onPolyPoint,
                draft,
                onUndo,
            )
            // The form fields are read from the current State value on each recomposition and
            // share the document, page index and scope with the edit overlay.
            FormFieldOverlay(
                formFields.value,
                pageHeight,
                scale,
                document,
                pageIndex,
                scope,
                onFormDone
            )
            // The text field exists only while a session is active; a null session removes it.
            session?.let { session ->
                val focusRequester = remember(session.annotId, session.origin) { FocusRequester() }
                // The effect runs after composition has attached the requester to the field below,
                // and runs again only when a key changes. This is how each new session takes focus
                // once.
                LaunchedEffect(session.annotId, session.origin) { focusRequester.requestFocus() }
                val density = LocalDensity.current
                // The field is placed at origin.x * scale and pageHeight - origin.y * scale,
                // converted from pixels to dp. For example, with pageHeight 800, origin.y 100 and
                // scale 2, the offset is 600 px from the top. The font size is session.size *
                // scale converted to sp. onFocus fires on every focus change, whether focus is
                // gained or lost.
                BasicTextField(
                    session.value,
                    onTextChange,
                    Modifier.offset(
                        x = with(density) { (session.origin.x * scale).toDp() },
                        y = with(density) { (pageHeight - session.origin.y * scale).toDp() }
                    )
                        .widthIn()
                        .focusRequester(focusRequester)
                        .onFocusChanged { onFocus() }
                        .background(Color(0x33448AFF)),
                    textStyle = TextStyle(
                        color = Color(session.color),
                        fontSize = with(density) { (session.size * scale).toSp() }
                    ),
                    cursorBrush = SolidColor(Color(session.color)),
                )
            }
        }
    }
}
