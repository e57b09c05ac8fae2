/*
 * Wraps a TextSelectionLayer call with its page, ch, scale and engine arguments as a plain
 * (Composer, Int) function object. Each invoke passes the stored flags with bit 0 set, through
 * updateChangedFlags.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.util.SafePdfPage

internal class TextSelectionLayerContent(
    private val page: SafePdfPage,
    private val ch: Float,
    private val scale: Float,
    private val engine: OcrEngine?,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TextSelectionLayer(page, ch, scale, engine, composer, updateChangedFlags(flags or 0b1))
    }
}
