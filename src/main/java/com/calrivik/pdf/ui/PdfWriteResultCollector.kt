/*
 * Handles PDF write results, acting only on one whose target equals the pending URI: it shows a
 * success or failure message and reports successful URIs.
 */
package com.calrivik.pdf.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.calrivik.library.util.AppMessages
import com.calrivik.pdf.util.PdfViewModel
import kotlinx.coroutines.flow.FlowCollector

class PdfWriteResultCollector(
    private val pendingTargetUri: MutableState<Uri?>,
    private val pdfSavedMsg: String,
    private val onPdfCreated: (Uri) -> Unit,
    private val pdfSaveFailedMsg: String,
) : FlowCollector<PdfViewModel.PdfWriteResult> {
    override suspend fun emit(value: PdfViewModel.PdfWriteResult) {
        val pending = pendingTargetUri.value
        if (pending != null && value.targetUri.equals(pending)) {
            // Cleared first, so a repeated result for the same target is ignored.
            pendingTargetUri.value = null
            if (value.success) {
                AppMessages.show(pdfSavedMsg)
                onPdfCreated(value.targetUri)
            } else {
                AppMessages.show(pdfSaveFailedMsg)
            }
        }
    }
}
