/*
 * Composes the overlays stacked over one rendered PDF page. Search highlights draw whenever the
 * match list is non-empty. View mode then adds the link overlay, while edit mode adds the
 * annotation editor, the form field overlay and, when a text session exists, an in-place text
 * field. The three MutableState lists are only read here, so a new value in any of them recomposes
 * its overlay. Every overlay shares scale and ch, mapping a page point (x, y) to canvas (x *
 * scale, ch - y * scale).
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.util.SafeFormField
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.SafePdfPage
import kotlinx.coroutines.CoroutineScope

/**
 * Most callbacks are forwarded untouched to EditOverlay. onK receives each edit of the session
 * text, and onL runs when the editor reports it is not focused.
 */
class SafePdfPageItemContent(private val page: SafePdfPage, private val list: List<Rect>, private val selected: Rect?, private val editMode: Boolean, private val engine: OcrEngine, private val onEdit: (String) -> Unit, private val linkId: Long?, private val tool: EditTool, private val shape: ShapeKind, private val markup: MarkupKind, private val color: Color, private val size: Dp, private val document: SafePdfDocument, private val pageIndex: Int, private val scope: CoroutineScope, private val onA: (Int) -> Unit, private val onB: () -> Unit, private val onC: (Int) -> Unit, private val onD: (Int, Int, Int) -> Unit, private val onE: (String?) -> Unit, private val onF: (Int) -> Unit, private val onG: (String?) -> Unit, private val onH: (Int, Float) -> Unit, private val draft: PolyDraft, private val onI: (Offset?) -> Unit, private val onJ: () -> Unit, private val session: TextSession?, private val onK: (TextFieldValue) -> Unit, private val onL: () -> Unit, private val linksState: MutableState<List<SafeLink>>, private val annotState: MutableState<List<SafeAnnot>>, private val formState: MutableState<List<SafeFormField>>) {
    /**
     * ch is the pixel height that flipped y values are measured from, and scale turns page units
     * into pixels.
     */
    @Composable
    operator fun invoke(b: BoxWithConstraintsScope, p1: Float, ch: Float, scale: Float) {
            // Highlights — only on pages that have a query match.
            if (list.isNotEmpty()) {
                // Remembering the draw object on list, selected, scale and ch rebuilds it only
                // when one of them changes.
                Canvas(
                    modifier = Modifier.fillMaxSize(),
                    onDraw = remember(list, selected, scale, ch) { RectOverlayDraw(list, selected, scale, ch) }
                )
            }

            // Links (view mode only).
            if (!editMode) {
                // Reading linksState.value here subscribes this branch to the link list.
                NonEditOverlay(
                    page,
                    linksState.value,
                    ch,
                    scale,
                    engine,
                    onEdit
                )
            } else {
                // The remembered ToPageOffset gives EditOverlay the canvas-to-page inverse. For
                // example, canvas (50, 900) at scale 2 and ch 1000 maps to page (25, 50).
                EditOverlay(
                    annotState.value,
                    linkId,
                    tool,
                    shape,
                    markup,
                    color,
                    size,
                    ch,
                    scale,
                    remember(scale, ch) { ToPageOffset(scale, ch) },
                    document,
                    pageIndex,
                    scope,
                    onA,
                    onB,
                    onC,
                    onD,
                    onE,
                    onF,
                    onG,
                    onH,
                    draft,
                    onI
                )

                // Composed after EditOverlay, so the form fields draw above the annotation layer.
                FormFieldOverlay(
                    formState.value, ch, scale, document, pageIndex, scope, onJ)

                // In-place text editor for the active text session, placed over
                // the page at the session's origin.
                session?.let { st ->
                    val dens = LocalDensity.current
                    // Keyed on annotId and origin, so a new session or a moved origin gets a fresh
                    // requester.
                    val focus = remember(st.annotId, st.origin) { FocusRequester() }
                    // Runs once per key pair after composition, when the requester is attached, so
                    // the editor takes focus as soon as it appears.
                    LaunchedEffect(st.annotId, st.origin) { focus.requestFocus() }
                    // Page x is scaled to pixels, then converted to dp for offset. Origin x 30 at
                    // scale 2 gives 60 px.
                    val left = with(dens) { (st.origin.x * scale).toDp() }
                    // Y is flipped against ch. Origin y 400 at scale 2 and ch 1000 gives 200 px
                    // from the top.
                    val top = with(dens) { (ch - st.origin.y * scale).toDp() }
                    // The font follows the zoom: size 12 at scale 2 is 24 px, then converted to
                    // sp.
                    val fontPx = st.size * scale
                    // The text and cursor use the session's color.
                    BasicTextField(
                        value = st.value,
                        onValueChange = onK,
                        modifier = Modifier
                            .offset(left, top)
                            .widthIn(min = 48.dp)
                            .focusRequester(focus)
                            .onFocusChanged { if (!it.isFocused) onL() }
                            .background(Color(0x33448AFF), RectangleShape),
                        textStyle = TextStyle(
                            color = Color(st.color),
                            fontSize = with(dens) { fontPx.toSp() }
                        ),
                        cursorBrush = SolidColor(Color(st.color)),
                    )
                }
            }
    }
}
