/*
 * Wraps the edit toolbar as a function of a composer and an int: it holds every argument the
 * toolbar needs and, when invoked, hands them all to EditToolbar_hbV02Vo.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

class EditToolbarComposable(private val tool: EditTool, private val onToolChange: (Any?) -> Any?, private val shapeKind: ShapeKind, private val onShapeChange: (Any?) -> Any?, private val markupKind: MarkupKind, private val onMarkupChange: (Any?) -> Any?, private val selectedColor: Long, private val onColorChange: (Any?) -> Any?, private val onUndo: () -> Unit, private val showExtra: Boolean, private val onExtra1: () -> Unit, private val onExtra2: () -> Unit, changed: Int) : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // The flags passed on come from a fixed constant, so each call gives the toolbar the same
    // flags whatever p2 holds.
    val updateChangedFlags = Updater.updateChangedFlags(113246209)
    CropScreenKt.EditToolbar_hbV02Vo(tool, onToolChange, shapeKind, onShapeChange, markupKind, onMarkupChange, selectedColor, onColorChange, onUndo, showExtra, onExtra1, onExtra2, p1, updateChangedFlags)
  }
}
