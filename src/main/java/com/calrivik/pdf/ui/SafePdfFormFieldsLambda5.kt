/*
 * Serves as the restart block for FormFieldOverlay. When its scope is invalidated, it reruns
 * FormFieldOverlay with the captured arguments and the composer it is given.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags

import com.calrivik.pdf.util.SafePdfDocument

import kotlinx.coroutines.CoroutineScope

/**
 * Recomposes [FormFieldOverlay] with the same arguments when its scope is invalidated.
 */
internal class SafePdfFormFieldsLambda5(
    private val fields: List<*>,
    private val width: Float,
    private val height: Float,
    private val document: SafePdfDocument,
    private val index: Int,
    private val scope: CoroutineScope,
    private val onEdited: () -> Unit,
    private val changed: Int,
) : (GapComposer, Int) -> Unit {
    override fun invoke(composer: GapComposer, force: Int) {
        // OR-ing 1 sets bit 0 of the captured flags, the bit Compose reads as a forced call,
        // before updateChangedFlags adapts them for the rerun.
        FormFieldOverlay(fields, width, height, document, index, scope, onEdited, composer, updateChangedFlags(changed or 1))
    }
}
