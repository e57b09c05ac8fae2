/*
 * Stores a PDF viewer's reading position in private shared preferences, keyed by the document URI
 * string. save turns a visible offset into a page point and writes it as one string. restore
 * parses that string back into a scroll action to run on a PdfViewerState.
 */
package com.calrivik.pdf

import android.content.Context
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.core.content.edit
import androidx.pdf.PdfPoint
import androidx.pdf.compose.PdfViewerState

object PdfStateStore {
    private const val PREFS_NAME = "pdf_viewer_state"

    fun save(context: Context, uri: Uri, centerOffset: Offset, state: PdfViewerState) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val key = uri.toString()

        // If the offset maps to no page point, nothing is written and any earlier entry stays.
        val point = state.visibleOffsetToPdfPoint(centerOffset) ?: return
        // Stored as "zoom,page,x,y".
        val value = "${state.zoom},${point.pageNum},${point.x},${point.y}"
        prefs.edit { putString(key, value) }
        println(point.pageNum)
        println("${point.x} ${point.y}")
    }

    fun restore(context: Context, uri: Uri): (suspend PdfViewerState.() -> Unit)? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val key = uri.toString()
        // Returns null when this URI was never saved.
        val stateString = prefs.getString(key, null) ?: return null
        val state = stateString.split(',')
        // Fewer than four fields yields null, but a single unparsable field falls back to its
        // default, so "1.5,x,10,20" restores page 0 at (10, 20).
        if(state.size < 4) return null
        val zoom = state[0].toFloatOrNull() ?: 1f
        val page = state[1].toIntOrNull() ?: 0
        val left = state[2].toFloatOrNull() ?: 0f
        val top = state[3].toFloatOrNull() ?: 0f
        println(page)
        println("$left $top")
        // Jump to the page first, then to the exact point on it.
        return {scrollToPage(page); scrollToPosition(PdfPoint(page, left, top))}
    }
}
