/*
 * Exposes annotation and form edits of a SafePdfDocument as suspend functions that the viewer
 * calls with the document and a page index. Each public function moves to Dispatchers.IO and hands
 * its arguments to an internal Body extension. The body calls the matching PdfNative function with
 * the document's handle, then invalidates the page it touched. The native result, an annotation id
 * or a success flag, is returned unchanged, and the invalidation runs whatever that result is. The
 * four annotation actions share one body picked by a mode number, as do the three text edits.
 */
package com.calrivik.pdf.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The top-level edit functions the viewer calls, then their bodies.

internal val SafePdfDocument.documentHandle: Long get() = handle

/**
 * Gives the bodies below one name for the document's invalidate; each body calls it only after its
 * native call has returned.
 */
internal fun SafePdfDocument.invalidatePage(index: Int) = invalidate(index)

/**
 * The body adds a fixed 14f to the two points, colour and text before the native call.
 */
suspend fun addCallout(doc: SafePdfDocument, index: Int, ax: Float, ay: Float, bx: Float, by: Float, argb: Int, text: String): Long =
    withContext(Dispatchers.IO) { doc.addCalloutBody(index, ax, ay, bx, by, argb, text) }

suspend fun addHighlight(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int): Long =
    withContext(Dispatchers.IO) { doc.addHighlightBody(index, x0, y0, x1, y1, argb) }

suspend fun addImageStamp(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float, imgW: Int, imgH: Int, jpeg: ByteArray): Long =
    withContext(Dispatchers.IO) { doc.addImageStampBody(index, x0, y0, x1, y1, imgW, imgH, jpeg) }

suspend fun addInk(doc: SafePdfDocument, index: Int, argb: Int, lineWidth: Float, pts: FloatArray): Long =
    withContext(Dispatchers.IO) { doc.addInkBody(index, argb, lineWidth, pts) }

suspend fun addNote(doc: SafePdfDocument, index: Int, x: Float, y: Float, argb: Int, text: String): Long =
    withContext(Dispatchers.IO) { doc.addNoteBody(index, x, y, argb, text) }

/**
 * Shares addOvalBody with addRect; true here picks the circle annotation.
 */
suspend fun addOval(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, lineWidth: Float, fill: Boolean): Long =
    withContext(Dispatchers.IO) { doc.addOvalBody(true, index, x0, y0, x1, y1, argb, lineWidth, fill) }

/**
 * false picks the rectangle annotation in addOvalBody; every other argument is passed on in the
 * same order as for the oval.
 */
suspend fun addRect(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, lineWidth: Float, fill: Boolean): Long =
    withContext(Dispatchers.IO) { doc.addOvalBody(false, index, x0, y0, x1, y1, argb, lineWidth, fill) }

/**
 * The body takes pts last, after closed, so the argument order here differs from the body's; fill
 * and closed keep the same order in both.
 */
suspend fun addPoly(doc: SafePdfDocument, index: Int, pts: FloatArray, argb: Int, lineWidth: Float, fill: Boolean, closed: Boolean): Long =
    withContext(Dispatchers.IO) { doc.addPolyBody(index, argb, lineWidth, fill, closed, pts) }

suspend fun addRedaction(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float): Long =
    withContext(Dispatchers.IO) { doc.addRedactionBody(index, x0, y0, x1, y1) }

suspend fun addText(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, size: Float, text: String): Long =
    withContext(Dispatchers.IO) { doc.addTextBody(index, x0, y0, x1, y1, argb, size, text) }

/**
 * kind travels as an Int until the body narrows it to a byte for the native call.
 */
suspend fun addTextMarkup(doc: SafePdfDocument, index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, kind: Int): Long =
    withContext(Dispatchers.IO) { doc.addTextMarkupBody(index, x0, y0, x1, y1, argb, kind) }

/**
 * The cast holds because mode 0 reaches deleteAnnotation, which returns a Boolean; detach,
 * duplicate and reattach rely on the same match between mode and return type.
 */
suspend fun deleteAnnotation(doc: SafePdfDocument, index: Int, annotId: Long): Boolean =
    withContext(Dispatchers.IO) { doc.deleteAnnotationBody(0, index, annotId) as Boolean }

suspend fun detachAnnotation(doc: SafePdfDocument, index: Int, annotId: Long): Boolean =
    withContext(Dispatchers.IO) { doc.deleteAnnotationBody(1, index, annotId) as Boolean }

/** Duplicates the annotation (offset 14, -14); the copy's id, 0 when none was made. */
suspend fun duplicateAnnotation(doc: SafePdfDocument, index: Int, annotId: Long): Long =
    withContext(Dispatchers.IO) { doc.deleteAnnotationBody(2, index, annotId) as Long }

/**
 * Mode 3 is not named in the body's when and reaches its else branch, so any mode other than 0, 1
 * or 2 would also reattach.
 */
suspend fun reattachAnnotation(doc: SafePdfDocument, index: Int, annotId: Long): Boolean =
    withContext(Dispatchers.IO) { doc.deleteAnnotationBody(3, index, annotId) as Boolean }

/** mode: 0 text annotation, 1 choice field, 2 text field. */
suspend fun editText(doc: SafePdfDocument, annotId: Long, text: String, index: Int, mode: Byte): Boolean =
    withContext(Dispatchers.IO) { doc.editTextBody(mode.toInt(), annotId, text, index) }

/**
 * Moving is done by giving the annotation a new rectangle, so a resize goes through the same call.
 */
suspend fun moveAnnotation(doc: SafePdfDocument, index: Int, annotId: Long, x0: Float, y0: Float, x1: Float, y1: Float): Boolean =
    withContext(Dispatchers.IO) { doc.moveAnnotationBody(index, annotId, x0, y0, x1, y1) }

/**
 * Unlike the other functions this is an extension on the document; index only picks the page to
 * invalidate, and the native call takes just the widget id.
 */
suspend fun SafePdfDocument.setCheckbox(widgetId: Long, on: Boolean, index: Int): Boolean =
    withContext(Dispatchers.IO) { setCheckboxBody(widgetId, on, index) }

internal suspend fun SafePdfDocument.addCalloutBody(
    index: Int, ax: Float, ay: Float, bx: Float, by: Float, argb: Int, text: String
): Long = PdfNative.addCallout(documentHandle, index, ax, ay, bx, by, argb, 14f, text).also { invalidatePage(index) }

internal suspend fun SafePdfDocument.addHighlightBody(
    index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int
): Long = PdfNative.addHighlight(documentHandle, index, x0, y0, x1, y1, argb)
    .also { invalidatePage(index) }

internal suspend fun SafePdfDocument.addImageStampBody(
    index: Int, x0: Float, y0: Float, x1: Float, y1: Float,
    imgW: Int, imgH: Int, jpeg: ByteArray
): Long = PdfNative.addImageStamp(documentHandle, index, x0, y0, x1, y1, imgW, imgH, jpeg)
    .also { invalidatePage(index) }

internal suspend fun SafePdfDocument.addInkBody(
    index: Int, argb: Int, lineWidth: Float, pts: FloatArray
): Long = PdfNative.addInkAnnotation(documentHandle, index, argb, lineWidth, pts)
    .also { invalidatePage(index) }

internal suspend fun SafePdfDocument.addNoteBody(
    index: Int, x: Float, y: Float, argb: Int, text: String
): Long = PdfNative.addNote(documentHandle, index, x, y, argb, text)
    .also { invalidatePage(index) }

/**
 * Keeps the same order as the expression bodies: the native call first, then the invalidation,
 * then the id, which is returned without a check.
 */
internal suspend fun SafePdfDocument.addOvalBody(
    circle: Boolean, index: Int, x0: Float, y0: Float, x1: Float, y1: Float,
    argb: Int, lineWidth: Float, fill: Boolean
): Long {
    val id = if (circle)
        PdfNative.addCircleAnnotation(documentHandle, index, x0, y0, x1, y1, argb, lineWidth, fill)
    else
        PdfNative.addRectAnnotation(documentHandle, index, x0, y0, x1, y1, argb, lineWidth, fill)
    invalidatePage(index)
    return id
}

internal suspend fun SafePdfDocument.addPolyBody(
    index: Int, argb: Int, lineWidth: Float, fill: Boolean, closed: Boolean, pts: FloatArray
): Long = PdfNative.addPolyAnnotation(documentHandle, index, argb, lineWidth, fill, closed, pts)
    .also { invalidatePage(index) }

internal suspend fun SafePdfDocument.addRedactionBody(
    index: Int, x0: Float, y0: Float, x1: Float, y1: Float
): Long = PdfNative.addRedaction(documentHandle, index, x0, y0, x1, y1)
    .also { invalidatePage(index) }

internal suspend fun SafePdfDocument.addTextBody(
    index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, size: Float, text: String
): Long = PdfNative.addTextAnnotation(documentHandle, index, x0, y0, x1, y1, argb, size, text)
    .also { invalidatePage(index) }

internal suspend fun SafePdfDocument.addTextMarkupBody(
    index: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, kind: Int
): Long = PdfNative.addTextMarkup(documentHandle, index, x0, y0, x1, y1, argb, kind.toByte())
    .also { invalidatePage(index) }

// mode: 0 delete, 1 detach, 2 duplicate (returns the new handle), else reattach
internal suspend fun SafePdfDocument.deleteAnnotationBody(mode: Int, index: Int, annotId: Long): Any =
    when (mode) {
        // Each branch invalidates on its own, so the when yields that branch's native result, a
        // Boolean, or a Long for duplicate.
        0 -> PdfNative.deleteAnnotation(documentHandle, index, annotId)
            .also { invalidatePage(index) }
        1 -> PdfNative.detachAnnotation(documentHandle, index, annotId)
            .also { invalidatePage(index) }
        // This Long is the only result that is not a Boolean, which is why the body returns Any
        // and every caller casts.
        2 -> PdfNative.duplicateAnnotation(documentHandle, index, annotId, 14f, -14f)
            .also { invalidatePage(index) }
        else -> PdfNative.reattachAnnotation(documentHandle, index, annotId)
            .also { invalidatePage(index) }
    }

// mode: 0 text annotation, 1 choice field, else text field
internal suspend fun SafePdfDocument.editTextBody(mode: Int, annotId: Long, text: String, index: Int): Boolean =
    when (mode) {
        // Text annotations and fields are found by id alone; index only names the page to
        // invalidate.
        0 -> PdfNative.updateTextAnnotation(documentHandle, annotId, text)
            .also { invalidatePage(index) }
        1 -> PdfNative.setChoiceField(documentHandle, annotId, text)
            .also { invalidatePage(index) }
        else -> PdfNative.setTextField(documentHandle, annotId, text)
            .also { invalidatePage(index) }
    }

internal suspend fun SafePdfDocument.moveAnnotationBody(
    index: Int, annotId: Long, x0: Float, y0: Float, x1: Float, y1: Float
): Boolean = PdfNative.updateAnnotationRect(documentHandle, index, annotId, x0, y0, x1, y1)
    .also { invalidatePage(index) }

internal suspend fun SafePdfDocument.setCheckboxBody(
    widgetId: Long, on: Boolean, index: Int
): Boolean = PdfNative.setCheckbox(documentHandle, widgetId, on)
    .also { invalidatePage(index) }
