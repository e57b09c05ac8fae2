/*
 * Defines the shape and markup kinds the edit tools offer, and for each shape kind works out how
 * it is written (square, circle or polygon), whether it is filled, its outline in the unit square
 * and its toolbar icon. Every shape lookup except the icons goes by the entry's name with any
 * _FILL suffix removed, so an outline kind and its filled twin share geometry and vertices.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.calrivik.library.ui.*

/** The shapes of the shape tool; each *_FILL draws filled. */
enum class ShapeKind(val displayName: String) {
    // isFill, getGeom and unitPolygon read entry names as strings. Renaming an entry or dropping
    // its _FILL suffix changes its geometry, and a new polygon name with no branch in unitPolygon
    // gets the unit square.
    RECT("Rectangle"), ROUND_RECT("Rounded rectangle"), OVAL("Oval"), TRIANGLE("Triangle"), DIAMOND("Diamond"),
    PENTAGON("Pentagon"), HEXAGON("Hexagon"), STAR("Star"), ARROW("Arrow"),
    RECT_FILL("Filled rectangle"), ROUND_RECT_FILL("Filled rounded rectangle"), OVAL_FILL("Filled oval"),
    TRIANGLE_FILL("Filled triangle"), DIAMOND_FILL("Filled diamond"), PENTAGON_FILL("Filled pentagon"),
    HEXAGON_FILL("Filled hexagon"), STAR_FILL("Filled star"), ARROW_FILL("Filled arrow");

    val geom: ShapeGeom get() = getGeom(this)
}

/** The text markups; the order gives the engine's markup code (see EditOverlayGestures). */
enum class MarkupKind(val displayName: String) { HIGHLIGHT("Highlight"), UNDERLINE("Underline"), STRIKEOUT("Strikeout"), SQUIGGLY("Squiggly") }

/** How a shape is written: a square, circle or polygon annotation. */
enum class ShapeGeom { RECT, OVAL, POLY }

/** What an undoable edit did to its annotation. */
enum class EditKind { ADDED, REMOVED, MOVED }

fun isFill(k: ShapeKind) = k.name.endsWith("_FILL")

/**
 * RECT and ROUND_RECT both map to a square annotation, and every name not listed, such as STAR or
 * ARROW, falls to POLY.
 */
fun getGeom(k: ShapeKind) = when (k.name.removeSuffix("_FILL")) {
    "RECT", "ROUND_RECT" -> ShapeGeom.RECT
    "OVAL" -> ShapeGeom.OVAL
    else -> ShapeGeom.POLY
}

/** The polygon's vertices in the unit square, y down. */
fun unitPolygon(k: ShapeKind): List<Offset> = when (k.name.removeSuffix("_FILL")) {
    "TRIANGLE" -> listOf(Offset(0.5f, 0f), Offset(1f, 1f), Offset(0f, 1f))
    "DIAMOND" -> listOf(Offset(0.5f, 0f), Offset(1f, 0.5f), Offset(0.5f, 1f), Offset(0f, 0.5f))
    "PENTAGON" -> regular(5, 0)
    "HEXAGON" -> regular(6, 0)
    "STAR" -> regular(10, 1)
    "ARROW" -> listOf(Offset(0f, 0.3f), Offset(0.6f, 0.3f), Offset(0.6f, 0f), Offset(1f, 0.5f), Offset(0.6f, 1f), Offset(0.6f, 0.7f), Offset(0f, 0.7f))
    else -> listOf(Offset(0f, 0f), Offset(1f, 0f), Offset(1f, 1f), Offset(0f, 1f))
}

/** [n] points round the unit square's centre from the top; with [inner] 1 every other one is at 0.4 of the radius. */
private fun regular(n: Int, inner: Int) = List(n) { i ->
    val a = Math.PI * 2 * i / n - Math.PI / 2
    // A star's odd points sit at radius 0.2 against 0.5, which is the 0.4 ratio. With inner 0, all
    // points lie on the radius-0.5 circle that touches the square's edges.
    val r = if (inner == 1 && i % 2 == 1) 0.2f else 0.5f
    // Taking a quarter turn off the angle puts point 0 at the top, at (0.5, 0). For the star,
    // point 1 has angle −0.3π, which gives about (0.618, 0.338).
    Offset(0.5f + r * Math.cos(a).toFloat(), 0.5f + r * Math.sin(a).toFloat())
}

/**
 * The when covers every entry and has no else, so a new ShapeKind won't compile until it gets an
 * icon here.
 */
fun icon(k: ShapeKind): @Composable (Color) -> Unit = when (k) {
    ShapeKind.RECT -> { c -> IconShapeRectOutline(color = c) }
    ShapeKind.ROUND_RECT -> { c -> IconShapeRoundRectOutline(color = c) }
    ShapeKind.OVAL -> { c -> IconShapeOvalOutline(color = c) }
    ShapeKind.TRIANGLE -> { c -> IconShapeTriangleOutline(color = c) }
    ShapeKind.DIAMOND -> { c -> IconShapeDiamondOutline(color = c) }
    ShapeKind.PENTAGON -> { c -> IconShapePentagonOutline(color = c) }
    ShapeKind.HEXAGON -> { c -> IconShapeHexagonOutline(color = c) }
    ShapeKind.STAR -> { c -> IconShapeStarOutline(color = c) }
    ShapeKind.ARROW -> { c -> IconShapeArrowOutline(color = c) }
    ShapeKind.RECT_FILL -> { c -> IconShapeRectFill(color = c) }
    ShapeKind.ROUND_RECT_FILL -> { c -> IconShapeRoundRectFill(color = c) }
    ShapeKind.OVAL_FILL -> { c -> IconShapeOvalFill(color = c) }
    ShapeKind.TRIANGLE_FILL -> { c -> IconShapeTriangleFill(color = c) }
    ShapeKind.DIAMOND_FILL -> { c -> IconShapeDiamondFill(color = c) }
    ShapeKind.PENTAGON_FILL -> { c -> IconShapePentagonFill(color = c) }
    ShapeKind.HEXAGON_FILL -> { c -> IconShapeHexagonFill(color = c) }
    ShapeKind.STAR_FILL -> { c -> IconShapeStarFill(color = c) }
    ShapeKind.ARROW_FILL -> { c -> IconShapeArrowFill(color = c) }
}

/**
 * This is the same exhaustive mapping for markups. The lambda takes the tint so that ToolButton
 * and the dropdown can colour it.
 */
fun icon(k: MarkupKind): @Composable (Color) -> Unit = when (k) {
    MarkupKind.HIGHLIGHT -> { c -> IconHighlight(color = c) }
    MarkupKind.UNDERLINE -> { c -> IconFormatUnderlined(color = c) }
    MarkupKind.STRIKEOUT -> { c -> IconStrikethrough(color = c) }
    MarkupKind.SQUIGGLY -> { c -> IconSquiggly(color = c) }
}
