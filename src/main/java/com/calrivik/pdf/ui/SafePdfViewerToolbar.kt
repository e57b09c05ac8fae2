/*
 * Shows the edit toolbar only while `showToolbar` is true, and connects `EditToolbar` to the
 * shared edit state. Changing the tool, shape kind or markup kind first clears the selection and
 * the selected page; picking a shape or markup kind also switches to the `SHAPE` or `MARKUP` tool.
 * Save passes the undo and redo stacks to `commitPendingEdit`, while Done calls `savePendingEdit`
 * with the saved and edited callbacks.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope

/**
 * Every property is passed in, so the tool, selection, colour and undo state changed here are the
 * same holders the rest of the editor uses.
 */
class SafePdfViewerToolbar(
    private val clearSelection: () -> Unit,
    private val document: SafePdfDocument,
    private val scope: CoroutineScope,
    private val showToolbar: MutableState<Boolean>,
    private val editTool: MutableState<EditTool>,
    private val selectPage: MutableState<Pair<*, *>?>,
    private val shapeKind: MutableState<ShapeKind>,
    private val markupKind: MutableState<MarkupKind>,
    private val inkColor: MutableState<Color>,
    private val showColorPicker: MutableState<Boolean>,
    private val undoStack: SnapshotStateList<*>,
    private val redoStack: SnapshotStateList<*>,
    private val onPageEdited: Function1<*, Unit>,
    private val onPageSaved: Function2<*, *, Unit>,
) {
    @Composable
    operator fun invoke() {
        // Returning before any `remember` call means these lambdas are forgotten while the toolbar
        // is hidden and created again when it reappears.
        if (!showToolbar.value) return

        val currentEditTool = editTool.value
        // The old selection is cleared and `selectPage` reset before the tool changes, so no
        // selection survives into the new tool.
        val onToolChange: (EditTool) -> Unit = remember(clearSelection) {
            { tool ->
                clearSelection()
                selectPage.value = null
                editTool.value = tool
            }
        }

        // shape tool settings
        val currentShapeKind = shapeKind.value
        // Choosing a kind also switches to the shape tool. For example, picking a shape while the
        // pen is active leaves the tool as `SHAPE`.
        val setShapeKind: (ShapeKind) -> Unit = remember(clearSelection) {
            { kind ->
                clearSelection()
                selectPage.value = null
                shapeKind.value = kind
                editTool.value = EditTool.SHAPE
            }
        }

        val currentMarkupKind = markupKind.value
        val setMarkupKind: (MarkupKind) -> Unit = remember(clearSelection) {
            { kind ->
                clearSelection()
                selectPage.value = null
                markupKind.value = kind
                editTool.value = EditTool.MARKUP
            }
        }

        // ink color shared by all editors
        val currentInkColor = inkColor.value.value
        val setInkColor: (Color) -> Unit = remember { { inkColor.value = it } }
        val onPickColor: () -> Unit = remember { { showColorPicker.value = true } }

        // Any non-null pair counts as a selection, whatever it contains.
        val hasSelection = selectPage.value != null

        // On save, write the pending edit into the document.
        val onSave: () -> Unit = remember(document, scope) {
            {
                // Only this path receives the undo and redo stacks.
                commitPendingEdit(document, scope, selectPage, undoStack, redoStack, onPageEdited)
            }
        }

        // Keyed on document and scope only, so a replaced `onPageSaved` or `onPageEdited` callback
        // is not picked up until one of those keys changes.
        val onDone: () -> Unit = remember(document, scope) {
            {
                savePendingEdit(document, scope, selectPage, onPageSaved, onPageEdited)
            }
        }

        // Arguments are positional, so their order must match the parameter order of
        // `EditToolbar`.
        EditToolbar(
            currentEditTool,
            onToolChange,
            currentShapeKind,
            setShapeKind,
            currentMarkupKind,
            setMarkupKind,
            Color(currentInkColor),
            setInkColor,
            onPickColor,
            hasSelection,
            onSave,
            onDone,
        )
    }
}
