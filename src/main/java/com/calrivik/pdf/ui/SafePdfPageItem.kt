package com.calrivik.pdf.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calrivik.library.ocr.OcrEngine
import com.calrivik.library.ui.CircularProgressIndicator
import com.calrivik.pdf.R
import com.calrivik.pdf.util.SafeLink
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.SafePdfPage

/**
 * One page of the list: the page drawn from its display list, its search matches highlighted (the
 * active one stronger) and its links. An in-document link jumps to its page; a web link goes to the
 * system as ACTION_VIEW. Its text is selectable and its form fields fillable.
 */
@Composable
fun SafePdfPageItem(
    document: SafePdfDocument,
    pageIndex: Int,
    matchRects: List<Rect>,
    activeMatchRect: Rect?,
    reportPageWidth: (Float) -> Unit,
    jumpToPage: (Int) -> Unit,
    state: SafePdfViewerState,
    ocrEngine: OcrEngine?,
    onPickImage: (Offset) -> Unit,
) {
    val context = LocalContext.current
    val page by produceState<SafePdfPage?>(null, document, pageIndex, state.pageVersions[pageIndex]) { value = document.renderPage(pageIndex) }
    val links by produceState(emptyList<SafeLink>(), document, pageIndex) { value = document.links(pageIndex) }
    page?.let { LaunchedEffect(it) { reportPageWidth(it.width) } }
    var formVersion by remember { mutableIntStateOf(0) }
    val fields by produceState(emptyList<Any?>(), document, pageIndex, formVersion, FormFieldOverlayCoroutine(true, document, pageIndex, 1))
    SafePdfPageCanvas(
        page,
        Modifier.fillMaxWidth().padding(vertical = 4.dp),
        page?.let { it.width / it.height } ?: (612f / 792f),
        stringResource(R.string.page, pageIndex + 1),
    ) { _, pageHeight, scale ->
        if (matchRects.isNotEmpty()) {
            Canvas(Modifier.fillMaxSize(), onDraw = remember(matchRects, activeMatchRect, scale, pageHeight) { RectOverlayDraw(matchRects, activeMatchRect, scale, pageHeight) })
        }
        if (state.editMode) SafePdfPageEditor(state, document, pageIndex, pageHeight, scale, onPickImage)
        else NonEditOverlay(page!!, links, pageHeight, scale, ocrEngine, state) { link ->
            // A link whose scheme no installed app opens does nothing.
            if (link.page >= 0) jumpToPage(link.page)
            else try { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.uri))) } catch (_: ActivityNotFoundException) {}
        }
        // A field write drops the engine's cached page, so the page is rendered again.
        FormFieldOverlay(fields, pageHeight, scale, document, pageIndex, state.scope) { formVersion++; state.markEdited(pageIndex) }
    }
}

/**
 * The page at the width it is given, its height from [aspectRatio] (width / height), described by
 * [description]; a spinner until the page is rendered. [overlay] gets the drawn width and height in
 * pixels and the scale from page points to pixels.
 */
@Composable
fun SafePdfPageCanvas(
    page: SafePdfPage?,
    modifier: Modifier,
    aspectRatio: Float,
    description: String,
    overlay: @Composable BoxWithConstraintsScope.(Float, Float, Float) -> Unit,
) {
    BoxWithConstraints(modifier.aspectRatio(aspectRatio).semantics { contentDescription = description }) {
        if (page != null && page.width > 0f) {
            Canvas(Modifier.fillMaxSize(), onDraw = remember(page) { CutGlueDrawPageLambda(page, 1) })
            val width = constraints.maxWidth.toFloat()
            overlay(width, constraints.maxHeight.toFloat(), width / page.width)
        } else {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/**
 * The page's links as tap targets over its selectable text; a tap elsewhere is left to the gestures around
 * the page.
 */
@Composable
fun NonEditOverlay(page: SafePdfPage, links: List<SafeLink>, pageHeight: Float, scale: Float, ocr: OcrEngine?, state: SafePdfViewerState, onLink: (SafeLink) -> Unit) {
    val toPage = remember(scale, pageHeight) { ToPageOffset(scale, pageHeight) }
    Box(Modifier.fillMaxSize().pointerInput(page, links, toPage) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            val up = waitForUpOrCancellation() ?: return@awaitEachGesture
            val p = toPage(up.position)
            val link = links.firstOrNull { p.x in it.left..it.right && p.y in it.bottom..it.top } ?: return@awaitEachGesture
            up.consume()
            onLink(link)
        }
    }) { TextSelectionLayer(page, pageHeight, scale, ocr, state.selectingState, state.selectedTextState) }
}
