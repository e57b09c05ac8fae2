package com.calrivik.pdf.util

// mode: 0 delete, 1 detach, 2 duplicate (returns the new handle), else reattach
internal suspend fun SafePdfDocument.deleteAnnotationBody(mode: Int, index: Int, annotId: Long): Any =
    when (mode) {
        // Every branch invalidates the page, and the type of the result depends on mode.
        0 -> PdfNative.deleteAnnotation(documentHandle, index, annotId)
            .also { invalidatePage(index) }
        1 -> PdfNative.detachAnnotation(documentHandle, index, annotId)
            .also { invalidatePage(index) }
        // The 14 and -14 arguments are fixed, so callers cannot change them.
        2 -> PdfNative.duplicateAnnotation(documentHandle, index, annotId, 14f, -14f)
            .also { invalidatePage(index) }
        else -> PdfNative.reattachAnnotation(documentHandle, index, annotId)
            .also { invalidatePage(index) }
    }
