/*
 * Lays out the PDF edit toolbar as one horizontally scrolling row of tool buttons, three menu
 * buttons, four color swatches, undo and, optionally, confirm and cancel buttons. Each button
 * shows as selected when the current tool matches its own EditTool. The markup and shape menus
 * report a kind through their own callbacks. Swatch taps reach onColor through a
 * PointerTapHandler.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Brush
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.calrivik.library.ui.*

class SafePdfEditToolbarRow(private val tool: EditTool, private val onToolSelected: (EditTool) -> Unit, private val markupKind: MarkupKind, private val onMarkupKind: (MarkupKind) -> Unit, private val shapeKind: ShapeKind, private val onShapeKind: (ShapeKind) -> Unit, private val onColor: (Color) -> Unit, private val onUndo: () -> Unit, private val showExtra: Boolean, private val onConfirm: () -> Unit, private val onCancel: () -> Unit, private val selectedColor: Color) : Function3<RowScope, Composer, Int, Unit> {

    // Toolbar row content; the Compose compiler turns it into a (RowScope, Composer, Int) function.
    private val content: @Composable RowScope.() -> Unit = {
        Row(
            Modifier.horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each ToolButton gets an icon drawn in a color it supplies and a selected flag that
            // is true only when tool equals its EditTool. Its click passes that tool to
            // onToolSelected.
            ToolButton({ IconSelect(color = it) }, tool == EditTool.SELECT, { onToolSelected(EditTool.SELECT) })
            ToolButton({ IconTextTool(color = it) }, tool == EditTool.TEXT, { onToolSelected(EditTool.TEXT) })
            // The markup menu is marked selected when tool is MARKUP, but it receives only
            // onMarkupKind, not onToolSelected. The shape menu below works the same way with
            // onShapeKind.
            MarkupMenuButton(markupKind, tool == EditTool.MARKUP, onMarkupKind)
            ToolButton({ IconDraw(color = it) }, tool == EditTool.DRAW, { onToolSelected(EditTool.DRAW) })
            ShapeMenuButton(shapeKind, tool == EditTool.SHAPE, onShapeKind)
            // The lines menu gets the current tool and onToolSelected directly, rather than a
            // precomputed selected flag.
            LinesMenuButton(tool, onToolSelected)
            ToolButton({ IconNote(color = it) }, tool == EditTool.NOTE, { onToolSelected(EditTool.NOTE) })
            ToolButton({ IconCallout(color = it) }, tool == EditTool.CALLOUT, { onToolSelected(EditTool.CALLOUT) })
            ToolButton({ IconRedact(color = it) }, tool == EditTool.REDACT, { onToolSelected(EditTool.REDACT) })
            ToolButton({ IconImage(color = it) }, tool == EditTool.IMAGE, { onToolSelected(EditTool.IMAGE) })
            // Four fixed swatches are drawn, in the order red, yellow, blue, black.
            for (c in listOf(Color.Red, Color.Yellow, Color.Blue, Color.Black)) {
                // The tap handler is remembered per onColor and color pair, so recomposing with
                // the same callback reuses the same instance.
                Box(
                    Modifier
                        .padding(3.dp)
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(c)
                        .pointerInput(c, remember(onColor, c) { PointerTapHandler(c, onColor) }),
                    contentAlignment = Alignment.Center
                ) {
                    // Mark the selected color, ignoring alpha.
                    if (c.copy(alpha = 1.0f) == selectedColor.copy(alpha = 1.0f)) {
                        // A 10 dp white dot is centered in the 24 dp swatch. For example, it
                        // appears on the yellow swatch when selectedColor is Yellow at half alpha.
                        Box(Modifier.size(10.dp).clip(CircleShape).background(Color.White))
                    }
                }
            }
            // Undo is always shown and calls onUndo directly.
            IconButton(onClick = onUndo) { IconUndo() }
            // Check and Close appear only when showExtra is true, calling onConfirm and onCancel.
            if (showExtra) {
                IconButton(onClick = onConfirm) { IconCheck() }
                IconButton(onClick = onCancel) { IconClose() }
            }
        }
    }

    // The cast relies on content being compiled as a ComposableLambda. invoke forwards the scope,
    // composer and changed flags unchanged.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }
}
