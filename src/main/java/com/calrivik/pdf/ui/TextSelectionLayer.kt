package com.calrivik.pdf.ui

import android.content.ClipData
import android.graphics.PointF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalTextToolbar
import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.util.PdfPrimitive
import com.calrivik.pdf.util.SafePdfPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The page's text, selectable: a long press selects the word under it, dragging extends the selection, the
 * text toolbar copies it ([pageHeight] in pixels, [scale] from points to pixels). A page with no text
 * layer (a scan) gets its glyphs from [engine]'s OCR of its image. [selecting] and [selectedText] follow
 * the selection, and clearing [selecting] (back) clears it.
 */
@Composable
fun TextSelectionLayer(page: SafePdfPage, pageHeight: Float, scale: Float, engine: OcrEngine?, selecting: MutableState<Boolean>, selectedText: MutableState<String?>) {
    val textGlyphs = remember(page, pageHeight, scale) { pageGlyphs(page, pageHeight, scale) }
    val ocrGlyphs = remember(page) { mutableStateOf(emptyList<SelGlyph>()) }
    LaunchedEffect(page, pageHeight, scale, engine) { loadOcrGlyphs(engine, textGlyphs.isEmpty(), ocrGlyphs, page, pageHeight, scale) }
    val glyphs = textGlyphs.ifEmpty { ocrGlyphs.value }
    val latestGlyphs = remember { mutableStateOf(glyphs) }
    latestGlyphs.value = glyphs
    val range = remember(page) { mutableStateOf<IntRange?>(null) }
    val isAdjusting = remember { mutableStateOf(false) }
    val selCoords = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val showing = remember { mutableStateOf(false) }
    val toolbar = LocalTextToolbar.current
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    LaunchedEffect(glyphs, range.value, isAdjusting.value, selCoords.value) {
        updateSelectionToolbar(glyphs, toolbar, range, selCoords, isAdjusting, showing, scope, clipboard, "PDF text")
        range.value?.let { selecting.value = true; selectedText.value = selectionToText(glyphs, it) }
    }
    LaunchedEffect(selecting.value) { if (!selecting.value) range.value = null }
    Canvas(
        Modifier.fillMaxSize()
            .onGloballyPositioned { selCoords.value = it }
            .pointerInput(Unit) { awaitEachGesture { handlePress(range, latestGlyphs, isAdjusting) } }
    ) {
        val r = range.value ?: return@Canvas
        for (i in r) glyphs.getOrNull(i)?.let { drawRect(Color(0x663390FF), Offset(it.left, it.top), Size(it.right - it.left, it.bottom - it.top)) }
    }
}

/** The page's text layer as glyphs in view pixels, corners from top-left clockwise. */
private fun pageGlyphs(page: SafePdfPage, pageHeight: Float, scale: Float): List<SelGlyph> =
    page.primitives.filterIsInstance<PdfPrimitive.Text>().map { t ->
        val left = t.origin.x * scale
        val right = (t.origin.x + t.advance) * scale
        val bottom = pageHeight - t.origin.y * scale
        val top = bottom - t.size * scale
        SelGlyph(t.text, Offset(left, top), Offset(right, top), Offset(right, bottom), Offset(left, bottom))
    }

/**
 * The text [engine] recognises in the page's image, as glyphs in view pixels ([pageHeight] the page's height in
 * pixels): each line's box shared evenly among its characters.
 */
internal suspend fun ocrPageGlyphs(page: SafePdfPage, pageHeight: Float, scale: Float, engine: OcrEngine): List<SelGlyph> {
    val image = page.primitives.filterIsInstance<PdfPrimitive.Image>().firstOrNull() ?: return emptyList()
    val bitmap = image.bitmap ?: return emptyList()
    val lines = withContext(Dispatchers.IO) { engine.recognize(bitmap) }
    // The image fills ctm's box [w 0 0 h x y] (points, y up); its rows run down.
    val ctm = image.ctm
    fun view(p: PointF) = Offset((ctm[4] + p.x / bitmap.width * ctm[0]) * scale, pageHeight - (ctm[5] + ctm[3] - p.y / bitmap.height * ctm[3]) * scale)
    return lines.flatMap { line ->
        val (tl, tr, br, bl) = line.corners.map { view(it as PointF) }
        val n = line.text.length
        List(n) { i ->
            val s = i.toFloat() / n
            val e = (i + 1f) / n
            SelGlyph(line.text[i].toString(), tl + (tr - tl) * s, tl + (tr - tl) * e, bl + (br - bl) * e, bl + (br - bl) * s)
        }
    }
}

/** The glyph nearest to [p] (0 inside its box), or null when none is within [maxDist]. */
internal fun nearestGlyph(glyphs: List<SelGlyph>, p: Offset, maxDist: Float): Int? {
    val dist = glyphs.map { g -> Offset(maxOf(g.left - p.x, 0f, p.x - g.right), maxOf(g.top - p.y, 0f, p.y - g.bottom)).getDistance() }
    val i = dist.indices.minByOrNull { dist[it] } ?: return null
    return i.takeIf { dist[it] <= maxDist }
}

/** [b] follows [a] in one word: on the same line, with less than a fifth of the line's height between them. */
internal fun sameWord(a: SelGlyph, b: SelGlyph): Boolean {
    val height = a.bottom - a.top
    return b.top < a.bottom && a.top < b.bottom && b.left - a.right < height * 0.2f
}

/** The selection's text; glyphs of different words are set apart by a space. */
internal fun selectionToText(glyphs: List<SelGlyph>, range: IntRange): String = buildString {
    for (i in range) {
        if (i > range.first && !sameWord(glyphs[i - 1], glyphs[i]) && glyphs[i].ch.isNotBlank() && glyphs[i - 1].ch.isNotBlank()) append(' ')
        append(glyphs[i].ch)
    }
}

internal suspend fun copySelectedText(glyphs: List<SelGlyph>, range: IntRange, clipboard: Clipboard, label: String) =
    clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(label, selectionToText(glyphs, range))))

/** Moves one end of the selection to the glyph under the drag; [anchorIndex] stays. */
internal fun updateSelectionFromDrag(dragGlyphs: MutableState<List<SelGlyph>>, anchorIndex: Int, range: MutableState<IntRange?>, change: PointerInputChange) {
    nearestGlyph(dragGlyphs.value, change.position, Float.MAX_VALUE)?.let { range.value = minOf(it, anchorIndex)..maxOf(it, anchorIndex) }
    change.consume()
}

/** Extends the selection from the word first selected ([anchorStart]..[anchorEnd]) to the glyph under the drag. */
internal fun updateSelectionFromDrag(dragGlyphs: MutableState<List<SelGlyph>>, anchorStart: Int, anchorEnd: Int, range: MutableState<IntRange?>, change: PointerInputChange) {
    nearestGlyph(dragGlyphs.value, change.position, Float.MAX_VALUE)?.let { range.value = minOf(it, anchorStart)..maxOf(it, anchorEnd) }
    change.consume()
}
