/*
 * Captures the arguments of one NonEditOverlay call so Compose can restart that call with them.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.util.SafeFormField
import com.calrivik.pdf.util.SafePdfPage

// Recomposition restart block for NonEditOverlay.
private class NonEditOverlayLambda(
    private val page: SafePdfPage,
    private val fields: List<SafeFormField>,
    private val zoom: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val engine: OcrEngine,
    private val onResult: (Any?) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // As in the other restart blocks, OR-ing 1 into changedFlags forces recomposition and the
        // incoming changed value is ignored.
        NonEditOverlay(page, fields, zoom, offsetX, offsetY, engine, onResult, composer, updateChangedFlags(changedFlags or 1))
    }
}
