/*
 * Routes one untyped value into the viewer state by mode. Mode 1 rebuilds the active text session
 * with the new field value and copies its other fields; every other mode sets the draw color.
 */
package com.calrivik.pdf.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

internal class SafePdfEditToolbarPaneCallbacks(
    private val state: SafePdfViewerState,
    private val mode: Byte
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            0.toByte() -> state.drawColor = value as Color
            // With no active text session the let yields null, so the session stays null and the
            // value is ignored.
            1.toByte() -> state.textSession = state.textSession?.let { s -> TextSession(s.page, s.origin, s.size, s.color, s.annotId, value as TextFieldValue) }
            else -> state.drawColor = value as Color
        }
    }
}
