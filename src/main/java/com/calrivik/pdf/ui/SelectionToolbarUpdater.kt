/*
 * Shows or hides the floating text toolbar for the current glyph selection. When the selection is
 * valid, not being adjusted and its layout is attached, the selected glyphs' bounds are mapped
 * into root coordinates and passed to showMenu with copy and select-all actions; otherwise a
 * showing toolbar is hidden. The showing state makes a hide happen only once.
 */
package com.calrivik.pdf.ui

import android.content.ClipData

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.TextToolbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun updateSelectionToolbar(
    glyphs: List<SelGlyph>,
    toolbar: TextToolbar,
    range: MutableState<IntRange?>,
    selCoords: MutableState<LayoutCoordinates?>,
    isAdjusting: MutableState<Boolean>,
    showing: MutableState<Boolean>,
    scope: CoroutineScope,
    clipboard: Clipboard,
    textClipLabel: String,
) {
    val r = range.value
    val coords = selCoords.value
    // Hide the floating toolbar while a handle is being dragged or when there
    // is no valid selection to show it for.
    if (r == null || isAdjusting.value || coords == null || !coords.isAttached ||
        r.first !in glyphs.indices || r.last !in glyphs.indices) {
        if (showing.value) { toolbar.hide(); showing.value = false }
        return
    }

    // Bounding rect of the selected glyphs in page coords, mapped to root coords.
    var l = Float.MAX_VALUE;  var t = Float.MAX_VALUE
    var rt = -Float.MAX_VALUE; var b = -Float.MAX_VALUE
    val step = r.step
    // A range whose first lies past its last for its step sets no bounds, leaving l, t, rt and b
    // at their extreme starting values.
    val inRange = if (step > 0) r.first <= r.last else r.last <= r.first
    if (inRange) {
        for (index in r.first..r.last step step) {
            val g = glyphs[index]
            if (g.left < l) l = g.left;  if (g.top < t) t = g.top
            if (g.right > rt) rt = g.right; if (g.bottom > b) b = g.bottom
        }
    }
    val topLeft = coords.localToRoot(Offset(l, t))
    val bottomRight = coords.localToRoot(Offset(rt, b))

    // Min and max keep the rect well formed whatever order the two mapped corners come back in.
    val rect = Rect(
        left = Math.min(topLeft.x, bottomRight.x),
        top = Math.min(topLeft.y, bottomRight.y),
        right = Math.max(topLeft.x, bottomRight.x),
        bottom = Math.max(topLeft.y, bottomRight.y)
    )

    toolbar.showMenu(rect = rect, onCopyRequested = {
        if (r.first in 0..r.last) {
            val msg = selectionToText(glyphs, r)
            // The clipboard write runs later in scope, while the selection is cleared at once, so
            // copy clears the range without waiting for the write.
            scope.launch { clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(textClipLabel, msg))) }
            range.value = null
        }
    }, onSelectAllRequested = {
        range.value = glyphs.indices
    })
    showing.value = true
}
