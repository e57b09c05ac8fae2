/*
 * Stores the arguments of one EditOverlay call, together with the two change words `$$changed` and
 * `$$changed1`, so that a later call to invoke runs that same call again with the same
 * composer-driven flow. The values are fixed when the object is built, so a rerun uses what was
 * captured then, not fresh state. invoke does not read its own changed argument.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.calrivik.pdf.util.SafeAnnotation
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.SafePdfPage
import kotlinx.coroutines.CoroutineScope

/** Recomposition entry that re-invokes [EditOverlay] with its captured arguments. */
internal class SafePdfViewerScreenLambda43(
    private val `$page`: SafePdfPage,
    private val `$annotations`: List<SafeAnnotation>,
    private val `$selectedId`: Long?,
    private val `$tool`: EditTool,
    private val `$shapeKind`: ShapeKind,
    private val `$markupKind`: MarkupKind,
    private val `$color`: Color,
    private val `$scale`: Float,
    private val `$pageHeight`: Float,
    private val `$offsetX`: Float,
    private val `$offsetY`: Float,
    private val `$onChange`: (PdfAnnotationEditor) -> Unit,
    private val `$document`: SafePdfDocument,
    private val `$pageIndex`: Int,
    private val `$scope`: CoroutineScope,
    private val `$onCommit`: (List<Float>) -> Unit,
    private val `$onCancel`: () -> Unit,
    private val `$onDelete`: (Long) -> Unit,
    private val `$onContent`: (String?, Boolean?, Float?) -> Unit,
    private val `$onDragStart`: (Offset) -> Unit,
    private val `$onDragEnd`: (Offset) -> Unit,
    private val `$onTap`: (Offset) -> Unit,
    private val `$onDraw`: (List<Float>, List<Float>) -> Unit,
    private val `$draft`: PolyDraft?,
    private val `$onTextSelect`: (PdfTextSelection) -> Unit,
    private val `$$changed`: Int,
    private val `$$changed1`: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * `$$changed` has 0x1 OR'd in before going through updateChangedFlags, while `$$changed1`
     * passes through updateChangedFlags as it is.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are passed by name, so the field order does not matter, but each parameter
        // added to EditOverlay needs a matching field here.
        EditOverlay(
            page = `$page`,
            annotations = `$annotations`,
            selectedId = `$selectedId`,
            tool = `$tool`,
            shapeKind = `$shapeKind`,
            markupKind = `$markupKind`,
            color = `$color`,
            scale = `$scale`,
            pageHeight = `$pageHeight`,
            offsetX = `$offsetX`,
            offsetY = `$offsetY`,
            onChange = `$onChange`,
            document = `$document`,
            pageIndex = `$pageIndex`,
            scope = `$scope`,
            onCommit = `$onCommit`,
            onCancel = `$onCancel`,
            onDelete = `$onDelete`,
            onContent = `$onContent`,
            onDragStart = `$onDragStart`,
            onDragEnd = `$onDragEnd`,
            onTap = `$onTap`,
            onDraw = `$onDraw`,
            draft = `$draft`,
            onTextSelect = `$onTextSelect`,
            `$composer` = composer,
            `$changed` = updateChangedFlags(`$$changed` or 0x1),
            `$changed1` = updateChangedFlags(`$$changed1`)
        )
    }
}
