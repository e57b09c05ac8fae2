/*
 * Holds every argument of one SafePdfEditPreview call and replays that call when invoked with a
 * Composer. Since it is a (Composer, Int) -> Unit, the call can be rerun later with the same
 * values.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.calrivik.pdf.util.SafeAnnotation

class SafePdfEditPreviewContent(
    private val modifier: Modifier,
    private val annotations: List<SafeAnnotation>,
    private val selectedId: Long?,
    private val tool: EditTool,
    private val shapeKind: ShapeKind,
    private val markupKind: MarkupKind,
    private val color: Color,
    private val scale: Float,
    private val pageHeight: Float,
    private val start: Offset?,
    private val end: Offset?,
    private val origin: Offset,
    private val drawPoints: List<Offset>,
    private val draft: PolyDraft?,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming p2 is ignored. The saved changed flags get their lowest bit set and pass
     * through updateChangedFlags before going to the call.
     */
    override fun invoke(p1: Composer, p2: Int) {
        SafePdfEditPreview(
            modifier,
            annotations,
            selectedId,
            tool,
            shapeKind,
            markupKind,
            color,
            scale,
            pageHeight,
            start,
            end,
            origin,
            drawPoints,
            draft,
            p1,
            updateChangedFlags(changed or 1)
        )
    }
}
