/*
 * Bundles the viewer's no-argument state actions into one callable chosen by mode: leaving or
 * entering search, stepping the match index, and opening or closing dialogs. It also clears
 * pending drafts; unknown modes close the encryption dialog.
 */
package com.calrivik.pdf.ui

internal class SafePdfStateResets(
    private val state: SafePdfViewerState,
    private val mode: Byte
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0.toByte() -> { state.searching = false; state.query = "" }
            1.toByte() -> if (state.matchIndex > 0) state.matchIndex -= 1
            // With 3 matches the index stops at 2, and with no matches size - 1 is -1, so the
            // index never advances.
            2.toByte() -> if (state.matchIndex < state.matches.size - 1) state.matchIndex += 1
            3.toByte() -> state.searching = true
            4.toByte() -> state.showEncrypt = true
            5.toByte() -> state.polyDraft = null
            6.toByte() -> state.showStyle = true
            7.toByte() -> state.pendingNote = null
            8.toByte() -> state.pendingCallout = null
            9.toByte() -> state.showEncrypt = false
            10.toByte() -> state.pendingCallout = null
            11.toByte() -> state.showStyle = false
            12.toByte() -> state.pendingNote = null
            else -> state.showEncrypt = false
        }
    }
}
