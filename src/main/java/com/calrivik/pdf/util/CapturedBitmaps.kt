package com.calrivik.pdf.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.calrivik.pdf.model.CapturedImage
import com.calrivik.pdf.model.Quadrilateral
import kotlin.math.roundToInt

/** The image at [uri], decoded into memory; null when it can't be read or is no image. */
fun decodeBitmap(context: Context, uri: Uri): Bitmap? =
    runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()

/**
 * The captured page as it is written: straightened to its quadrilateral when it has one, at the size of the
 * quadrilateral's bounding box in the picture (as warpCapturedImage sizes it).
 */
fun decodeCapturedImage(context: Context, image: CapturedImage): Bitmap? {
    val bitmap = decodeBitmap(context, image.uri) ?: return null
    val quad = image.quadrilateral ?: return bitmap
    val box = quad.toBoundingRect()
    // The decoded source is freed once the straightened page exists, as warpCapturedImage does.
    return bitmap.warpQuadToBitmap(quad, (box.width * bitmap.width).roundToInt().coerceAtLeast(1), (box.height * bitmap.height).roundToInt().coerceAtLeast(1))
        .also { bitmap.recycle() }
}

/**
 * The part of this bitmap inside [quad] (corners as 0..1 fractions of the bitmap), straightened into a
 * [width] × [height] rectangle: each output pixel is read from the point the perspective mapping of the
 * rectangle onto the quadrilateral gives.
 */
fun Bitmap.warpQuadToBitmap(quad: Quadrilateral, width: Int, height: Int): Bitmap {
    val corners = listOf(quad.topLeft, quad.topRight, quad.bottomRight, quad.bottomLeft)
    val x = corners.map { it.x * this.width }
    val y = corners.map { it.y * this.height }
    // Unit square (0,0) (1,0) (1,1) (0,1) onto the corners: X = (a·u + b·v + c) / (g·u + h·v + 1), Y likewise with d, e, f.
    val dx1 = x[1] - x[2]
    val dx2 = x[3] - x[2]
    val dx3 = x[0] - x[1] + x[2] - x[3]
    val dy1 = y[1] - y[2]
    val dy2 = y[3] - y[2]
    val dy3 = y[0] - y[1] + y[2] - y[3]
    val det = dx1 * dy2 - dx2 * dy1
    val g = if (det == 0f) 0f else (dx3 * dy2 - dx2 * dy3) / det
    val h = if (det == 0f) 0f else (dx1 * dy3 - dx3 * dy1) / det
    val a = x[1] - x[0] + g * x[1]
    val b = x[3] - x[0] + h * x[3]
    val d = y[1] - y[0] + g * y[1]
    val e = y[3] - y[0] + h * y[3]
    val source = IntArray(this.width * this.height)
    getPixels(source, 0, this.width, 0, 0, this.width, this.height)
    val out = IntArray(width * height)
    for (row in 0 until height) {
        val v = (row + 0.5f) / height
        for (column in 0 until width) {
            val u = (column + 0.5f) / width
            val w = g * u + h * v + 1
            val sx = ((a * u + b * v + x[0]) / w).toInt().coerceIn(0, this.width - 1)
            val sy = ((d * u + e * v + y[0]) / w).toInt().coerceIn(0, this.height - 1)
            out[row * width + column] = source[sy * this.width + sx]
        }
    }
    return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888)
}
