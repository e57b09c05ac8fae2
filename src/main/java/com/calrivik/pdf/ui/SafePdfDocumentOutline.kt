/*
 * Two composables load a possibly null document's outline and encryption flag inside produceState.
 * Each reload is keyed on the document, and returns an empty list or false until loaded or when
 * the document is null.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import com.calrivik.pdf.util.SafeOutlineItem
import com.calrivik.pdf.util.SafePdfDocument

@Composable
fun SafePdfDocumentOutline(
    document: SafePdfDocument?,
): List<SafeOutlineItem> {
    val outline by produceState<List<SafeOutlineItem>?>(null, document) {
        value = document?.outline() ?: emptyList()
    }
    return outline ?: emptyList()
}
@Composable
fun SafePdfDocumentIsPasswordProtected(
    document: SafePdfDocument?,
): Boolean {
    return produceState(false, document) {
        value = document?.isEncrypted() ?: false
    }.value
}
