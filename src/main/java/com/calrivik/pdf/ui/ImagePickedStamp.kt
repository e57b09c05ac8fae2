/*
 * Reads a picked image through its URI, re-encodes it as JPEG and places it as an image stamp at
 * the tapped point of a page, then registers the new annotation and marks the page edited. The
 * image is loaded before the IO-dispatched stamp call, and a failed load ends invoke with no
 * change to the document or state.
 */
package com.calrivik.pdf.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.compose.ui.geometry.Offset

import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.addImageStamp

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImagePickedStamp(
    private val context: Context,
    private val imageUri: Uri,
    private val target: Pair<Int, Offset>,
    private val doc: SafePdfDocument,
    private val state: SafePdfViewerState
) {
    suspend operator fun invoke() {
        val image = loadJpeg() ?: return
        val (page, tap) = target
        // 150pt wide, height keeps the image's aspect; anchored at the tap point.
        val w = 150f
        // coerceAtLeast(1) keeps a zero width from dividing by zero; a 300x200 image gives h = 200
        // * 150 / 300 = 100.
        val h = image.height * w / image.width.coerceAtLeast(1)
        val newId = withContext(Dispatchers.IO) {
            // The rect spans x from tap.x to tap.x + w and y from tap.y - h to tap.y.
            addImageStamp(
                doc, page, tap.x, tap.y - h, tap.x + w, tap.y,
                image.width, image.height, image.bytes
            )
        }
        state.registerCreated(page, newId)
        state.markEdited(page)
    }

    /**
     * runCatching turns any exception from opening, decoding or compressing into null, as does a
     * null stream or an undecodable image; output is JPEG at quality 85.
     */
    private fun loadJpeg(): JpegPage? = runCatching {
        val stream = context.contentResolver.openInputStream(imageUri) ?: return null
        val bitmap = stream.use { BitmapFactory.decodeStream(it) } ?: return null
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos)
        JpegPage(baos.toByteArray(), bitmap.width, bitmap.height)
    }.getOrNull()
}
