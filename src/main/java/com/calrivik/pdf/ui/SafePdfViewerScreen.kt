/*
 * Opens a PDF from a Uri in steps driven by one effect keyed on the Uri and the typed password. It
 * checks that the file looks like a PDF, asks for a password when one is needed, opens the
 * document, and sets a load state that the screen renders as an error, a spinner or the viewer.
 * Once loaded, the viewer composable restores the page, runs debounced search, scrolls to the
 * current match and focuses the search field, then hands the page list to the chrome. The page
 * list shares zoom, pan and view-size states between the gesture handlers, the layout and the
 * graphics layer. Two helpers round this out: one clamps the pan, one writes saved bytes back.
 */
package com.calrivik.pdf.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.calrivik.library.ocr.OcrEngine
import com.calrivik.library.ui.CircularProgressIndicator
import com.calrivik.library.ui.Text
import com.calrivik.library.ui.rememberDrawerState
import com.calrivik.library.util.AppMessages
import com.calrivik.pdf.PasswordDialog
import com.calrivik.pdf.R
import com.calrivik.pdf.util.PdfNative
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.passwordStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The viewer on the PDF at [uri]: asks for the password of a protected file, then shows the pages
 * with search, outline, links, save, save as, share and protect. [onBack] leaves it.
 */
@Composable
fun SafePdfViewerScreen(uri: Uri, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on uri, so opening another file starts with fresh viewer state, load state and
    // password.
    val state = remember(uri) { SafePdfViewerState(scope) }
    var loadState by remember(uri) { mutableStateOf<LoadState>(LoadState.Loading) }
    // The password typed into the prompt (null: none yet); a wrong one brings the prompt back.
    var password by remember(uri) { mutableStateOf<String?>(null) }
    var askPassword by remember(uri) { mutableStateOf(false) }
    // Every submitted password changes the key, so the effect restarts and tries the open again.
    LaunchedEffect(uri, password) {
        // The prompt is hidden while checking and shown again only when this run finds a password
        // is still needed.
        askPassword = false
        // A file that fails the PDF check ends here with the not-a-PDF error, without asking for a
        // password.
        if (!SafePdfDocument.looksLikePdf(context, uri)) {
            loadState = LoadState.Error(notPdf = true)
        } else if (password == null && passwordStateOf(context, uri) == PdfNative.PASSWORD_REQUIRED) {
            askPassword = true
        } else {
            // A null password opens unprotected files. A null result means the open failed.
            val document = SafePdfDocument.open(context, uri, password)
            // With a password given, a failed open is treated as a wrong password and brings the
            // prompt back. Without one it is a load error. For example, a protected file with a
            // mistyped password returns null and shows the prompt again, now with the
            // incorrect-password line.
            if (document == null && password != null) askPassword = true
            else loadState = if (document != null) LoadState.Loaded(document) else LoadState.Error(notPdf = false)
        }
    }
    if (askPassword) {
        // No message the first time; once any password has been tried, the prompt shows the
        // incorrect-password line.
        PasswordDialog({ password = it }, if (password != null) stringResource(R.string.incorrect_password) else null)
    }
    when (val s = loadState) {
        is LoadState.Loaded -> SafePdfViewerLoaded(uri, state, s.document, onBack)
        else -> Box(Modifier.fillMaxSize()) {
            if (s is LoadState.Error) {
                Text(
                    stringResource(if (s.notPdf) R.string.safe_pdf_not_a_pdf else R.string.safe_pdf_error),
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.error,
                )
            } else if (!askPassword) {
                // The spinner shows only while still loading with no prompt up, so it never sits
                // behind the password dialog.
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * Runs only once a document is open, and sets up the effects that drive the viewer.
 */
@Composable
private fun SafePdfViewerLoaded(uri: Uri, state: SafePdfViewerState, document: SafePdfDocument, onBack: () -> Unit) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val drawerState = rememberDrawerState()
    val requester = remember { FocusRequester() }
    // Closes the document when this leaves composition or a different document replaces it.
    DisposableEffect(document) { onDispose { document.close() } }
    SafePdfScreenEffects(context, uri, state, document, listState) {}
    // Back to the page last read (state.currentPage, restored above).
    LaunchedEffect(document) { listState.scrollToItem(state.currentPage) }
    // Cancelled and started again on every change, so searchPdf's pause debounces typing.
    LaunchedEffect(document, state.searching, state.query, state.caseSensitive) {
        // The states themselves are passed, so searchPdf writes matches and matchIndex straight
        // into the viewer state.
        searchPdf(document, state.searchingState, state.queryState, state.matchesState, state.caseSensitiveState, state.matchIndexState)
    }
    LaunchedEffect(state.matches, state.matchIndex) {
        // The list has one item per page, so a match's page number is also its item index.
        state.matches.getOrNull(state.matchIndex)?.let { listState.animateScrollToItem(it.first) }
    }
    // requestFocus throws when the requester is not yet attached to a node, so a failure is
    // swallowed instead of crashing.
    LaunchedEffect(state.searching) { if (state.searching) runCatching { requester.requestFocus() } }
    // Rebuilt on each recomposition, with the outline read from the document.
    val bundle = SafePdfDocumentBundle(uri, document, SafePdfDocumentOutline(document))
    SafePdfViewerChrome(
        state, bundle, listState, drawerState, { SafePdfPageList(state, document, listState) }, requester, onBack,
        onSearch = SafePdfStateResets(state, 3),
        onToggleEdit = SafePdfViewerActions(state, document, 3),
        onPageChange = { page ->
            state.scope.launch {
                // A negative page does not scroll, but the drawer still closes.
                if (page >= 0) listState.animateScrollToItem(page)
                drawerState.close()
            }
        },
    )
}

/** The pages, zoomed (pinch, ctrl + scroll, double tap) and panned about the top centre of the view. */
@Composable
private fun SafePdfPageList(state: SafePdfViewerState, document: SafePdfDocument, listState: LazyListState) {
    val zoom = remember { mutableFloatStateOf(1f) }
    // Only ever grows, through reportPageWidth, to the widest page seen so far.
    val maxPageWidthPts = remember { mutableFloatStateOf(0f) }
    val viewSize = remember { mutableStateOf(IntSize.Zero) }
    val pan = remember { mutableStateOf(Offset.Zero) }
    // True while more than one pointer is down, as set by trackMultiTouch. It turns off list
    // scrolling so a pinch does not also scroll.
    val multiTouch = remember { mutableStateOf(false) }
    // Reads the text of scanned pages; closed with the viewer.
    val ocrEngine = remember { OcrEngine() }
    DisposableEffect(ocrEngine) { onDispose { ocrEngine.close() } }
    // remember keeps a single zoom-and-pan handler across recompositions. It shares the same
    // states that the layout and graphics layer read.
    val transformState = rememberTransformableState(remember { SafePdfViewerZoomPan(zoom, maxPageWidthPts, viewSize, pan) })
    // The page and point an image stamp goes to, while the image is picked.
    val context = LocalContext.current
    val imageTarget = remember { mutableStateOf<Pair<Int, Offset>?>(null) }
    // The image is stamped only if a target was recorded by a tap and an image was actually
    // chosen.
    val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        imageTarget.value?.let { target -> if (uri != null) state.scope.launch { ImagePickedStamp(context, uri, target, document, state)() } }
    }
    // onSizeChanged comes before the scaling layer, so viewSize is the unscaled view. The pan and
    // zoom gesture is turned off in edit mode unless the select tool is active, leaving drags to
    // the drawing tools.
    Box(
        Modifier
            .fillMaxSize()
            .clipToBounds()
            .onSizeChanged { viewSize.value = it }
            .pointerInput(Unit) { awaitPointerEventScope { trackMultiTouch(multiTouch) } }
            .pointerInput(Unit) { detectPdfTaps(state.scope, state.editModeState, state.toolState, viewSize, zoom, pan, zoom, pan) }
            .transformable(transformState, enabled = !state.editMode || state.tool == EditTool.SELECT)
            .layout { measurable, constraints -> zoomedLayout(measurable, constraints, zoom.floatValue) }
            .graphicsLayer {
                scaleX = zoom.floatValue
                scaleY = zoom.floatValue
                translationX = pan.value.x
                translationY = pan.value.y
                transformOrigin = TransformOrigin(0.5f, 0f)
            }
    ) {
        LazyColumn(Modifier.fillMaxSize(), state = listState, userScrollEnabled = !multiTouch.value) {
            // One item per page, in page order; every scroll-to-page call here relies on this.
            items(document.pageCount) { index ->
                SafePdfPageItem(
                    document, index,
                    matchRects = state.matches.filter { it.first == index }.map { it.second },
                    activeMatchRect = state.matches.getOrNull(state.matchIndex)?.takeIf { it.first == index }?.second,
                    reportPageWidth = { maxPageWidthPts.floatValue = maxOf(maxPageWidthPts.floatValue, it) },
                    jumpToPage = { state.scope.launch { listState.animateScrollToItem(it) } },
                    state = state,
                    ocrEngine = ocrEngine,
                    onPickImage = SafePdfPageTapAction(index, imageLauncher, imageTarget),
                )
            }
        }
    }
}

/**
 * Measures the page list for [scale]: zoomed out, taller by 1 / scale, so that scaled down about the
 * top it still fills the view; zoomed in, at the view's height, its lower part reached by panning.
 */
internal fun MeasureScope.zoomedLayout(measurable: Measurable, constraints: Constraints, scale: Float): MeasureResult {
    // Zoomed out to 0.5 in a 1000 px view, the list is measured 2000 px tall, and scaling from the
    // top shows it as 1000 px. At 2x it stays 1000 px tall.
    val height = if (scale < 1f) (constraints.maxHeight / scale).toInt() else constraints.maxHeight
    // Min and max height are both set, so the child gets exactly this height.
    val placeable = measurable.measure(constraints.copy(minHeight = height, maxHeight = height))
    // Always reports the view's own size, whatever the child's height, and places the child at the
    // top left.
    return layout(constraints.maxWidth, constraints.maxHeight) { placeable.place(0, 0) }
}

/** Keeps the content scaled by [zoom] about the top centre over the whole [viewport]. */
internal fun clampPan(zoom: Float, pan: Offset, viewport: IntSize): Offset {
    // At zoom 2 in a 1000 × 800 view, x is kept within −500..500 and y within −800..0. At zoom 1
    // both are forced to 0.
    val maxX = viewport.width * (zoom - 1f) / 2f
    return Offset(pan.x.coerceIn(-maxX, maxX), pan.y.coerceIn(-viewport.height * (zoom - 1f), 0f))
}

/** Writes [bytes] over the document at [uri] and says whether that worked. */
internal suspend fun savePdf(bytes: ByteArray?, context: Context, uri: Uri, successMessage: String, failureMessage: String) {
    // False when there are no bytes, the stream cannot be opened, or the write throws; "wt"
    // truncates the existing content first.
    val saved = bytes?.let {
        // The blocking stream write runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // A null stream from the resolver gives false, and any exception is turned into false.
            runCatching { context.contentResolver.openOutputStream(uri, "wt")?.use { it.write(bytes); true } ?: false }.getOrDefault(false)
        }
    } ?: false
    // Exactly one message is shown per call, whatever the outcome.
    AppMessages.show(if (saved) successMessage else failureMessage)
}
