/*
 * Decodes a captured photo, warps the area inside the given quadrilateral into a new bitmap sized
 * to that area's bounding rectangle, and publishes the result through the Compose state. Any
 * exception leaves the state unchanged.
 */
package com.calrivik.pdf.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import androidx.compose.runtime.MutableState
import com.calrivik.pdf.model.CapturedImage
import com.calrivik.pdf.model.Quadrilateral
import kotlin.math.roundToInt

private fun warpCapturedImage(context: Context, image: CapturedImage, quadrilateral: Quadrilateral, state: MutableState<Bitmap?>) {
    try {
        val src = ImageDecoder.createSource(context.contentResolver, image.uri)
        // Software allocation keeps the pixels in ordinary memory where the warp can read them,
        // which hardware bitmaps do not allow.
        val bitmap = ImageDecoder.decodeBitmap(src) { decoder, _, _ ->
            decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
        }

        // Output size matches the selected rectangle's real aspect
        val boundingRect = quadrilateral.toBoundingRect()
        // The bounding rect's extent is multiplied by the bitmap's size, so a rect 0.5 wide on a
        // 4000-pixel image gives 2000 pixels. coerceAtLeast(1) keeps a degenerate quad from
        // producing a zero size.
        val rectWidthPx = ((boundingRect.right - boundingRect.left) * bitmap.width).roundToInt()
            .coerceAtLeast(1)
        val rectHeightPx = ((boundingRect.bottom - boundingRect.top) * bitmap.height).roundToInt()
            .coerceAtLeast(1)

        val result = bitmap.warpQuadToBitmap(quadrilateral, rectWidthPx, rectHeightPx)
        // The decoded source is recycled once the warped result exists, and only the result is
        // kept.
        bitmap.recycle()
        state.value = result
    } catch (_: Exception) {
    }
}
