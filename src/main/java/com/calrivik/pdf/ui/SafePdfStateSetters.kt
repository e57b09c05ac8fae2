/*
 * Writes one untyped value into a viewer state field chosen by mode, casting it to that field's
 * type; a null or wrongly typed value fails the cast.
 */
package com.calrivik.pdf.ui

internal class SafePdfStateSetters(
    private val state: SafePdfViewerState,
    private val mode: Byte
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0.toByte() -> state.query = value as String
            1.toByte() -> state.caseSensitive = value as Boolean
            2.toByte() -> state.opacity = value as Float
            else -> state.strokeWidth = value as Float
        }
    }
}
