/*
 * Decodes and straightens a captured page off the main thread, then shows it as an Image.
 */
package com.calrivik.pdf.ui.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.calrivik.pdf.R
import com.calrivik.pdf.model.CapturedImage
import com.calrivik.pdf.util.decodeCapturedImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The captured page as it will be written: straightened to its quadrilateral when it has one. */
@Composable
fun SubcroppedImage(image: CapturedImage, modifier: Modifier? = null) {
    val context = LocalContext.current
    // Keyed on image, so a new image starts from null rather than showing the previous page's
    // bitmap.
    val bitmap = remember(image) { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(image) {
        bitmap.value = withContext(Dispatchers.IO) { decodeCapturedImage(context, image) }
    }
    // Nothing is drawn until decoding ends, and nothing at all when decodeCapturedImage returns
    // null.
    val shown = bitmap.value ?: return
    // The ImageBitmap wrapper is made once for each decoded bitmap.
    Image(remember(shown) { shown.asImageBitmap() }, stringResource(R.string.captured_page), modifier ?: Modifier)
}
