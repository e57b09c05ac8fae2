/*
 * Holds the arguments of one FormFieldOverlay call, so Compose can re-run it unchanged when that
 * scope must recompose.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.calrivik.pdf.util.SafeFormField
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope

// Recomposition restart block for FormFieldOverlay.
private class FormFieldOverlayLambda(
    private val fields: List<SafeFormField>,
    private val offsetX: Float,
    private val offsetY: Float,
    private val document: SafePdfDocument,
    private val index: Int,
    private val scope: CoroutineScope,
    private val onDone: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing 1 into the stored flags sets the force bit, so the re-run recomposes instead of
        // skipping, and updateChangedFlags adapts those flags for a restart; the changed argument
        // goes unused.
        FormFieldOverlay(fields, offsetX, offsetY, document, index, scope, onDone, composer, updateChangedFlags(changedFlags or 1))
    }
}
