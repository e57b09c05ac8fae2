/*
 * Applies a tool choice to the viewer state by mode, taking an EditTool, a ShapeKind or a
 * MarkupKind. Every path clears the selection and sets the tool.
 */
package com.calrivik.pdf.ui

import com.calrivik.pdf.util.SafePdfDocument

internal class SafePdfToolSelectors(
    private val state: SafePdfViewerState,
    private val document: SafePdfDocument?,
    private val mode: Byte
) {
    operator fun invoke(value: Any) {
        // Picking polyline or bezier skips commitPoly, so an open draft survives. Every other
        // tool, shape or markup pick calls commitPoly.
        when (mode) {
            (0).toByte() -> { val t = value as EditTool; if (t != EditTool.POLYLINE && t != EditTool.BEZIER) this.state.commitPoly(document); state.tool = t; state.selected = null }
            (1).toByte() -> { val sk = value as ShapeKind; state.shape = sk; state.tool = EditTool.SHAPE; state.selected = null; this.state.commitPoly(document) }
            else -> { val mk = value as MarkupKind; state.markup = mk; state.tool = EditTool.MARKUP; state.selected = null; this.state.commitPoly(document) }
        }
    }
}
