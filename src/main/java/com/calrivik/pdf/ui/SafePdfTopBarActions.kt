/*
 * Composes the row of top-bar actions for the viewer and switches on isNavigating. In navigating
 * mode a non-empty pages list gives a position counter and two stepping buttons bound to
 * pageIndex. Otherwise the buttons come in a fixed order: toggles for isNavigating and isPanelOpen
 * while the menu is closed, and previous and next buttons while it is open. Then come an outline
 * button when hasOutline is true, a mode button, and either a delete button or an overflow box
 * with a dropdown. Branches are decided by reading the held MutableState values, and the button
 * handlers capture those same holders. Every conditional, even an empty else, opens its own keyed
 * replace group so the slot layout stays aligned when a condition flips.
 */
package com.calrivik.pdf.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.`NavigationDrawerKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.`ScrimKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.node.LayoutNode
import com.calrivik.library.ui.IconsKt
import com.calrivik.pdf.`MainActivity$$ExternalSyntheticLambda1`
import com.calrivik.pdf.`MainActivity$$ExternalSyntheticLambda7`
import com.calrivik.pdf.util.SafePdfDocument
import kotlin.text.`Regex$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope

class SafePdfTopBarActions(
    val onPreviousPage: () -> Unit,
    val previousPages: SnapshotStateList<*>,
    val onNextPage: () -> Unit,
    val nextPages: SnapshotStateList<*>,
    val document: SafePdfDocument,
    val scope: CoroutineScope,
    val onPageSelected: (Int) -> Unit,
    val onRotate: () -> Unit,
    val onDelete: () -> Unit,
    val isNavigating: MutableState<Boolean>,
    val pages: MutableState<List<*>>,
    val pageIndex: ParcelableSnapshotMutableIntState,
    val isMenuOpen: MutableState<Boolean>,
    val isPanelOpen: MutableState<Boolean>,
    val hasOutline: State<Boolean>,
    val pageNumber: ParcelableSnapshotMutableIntState,
    val isLoading: MutableState<Boolean>,
    val selection: MutableState<Boolean>,
    val annotations: MutableState<Boolean>,
    val menuExpanded: MutableState<Boolean>,
    val onShare: () -> Unit,
    val launcher: ManagedActivityResultLauncher<Any?, Any?>,
    val uri: Uri
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        val gapComposer = composer as GapComposer
        // The mask 0x11 tests bit 0 and bit 4 together. changed = 16 yields 0 and false, letting
        // the composer skip, while any value with bit 0 set or bit 4 clear runs the body.
        if (gapComposer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
            val empty = `Composer$Companion`.Empty
            if (isNavigating.value) {
                gapComposer.startReplaceGroup(-1663723794)
                if (pages.value.isNotEmpty()) {
                    // Position counter followed by the two result stepping buttons.
                    gapComposer.startReplaceGroup(-1663674504)
                    // The position is shown as pageIndex plus one over the list size, so pageIndex
                    // 0 with 5 pages reads 1/5.
                    IconsKt.Text__4IGK_g(
                        "${pageIndex.intValue + 1}/${pages.value.size}",
                        OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion_2, 0.0f, 0.0f, 8.0f, 11),
                        0L, 0L, 0L, 0L, 0, false, 0, 0, null, gapComposer, 48, 131068
                    )
                    // Created only when the slot holds Empty, with no input comparison, so the
                    // handler keeps the pageIndex holder captured on first composition.
                    var onLeadingResultButton = gapComposer.rememberedValue()
                    if (onLeadingResultButton === empty) {
                        onLeadingResultButton = `MainActivity$$ExternalSyntheticLambda1`(pageIndex, 25.toByte())
                        gapComposer.updateRememberedValue(onLeadingResultButton)
                    }
                    IconsKt.IconButton(
                        onLeadingResultButton as Function0<Unit>, null, false, null,
                        `ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_936157316`, gapComposer, 24582, 14
                    )
                    var onTrailingResultButton = gapComposer.rememberedValue()
                    if (onTrailingResultButton === empty) {
                        // This handler also captures pages, the same holder whose size the counter
                        // displays.
                        onTrailingResultButton = `Regex$$ExternalSyntheticLambda0`(pageIndex, pages, 7.toByte())
                        gapComposer.updateRememberedValue(onTrailingResultButton)
                    }
                    IconsKt.IconButton(
                        onTrailingResultButton as Function0<Unit>, null, false, null,
                        `ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_1242720845`, gapComposer, 24582, 14
                    )
                    gapComposer.end(false)
                } else {
                    // With no pages the navigating branch still opens and closes an empty group,
                    // so nothing is drawn but the group structure matches.
                    gapComposer.startReplaceGroup(-1663120968)
                    gapComposer.end(false)
                }
                gapComposer.end(false)
            } else {
                gapComposer.startReplaceGroup(-1663005338)
                // The two toggles appear only while isMenuOpen is false, and the next block tests
                // the same flag the other way, so one of the two button pairs is composed on each
                // pass.
                if (!isMenuOpen.value) {
                    gapComposer.startReplaceGroup(-1663044987)
                    var onNavigatingButton = gapComposer.rememberedValue()
                    if (onNavigatingButton === empty) {
                        onNavigatingButton = `MainActivity$$ExternalSyntheticLambda7`(isNavigating, 28.toByte())
                        gapComposer.updateRememberedValue(onNavigatingButton)
                    }
                    IconsKt.IconButton(
                        onNavigatingButton as Function0<Unit>, null, false, null,
                        `ComposableSingletons$SafePdfViewerScreenKt`.`lambda$1896967941`, gapComposer, 24582, 14
                    )
                    var onPanelButton = gapComposer.rememberedValue()
                    if (onPanelButton === empty) {
                        onPanelButton = `MainActivity$$ExternalSyntheticLambda7`(isPanelOpen, 29.toByte())
                        gapComposer.updateRememberedValue(onPanelButton)
                    }
                    IconsKt.IconButton(
                        onPanelButton as Function0<Unit>, null, false, null,
                        `ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_1182677252`, gapComposer, 24582, 14
                    )
                    gapComposer.end(false)
                } else {
                    gapComposer.startReplaceGroup(-1662811464)
                    gapComposer.end(false)
                }
                if (isMenuOpen.value) {
                    gapComposer.startReplaceGroup(-1662762019)
                    // The previous and next handlers wrap the passed callbacks and are rebuilt
                    // whenever changed reports a different callback, so a new onPreviousPage or
                    // onNextPage is picked up.
                    val previousChanged = gapComposer.changed(onPreviousPage)
                    var onPreviousClick = gapComposer.rememberedValue()
                    if (previousChanged || onPreviousClick === empty) {
                        onPreviousClick = `ScrimKt$$ExternalSyntheticLambda0`(onPreviousPage, 11.toByte())
                        gapComposer.updateRememberedValue(onPreviousClick)
                    }
                    // The third argument is derived from the list: an empty previousPages gives
                    // false and any entry gives true, and nextPages does the same for the next
                    // button.
                    IconsKt.IconButton(
                        onPreviousClick as Function0<Unit>, null, !previousPages.isEmpty(), null,
                        `ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_340151044`, gapComposer, 24576, 10
                    )
                    val nextChanged = gapComposer.changed(onNextPage)
                    var onNextClick = gapComposer.rememberedValue()
                    if (nextChanged || onNextClick === empty) {
                        onNextClick = `ScrimKt$$ExternalSyntheticLambda0`(onNextPage, 12.toByte())
                        gapComposer.updateRememberedValue(onNextClick)
                    }
                    IconsKt.IconButton(
                        onNextClick as Function0<Unit>, null, !nextPages.isEmpty(), null,
                        `ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_646714573`, gapComposer, 24576, 10
                    )
                    gapComposer.end(false)
                } else {
                    gapComposer.startReplaceGroup(-1662428552)
                    gapComposer.end(false)
                }
                if (hasOutline.value) {
                    gapComposer.startReplaceGroup(-1662371822)
                    // The outline handler captures document, scope, pageNumber and isLoading, but
                    // it is rebuilt only when the document or scope instance changes.
                    val outlineInputsChanged = gapComposer.changedInstance(document) or gapComposer.changedInstance(scope)
                    var onOutlineClick = gapComposer.rememberedValue()
                    if (outlineInputsChanged || onOutlineClick === empty) {
                        onOutlineClick = `NavigationDrawerKt$$ExternalSyntheticLambda7`(
                            document, scope, pageNumber, isLoading, 6.toByte()
                        )
                        gapComposer.updateRememberedValue(onOutlineClick)
                    }
                    IconsKt.IconButton(
                        onOutlineClick as Function0<Unit>, null, false, null,
                        `ComposableSingletons$SafePdfViewerScreenKt`.`lambda$1872264893`, gapComposer, 24576, 14
                    )
                    gapComposer.end(false)
                } else {
                    gapComposer.startReplaceGroup(-1661966280)
                    gapComposer.end(false)
                }
                // Only onPageSelected and onRotate are compared. Selection, isMenuOpen and
                // annotations are captured as holders without a change check.
                val handlersChanged = gapComposer.changed(onPageSelected) or gapComposer.changed(onRotate)
                var onModeClick = gapComposer.rememberedValue()
                if (handlersChanged || onModeClick === empty) {
                    onModeClick = `SafePdfViewerScreenKt$$ExternalSyntheticLambda107`(
                        onPageSelected, onRotate, selection, isMenuOpen, annotations
                    )
                    gapComposer.updateRememberedValue(onModeClick)
                }
                // The icon content is a remembered composable lambda capturing isMenuOpen, kept
                // under its key across recompositions.
                IconsKt.IconButton(
                    onModeClick as Function0<Unit>, null, false, null,
                    Expect_jvmKt.rememberComposableLambda(
                        -1245478870,
                        `CapturePdfScreenKt$$ExternalSyntheticLambda29`(isMenuOpen, 3.toByte()),
                        gapComposer
                    ),
                    gapComposer, 24576, 14
                )
                // Delete appears only when previousPages is empty and isLoading is false. One
                // entry in previousPages, or isLoading true with an empty list, shows the overflow
                // box instead.
                if (previousPages.isEmpty() && !isLoading.value) {
                    gapComposer.startReplaceGroup(-1660400749)
                    val deleteChanged = gapComposer.changed(onDelete)
                    var onDeleteClick = gapComposer.rememberedValue()
                    if (deleteChanged || onDeleteClick === empty) {
                        onDeleteClick = `ScrimKt$$ExternalSyntheticLambda0`(onDelete, 10.toByte())
                        gapComposer.updateRememberedValue(onDeleteClick)
                    }
                    IconsKt.IconButton(
                        onDeleteClick as Function0<Unit>, null, false, null,
                        `ComposableSingletons$SafePdfViewerScreenKt`.`lambda$12609031`, gapComposer, 24576, 14
                    )
                    gapComposer.end(false)
                } else {
                    // Box holding the overflow button and its dropdown menu.
                    gapComposer.startReplaceGroup(-1661521709)
                    // The box is emitted inline: a TopStart measure policy without propagated min
                    // constraints, the composite key hash and the current composition locals are
                    // gathered before the node is opened.
                    val boxModifier = Modifier.Companion_2
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val compositeKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(gapComposer, boxModifier)
                    // startReusableNode must come before createNode or useNode. A new LayoutNode
                    // is made only while inserting, and on later passes the existing node is
                    // reused and updated below.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(LayoutNode.Constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    // The measure policy, locals and key hash are written before reconcile_impl
                    // and the modifier after it. Each setter touches the node only when inserting
                    // or when the stored value differs.
                    Updater.set_impl(gapComposer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, compositeKeyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer)
                    Updater.set_impl(gapComposer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
                    var onMenuButton = gapComposer.rememberedValue()
                    if (onMenuButton === empty) {
                        // Both menu handlers capture only the menuExpanded holder and are created
                        // once per slot.
                        onMenuButton = `SafePdfViewerScreenKt$$ExternalSyntheticLambda2`(menuExpanded, 1.toByte())
                        gapComposer.updateRememberedValue(onMenuButton)
                    }
                    IconsKt.IconButton(
                        onMenuButton as Function0<Unit>, null, false, null,
                        `ComposableSingletons$SafePdfViewerScreenKt`.`lambda$1858191748`, gapComposer, 24582, 14
                    )
                    // Reading menuExpanded here makes this composition depend on the flag, so a
                    // write to it by the menu handlers recomposes the dropdown with the new value.
                    val expanded = menuExpanded.value
                    var onMenuDismiss = gapComposer.rememberedValue()
                    if (onMenuDismiss === empty) {
                        onMenuDismiss = `MainActivity$$ExternalSyntheticLambda7`(menuExpanded, 27.toByte())
                        gapComposer.updateRememberedValue(onMenuDismiss)
                    }
                    // The menu's item content captures onShare, launcher, uri and menuExpanded.
                    IconsKt.DropdownMenu(
                        expanded, onMenuDismiss as Function0<Unit>, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1205649064,
                            `CropScreenKt$$ExternalSyntheticLambda14`(onShare, launcher, uri, menuExpanded),
                            gapComposer
                        ),
                        gapComposer, 3120
                    )
                    // end(true) closes the node opened by startReusableNode and end(false) closes
                    // the replace group, and this order must mirror how they were opened.
                    gapComposer.end(true)
                    gapComposer.end(false)
                }
                gapComposer.end(false)
            }
        } else {
            // Skipping leaves every button and the box from the previous composition as they were.
            gapComposer.skipToGroupEnd()
        }
    }
}
