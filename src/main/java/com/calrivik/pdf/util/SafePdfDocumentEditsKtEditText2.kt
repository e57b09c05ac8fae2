package com.calrivik.pdf.util

// mode: 0 text annotation, 1 choice field, else text field
internal suspend fun SafePdfDocument.editTextBody(mode: Int, annotId: Long, text: String, index: Int): Boolean =
    when (mode) {
        // index is used only for invalidation, since these native edits take just annotId.
        0 -> PdfNative.updateTextAnnotation(documentHandle, annotId, text)
            .also { invalidatePage(index) }
        1 -> PdfNative.setChoiceField(documentHandle, annotId, text)
            .also { invalidatePage(index) }
        else -> PdfNative.setTextField(documentHandle, annotId, text)
            .also { invalidatePage(index) }
    }
