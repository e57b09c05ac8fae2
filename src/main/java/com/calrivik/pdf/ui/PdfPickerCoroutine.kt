/*
 * Serves as a coroutine body that reads a picked file from a content URI on the IO dispatcher and
 * appends it to a PDF document. Each new page then gets a fresh key in pageKeys. The two public
 * constructors differ only in parameter order, and that order picks the branch: uri before
 * pageKeys appends a PDF's bytes, while pageKeys before context decodes an image and appends it as
 * one JPEG page. Keys come from nextKey, which is read and then incremented once for each page
 * added.
 */
package com.calrivik.pdf.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calrivik.pdf.util.ComposePdfDocument
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Appends a picked file to [doc] and gives each new page a key.
 * [classId] 0 appends a PDF, 1 appends an image as one page.
 */
class PdfPickerCoroutine private constructor(
    val classId: Byte,
    val doc: ComposePdfDocument,
    val context: Context,
    val uri: Uri,
    val pageKeys: SnapshotStateList<Long>,
    val nextKey: MutableIntState,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        doc: ComposePdfDocument,
        context: Context,
        uri: Uri,
        pageKeys: SnapshotStateList<Long>,
        nextKey: MutableIntState,
    ) : this(0, doc, context, uri, pageKeys, nextKey)

    constructor(
        doc: ComposePdfDocument,
        pageKeys: SnapshotStateList<Long>,
        context: Context,
        uri: Uri,
        nextKey: MutableIntState,
    ) : this(1, doc, context, uri, pageKeys, nextKey)

    /**
     * Both branches return early and leave the document and the keys untouched when the stream
     * cannot be opened or the image cannot be decoded.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (classId.toInt()) {
            0 -> {
                val bytes = withContext(Dispatchers.IO) {
                    context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                } ?: return
                // appendPdf returns how many pages it added, and that many keys follow. For
                // example, with nextKey at 5 and 3 pages added, keys 5, 6 and 7 are stored and
                // nextKey ends at 8.
                val added = doc.appendPdf(bytes)
                for (i in 0 until added) {
                    val key = nextKey.intValue
                    nextKey.intValue = key + 1
                    pageKeys.add(key.toLong())
                }
            }
            else -> {
                val page = withContext(Dispatchers.IO) {
                    val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                        ?: return@withContext null
                    val out = ByteArrayOutputStream()
                    // Whatever its source format, the bitmap is re-encoded as JPEG at quality 95,
                    // and its pixel size is carried along as the page size.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
                    JpegPage(out.toByteArray(), bitmap.width, bitmap.height)
                } ?: return
                // A key is added only when appendImage reports that a page was added, so a failed
                // append uses no key.
                if (doc.appendImage(page.bytes, page.width, page.height) > 0) {
                    val key = nextKey.intValue
                    nextKey.intValue = key + 1
                    pageKeys.add(key.toLong())
                }
            }
        }
    }
}
