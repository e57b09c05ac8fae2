/*
 * Holds every argument of one EditOverlay call so that Compose can run that call again later. Each
 * instance is a function taking a Composer and an Int. Its invoke replays the stored values
 * unchanged. The only value worked out at call time is the changed-flags argument, which is built
 * from the stored flags.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.calrivik.pdf.util.SafeAnnotation
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope

// Restart block for EditOverlay: re-runs it with the captured arguments on recomposition.
class EditOverlayContent(
val annotations: List<SafeAnnotation>,
val selected: Long?,
val tool: EditTool,
val shape: ShapeKind,
val markup: MarkupKind,
val color: Color,
val stroke: Float,
val scale: Float,
val textSize: Float,
val onSelect: (Long?) -> Unit,
val document: SafePdfDocument,
val index: Int,
val scope: CoroutineScope,
val onStartText: (TextSession) -> Unit,
val onEdited: () -> Unit,
val onRequestImage: (Offset) -> Unit,
val onMoved: (Long, List<Float>, List<Float>) -> Unit,
val onRequestNote: (Offset) -> Unit,
val onAddPolyPoint: (Offset) -> Unit,
val onCreated: (Long) -> Unit,
val onRequestCallout: (Offset, Offset) -> Unit,
val draft: PolyDraft,
val toPage: (Offset) -> Offset,           // view -> PDF page points
val changed: Int,
) : Function2<Composer, Int, Unit> {
override fun invoke(composer: Composer, force: Int) {
    // Arguments are passed by position, so their order must follow EditOverlay's parameter list
    // exactly. The stored changed flags get their lowest bit set by "or 1" and then go through
    // updateChangedFlags before they are handed on.
    EditOverlay(annotations, selected, tool, shape, markup, color, stroke, scale, textSize, onSelect, document, index, scope, onStartText, onEdited, onRequestImage, onMoved, onRequestNote, onAddPolyPoint, onCreated, onRequestCallout, draft, toPage, composer, updateChangedFlags(changed or 1))
}
}
