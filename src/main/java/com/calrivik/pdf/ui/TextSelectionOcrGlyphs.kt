package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.util.SafePdfPage

/**
 * OCR this page if it needs OCR and an OCR engine is available; on failure the glyphs stay empty.
 */
internal suspend fun loadOcrGlyphs(
    ocr: OcrEngine?,
    needsOcr: Boolean,
    ocrGlyphs: MutableState<List<OcrGlyph>>,
    page: SafePdfPage,
    ch: Float,
    scale: Float
) {
    // Glyphs are cleared first so an early return never leaves another page's glyphs showing.
    ocrGlyphs.value = emptyList()
    val engine = ocr ?: return
    if (!needsOcr) return
    // Any OCR failure leaves the glyph list empty.
    ocrGlyphs.value = runCatching { ocrPageGlyphs(page, ch, scale, engine) }.getOrDefault(emptyList())
}
