/*
 * Draws one of three navigation icons for the viewer's top bar, chosen on each composition from
 * the states it holds. While isNavigating is true it shows a navigation icon whose handler
 * captures isNavigating and dismissedState. Otherwise a non-empty pages list gives a button whose
 * handler captures scope and drawerState, and an empty list gives a navigation icon that wraps
 * onNavigationClose. Each branch opens a replace group with its own key, so switching branches
 * drops the old slots instead of reading another branch's remembered handler.
 */
package com.calrivik.pdf.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.`NavigationDrawerKt$$ExternalSyntheticLambda13`
import androidx.compose.material3.`ScrimKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import com.calrivik.library.ui.IconsKt
import kotlin.text.`Regex$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope

class SafePdfNavigationIcon(
    val scope: CoroutineScope,
    val drawerState: DrawerState,
    val onNavigationClose: () -> Unit,
    val isNavigating: MutableState<Boolean>,
    val dismissedState: MutableState<Boolean>,
    val pages: MutableState<List<*>>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val gapComposer = composer as GapComposer
        // The body is skipped only when the composer agrees and the low two bits of changed equal
        // 2. For changed = 2 this passes 0 and false, and the else branch keeps the earlier
        // output.
        if (gapComposer.shouldExecute(changed and 1, changed and 3 != 2)) {
            val empty = `Composer$Companion`.Empty
            if (isNavigating.value) {
                gapComposer.startReplaceGroup(176492333)
                var onBack = gapComposer.rememberedValue()
                // Empty appears only on this slot's first composition, so the handler is built
                // once and then reused.
                if (onBack === empty) {
                    onBack = `Regex$$ExternalSyntheticLambda0`(isNavigating, dismissedState, 6.toByte())
                    gapComposer.updateRememberedValue(onBack)
                }
                IconsKt.IconNavigation(onBack as Function0<Unit>, gapComposer, 6)
                gapComposer.end(false)
            } else if (pages.value.isNotEmpty()) {
                // A non-empty list shows a button that opens the drawer.
                gapComposer.startReplaceGroup(176619867)
                // Using or rather than || makes both checks run on every pass, which each changed
                // call needs to keep its stored comparison value in step.
                val inputsChanged = gapComposer.changedInstance(scope) or gapComposer.changed(drawerState)
                var onOpenDrawer = gapComposer.rememberedValue()
                if (inputsChanged || onOpenDrawer === empty) {
                    onOpenDrawer = `NavigationDrawerKt$$ExternalSyntheticLambda13`(scope, drawerState)
                    gapComposer.updateRememberedValue(onOpenDrawer)
                }
                IconsKt.IconButton(
                    onOpenDrawer as Function0<Unit>, null, false, null,
                    `ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_37122155`, gapComposer, 24576, 14
                )
                gapComposer.end(false)
            } else {
                gapComposer.startReplaceGroup(176737698)
                val closeChanged = gapComposer.changed(onNavigationClose)
                var onClose = gapComposer.rememberedValue()
                // Rebuilding when onNavigationClose changes keeps the icon from invoking an
                // outdated callback.
                if (closeChanged || onClose === empty) {
                    onClose = `ScrimKt$$ExternalSyntheticLambda0`(onNavigationClose, 8.toByte())
                    gapComposer.updateRememberedValue(onClose)
                }
                IconsKt.IconNavigation(onClose as Function0<Unit>, gapComposer, 0)
                gapComposer.end(false)
            }
        } else {
            gapComposer.skipToGroupEnd()
        }
    }
}
