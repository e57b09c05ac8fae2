/*
 * Builds the edit-mode controls. EditToolbar puts the tool row inside a bottom bar, and the three
 * menu buttons share KindMenuButton, which shows the current kind's icon and opens a dropdown of
 * all kinds. SafePdfEditToolbarPane wires the bar to SafePdfViewerState. SafePdfEditActions adds
 * redo, style, delete, duplicate and redaction buttons, and SafePdfEditDialogs shows the style,
 * note and callout dialogs while their state is set.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.calrivik.library.ui.*
import com.calrivik.pdf.R
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.launch

/**
 * The edit tools, the colour palette, undo and, with [showExtra], confirm and cancel
 * ([onConfirm], [onCancel]); the row is SafePdfEditToolbarRow.
 */
@Composable
fun EditToolbar(
    tool: EditTool, onTool: (EditTool) -> Unit, shape: ShapeKind, onShape: (ShapeKind) -> Unit, markup: MarkupKind,
    onMarkup: (MarkupKind) -> Unit, color: Color, onColor: (Color) -> Unit, onUndo: () -> Unit, showExtra: Boolean,
    onConfirm: () -> Unit, onCancel: () -> Unit,
) = BottomAppBar {
    // The row object is called as a composable function with this RowScope, the current composer
    // and 0 as its changed flags.
    SafePdfEditToolbarRow(tool, onTool, markup, onMarkup, shape, onShape, onColor, onUndo, showExtra, onConfirm, onCancel, color)(this, currentComposer, 0)
}

/** A tool's button; [icon] gets its tint, the accent colour while [selected]. */
@Composable
fun ToolButton(icon: @Composable (Color) -> Unit, selected: Boolean, onClick: () -> Unit) =
    IconButton(onClick) { icon(if (selected) MaterialTheme.colorScheme.primary else LocalContentColor.current) }

/**
 * ::icon picks the MarkupKind overload from the expected type, and every entry is offered.
 */
@Composable
fun MarkupMenuButton(kind: MarkupKind, selected: Boolean, onSelect: (MarkupKind) -> Unit) =
    KindMenuButton(kind, selected, MarkupKind.entries, { it.displayName }, ::icon, onSelect)

/**
 * This works like the markup menu, over all eighteen shape kinds.
 */
@Composable
fun ShapeMenuButton(kind: ShapeKind, selected: Boolean, onSelect: (ShapeKind) -> Unit) =
    KindMenuButton(kind, selected, ShapeKind.entries, { it.displayName }, ::icon, onSelect)

/**
 * The name list in LinesMenuButton is indexed by position in this list, so both must keep the same
 * order and length. When the current tool is not among these, the menu shows LINE without
 * highlight.
 */
private val lineTools = listOf(EditTool.LINE, EditTool.POLYLINE, EditTool.POLYGON, EditTool.BEZIER)

/** The line tools: line, polyline, polygon and Bézier. */
@Composable
fun LinesMenuButton(tool: EditTool, onTool: (EditTool) -> Unit) = KindMenuButton(
    if (tool in lineTools) tool else EditTool.LINE, tool in lineTools, lineTools,
    { listOf("Line", "Polyline", "Polygon", "Bézier")[lineTools.indexOf(it)] },
    { t -> { c: Color ->
        when (t) {
            EditTool.POLYLINE -> IconPolyline(color = c)
            // POLYGON borrows the pentagon outline, and LINE falls to the else branch.
            EditTool.POLYGON -> IconShapePentagonOutline(color = c)
            EditTool.BEZIER -> IconBezier(color = c)
            else -> IconLine(color = c)
        }
    } }, onTool,
)

/** The button of [current]'s kind; tapping it lists [kinds] with their names and icons. */
@Composable
private fun <K> KindMenuButton(current: K, selected: Boolean, kinds: List<K>, name: (K) -> String, icon: (K) -> @Composable (Color) -> Unit, onSelect: (K) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        // Tapping only opens the menu. onSelect is called when an item is picked.
        ToolButton(icon(current), selected) { expanded = true }
        DropdownMenu(expanded, { expanded = false }) {
            // Picking an item reports it and closes the menu. Item icons take the menu's content
            // colour, not the accent.
            for (k in kinds) DropdownMenuItem({ Text(name(k)) }, { onSelect(k); expanded = false }, leadingIcon = { icon(k)(LocalContentColor.current) })
        }
    }
}

/** The edit toolbar for [state]; a polyline's confirm and cancel are SafePdfFabs' buttons. */
@Composable
internal fun SafePdfEditToolbarPane(state: SafePdfViewerState, doc: SafePdfDocument?) = EditToolbar(
    state.tool, SafePdfToolSelectors(state, doc, 0)::invoke, state.shape, SafePdfToolSelectors(state, doc, 1)::invoke,
    state.markup, SafePdfToolSelectors(state, doc, 2)::invoke, state.drawColor, SafePdfEditToolbarPaneCallbacks(state, 0),
    SafePdfViewerActions(state, doc, 0), false, {}, {},
)

/** The bar's edit actions: redo, style, delete and duplicate the selection, apply redactions. */
@Composable
internal fun SafePdfEditActions(state: SafePdfViewerState, doc: SafePdfDocument) {
    // Redo is disabled while the redo stack is empty.
    IconButton(SafePdfViewerActions(state, doc, 1), enabled = state.redoStack.isNotEmpty()) { IconRedo() }
    IconButton(SafePdfStateResets(state, 6)) { IconStyle() }
    // Delete and duplicate appear only while something is selected.
    if (state.selected != null) {
        IconButton(SafePdfViewerActions(state, doc, 5)) { IconDelete() }
        IconButton(SafePdfViewerActions(state, doc, 6)) { IconCopy() }
    }
    // This is keyed on the sum of all page versions, so an edit to any page asks the document
    // again. It reports false until the answer arrives.
    val hasRedactions by produceState(false, doc, state.pageVersions.values.sum()) { value = doc.hasRedactions() }
    if (hasRedactions) IconButton({
        state.scope.launch {
            doc.applyRedactions()
            // Redactions can touch any page, so every page from 0 to pageCount − 1 is marked
            // edited afterwards.
            for (page in 0 until doc.pageCount) state.markEdited(page)
        }
    }) { IconRedact() }
}

/** The style, note and callout dialogs of edit mode. */
@Composable
internal fun SafePdfEditDialogs(state: SafePdfViewerState, doc: SafePdfDocument) {
    if (state.showStyle) {
        StyleDialog(state.drawColor, { state.drawColor = it }, state.opacity, SafePdfStateSetters(state, 2), state.strokeWidth,
            SafePdfStateSetters(state, 3), SafePdfStateResets(state, 11))
    }
    // The text state is keyed on page and position, so each new pending note starts empty.
    state.pendingNote?.let { (page, pos) ->
        val text = remember(page, pos) { mutableStateOf("") }
        // The note's position reaches the confirm action packed as a Long.
        AlertDialog(
            SafePdfStateResets(state, 7), { TextButton(NoteConfirmAction(state, doc, page, pos.packedValue, text)) { Text(stringResource(R.string.add)) } },
            dismissButton = { TextButton(SafePdfStateResets(state, 12)) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.note)) }, text = { TextField(text.value, { text.value = it }) },
        )
    }
    // Callout text starts as "Text" and resets for each new pair of points.
    state.pendingCallout?.let { (page, a, b) ->
        val text = remember(page, a, b) { mutableStateOf("Text") }
        AlertDialog(
            SafePdfStateResets(state, 8), { CalloutButtonContent(state, doc, page, a.packedValue, b.packedValue, text)() },
            dismissButton = { TextButton(SafePdfStateResets(state, 10)) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.callout)) }, text = { TextField(text.value, { text.value = it }) },
        )
    }
}

/** The callout dialog's confirm label. */
internal val calloutConfirmLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.add)) }
