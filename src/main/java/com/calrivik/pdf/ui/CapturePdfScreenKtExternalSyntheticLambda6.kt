package com.calrivik.pdf.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.calrivik.pdf.util.PdfViewModel
import kotlin.jvm.functions.Function1

// Adds a picked or captured image to the model; classId 0 tolerates a null Uri.
class CapturePdfScreenKtExternalSyntheticLambda6(
    val model: PdfViewModel,
    val state: MutableState<Any?>,
    val state1: MutableState<Any?>,
    val classId: Byte,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val unit = Unit
        when (classId.toInt()) {
            0 -> {
                // A null Uri is ignored, leaving both states unchanged.
                val uri = o as Uri?
                if (uri != null) {
                    // The model's result is stored before state1 is set true, so readers of state1
                    // already see the new image.
                    state.value = model.addCapturedImage(uri)
                    state1.value = true
                }
                return unit
            }
            else -> {
                // No null check here; a null Uri fails the cast.
                val uri = o as Uri
                state.value = model.addCapturedImage(uri)
                state1.value = true
                return unit
            }
        }
    }
}
