/*
 * Renders one text button in the viewer. Its click runs a handler built from the document, scope,
 * an index, three Long values, two callbacks and two nullable-string states. The handler is kept
 * in the composer's remembered slot and passed to the library TextButton with a fixed label
 * content. When the composer reports the call as skippable, the earlier output is kept through
 * skipToGroupEnd.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import com.calrivik.library.ui.IconsKt
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope

class SafePdfViewerTextButton(
    val document: SafePdfDocument,
    val scope: CoroutineScope,
    val index: Int,
    val first: Long,
    val second: Long,
    val third: Long,
    val onClick: Function2<*, *, *>,
    val onValue: Function1<*, *>,
    val selectedPage: MutableState<String?>,
    val pageText: MutableState<String?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // The click handler is only rebuilt when one of its captured inputs changes.
            val inputsChanged = gapComposer.changedInstance(document) or gapComposer.changedInstance(scope) or
                gapComposer.changed(index) or gapComposer.changed(first) or gapComposer.changed(second) or
                gapComposer.changed(third) or gapComposer.changedInstance(onClick) or gapComposer.changedInstance(onValue) or
                gapComposer.changed(selectedPage) or gapComposer.changed(pageText)
            // Because the checks use or rather than ||, all ten run on every pass and each stores
            // its current argument for the next comparison. Stopping at the first true result
            // would leave later comparisons against outdated values.
            var onClickAction = gapComposer.rememberedValue()
            if (inputsChanged || onClickAction === `Composer$Companion`.Empty) {
                onClickAction = `SafePdfViewerScreenKt$$ExternalSyntheticLambda116`(
                    document, scope, index, first, second, third, onClick, onValue, selectedPage, pageText
                )
                gapComposer.updateRememberedValue(onClickAction)
            }
            IconsKt.TextButton(
                onClickAction as Function0<Unit>, null, false, null, null, null,
                `ComposableSingletons$SafePdfViewerScreenKt`.`lambda$905153430`, gapComposer, 1572864
            )
        } else {
            gapComposer.skipToGroupEnd()
        }
    }
}
