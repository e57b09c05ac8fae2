package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState

import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.util.SafePdfPage

internal suspend fun loadOcrGlyphs(
    ocr: OcrEngine?,
    needsOcr: Boolean,
    ocrGlyphs: MutableState<List<SelGlyph>>,
    page: SafePdfPage,
    ch: Float,
    scale: Float,
) {
    // Clear any earlier glyphs before running OCR; a failed OCR pass leaves the list empty.
    ocrGlyphs.value = emptyList()
    // With no engine, or no OCR needed, the list stays empty.
    if (ocr == null || !needsOcr) return
    // An exception or a null result yields an empty list instead of propagating.
    ocrGlyphs.value = runCatching { ocrPageGlyphs(page, ch, scale, ocr) }.getOrNull().orEmpty()
}
