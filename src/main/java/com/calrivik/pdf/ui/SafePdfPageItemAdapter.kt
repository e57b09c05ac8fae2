/*
 * Bundles every argument needed to draw one page item into a single object, so a caller can build
 * it once and later render it by calling the instance like a function. The constructor only stores
 * the values. invoke() forwards all thirty of them, unchanged, to SafePdfPageItem.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is a val with no default, so an instance holds fixed values; showing a new
 * selectedId, draft or annotation list takes a new adapter. The annotations list is handed on as
 * the same object and is not copied here.
 */
internal class SafePdfPageItemAdapter(
    private val document: SafePdfDocument,
    private val index: Int,
    private val count: Int,
    private val ocrEngine: OcrEngine?,
    private val enabled: Boolean,
    private val editTool: EditTool,
    private val shapeKind: ShapeKind,
    private val markupKind: MarkupKind,
    private val color: Color,
    private val strokeWidth: Float,
    private val selectedId: Long?,
    private val annotations: ArrayList<Any>,
    private val bounds: Rect,
    private val scope: CoroutineScope,
    private val onPageTap: (pos: Any) -> Unit,
    private val onPageLongPress: () -> Unit,
    private val onPageDrag: (delta: Any) -> Unit,
    private val onPageGesture: (
        centroid: Any,
        pan: Any,
        zoom: Any,
    ) -> Unit,
    private val onPageRelease: () -> Unit,
    private val onTextChange: (TextFieldValue) -> Unit,
    private val textSession: TextSession,
    private val onTextCommit: (id: Long) -> Unit,
    private val onTextCancel: (id: Long) -> Unit,
    private val onShapeStart: () -> Unit,
    private val onShapeMove: (Offset) -> Unit,
    private val onShapeEnd: (Offset) -> Unit,
    private val onAnnotationAction: (
        id: Long,
        delta: Any,
    ) -> Unit,
    private val draft: PolyDraft?,
    private val onDraftChange: (p: Offset?) -> Unit,
    private val onDraftFinish: (commit: Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match SafePdfPageItem's parameter order.
        // Several share a type: onPageLongPress, onPageRelease and onShapeStart are all () ->
        // Unit. Swapping two of them would still compile but would wire the wrong callback.
        SafePdfPageItem(
            document,
            index,
            count,
            ocrEngine,
            enabled,
            editTool,
            shapeKind,
            markupKind,
            color,
            strokeWidth,
            selectedId,
            annotations,
            bounds,
            scope,
            onPageTap,
            onPageLongPress,
            onPageDrag,
            onPageGesture,
            onPageRelease,
            onTextChange,
            textSession,
            onTextCommit,
            onTextCancel,
            onShapeStart,
            onShapeMove,
            onShapeEnd,
            onAnnotationAction,
            draft,
            onDraftChange,
            onDraftFinish
        )
    }
}
