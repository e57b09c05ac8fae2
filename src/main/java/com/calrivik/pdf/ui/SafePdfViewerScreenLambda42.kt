/*
 * Draws the editing overlay on each draw pass in a fixed order: the outline of the selected
 * annotation, then a preview for the active tool between the drag start and end points, then the
 * unfinished polygon draft, then the freehand stroke. Annotation bounds and draft points are page
 * coordinates, scaled by scale and flipped with pageHeight - y, while the drag start, drag end and
 * freehand points are used as canvas coordinates as they are. Because every tool check also needs
 * both drag points, a preview appears only while both are set.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import com.calrivik.pdf.util.SafeAnnotation
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Draws the edit overlay: the outline of the selected annotation and a live
 * preview of whatever the current tool is dragging, placing or drawing.
 */
internal class SafePdfViewerScreenLambda42(
    private val scale: Float,
    private val pageHeight: Float,
    private val tool: EditTool,
    private val color: Color,
    private val markupKind: MarkupKind,
    private val shapeKind: ShapeKind,
    private val draft: PolyDraft?,
    private val annotationsState: MutableState<List<SafeAnnotation>>,
    private val selectedIdState: MutableState<Long?>,
    private val dragOffsetState: MutableState<Offset>,
    private val dragStartState: MutableState<Offset?>,
    private val dragEndState: MutableState<Offset?>,
    private val freehandPointsState: MutableState<List<Offset>>,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // If the selected id is not in the list, no outline is drawn; if ids repeat, the first
        // match is outlined.
        val selected = annotationsState.value.firstOrNull { it.id == selectedIdState.value }
        if (selected != null) {
            val off = dragOffsetState.value
            // Page y grows upward, so the top edge comes from y1: with scale 2, pageHeight 1000
            // and y1 300, top is 1000 - 600 = 400. The drag offset is added so the outline follows
            // an uncommitted move, and the height assumes y1 >= y0.
            drawScope.drawRect(
                color = Color(0xFF2196F3),
                topLeft = Offset(
                    selected.x0 * scale + off.x,
                    pageHeight - selected.y1 * scale + off.y
                ),
                size = Size(
                    (selected.x1 - selected.x0) * scale,
                    (selected.y1 - selected.y0) * scale
                ),
                style = Stroke(3f)
            )
        }
        val s = dragStartState.value
        val e = dragEndState.value
        // min and abs make the rectangle valid for any drag direction: s (100,50) and e (40,80)
        // give topLeft (40,50) and size (60,30).
        if (s != null && e != null && tool == EditTool.HIGHLIGHT) {
            drawScope.drawRect(
                color = color.copy(alpha = 0.35f),
                topLeft = Offset(min(s.x, e.x), min(s.y, e.y)),
                size = Size(abs(e.x - s.x), abs(e.y - s.y))
            )
        }
        // Markup previews share one normalised box: underline runs 2px above its bottom edge, and
        // every other kind falls to the else branch, a line across the vertical middle.
        if (s != null && e != null && tool == EditTool.MARKUP) {
            val x0 = min(s.x, e.x)
            val x1 = max(s.x, e.x)
            val y0 = min(s.y, e.y)
            val y1 = max(s.y, e.y)
            when (markupKind) {
                MarkupKind.HIGHLIGHT -> drawScope.drawRect(color.copy(alpha = 0.35f), Offset(x0, y0), size = Size(x1 - x0, y1 - y0))
                MarkupKind.UNDERLINE -> drawScope.drawLine(color, Offset(x0, y1 - 2f), Offset(x1, y1 - 2f), strokeWidth = 2f)
                else -> drawScope.drawLine(color, Offset(x0, (y0 + y1) / 2f), Offset(x1, (y0 + y1) / 2f), strokeWidth = 2f)
            }
        }
        // The leader runs from the press point to the release point, and the box is a fixed 120x40
        // outline whose top-left is the release point whatever the drag direction.
        if (s != null && e != null && tool == EditTool.CALLOUT) {
            drawScope.drawLine(color, s, e, strokeWidth = 2f)
            drawScope.drawRect(color, topLeft = e, size = Size(120f, 40f), style = Stroke(2f))
        }
        // Redaction previews as an opaque black box, normalised the same way as the highlight.
        if (s != null && e != null && tool == EditTool.REDACT) {
            drawScope.drawRect(
                color = Color.Black,
                topLeft = Offset(min(s.x, e.x), min(s.y, e.y)),
                size = Size(abs(e.x - s.x), abs(e.y - s.y))
            )
        }
        if (s != null && e != null && tool == EditTool.SHAPE) {
            val sx0 = min(s.x, e.x); val sx1 = max(s.x, e.x)
            val sy0 = min(s.y, e.y); val sy1 = max(s.y, e.y)
            val w = sx1 - sx0; val h = sy1 - sy0
            // isFill decides for all three geometries whether the shape is filled solid or
            // outlined 2px wide.
            val fill = isFill(shapeKind)
            val style: DrawStyle = if (fill) Fill else Stroke(2f)
            when (getGeom(shapeKind)) {
                ShapeGeom.RECT -> drawScope.drawRect(color, Offset(sx0, sy0), Size(w, h), style = style)
                ShapeGeom.OVAL -> drawScope.drawOval(color, Offset(sx0, sy0), Size(w, h), style = style)
                ShapeGeom.POLY -> {
                    // Scale the unit polygon into the dragged bounding box
                    val pts = unitPolygon(shapeKind).map { Offset(sx0 + it.x * w, sy0 + it.y * h) }
                    // Unit points are fractions of the box: (0.5, 0) in a box at (10,20) of size
                    // 100x40 lands at (60,20). With fewer than two points nothing is drawn.
                    if (pts.size >= 2) {
                        val path = Path()
                        path.moveTo(pts[0].x, pts[0].y)
                        pts.drop(1).forEach { path.lineTo(it.x, it.y) }
                        // Closing joins the last vertex back to the first so the outline is a
                        // closed polygon.
                        path.close()
                        drawScope.drawPath(path, color, style = style)
                    }
                }
            }
        }
        if (s != null && e != null && tool == EditTool.LINE) {
            drawScope.drawLine(color, s, e, strokeWidth = 2f)
        }
        val d = draft
        // The non-empty check guards the pts[0] read below; unlike the shape polygon, this path
        // stays open, and a single point shows only its dot.
        if (d != null && d.points.isNotEmpty()) {
            // Draft points are in page coordinates; flip y into canvas space
            val pts = d.points.map { Offset(it.x * scale, pageHeight - it.y * scale) }
            val path = Path()
            path.moveTo(pts[0].x, pts[0].y)
            pts.drop(1).forEach { path.lineTo(it.x, it.y) }
            drawScope.drawPath(path, color, style = Stroke(2f))
            // Each vertex gets a 5px-radius dot so placed points stay visible.
            pts.forEach { drawScope.drawCircle(color, 5f, it) }
        }
        // Freehand points are already canvas coordinates, so they are not flipped; at least two
        // are needed before an open stroke is drawn.
        if (tool == EditTool.DRAW) {
            val fh = freehandPointsState.value
            if (fh.size >= 2) {
                val path = Path()
                path.moveTo(fh[0].x, fh[0].y)
                fh.drop(1).forEach { path.lineTo(it.x, it.y) }
                drawScope.drawPath(path, color, style = Stroke(2f))
            }
        }
    }
}
