/*
 * Keeps the values that ocrPageGlyphs needs across its suspension points. When resumed, it stores
 * the outcome in result, marks label and calls ocrPageGlyphs again with this object, so the work
 * continues from the saved fields. The file-level suppression allows it to extend the standard
 * library's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calrivik.pdf.ui

import android.graphics.Bitmap

import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.util.PdfPrimitive
import com.calrivik.pdf.util.SafePdfPage

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state of [ocrPageGlyphs]: the values it keeps across its suspension points.
 */
internal class OcrPageGlyphsContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    @JvmField var width: Float = 0f
    @JvmField var height: Float = 0f
    @JvmField var page: SafePdfPage? = null
    @JvmField var engine: OcrEngine? = null
    @JvmField var image: PdfPrimitive.Image? = null
    @JvmField var bitmap: Bitmap? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this call as a resumption, while the low bits of label still
        // hold the resume point.
        label = label or Int.MIN_VALUE
        // The page, width, height and engine arguments are null or zero here; the values needed to
        // continue are the fields saved on this object.
        return ocrPageGlyphs(null, 0f, 0f, null, this)
    }
}
