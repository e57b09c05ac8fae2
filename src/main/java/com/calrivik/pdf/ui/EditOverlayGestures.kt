/*
 * Reads one touch gesture at a time and turns it into an edit action on the current PDF page. At
 * touch-down it checks for an annotation under the finger, then follows that pointer until it
 * lifts. It calls the gesture a drag once the pointer passes touch slop. While the finger moves,
 * it writes live drag state into the shared dragStart, dragCurrent, inkPoints and moveDelta
 * states. On release, a tap selects, starts text, or asks for an image, note or vertex, while a
 * drag adds or moves an annotation through launched coroutines. Callbacks and settings are read
 * from the latest* states at the moment they are used, so the running handler always sees current
 * values.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.calrivik.pdf.util.SafeAnnotation
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.addHighlight
import com.calrivik.pdf.util.addInk
import com.calrivik.pdf.util.addOval
import com.calrivik.pdf.util.addPoly
import com.calrivik.pdf.util.addRect
import com.calrivik.pdf.util.addTextMarkup
import com.calrivik.pdf.util.moveAnnotation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

// Pointer handler for EditOverlay: taps and drags for the current edit tool.
class EditOverlayGestures(
val index: Int,
val latestToPage: MutableState<(Offset) -> Offset>,
val latestAnnotations: MutableState<List<SafeAnnotation>>,
val currentTool: MutableState<EditTool>,
val dragStart: MutableState<Offset?>,
val dragCurrent: MutableState<Offset?>,
val inkPoints: MutableState<List<Offset>>,
val moveDelta: MutableState<Offset>,
val latestOnSelect: MutableState<(Long?) -> Unit>,
val latestOnStartText: MutableState<(TextSession) -> Unit>,
val latestColor: MutableState<androidx.compose.ui.graphics.Color>,
val latestOnRequestImage: MutableState<(Offset) -> Unit>,
val latestOnRequestNote: MutableState<(Offset) -> Unit>,
val latestOnAddPolyPoint: MutableState<(Offset) -> Unit>,
val latestSelected: MutableState<Long?>,
val latestDocument: MutableState<SafePdfDocument>,
val latestScope: MutableState<CoroutineScope>,
val latestOnCreated: MutableState<(Long) -> Unit>,
val latestOnEdited: MutableState<() -> Unit>,
val latestMarkup: MutableState<MarkupKind>,
val latestOnRequestCallout: MutableState<(Offset, Offset) -> Unit>,
val latestShape: MutableState<ShapeKind>,
val latestStroke: MutableState<Float>,
val latestScale: MutableState<Float>,
val latestOnMoved: MutableState<(Long, List<Float>, List<Float>) -> Unit>,
) : PointerInputEventHandler {
override suspend fun PointerInputScope.invoke() {
    awaitEachGesture {
    // requireUnconsumed = false lets a down that another handler already consumed still start a
    // gesture here.
    val down = awaitFirstDown(requireUnconsumed = false)
    val start = down.position
    val hit = annotAt(latestToPage, latestAnnotations, start)
    val moveHit = currentTool.value == EditTool.SELECT && hit != null
    val dragMode = moveHit || currentTool.value in setOf(EditTool.HIGHLIGHT, EditTool.MARKUP,
        EditTool.SHAPE, EditTool.LINE, EditTool.CALLOUT, EditTool.REDACT, EditTool.DRAW)
    // In SELECT the down is left unconsumed, so other pointer handlers still see it unless a drag
    // starts on a hit annotation.
    if (dragMode && currentTool.value != EditTool.SELECT) down.consume()
    dragStart.value = start
    dragCurrent.value = start
    // Seeding inkPoints with the down point means any real drag gives at least two ink points.
    if (currentTool.value == EditTool.DRAW) inkPoints.value = listOf(start)
    if (currentTool.value == EditTool.SELECT) moveDelta.value = Offset.Zero
    // Rectangle of the touched annotation at touch-down, used as the move origin.
    val moveOrigPdf = hit?.let { listOf(it.x0, it.y0, it.x1, it.y1) }
    // The id is captured at touch-down, so selection changes during the gesture don't change which
    // annotation is moved.
    val moveId = hit?.id
    var dragged = false
    var lastDragPos = start
    // Track the pointer by id
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // If an event no longer carries the original pointer, the gesture ends the same way as a
        // release.
        val change = event.changes.find { it.id == down.id } ?: break
        if (!change.pressed) break
        // This test runs only until dragged turns true, and after that it stays true. With a slop
        // of 8, a move to (5,5) is 7.07 away and stays a tap, while (6,6) is 8.49 away and becomes
        // a drag.
        if (!dragged && (change.position - start).getDistance() >
            viewConfiguration.touchSlop) {
            dragged = true
            if (moveHit) {
                latestOnSelect.value(moveId)
                change.consume(); down.consume()
            }
        }
        if (dragged) {
            // In SELECT with no hit, moves are not consumed, so other handlers can still act on
            // them.
            if (currentTool.value != EditTool.SELECT || moveHit) change.consume()
            when (currentTool.value) {
                // The deltas are per event and measured in view pixels. Because lastDragPos
                // follows every event, even before the drag starts, any motion inside the slop is
                // not added. From start (0,0), an event at (5,0), then one at (10,0) gives a delta
                // of (5,0).
                EditTool.SELECT -> { if (moveHit) moveDelta.value += (change.position - lastDragPos) }
                EditTool.HIGHLIGHT, EditTool.MARKUP, EditTool.SHAPE, EditTool.LINE, EditTool.CALLOUT, EditTool.REDACT -> dragCurrent.value = change.position
                EditTool.DRAW -> {
                    dragCurrent.value = change.position
                    // A new list is assigned each time, so the state's value really changes on
                    // every point.
                    inkPoints.value = inkPoints.value + change.position
                }
                else -> {}
            }
        }
        // This is updated on every event, not only after the drag starts.
        lastDragPos = change.position
    }
    if (!dragged) {
        // Tap without drag
        when (currentTool.value) {
            EditTool.SELECT -> {
                val tapped = annotAt(latestToPage, latestAnnotations, start)
                val selectedId = latestSelected.value
                // Only tapping an already-selected free-text annotation opens the editor;
                // otherwise the tap selects.
                if (tapped != null && selectedId != null && tapped.id == selectedId &&
                    tapped.subtype == 1) {
                    // The font size comes from the box height, divided by 1.3 and clamped to 6–72.
                    // A height of 26 gives 20 pt, and a height of 200 gives 153.8, which is
                    // clamped to 72.
                    val fontPts = ((tapped.y1 - tapped.y0) / 1.3f).coerceIn(6f, 72f)
                    // The selection covers the whole existing contents, so typing replaces them.
                    latestOnStartText.value(TextSession(index, Offset(tapped.x0, tapped.y1),
                        fontPts, tapped.color, tapped.id,
                        TextFieldValue(tapped.contents, TextRange(0, tapped.contents.length))))
                } else {
                    // A tap on empty space passes null, which clears the selection.
                    latestOnSelect.value(tapped?.id)
                }
            }
            // New text starts at 14 pt with no annotation id. The placeholder "Text" is fully
            // selected, so the first keystroke replaces it.
            EditTool.TEXT -> latestOnStartText.value(TextSession(index,
                latestToPage.value(start), 14f, latestColor.value.toArgb(),
                null, TextFieldValue("Text", TextRange(0, 4))))
            EditTool.IMAGE -> latestOnRequestImage.value(latestToPage.value(start))
            EditTool.NOTE -> latestOnRequestNote.value(latestToPage.value(start))
            // Each tap adds one vertex.
            EditTool.POLYGON, EditTool.POLYLINE, EditTool.BEZIER ->
                latestOnAddPolyPoint.value(latestToPage.value(start))
            else -> {}
        }
    } else { val s = dragStart.value; val e = dragCurrent.value
        // The document and scope are captured at release. The launched blocks use these values and
        // the mapped coordinates taken now, so the state reset at the end of the gesture doesn't
        // affect them.
        val doc = latestDocument.value; val scope = latestScope.value
        fun cb(id: Long) { latestOnCreated.value(id) }
        when (currentTool.value) {
            EditTool.SELECT -> {
                // Commit the move: shift the rectangle by the drag delta in page
                // points (y axis flipped).
                if (moveHit && moveId != null) {
                    // Dividing by scale turns view pixels into page points, and the y value is
                    // negated. A moveDelta of (30, 20) at scale 2 gives dx 15 and dy -10.
                    val dx = moveDelta.value.x / latestScale.value
                    val dy = -moveDelta.value.y / latestScale.value
                    // A drag that adds up to no movement makes no document call.
                    if (dx != 0f || dy != 0f) {
                        val origin = moveOrigPdf
                        if (origin != null) {
                            val next = listOf(origin[0] + dx, origin[1] + dy, origin[2] + dx, origin[3] + dy)
                            latestScope.value.launch {
                                // The order is: move in the document first, then report the old
                                // and new rectangles, then signal the edit.
                                moveAnnotation(doc, index, moveId,
                                    next[0], next[1], next[2], next[3])
                                latestOnMoved.value(moveId, origin, next)
                                latestOnEdited.value()
                            }
                        } else {
                            // No touch-down rectangle: take it from the current annotation list.
                            val current = latestAnnotations.value.find { it.id == moveId }
                            if (current != null) {
                                val origin = listOf(current.x0, current.y0, current.x1, current.y1)
                                val next = listOf(current.x0 + dx, current.y0 + dy, current.x1 + dx, current.y1 + dy)
                                scope.launch {
                                    moveAnnotation(doc, index, moveId,
                                        next[0], next[1], next[2], next[3])
                                    latestOnMoved.value(moveId, origin, next)
                                    latestOnEdited.value()
                                }
                            }
                        }
                    }
                }
            }
            EditTool.HIGHLIGHT -> {
                if (s != null && e != null) {
                    // The corners are passed as dragged, without normalising, unlike SHAPE and
                    // REDACT.
                    val a = latestToPage.value(s); val b = latestToPage.value(e)
                    scope.launch {
                        val id = addHighlight(doc, index, a.x, a.y, b.x, b.y, latestColor.value.toArgb())
                        cb(id); latestOnEdited.value()
                    }
                }
            }
            // Markup drag: HIGHLIGHT uses the free highlight, other kinds commit as text markup.
            EditTool.MARKUP -> {
                if (s != null && e != null) {
                    val a = latestToPage.value(s); val b = latestToPage.value(e)
                    scope.launch {
                        // latestMarkup is read when the coroutine runs, not at release.
                        val mk = latestMarkup.value
                        val id = if (mk == MarkupKind.HIGHLIGHT) {
                            addHighlight(doc, index, a.x, a.y, b.x, b.y, latestColor.value.toArgb())
                        } else {
                            // Markup type code taken from the MarkupKind position
                            val mkKind = when (mk.ordinal) {
                                2 -> 1
                                3 -> 2
                                else -> 0
                            }
                            addTextMarkup(doc, index, a.x, a.y, b.x, b.y, latestColor.value.toArgb(), mkKind)
                        }
                        cb(id); latestOnEdited.value()
                    }
                }
            }
            EditTool.DRAW -> {
                val pts = inkPoints.value
                if (pts.size >= 2) {
                    val mapped = pts.map(latestToPage.value)
                    // The points are packed as interleaved x,y pairs. For example, (1,2) and (3,4)
                    // become [1, 2, 3, 4].
                    val xy = FloatArray(mapped.size * 2).also {
                        for (i in mapped.indices) { it[2 * i] = mapped[i].x
                            it[2 * i + 1] = mapped[i].y }
                    }
                    scope.launch {
                        val id = addInk(doc, index, latestColor.value.toArgb(), latestStroke.value, xy)
                        cb(id); latestOnEdited.value()
                    }
                }
            }
            EditTool.SHAPE -> {
                if (s != null && e != null) {
                    // Filled shapes are committed without an outline stroke.
                    val minX = min(s.x, e.x); val minY = min(s.y, e.y)
                    val maxX = max(s.x, e.x); val maxY = max(s.y, e.y)
                    val sh = latestShape.value
                    val shapeW = if (isFill(sh)) 0f else latestStroke.value
                    when (sh.geom) {
                        ShapeGeom.OVAL -> {
                            val a = latestToPage.value(Offset(minX, minY))
                            val b = latestToPage.value(Offset(maxX, maxY))
                            scope.launch {
                                val id = addOval(doc, index, a.x, a.y, b.x, b.y, latestColor.value.toArgb(), shapeW, isFill(sh))
                                cb(id); latestOnEdited.value()
                            }
                        }
                        ShapeGeom.RECT -> {
                            val a = latestToPage.value(Offset(minX, minY))
                            val b = latestToPage.value(Offset(maxX, maxY))
                            scope.launch {
                                val id = addRect(doc, index, a.x, a.y, b.x, b.y, latestColor.value.toArgb(), shapeW, isFill(sh))
                                cb(id); latestOnEdited.value()
                            }
                        }
                        ShapeGeom.POLY -> {
                            val vs = unitPolygon(sh)
                            val mapped = vs.map { v -> latestToPage.value(Offset(
                                minX + v.x * (maxX - minX), minY + v.y * (maxY - minY))) }
                            val xy = FloatArray(mapped.size * 2).also {
                                for (i in mapped.indices) { it[2 * i] = mapped[i].x
                                    it[2 * i + 1] = mapped[i].y } }
                            scope.launch {
                                // The final true closes the polygon. LINE below passes false for
                                // both fill and closing.
                                val id = addPoly(doc, index, xy, latestColor.value.toArgb(), shapeW, isFill(sh), true)
                                cb(id); latestOnEdited.value()
                            }
                        }
                    }
                }
            }
            // Line = open poly
            EditTool.LINE -> if (s != null && e != null) {
                val a = latestToPage.value(s); val b = latestToPage.value(e)
                val xy = floatArrayOf(a.x, a.y, b.x, b.y)
                scope.launch {
                    val id = addPoly(doc, index, xy, latestColor.value.toArgb(), latestStroke.value, false, false)
                    cb(id); latestOnEdited.value()
                }
            }
            // Callout: hand both dragged corners to the caller.
            EditTool.CALLOUT -> if (s != null && e != null) {
                // Nothing is written to the document here. The caller receives both corners in
                // page points.
                latestOnRequestCallout.value(latestToPage.value(s), latestToPage.value(e))
            }
            // Redaction area from the dragged rectangle.
            EditTool.REDACT -> if (s != null && e != null) {
                val tl = latestToPage.value(Offset(minOf(s.x, e.x), minOf(s.y, e.y)))
                val br = latestToPage.value(Offset(maxOf(s.x, e.x), maxOf(s.y, e.y)))
                scope.launch {
                    // The corners travel as packed Offset longs. The state holders themselves are
                    // passed rather than their values, so the action reads the callbacks when it
                    // runs.
                    EditOverlayRedactionAction(doc, index, tl.packedValue, br.packedValue, latestOnCreated, latestOnEdited)()
                }
            }
            else -> {}
        }
    }
    // This reset runs after every gesture, whether tap or drag, before awaitEachGesture waits for
    // the next down.
    dragStart.value = null; dragCurrent.value = null
    // inkPoints is cleared only if the tool is still DRAW at this point.
    if (currentTool.value == EditTool.DRAW) inkPoints.value = emptyList()
    moveDelta.value = Offset.Zero
    }
}
}
