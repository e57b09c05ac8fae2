/*
 * Stores page, scale, pageHeight, engine and one change word so invoke can rerun the same
 * TextSelectionLayer call with the given composer.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.util.SafePdfPage

/** Recomposition entry that re-invokes [TextSelectionLayer] with its captured arguments. */
internal class SafePdfViewerScreenLambda46(
    private val `$page`: SafePdfPage,
    private val `$scale`: Float,
    private val `$pageHeight`: Float,
    private val `$engine`: OcrEngine,
    private val `$$changed`: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored; `$$changed` gets 0x1 OR'd in, then goes through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        TextSelectionLayer(
            page = `$page`,
            scale = `$scale`,
            pageHeight = `$pageHeight`,
            engine = `$engine`,
            `$composer` = composer,
            `$changed` = updateChangedFlags(`$$changed` or 0x1)
        )
    }
}
