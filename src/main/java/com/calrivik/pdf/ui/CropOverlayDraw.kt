package com.calrivik.pdf.ui

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Draws a 3x magnifier around one crop corner, with a crosshair and that corner's two edges.
 * corner must be 0 to 3.
 */
class CropOverlayDraw(
    private val normalized: Long,
    private val width: Float,
    private val height: Float,
    private val handleSize: Float,
    private val image: ImageBitmap,
    private val bitmap: android.graphics.Bitmap,
    private val corner: Int,
    private val corners: List<Offset?>,
) : (DrawScope) -> Unit {
    /**
     * normalized packs two Float bit patterns: x in the high 32 bits, y in the low 32, each a
     * fraction of width or height.
     */
    override fun invoke(scope: DrawScope) {
            // Draw zoomed-in magnified view of the area around the handle
            val hx = (normalized shr 32).toInt().let { java.lang.Float.intBitsToFloat(it) }
            val hy = (normalized and 0xFFFFFFFFL).toInt().let { java.lang.Float.intBitsToFloat(it) }
            // For example, hx 0.5 with width 800 gives px 400.
            val px = hx * width
            val py = hy * height
            
            // Magnifier scale (zoom level)
            val zoom = 3f
            scope.run {
                // A square of handleSize / zoom is read and stretched to handleSize, giving 3x; a
                // 120 px handle reads a 40 px square.
                val srcSize = handleSize / zoom
                // Clamp source coordinates to stay within view
                val xSrc = (px - (srcSize / 2)).coerceIn(0f, (width - srcSize).coerceAtLeast(0f))
                // Both axes centre the square on the point but keep it inside the view.
                // coerceAtLeast(0f) keeps the range valid when the view is smaller than the
                // square, since coerceIn throws if max < min.
                val ySrc = (py - (srcSize / 2)).coerceIn(0f, (height - srcSize).coerceAtLeast(0f))
                
                // The square is in view pixels and the image is the full-size picture, so it is read
                // at the picture's scale. The source size is capped at the bitmap's dimensions.
                val toImageX = bitmap.width / width
                val toImageY = bitmap.height / height
                drawImage(
                    image = image,
                    srcOffset = IntOffset((xSrc * toImageX).roundToInt(), (ySrc * toImageY).roundToInt()),
                    srcSize = IntSize(
                        (srcSize * toImageX).roundToInt().coerceAtMost(bitmap.width),
                        (srcSize * toImageY).roundToInt().coerceAtMost(bitmap.height)
                    ),
                    dstOffset = IntOffset.Zero,
                    dstSize = IntSize(handleSize.roundToInt(), handleSize.roundToInt())
                )
                
                // Draw a crosshair in the center of the magnifier to show exactly the cursor position
                val center = handleSize / 2
                val dotSize = 8.dp.toPx()
                drawCircle(
                    color = Color.White,
                    radius = dotSize,
                    center = Offset(center, center),
                    style = Stroke(width = 1.5.dp.toPx())
                )
                drawLine(
                    color = Color.White,
                    start = Offset(center - dotSize, center),
                    end = Offset(center + dotSize, center),
                    strokeWidth = 1.dp.toPx()
                )
                drawLine(
                    color = Color.White,
                    start = Offset(center, center - dotSize),
                    end = Offset(center, center + dotSize),
                    strokeWidth = 1.dp.toPx()
                )
                
                // Draw the adjacent edges of the handle's corner in the magnifier
                val prev = (corner + 3) % 4
                // Neighbouring corners in cyclic order; +3 instead of -1 keeps the result
                // non-negative, so corner 0 gives prev 3.
                val next = (corner + 1) % 4
                // Throws if this corner or either neighbour is null. Mapping uses the same xSrc
                // and ySrc as the image, so the edges line up with the magnified pixels.
                val point = corners[corner]!!.toMagnifierSpace(width, height, xSrc, ySrc)
                val prevPoint = corners[prev]!!.toMagnifierSpace(width, height, xSrc, ySrc)
                val nextPoint = corners[next]!!.toMagnifierSpace(width, height, xSrc, ySrc)
                drawLine(color = Color.Yellow, start = point, end = prevPoint, strokeWidth = 1.5.dp.toPx())
                drawLine(color = Color.Yellow, start = point, end = nextPoint, strokeWidth = 1.5.dp.toPx())
            }
    }
}
