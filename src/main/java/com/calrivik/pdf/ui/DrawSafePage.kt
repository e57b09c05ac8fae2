package com.calrivik.pdf.ui

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.calrivik.pdf.util.PdfPrimitive
import com.calrivik.pdf.util.SafePdfPage
import kotlin.math.roundToInt

/**
 * Draws the page's display list scaled to the draw size (PDF points, y up, to pixels, y down). Images
 * are drawn with an upright ctm ([w 0 0 h x y]); the other primitives are skipped.
 */
internal fun drawSafePage(scope: DrawScope, page: SafePdfPage) {
    if (page.width <= 0f) return
    val scale = scope.size.width / page.width
    for (primitive in page.primitives) {
        if (primitive !is PdfPrimitive.Image) continue
        val bitmap = primitive.bitmap?.takeIf { !it.isRecycled } ?: continue
        val image = bitmap.asImageBitmap()
        val ctm = primitive.ctm
        val w = ctm[0]; val h = ctm[3]; val x = ctm[4]; val y = ctm[5]
        scope.drawImage(
            image,
            dstOffset = IntOffset((x * scale).roundToInt(), ((page.height - y - h) * scale).roundToInt()),
            dstSize = IntSize((w * scale).roundToInt(), (h * scale).roundToInt()),
            alpha = primitive.alpha,
        )
    }
}
