/*
 * Acts as the picker result callback: each non-null uri launches a coroutine in scope that runs
 * PdfPickerCoroutine with the document, context, page keys and key counter, so invoke returns
 * without waiting for the load.
 */
package com.calrivik.pdf.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calrivik.pdf.util.ComposePdfDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PdfPickerResult(
    private val scope: CoroutineScope,
    private val document: ComposePdfDocument,
    private val context: Context,
    private val pageKeys: SnapshotStateList<Long>,
    private val nextKey: MutableIntState,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null uri is ignored, so nothing is loaded and pageKeys and nextKey stay unchanged.
        if (uri != null) {
            scope.launch {
                // The launched coroutine's own scope is passed in.
                PdfPickerCoroutine(document, context, uri, pageKeys, nextKey)(this)
            }
        }
    }
}
