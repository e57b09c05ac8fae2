package com.calrivik.pdf.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.calrivik.pdf.util.PdfViewModel
import kotlin.jvm.functions.Function1

// Adds a picked or captured image to the model; classId 0 tolerates a null Uri.
class CaptureImagePickedAction(
    val model: PdfViewModel,
    val selected: MutableState<Any?>,
    val cropping: MutableState<Any?>,
    val classId: Byte,
) : Function1<Any?, Any?> {

    override fun invoke(picked: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                // A null Uri is ignored, leaving both states unchanged.
                val uri = picked as Uri?
                if (uri != null) {
                    // The model's result is stored before cropping is set true, so readers of cropping
                    // already see the new image.
                    selected.value = model.addCapturedImage(uri)
                    cropping.value = true
                }
                return Unit
            }
            else -> {
                // No null check here; a null Uri fails the cast.
                val uri = picked as Uri
                selected.value = model.addCapturedImage(uri)
                cropping.value = true
                return Unit
            }
        }
    }
}
