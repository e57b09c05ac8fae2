/*
 * Turns the polyline draft held in shared state into a flat coordinate array and hands it to
 * commitPoly on the given coroutine scope, along with the document, colour, stroke width and both
 * callbacks. The draft state is cleared on every call, so a committed or rejected draft never
 * lingers.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Committing an in-progress polyline: a Bézier draft with 3+ points is sampled into a smooth curve
// (16 samples per segment); the points are then flattened into x,y pairs and committed.
internal class SafePdfViewerCommitPoly(
    private val document: SafePdfDocument?,
    private val scope: CoroutineScope,
    private val state: MutableState<PolyDraft?>,
    private val drawColor: Color,
    private val onCommit: (Int, Long) -> Unit,
    private val onDone: (Int) -> Unit,
    private val strokeWidth: MutableFloatState
) : () -> Unit {

    override fun invoke() {
        val d = this.state.value
        // Drafts with fewer than two points, or with no document, are dropped without a commit.
        if (d != null && this.document != null && d.points.size >= 2) {
            val pts = if (!d.bezier || d.points.size < 3) d.points else {
                val smooth = mutableListOf(d.points.first())
                var i = 0
                while (i < d.points.size - 1) {
                    // At the ends the neighbours are clamped to the first and last points, and
                    // each control point is offset by one sixth of the chord between its
                    // neighbours, e.g. p0=p1=(0,0), p2=(6,0) gives ctrl1=(1,0).
                    val p0 = d.points[if (i == 0) 0 else i - 1]
                    val p1 = d.points[i]
                    val p2 = d.points[i + 1]
                    val p3 = d.points[(i + 2).coerceAtMost(d.points.size - 1)]
                    val ctrl1 = Offset(p1.x + (p2.x - p0.x) / 6f, p1.y + (p2.y - p0.y) / 6f)
                    val ctrl2 = Offset(p2.x - (p3.x - p1.x) / 6f, p2.y - (p3.y - p1.y) / 6f)
                    var s = 1
                    // Sampling starts at t=1/16 because t=0 equals the previous endpoint, so n
                    // points yield 1+16(n-1) samples, e.g. 33 for 3 points.
                    while (s <= 16) {
                        val t = s / 16f
                        val mt = 1 - t
                        val x = mt * mt * mt * p1.x + 3 * mt * mt * t * ctrl1.x + 3 * mt * t * t * ctrl2.x + t * t * t * p2.x
                        val y = mt * mt * mt * p1.y + 3 * mt * mt * t * ctrl1.y + 3 * mt * t * t * ctrl2.y + t * t * t * p2.y
                        smooth.add(Offset(x, y))
                        s++
                    }
                    i++
                }
                smooth
            }
            val pairs = FloatArray(pts.size * 2)
            pts.forEachIndexed { i, o -> pairs[2 * i] = o.x; pairs[2 * i + 1] = o.y }
            scope.launch { commitPoly(this@SafePdfViewerCommitPoly.document, d, pairs, drawColor, strokeWidth, onCommit, onDone) }
        }
        state.value = null
    }
}
