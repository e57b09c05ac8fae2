/*
 * Holds every argument of an EditToolbar call, so the toolbar can be composed again through a
 * plain (Composer, Int) function. invoke hands the composer to a stored composable lambda, and
 * that lambda calls EditToolbar with the captured values.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class SafePdfEditToolbarLambda8(private val tool: EditTool, private val onToolSelected: (EditTool) -> Unit, private val shapeKind: ShapeKind, private val onShapeKind: (ShapeKind) -> Unit, private val markupKind: MarkupKind, private val onMarkupKind: (MarkupKind) -> Unit, private val selectedColor: Color, private val onColor: (Color) -> Unit, private val onUndo: () -> Unit, private val showExtra: Boolean, private val onConfirm: () -> Unit, private val onCancel: () -> Unit, changed: Int) : Function2<Composer, Int, Unit> {

    // Re-runs EditToolbar with the captured arguments when it is recomposed.
    private val content: @Composable () -> Unit = {
        EditToolbar(tool, onToolSelected, shapeKind, onShapeKind, markupKind, onMarkupKind, selectedColor, onColor, onUndo, showExtra, onConfirm, onCancel)
    }

    /**
     * invoke casts the stored content to a (Composer, Int) function. It calls it with the given
     * composer and the fixed value 1 in place of the caller's changed flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Any?>).invoke(composer, 1)
    }
}
