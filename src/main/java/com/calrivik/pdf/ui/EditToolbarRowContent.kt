/*
 * Lays out the editing toolbar as one horizontally scrolling row: seven single-tool buttons, menu
 * buttons for markup, shape and lines, four colour swatches, an undo button and, with showExtra,
 * two more icon buttons. Each child is driven by values given at construction, and user choices
 * leave through the callbacks; the row itself only remembers its scroll state and the click
 * handlers.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.`NavigationDrawerKt$$ExternalSyntheticLambda6`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import com.calrivik.library.ui.IconsKt

/**
 * Used as row content; the constructor values are the toolbar's current state and callbacks, read
 * afresh on each run.
 */
class EditToolbarRowContent(private val tool: EditTool, private val onToolChange: (Any?) -> Any?, private val markupKind: MarkupKind, private val onMarkupChange: (Any?) -> Any?, private val shapeKind: ShapeKind, private val onShapeChange: (Any?) -> Any?, private val onColorChange: (Any?) -> Any?, private val onUndo: () -> Unit, private val showExtra: Boolean, private val onExtra1: () -> Unit, private val onExtra2: () -> Unit, private val selectedColor: Long) : (RowScope, Composer, Int) -> Unit {
  override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
    val composer = p2 as GapComposer
    // With p3 = 16, p3 and 0x11 is 16, so the second argument is false and the composer may skip
    // this run; with p3 = 17 it is 17 and the body runs.
    if (composer.shouldExecute(p3 and 1, (p3 and 0x11) != 16)) {
      // Horizontally scrollable row holding the tool buttons
      val rowModifier = ImageKt.`scroll$default`(Modifier.Companion, ImageKt.rememberScrollState(composer), false)
      // Children are packed from the start edge and centred vertically, so icons of differing
      // heights line up.
      val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start, Alignment.CenterVertically, composer, 48)
      val rowKeyHash = composer.compositeKeyHashCode.hashCode()
      val rowLocals = composer.currentCompositionLocalScope()
      val rowMaterialized = AbsoluteAlignment.materializeModifier(composer, rowModifier)
      composer.startReusableNode()
      val inserting = composer.inserting
      val nodeFactory = LayoutNode.Constructor
      // On first composition a new LayoutNode is made from nodeFactory; later passes reuse the
      // existing node, and nodeFactory is kept for the swatch boxes below.
      if (inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      // Key hash, locals and measure policy, captured before the node opened, are written first,
      // reconcile_impl runs, and the modifier is set last; each swatch box repeats this sequence.
      Updater.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
      Updater.set_impl(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
      Updater.set_impl(composer, rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
      Updater.reconcile_impl(composer)
      Updater.set_impl(composer, rowMaterialized, ComposeUiNode.SetModifier)
      val empty = Composer.Empty

      // The click lambda is rebuilt only when onToolChange changed or nothing is stored yet, so
      // ToolButton otherwise gets the same instance. These changed and rememberedValue calls are
      // positional and must run in the same order every time.
      val selectChanged = composer.changed(onToolChange)
      var onSelectClick = composer.rememberedValue()
      if (selectChanged || onSelectClick === empty) {
        // Every single-tool button gets this lambda class with a different byte: 1 here, then 2 to
        // 7 for TEXT, DRAW, NOTE, CALLOUT, REDACT and IMAGE.
        onSelectClick = `NavigationDrawerKt$$ExternalSyntheticLambda6`(onToolChange, 1.toByte())
        composer.updateRememberedValue(onSelectClick)
      }
      // Selection is an equality test on tool, so at most one tool button is highlighted.
      CropScreenKt.ToolButton(`ComposableSingletons$SafePdfViewerScreenKt`.`lambda$1867127469`, tool == EditTool.SELECT, onSelectClick as Function0<Unit>, composer, 6)

      val textChanged = composer.changed(onToolChange)
      var onTextClick = composer.rememberedValue()
      if (textChanged || onTextClick === empty) {
        onTextClick = `NavigationDrawerKt$$ExternalSyntheticLambda6`(onToolChange, 2.toByte())
        composer.updateRememberedValue(onTextClick)
      }
      CropScreenKt.ToolButton(`ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_1492872618`, tool == EditTool.TEXT, onTextClick as Function0<Unit>, composer, 6)

      // Markup and shape buttons get their current kind and own callback, not onToolChange, and
      // show selected for MARKUP or SHAPE.
      CropScreenKt.MarkupMenuButton(markupKind, tool == EditTool.MARKUP, onMarkupChange, composer, 0)

      val drawChanged = composer.changed(onToolChange)
      var onDrawClick = composer.rememberedValue()
      if (drawChanged || onDrawClick === empty) {
        onDrawClick = `NavigationDrawerKt$$ExternalSyntheticLambda6`(onToolChange, 3.toByte())
        composer.updateRememberedValue(onDrawClick)
      }
      CropScreenKt.ToolButton(`ComposableSingletons$SafePdfViewerScreenKt`.`lambda$184150709`, tool == EditTool.DRAW, onDrawClick as Function0<Unit>, composer, 6)

      CropScreenKt.ShapeMenuButton(shapeKind, tool == EditTool.SHAPE, onShapeChange, composer, 0)
      // LinesMenuButton receives the whole tool value and onToolChange rather than a selected
      // flag.
      CropScreenKt.LinesMenuButton(tool, onToolChange, composer, 0)

      val noteChanged = composer.changed(onToolChange)
      var onNoteClick = composer.rememberedValue()
      if (noteChanged || onNoteClick === empty) {
        onNoteClick = `NavigationDrawerKt$$ExternalSyntheticLambda6`(onToolChange, 4.toByte())
        composer.updateRememberedValue(onNoteClick)
      }
      CropScreenKt.ToolButton(`ComposableSingletons$SafePdfViewerScreenKt`.`lambda$1861174036`, tool == EditTool.NOTE, onNoteClick as Function0<Unit>, composer, 6)

      val calloutChanged = composer.changed(onToolChange)
      var onCalloutClick = composer.rememberedValue()
      if (calloutChanged || onCalloutClick === empty) {
        onCalloutClick = `NavigationDrawerKt$$ExternalSyntheticLambda6`(onToolChange, 5.toByte())
        composer.updateRememberedValue(onCalloutClick)
      }
      CropScreenKt.ToolButton(`ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_756769933`, tool == EditTool.CALLOUT, onCalloutClick as Function0<Unit>, composer, 6)

      val redactChanged = composer.changed(onToolChange)
      var onRedactClick = composer.rememberedValue()
      if (redactChanged || onRedactClick === empty) {
        onRedactClick = `NavigationDrawerKt$$ExternalSyntheticLambda6`(onToolChange, 6.toByte())
        composer.updateRememberedValue(onRedactClick)
      }
      CropScreenKt.ToolButton(`ComposableSingletons$SafePdfViewerScreenKt`.`lambda$920253394`, tool == EditTool.REDACT, onRedactClick as Function0<Unit>, composer, 6)

      val imageChanged = composer.changed(onToolChange)
      var onImageClick = composer.rememberedValue()
      if (imageChanged || onImageClick === empty) {
        onImageClick = `NavigationDrawerKt$$ExternalSyntheticLambda6`(onToolChange, 7.toByte())
        composer.updateRememberedValue(onImageClick)
      }
      CropScreenKt.ToolButton(`ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_1697690575`, tool == EditTool.IMAGE, onImageClick as Function0<Unit>, composer, 6)

      // Colour swatches; the one matching the selected colour (alpha ignored) gets a white dot
      composer.startReplaceGroup(1098564130)
      // The loop sits inside one replace group, closed after the loop, so the four swatches are
      // kept as a unit.
      for (color in listOf(Color(Color.Red), Color(Color.Yellow), Color(Color.Blue), Color(Color.Black))) {
        val value = color.value
        // Padding 3 around size 24 gives each swatch 30 dp of space; clipping to a circle before
        // the rectangular background makes the fill round.
        val swatchModifier = SizeKt.size_3ABfNKs(OffsetKt.padding_3ABfNKs(Modifier.Companion, 3.0f), 24.0f)
        val circle = RoundedCornerShapeKt.CircleShape
        val clipped = ClipKt.clip(swatchModifier, circle)
        val rectangle = ColorKt.RectangleShape
        val filled = ImageKt.background_bw27NRU(clipped, value, rectangle)
        // Uses or, not ||, so both changed calls always run and the positional slots stay aligned;
        // the tap handler is rebuilt when the callback or this swatch's value changes.
        val colorChanged = composer.changed(onColorChange) or composer.changed(value)
        var onTap = composer.rememberedValue()
        if (colorChanged || onTap === empty) {
          onTap = `SafePdfViewerScreenKt$EditToolbar$1$1$8$1`(value, onColorChange)
          composer.updateRememberedValue(onTap)
        }
        // The swatch colour is the pointerInput key, so a different colour in this position
        // restarts the handler.
        val tappable = SuspendingPointerInputFilterKt.pointerInput(filled, color, onTap as PointerInputEventHandler)
        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
        val boxLocals = composer.currentCompositionLocalScope()
        val boxMaterialized = AbsoluteAlignment.materializeModifier(composer, tappable)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        Updater.set_impl(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.set_impl(composer, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater.set_impl(composer, boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater.reconcile_impl(composer)
        Updater.set_impl(composer, boxMaterialized, ComposeUiNode.SetModifier)
        // A selectedColor of Blue at alpha 0.5 still marks the Blue swatch, since both sides are
        // compared with alpha 1.
        if (ULong.equals_impl0(Color.`copy_wmQWz5c$default`(1.0f, value), Color.`copy_wmQWz5c$default`(1.0f, selectedColor))) {
          // Each branch opens a group with its own key, the else branch an empty one, so toggling
          // the dot replaces only this group.
          composer.startReplaceGroup(790867488)
          val dotModifier = ClipKt.clip(SizeKt.size_3ABfNKs(Modifier.Companion, 10.0f), circle)
          BoxKt.Box(ImageKt.background_bw27NRU(dotModifier, Color.White, rectangle), composer, 0)
          composer.end(false)
        } else {
          composer.startReplaceGroup(790978003)
          composer.end(false)
        }
        composer.end(true)
      }
      composer.end(false)

      IconsKt.IconButton(onUndo, null, false, null, `ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_585782213`, composer, 24576, 14)
      // The extra buttons appear only with showExtra; the empty else group keeps the group
      // structure matched when the flag flips.
      if (showExtra) {
        composer.startReplaceGroup(-303515605)
        IconsKt.IconButton(onExtra1, null, false, null, `ComposableSingletons$SafePdfViewerScreenKt`.`lambda$1339508416`, composer, 24576, 14)
        IconsKt.IconButton(onExtra2, null, false, null, `ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_844811351`, composer, 24576, 14)
        composer.end(false)
      } else {
        composer.startReplaceGroup(-303361845)
        composer.end(false)
      }
      // Closes the row node opened before the first button.
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
