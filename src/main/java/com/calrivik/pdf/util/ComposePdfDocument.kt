package com.calrivik.pdf.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The cut & glue document: pages appended from PDFs and images, reordered, and saved as one PDF. */
class ComposePdfDocument internal constructor(var handle: Long) {
    /** Set once the native document is closed; the document itself is the lock. */
    var closed = false

    val pageCount: Int get() = PdfNative.getPageCount(handle)

    /** One lane for the edits and the save, so they reach the document in the order asked for. */
    private val edits = Dispatchers.IO.limitedParallelism(1)

    suspend fun movePage(from: Int, to: Int): Boolean = withContext(edits) { PdfNative.movePage(handle, from, to) }

    suspend fun deletePage(index: Int): Boolean = withContext(edits) { PdfNative.deletePage(handle, index) }

    /** Appends the PDF's pages; how many were added (0 on failure). */
    suspend fun appendPdf(bytes: ByteArray): Int = withContext(edits) { PdfNative.appendPdf(handle, bytes) }

    /** Appends the JPEG as one page; 1, or 0 on failure. */
    suspend fun appendImage(jpeg: ByteArray, width: Int, height: Int): Int =
        withContext(edits) { PdfNative.appendImage(handle, jpeg, width, height) }

    suspend fun renderPage(index: Int): SafePdfPage? = withContext(Dispatchers.IO) { PdfNative.renderPage(handle, index) }

    suspend fun save(): ByteArray? = withContext(edits) { PdfNative.saveDocument(handle) }

    /** Closes the native document once; later calls do nothing. */
    fun close() {
        synchronized(this) {
            if (!closed && handle != 0L) {
                runCatching { PdfNative.closeDocument(handle) }
                handle = 0L
                closed = true
            }
        }
    }

    companion object {
        /** A new empty document. */
        fun create(): ComposePdfDocument = ComposePdfDocument(PdfNative.createDocument())
    }
}
