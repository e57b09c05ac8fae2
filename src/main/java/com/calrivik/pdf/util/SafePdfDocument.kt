/*
 * Wraps a native PDF document handle and exposes reading, editing, search and saving as suspending
 * calls that run on the IO dispatcher. Rendered pages are kept in a small access-ordered cache
 * guarded by its own lock. Each edit method calls the native library first and then drops that
 * page from the cache, so the next render decodes the edited page. List queries unpack
 * little-endian byte blobs from the native side into model objects. Instances come from open, and
 * close must be the last call because it releases the native handle.
 */
package com.calrivik.pdf.util

import android.content.Context
import android.net.Uri
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Open [SafePdfDocument] handle wrapper with page caching. */
class SafePdfDocument internal constructor(val pageCount: Int, val handle: Long) {
    // Cache decoded pages with LRU eviction so we don't re-decode on re-render.
    // Bounded by page count; evicted pages recycle their bitmaps and their pixel
    // area is taken off the running total.
    private val cache =
        object : LinkedHashMap<Int, SafePdfPage>(16, 0.75f, true) {
            // LinkedHashMap calls this after each put, and because the map is built in access
            // order, the eldest entry is the page least recently read or written. For example,
            // with 12 pages cached, caching a 13th makes the size 13, so the least recently used
            // page is removed and the size returns to 12.
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, SafePdfPage>?): Boolean {
                if (size <= MAX_CACHED_PAGES) return false
                // Before the page is evicted, each image bitmap's area is taken off the running
                // total and the bitmap is recycled. Other primitive kinds are skipped.
                eldest?.value?.primitives?.forEach {
                    if (it is PdfPrimitive.Image) {
                        it.bitmap?.let { bitmap ->
                            cachedPixels = (cachedPixels - bitmap.width.toLong() * bitmap.height).coerceAtLeast(0L)
                        }
                        runCatching { it.bitmap?.recycle() }
                    }
                }
                return true
            }
        }
    /**
     * Running sum of width times height over the bitmaps of cached image primitives. renderPage
     * adds to it, and eviction, invalidate and applyRedactions take from it.
     */
    private var cachedPixels = 0L

    /**
     * Drop [index]'s decoded primitives (and so its bitmap) from the cache so the
     * page is decoded again from the edited document. Recycles its bitmaps.
     */
    fun invalidate(index: Int) {
        // Takes the same lock as renderPage and the other cache users, so the removal and the
        // pixel update happen together. An index that is not cached does nothing.
        synchronized(cache) {
            cache.remove(index)?.primitives?.forEach {
                if (it is PdfPrimitive.Image) {
                    // A 200 by 100 bitmap takes 20000 off the total, and a null bitmap takes off
                    // nothing.
                    cachedPixels -= it.bitmap?.let { b -> b.width.toLong() * b.height } ?: 0L
                    runCatching { it.bitmap?.recycle() }
                }
            }
        }

    }

    suspend fun addCallout(
        index: Int,
        ax: Float,
        ay: Float,
        bx: Float,
        by: Float,
        argb: Int,
        text: String,
    ) =
        withContext(Dispatchers.IO) {
            // Every edit method below follows this order: the native call runs, the page's cached
            // render is dropped, and only then is the native result returned, so any later render
            // shows the change. The callout call passes a fixed 14f argument.
            val id = PdfNative.addCallout(handle, index, ax, ay, bx, by, argb, 14f, text)
            invalidate(index)
            id
        }

    suspend fun addHighlight(
        index: Int,
        x0: Float,
        y0: Float,
        x1: Float,
        y1: Float,
        argb: Int,
    ) =
        withContext(Dispatchers.IO) {
            val id = PdfNative.addHighlight(handle, index, x0, y0, x1, y1, argb)
            invalidate(index)
            id
        }

    suspend fun addImageStamp(
        index: Int,
        x0: Float,
        y0: Float,
        x1: Float,
        y1: Float,
        imgW: Int,
        imgH: Int,
        jpeg: ByteArray,
    ) =
        withContext(Dispatchers.IO) {
            val id = PdfNative.addImageStamp(handle, index, x0, y0, x1, y1, imgW, imgH, jpeg)
            invalidate(index)
            id
        }

    suspend fun addInk(
        index: Int,
        argb: Int,
        lineWidth: Float,
        pts: FloatArray,
    ) =
        withContext(Dispatchers.IO) {
            val id = PdfNative.addInkAnnotation(handle, index, argb, lineWidth, pts)
            invalidate(index)
            id
        }

    suspend fun addNote(
        index: Int,
        x: Float,
        y: Float,
        argb: Int,
        text: String,
    ) =
        withContext(Dispatchers.IO) {
            val id = PdfNative.addNote(handle, index, x, y, argb, text)
            invalidate(index)
            id
        }

    suspend fun addOval(
        index: Int,
        x0: Float,
        y0: Float,
        x1: Float,
        y1: Float,
        argb: Int,
        lineWidth: Float,
        fill: Boolean,
    ) =
        withContext(Dispatchers.IO) {
            val id = PdfNative.addCircleAnnotation(handle, index, x0, y0, x1, y1, argb, lineWidth, fill)
            invalidate(index)
            id
        }

    suspend fun addRect(
        index: Int,
        x0: Float,
        y0: Float,
        x1: Float,
        y1: Float,
        argb: Int,
        lineWidth: Float,
        fill: Boolean,
    ) =
        withContext(Dispatchers.IO) {
            val id = PdfNative.addRectAnnotation(handle, index, x0, y0, x1, y1, argb, lineWidth, fill)
            invalidate(index)
            id
        }

    suspend fun addPoly(
        index: Int,
        argb: Int,
        lineWidth: Float,
        fill: Boolean,
        closed: Boolean,
        pts: FloatArray,
    ) =
        withContext(Dispatchers.IO) {
            val id = PdfNative.addPolyAnnotation(handle, index, argb, lineWidth, fill, closed, pts)
            invalidate(index)
            id
        }

    suspend fun addRedaction(index: Int, x0: Float, y0: Float, x1: Float, y1: Float) =
        withContext(Dispatchers.IO) {
            val id = PdfNative.addRedaction(handle, index, x0, y0, x1, y1)
            invalidate(index)
            id
        }

    suspend fun addText(
        index: Int,
        x0: Float,
        y0: Float,
        x1: Float,
        y1: Float,
        argb: Int,
        size: Float,
        text: String,
    ) =
        withContext(Dispatchers.IO) {
            val id = PdfNative.addTextAnnotation(handle, index, x0, y0, x1, y1, argb, size, text)
            invalidate(index)
            id
        }

    suspend fun addTextMarkup(
        index: Int,
        x0: Float,
        y0: Float,
        x1: Float,
        y1: Float,
        argb: Int,
        kind: Int,
    ) =
        withContext(Dispatchers.IO) {
            val id = PdfNative.addTextMarkup(handle, index, x0, y0, x1, y1, argb, kind)
            invalidate(index)
            id
        }

    suspend fun moveAnnotation(index: Int, annotId: Long, x0: Float, y0: Float, x1: Float, y1: Float) =
        withContext(Dispatchers.IO) {
            // The page is invalidated whatever the native result, so a failed move still forces a
            // fresh render.
            val ok = PdfNative.updateAnnotationRect(handle, index, annotId, x0, y0, x1, y1)
            invalidate(index)
            ok
        }

    suspend fun deleteAnnotation(index: Int, annotId: Long) =
        withContext(Dispatchers.IO) {
            val ok = PdfNative.deleteAnnotation(handle, index, annotId)
            invalidate(index)
            ok
        }

    suspend fun detachAnnotation(index: Int, annotId: Long) =
        withContext(Dispatchers.IO) {
            val ok = PdfNative.detachAnnotation(handle, index, annotId)
            invalidate(index)
            ok
        }

    suspend fun duplicateAnnotation(index: Int, annotId: Long) =
        withContext(Dispatchers.IO) {
            // Passes the fixed arguments 14f and -14f with the source annotation's id and returns
            // the native result unchanged.
            val id = PdfNative.duplicateAnnotation(handle, index, annotId, 14f, -14f)
            invalidate(index)
            id
        }

    suspend fun reattachAnnotation(index: Int, annotId: Long) =
        withContext(Dispatchers.IO) {
            val ok = PdfNative.reattachAnnotation(handle, index, annotId)
            invalidate(index)
            ok
        }

    suspend fun editText(index: Int, annotId: Long, text: String) =
        withContext(Dispatchers.IO) {
            // The native call finds the annotation by id alone. index is used only to pick which
            // cached page to drop, so it must be the page that holds the annotation.
            val ok = PdfNative.updateTextAnnotation(handle, annotId, text)
            invalidate(index)
            ok
        }

    suspend fun setChoiceField(index: Int, widgetId: Long, value: String) =
        withContext(Dispatchers.IO) {
            // As in editText, the widget is found by id alone and index only chooses the page to
            // invalidate. The same holds for the two methods below.
            val ok = PdfNative.setChoiceField(handle, widgetId, value)
            invalidate(index)
            ok
        }

    suspend fun setTextField(index: Int, widgetId: Long, value: String) =
        withContext(Dispatchers.IO) {
            val ok = PdfNative.setTextField(handle, widgetId, value)
            invalidate(index)
            ok
        }

    suspend fun setCheckbox(index: Int, widgetId: Long, on: Boolean) =
        withContext(Dispatchers.IO) {
            val ok = PdfNative.setCheckbox(handle, widgetId, on)
            // Drop the page's cached render so the new widget state shows.
            invalidate(index)
            ok
        }

    /** Link rects and targets for one page, unpacked from the native blob. */
    suspend fun links(index: Int): List<SafeLink> =
        withContext(Dispatchers.IO) {
            // A null blob from the native side yields an empty list.
            val blob = PdfNative.listLinks(handle, index) ?: return@withContext emptyList()
            val buf = ByteBuffer.wrap(blob).order(ByteOrder.LITTLE_ENDIAN)
            // The blob starts with a record count. A negative count gives an empty list instead of
            // making List throw.
            val n = buf.int
            // Each record is four floats for the rect, then an int target page, then a string read
            // by readString, in that order. A mismatch in any field shifts every record after it.
            List(if (n < 0) 0 else n) {
                val left = buf.float
                val top = buf.float
                val right = buf.float
                val bottom = buf.float
                val page = buf.int
                val uri = buf.readString()
                SafeLink(left, top, right, bottom, page, uri)
            }
        }

    /** The page's annotations (with their ids), unpacked from the native blob. */
    suspend fun listAnnotations(index: Int): List<SafeAnnotation> =
        withContext(Dispatchers.IO) {
            val blob = PdfNative.listAnnotations(handle, index) ?: return@withContext emptyList()
            val buf = ByteBuffer.wrap(blob).order(ByteOrder.LITTLE_ENDIAN)
            val n = buf.int
            List(if (n < 0) 0 else n) {
                // Each annotation record is an 8-byte id, a 1-byte type, four floats, an int
                // colour and a string.
                val id = buf.long
                // The byte is signed, so a stored type byte of 0x80 becomes -128.
                val type = buf.get().toInt()
                val left = buf.float
                val top = buf.float
                val right = buf.float
                val bottom = buf.float
                val colorArgb = buf.int
                val text = buf.readString()
                SafeAnnotation(id, type, left, top, right, bottom, colorArgb, text)
            }
        }

    suspend fun listFormFields(index: Int): List<SafeFormField> =
        withContext(Dispatchers.IO) {
            val blob = PdfNative.listFormFields(handle, index) ?: return@withContext emptyList()
            val buf = ByteBuffer.wrap(blob).order(ByteOrder.LITTLE_ENDIAN)
            val n = buf.int
            List(if (n < 0) 0 else n) {
                // Form-field records also carry a name string, a value string and a final byte,
                // where any nonzero value means checked.
                val id = buf.long
                val type = buf.get().toInt()
                val left = buf.float
                val top = buf.float
                val right = buf.float
                val bottom = buf.float
                val name = buf.readString()
                val value = buf.readString()
                val checked = buf.get() != 0.toByte()
                SafeFormField(id, type, left, top, right, bottom, name, value, checked)
            }
        }

    /** Serializes the edited document through the native library. */
    suspend fun save() =
        withContext(Dispatchers.IO) {
            PdfNative.saveDocument(handle)
        }

    /**
     * Applies every redaction queued on this document and clears the page cache.
     * The caller then saves to write the redacted file.
     */
    suspend fun applyRedactions(): Boolean =
        withContext(Dispatchers.IO) {
            // Redactions may change any page, so the whole cache is cleared rather than a single
            // index.
            val ok = PdfNative.applyRedactions(handle)

            // Any page may have changed; drop all cached pages.
            synchronized(cache) {
                cache.clear()
                // The pixel total is reset to match the now empty cache.
                cachedPixels = 0L
            }
            ok
        }

    /** Whether the document holds queued-but-unapplied redactions. */
    suspend fun hasRedactions(): Boolean =
        withContext(Dispatchers.IO) {
            PdfNative.hasRedactions(handle)
        }

    /** Unpacks the native outline blob into bookmarks. */
    suspend fun listOutline(): List<SafeOutlineItem> =
        withContext(Dispatchers.IO) {
            val blob = PdfNative.listOutline(handle) ?: return@withContext emptyList()
            val buf = ByteBuffer.wrap(blob).order(ByteOrder.LITTLE_ENDIAN)
            val n = buf.int
            List(if (n < 0) 0 else n) {
                // Depth is stored in 16 bits and masked to unsigned, so a stored 0xFFFF reads as
                // 65535, not -1.
                val depth = buf.short.toInt() and 0xFFFF
                val page = buf.int
                val title = buf.readString()
                SafeOutlineItem(title, depth, page)
            }
        }

    suspend fun buildSearchIndex(): Unit =
        withContext(Dispatchers.IO) {
            // Builds the native search index for this handle. Nothing is returned.
            PdfNative.buildSearchIndex(handle)
        }

    /** The page's display list, from the cache or rendered by the native library and cached. */
    suspend fun renderPage(index: Int): SafePdfPage? =
        withContext(Dispatchers.IO) {
            // A page rendered meanwhile by another caller stays the cached one.
            synchronized(cache) { cache[index] } ?: PdfNative.renderPage(handle, index)?.let { page ->
                synchronized(cache) {
                    // The cache is checked again under the lock because the render ran outside it.
                    // A page that another caller cached meanwhile is kept and returned, and only a
                    // newly stored page adds to the pixel total.
                    cache[index] ?: page.also {
                        // Only image bitmaps count. For example, a page with one 1000 by 1500
                        // image adds 1500000.
                        page.primitives.forEach { if (it is PdfPrimitive.Image) cachedPixels += it.bitmap?.let { b -> b.width.toLong() * b.height } ?: 0L }
                        cache[index] = page
                    }
                }
            }
        }

    /** The page's text: its glyphs, from the page's display list. */
    internal suspend fun pageText(index: Int): List<PdfPrimitive.Text> =
        renderPage(index)?.primitives?.filterIsInstance<PdfPrimitive.Text>().orEmpty()

    /**
     * annotations, formFields and outline are plain aliases of the list methods.
     */
    suspend fun annotations(index: Int) = listAnnotations(index)

    suspend fun formFields(index: Int) = listFormFields(index)

    suspend fun outline() = listOutline()

    suspend fun isEncrypted(): Boolean = withContext(Dispatchers.IO) { PdfNative.isEncrypted(handle) }

    /** The document as a copy that opens only with [password]. */
    suspend fun saveWithPassword(password: String): ByteArray? =
        withContext(Dispatchers.IO) { PdfNative.encryptDocument(handle, password) }

    /** Recycles the cached pages' bitmaps, empties the cache, then closes the native document. */
    fun close() {
        // The keys are copied to a list first because invalidate removes entries and would
        // otherwise break the iteration. The lock is reentrant, so invalidate can take it again
        // inside.
        synchronized(cache) { cache.keys.toList().forEach(::invalidate) }
        // The native document is closed after the cache has been emptied, and the handle must not
        // be used afterwards.
        PdfNative.closeDocument(handle)
    }

    /** Searches the whole document for [query]; a blank query finds nothing. */
    suspend fun search(query: String, caseSensitive: Boolean): List<SafeSearchMatch> =
        withContext(Dispatchers.IO) {
            // A blank query, such as three spaces, returns an empty list without calling the
            // native library.
            if (query.isBlank()) return@withContext emptyList()
            // The case flag chooses between two native searches, and both results are unpacked
            // with the same layout.
            val blob = (if (caseSensitive) PdfNative.searchDocumentCaseSensitive(handle, query)
                       else PdfNative.searchDocument(handle, query))
                ?: return@withContext emptyList()
            val buf = ByteBuffer.wrap(blob).order(ByteOrder.LITTLE_ENDIAN)
            val n = buf.int
            List(if (n < 0) 0 else n) {
                // Each match record stores its int page first and then four floats. Kotlin
                // evaluates constructor arguments left to right, so the floats are read in blob
                // order.
                val page = buf.int
                SafeSearchMatch(buf.float, buf.float, buf.float, buf.float, page)
            }
        }

    companion object {
        /**
         * The cache bound used by removeEldestEntry: caching a thirteenth page triggers an
         * eviction.
         */
        private const val MAX_CACHED_PAGES = 12

        /**
         * Cheap check that the URI actually contains a PDF, by its `%PDF-` magic within the
         * first 1KB. Unreadable files count as not a PDF.
         */
        suspend fun looksLikePdf(context: Context, uri: Uri): Boolean = withContext(Dispatchers.IO) {
            val head =
                runCatching {
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        val buf = ByteArray(1024)
                        var read = 0
                        // A single read may return fewer bytes than asked for, so this loops until
                        // 1024 bytes are read or the stream ends. A 300-byte file gives a 300-byte
                        // head.
                        while (read < buf.size) {
                            val n = input.read(buf, read, buf.size - read)
                            if (n < 0) break
                            read += n
                        }
                        buf.copyOf(read)
                    }
                }.getOrNull() ?: return@withContext false
            // The magic is matched at any offset within the head, not only at byte 0. A head
            // shorter than five bytes never matches.
            val magic = "%PDF-".toByteArray(Charsets.US_ASCII)
            magic.isNotEmpty() && head.size >= magic.size &&
                (0..head.size - magic.size).any { i -> magic.indices.all { j -> head[i + j] == magic[j] } }
        }

        suspend fun open(context: Context, uri: Uri, password: String?): SafePdfDocument? =
            withContext(Dispatchers.IO) {
                // Returns null without reading the file when the native library is unavailable.
                if (!PdfNative.isAvailable) return@withContext null
                val bytes =
                    runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
                        ?: return@withContext null
                // A null password uses the plain open, and any non-null password uses the password
                // entry point.
                val handle =
                    if (password == null) PdfNative.openDocument(bytes) else PdfNative.openDocumentWithPassword(bytes, password)
                // A zero handle is treated as a failed open.
                if (handle == 0L) return@withContext null
                // The page count is read once here and stays fixed for the life of the object.
                SafePdfDocument(PdfNative.getPageCount(handle), handle)
            }
    }
}
