// Stands in for Android Compose's Bitmap.asImageBitmap() (androidx.compose.ui.graphics, Android only):
// the bitmap's pixels are copied into a Skia image that Compose Desktop draws, once per bitmap while it lives,
// so a bitmap drawn every frame (as Android draws its wrapper) is copied once.
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.WeakHashMap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo

private val copies = WeakHashMap<Bitmap, ImageBitmap>()

fun Bitmap.asImageBitmap(): ImageBitmap = synchronized(copies) { copies.getOrPut(this) { copy() } }

private fun Bitmap.copy(): ImageBitmap {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    // ARGB ints written little-endian are the bytes B, G, R, A.
    val bytes = ByteBuffer.allocate(pixels.size * 4).order(ByteOrder.LITTLE_ENDIAN).apply { asIntBuffer().put(pixels) }.array()
    return Image.makeRaster(ImageInfo(width, height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL), bytes, width * 4).toComposeImageBitmap()
}
