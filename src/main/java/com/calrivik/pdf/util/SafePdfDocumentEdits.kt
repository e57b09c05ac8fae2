package com.calrivik.pdf.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The top-level edit functions the viewer calls; their bodies are the SafePdfDocumentEditsKt*2 files.

internal val SafePdfDocument.documentHandle: Long get() = handle

internal fun SafePdfDocument.invalidatePage(index: Int) = invalidate(index)

suspend fun addCallout(doc: SafePdfDocument, index: Int, ax: Float, ay: Float, bx: Float, by: Float, argb: Int, text: String): Long =
    withContext(Dispatchers.IO) { doc.addCalloutBody(index, ax, ay, bx, by, argb, text) }

suspend fun addHighlight(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int): Long =
    withContext(Dispatchers.IO) { doc.addHighlightBody(index, x0, y0, x1, y1, argb) }

suspend fun addImageStampWork(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float, imgW: Int, imgH: Int, jpeg: ByteArray): Long =
    withContext(Dispatchers.IO) { doc.addImageStampBody(index, x0, y0, x1, y1, imgW, imgH, jpeg) }

suspend fun addInk(doc: SafePdfDocument, index: Int, argb: Int, lineWidth: Float, pts: FloatArray): Long =
    withContext(Dispatchers.IO) { doc.addInkBody(index, argb, lineWidth, pts) }

suspend fun addNote(doc: SafePdfDocument, index: Int, x: Float, y: Float, argb: Int, text: String): Long =
    withContext(Dispatchers.IO) { doc.addNoteBody(index, x, y, argb, text) }

suspend fun addOval(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, lineWidth: Float, fill: Boolean): Long =
    withContext(Dispatchers.IO) { doc.addOvalBody(true, index, x0, y0, x1, y1, argb, lineWidth, fill) }

suspend fun addRect(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, lineWidth: Float, fill: Boolean): Long =
    withContext(Dispatchers.IO) { doc.addOvalBody(false, index, x0, y0, x1, y1, argb, lineWidth, fill) }

suspend fun addPoly(doc: SafePdfDocument, index: Int, pts: FloatArray, argb: Int, lineWidth: Float, fill: Boolean, closed: Boolean): Long =
    withContext(Dispatchers.IO) { doc.addPolyBody(index, argb, lineWidth, fill, closed, pts) }

suspend fun addRedaction(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float): Long =
    withContext(Dispatchers.IO) { doc.addRedactionBody(index, x0, y0, x1, y1) }

suspend fun addText(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, size: Float, text: String): Long =
    withContext(Dispatchers.IO) { doc.addTextBody(index, x0, y0, x1, y1, argb, size, text) }

suspend fun addTextMarkup(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, kind: Int): Long =
    withContext(Dispatchers.IO) { doc.addTextMarkupBody(index, x0, y0, x1, y1, argb, kind) }

suspend fun deleteAnnotation(doc: SafePdfDocument, index: Int, annotId: Long): Boolean =
    withContext(Dispatchers.IO) { doc.deleteAnnotationBody(0, index, annotId) as Boolean }

suspend fun detachAnnotation(doc: SafePdfDocument, index: Int, annotId: Long): Boolean =
    withContext(Dispatchers.IO) { doc.deleteAnnotationBody(1, index, annotId) as Boolean }

/** Duplicates the annotation (offset 14, -14); the copy's id, 0 when none was made. */
suspend fun deleteAnnotationWork(doc: SafePdfDocument, index: Int, annotId: Long): Long =
    withContext(Dispatchers.IO) { doc.deleteAnnotationBody(2, index, annotId) as Long }

suspend fun reattachAnnotation(doc: SafePdfDocument, index: Int, annotId: Long): Boolean =
    withContext(Dispatchers.IO) { doc.deleteAnnotationBody(3, index, annotId) as Boolean }

/** mode: 0 text annotation, 1 choice field, 2 text field. */
suspend fun SafePdfDocumentEditText(doc: SafePdfDocument, annotId: Long, text: String, index: Int, mode: Byte): Boolean =
    withContext(Dispatchers.IO) { doc.editTextBody(mode.toInt(), annotId, text, index) }

suspend fun moveAnnotation(doc: SafePdfDocument, index: Int, annotId: Long, x0: Float, y0: Float, x1: Float, y1: Float): Boolean =
    withContext(Dispatchers.IO) { doc.moveAnnotationBody(index, annotId, x0, y0, x1, y1) }

suspend fun SafePdfDocument.setCheckbox(widgetId: Long, on: Boolean, index: Int): Boolean =
    withContext(Dispatchers.IO) { setCheckboxBody(widgetId, on, index) }
