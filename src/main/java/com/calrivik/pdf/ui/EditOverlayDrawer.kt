/*
 * Paints the short-lived edit previews onto a Compose DrawScope in a fixed order, so later layers
 * paint over earlier ones: selection box, region drags, markup, callout, shape, line, polygon
 * draft, then the freehand stroke. The selection box and polygon draft come from PDF-space values
 * and are mapped to the screen with origin, scale and a y-flip against pageHeight. The drag
 * previews use start and end as screen offsets with no mapping. The class is itself a (DrawScope)
 * -> Unit, so an instance can go wherever a draw lambda is expected.
 */
package com.calrivik.pdf.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import com.calrivik.pdf.util.SafeAnnotation
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/** Transient preview overlay: in-progress poly ghost, touch stroke, drag previews, and selection box. */
class EditOverlayDrawer(
    private val annotations: List<SafeAnnotation>,
    private val scale: Float,
    private val origin: Offset,
    private val pageHeight: Float,
    private val start: Offset?,
    private val end: Offset?,
    private val tool: EditTool,
    private val color: Color,
    private val markupKind: MarkupKind,
    private val shapeKind: ShapeKind,
    private val draft: PolyDraft?,
    private val drawPoints: List<Offset>,
    private val selectedId: Long?,
) : (DrawScope) -> Unit {
    /**
     * Tool checks pick at most one drag preview per call. The selection box and the polygon draft
     * do not depend on tool, so either can appear alongside it.
     */
    override fun invoke(scope: DrawScope) {
        // Selection marquee for the currently selected annotation.
        annotations.firstOrNull { it.id == selectedId }?.let { r ->
            val l = origin.x + r.x0 * scale
            // The top edge comes from y1 because PDF y grows upward. For example, with origin
            // (10,20), scale 2, pageHeight 800 and y1=100, the top is 20+(800-200)=620.
            val t = origin.y + (pageHeight - r.y1 * scale)
            val w = (r.x1 - r.x0) * scale
            // The height is positive only when y1 ≥ y0, which holds the same way for the width
            // with x1 and x0.
            val h = (r.y1 - r.y0) * scale
            scope.drawRect(
                color = Color(0xFF2196F3),
                topLeft = Offset(l, t),
                size = Size(w, h),
                style = Stroke(width = 3f),
            )
        }

        // Region-style drags (Highlight / Redact).
        if (start != null && end != null) {
            when (tool) {
                EditTool.HIGHLIGHT -> {
                    // Using min and abs gives a positive size whichever way the user drags. For
                    // example, start (50,80) and end (10,20) give l=10, t=20, w=40, h=60.
                    val a = start; val b = end
                    val l = min(a.x, b.x); val t = min(a.y, b.y)
                    val w = abs(b.x - a.x); val h = abs(b.y - a.y)
                    scope.drawRect(
                        color = color.copy(alpha = 0.35f),
                        topLeft = Offset(l, t), size = Size(w, h),
                    )
                }
                // Redact previews in opaque black and ignores the chosen color.
                EditTool.REDACT -> {
                    val a = start; val b = end
                    val l = min(a.x, b.x); val t = min(a.y, b.y)
                    val w = abs(b.x - a.x); val h = abs(b.y - a.y)
                    scope.drawRect(
                        color = Color(0xFF000000),
                        topLeft = Offset(l, t), size = Size(w, h),
                    )
                }
                else -> {}
            }
        }

        // Markup drag: highlight filled rect / underline / strikeout line.
        if (start != null && end != null && tool == EditTool.MARKUP) {
            // The drag is turned into a box from its left, right, top and bottom edges before the
            // markup kind picks how to draw it.
            val l = min(start.x, end.x); val r = max(start.x, end.x)
            val t = min(start.y, end.y); val b = max(start.y, end.y)
            when (markupKind) {
                MarkupKind.HIGHLIGHT -> scope.drawRect(
                    color = color.copy(alpha = 0.35f),
                    topLeft = Offset(l, t), size = Size(r - l, b - t),
                )
                // The underline sits 2px above the bottom edge of the dragged box.
                MarkupKind.UNDERLINE -> scope.drawLine(
                    color = color, start = Offset(l, b - 2f), end = Offset(r, b - 2f),
                    strokeWidth = 2f,
                )
                MarkupKind.STRIKEOUT -> {
                    // The strikeout runs through the vertical midpoint. For example, t=20 and b=60
                    // give y=40.
                    val mid = (t + b) / 2f
                    scope.drawLine(
                        color = color, start = Offset(l, mid), end = Offset(r, mid),
                        strokeWidth = 2f,
                    )
                }
                else -> {}
            }
        }

        // Callout leader preview: line + elbow box.
        if (start != null && end != null && tool == EditTool.CALLOUT) {
            scope.drawLine(color = color, start = start, end = end, strokeWidth = 2f)
            // The callout box has a fixed 120×40 size, with its top-left corner at the drag end.
            scope.drawRect(
                color = color,
                topLeft = Offset(end.x, end.y), size = Size(120f, 40f),
                style = Stroke(width = 2f),
            )
        }

        // Shape drag preview.
        if (start != null && end != null && tool == EditTool.SHAPE) {
            val l = min(start.x, end.x); val t = min(start.y, end.y)
            val r = max(start.x, end.x); val b = max(start.y, end.y)
            val w = r - l; val h = b - t
            // isFill chooses between a solid fill and a 2px outline, and getGeom chooses the
            // geometry. Both are driven only by shapeKind.
            val fill = isFill(shapeKind)
            val style = if (fill) Fill else Stroke(width = 2f)
            when (getGeom(shapeKind)) {
                ShapeGeom.RECT -> scope.drawRect(color = color, topLeft = Offset(l, t), size = Size(w, h), style = style)
                ShapeGeom.OVAL -> scope.drawOval(color = color, topLeft = Offset(l, t), size = Size(w, h), style = style)
                ShapeGeom.POLY -> {
                    // unitPolygon points lie in a unit box and are stretched into the dragged box.
                    // For example, with l=10, t=20, w=100, h=50, the point (0.5,0) maps to
                    // (60,20).
                    val pts = unitPolygon(shapeKind).map { (px, py) -> Offset(l + px * w, t + py * h) }
                    // With fewer than two points no path is drawn; close() joins the last point
                    // back to the first.
                    if (pts.size >= 2) {
                        val path = Path().apply {
                            moveTo(pts[0].x, pts[0].y)
                            pts.drop(1).forEach { p -> lineTo(p.x, p.y) }
                            close()
                        }
                        scope.drawPath(path = path, color = color, style = style)
                    }
                }
            }
        }

        // Line drag preview.
        if (start != null && end != null && tool == EditTool.LINE) {
            scope.drawLine(color = color, start = start, end = end, strokeWidth = 2f)
        }

        // Polygon draft: connect the placed vertices into an open path.
        if (draft != null && draft.points.isNotEmpty()) {
            // PDF-space draft → screen for preview (y-flip), from the page's origin like the marquee.
            val ptsScreen = draft.points.map { p ->
                Offset(origin.x + p.x * scale, origin.y + (pageHeight - p.y * scale))
            }
            // The draft path is left open, unlike the shape polygon, so no edge joins the last
            // vertex to the first. The guard above makes sure index 0 exists.
            val path = Path().apply {
                moveTo(ptsScreen[0].x, ptsScreen[0].y)
                ptsScreen.drop(1).forEach { p -> lineTo(p.x, p.y) }
            }
            scope.drawPath(path = path, color = color, style = Stroke(width = 2f))
            // Draw small circles at vertices so the user sees where they click.
            ptsScreen.forEach { p -> scope.drawCircle(color = color, radius = 5f, center = p) }
        }

        // DRAW preview: draw the accumulated stroke path.
        if (tool == EditTool.DRAW && drawPoints.size >= 2) {
            // Stroke points are already screen offsets and are drawn without mapping; at least two
            // are needed to form a line.
            val path = Path().apply {
                moveTo(drawPoints[0].x, drawPoints[0].y)
                drawPoints.drop(1).forEach { p -> lineTo(p.x, p.y) }
            }
            scope.drawPath(path = path, color = color, style = Stroke(width = 2f))
        }
    }
}
