/*
 * Composes the PDF viewer screen body as a function object that takes a Composer. It stores dozens
 * of state holders, launchers and callbacks and fans them out to an AppScaffold built from
 * remembered composable lambdas, then may emit up to four dialogs after it. Shared state drives
 * those dialogs: textInsertion (a page and a point) and textBox (a page and two corners) open
 * text-entry dialogs, showStyleDialog opens StyleDialog and showInputDialog opens an input dialog.
 * Each dialog lives in a replace group keyed per branch, so its remembered text and cached
 * callbacks exist only while it is shown.
 */
package com.calrivik.pdf.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.DefaultTransformableState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.calrivik.library.ocr.OcrEngine
import com.calrivik.library.ui.AlertDialog
import com.calrivik.library.ui.AppScaffold
import com.calrivik.library.ui.appBarScrollBehavior
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4

/**
 * Holds references only; the mutable state objects are shared with every child lambda it builds,
 * so a write made by any of them is read here on the next recomposition.
 */
class SafePdfViewerScreenLambda65(
    private val cropMode: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val selectionState: MutableState<Any?>,
    private val dialogState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val onDrawerOpen: Function0<Unit>,
    private val drawerVisible: MutableState<Boolean>,
    private val onClose: Function0<Unit>,
    private val undoStack: SnapshotStateList<Any?>,
    private val onUndo: Function0<Unit>,
    private val redoStack: SnapshotStateList<Any?>,
    private val document: SafePdfDocument?,
    private val onSave: Function1<Any?, Unit>,
    private val onBack: Function0<Unit>,
    private val onShare: Function0<Unit>,
    private val pageRef: MutableState<Any?>,
    private val pageCount: ParcelableSnapshotMutableIntState,
    private val editorMode: MutableState<Any?>,
    private val showInputDialog: MutableState<Boolean>,
    private val actionsEnabled: State<Any?>,
    private val pageIndex: ParcelableSnapshotMutableIntState,
    private val searchQuery: MutableState<Any?>,
    private val searchResults: MutableState<Any?>,
    private val searchIndex: MutableState<Any?>,
    private val searchVisible: MutableState<Any?>,
    private val onPageSelected: Function0<Unit>,
    private val launcher: ManagedActivityResultLauncher<Any?, Any?>,
    private val uri: Uri?,
    private val bottomBarState: MutableState<Any?>,
    private val fabState: MutableState<Any?>,
    private val fabOption: MutableState<Any?>,
    private val fabMode: MutableState<Any?>,
    private val styleColor: MutableState<Color>,
    private val showStyleDialog: MutableState<Boolean>,
    private val onTextChanged: Function1<Any?, Unit>,
    private val onTextDone: Function2<Any?, Any?, Unit>,
    private val viewerMode: MutableState<Any?>,
    private val viewerLayout: MutableState<Any?>,
    private val viewerOffset: MutableState<Any?>,
    private val viewerSize: MutableState<Any?>,
    private val viewerSelection: MutableState<Any?>,
    private val transformState: DefaultTransformableState,
    private val contentOffset: MutableState<Any?>,
    private val contentSize: MutableState<Any?>,
    private val zoom: ParcelableSnapshotMutableFloatState,
    private val cellSize: MutableState<Any?>,
    private val listState: LazyListState,
    private val batchSize: ParcelableSnapshotMutableIntState,
    private val ocrEngine: OcrEngine,
    private val color: Long,
    private val contentLauncher: ManagedActivityResultLauncher<Any?, Any?>,
    private val renderState: MutableState<Any?>,
    private val pageMap: SnapshotStateMap<Any?, Any?>,
    private val strokeAlpha: ParcelableSnapshotMutableFloatState,
    private val onPageDraw: Function4<Any?, Any?, Any?, Any?, Unit>,
    private val pageScale: ParcelableSnapshotMutableFloatState,
    private val overlayState: MutableState<Any?>,
    private val textInsertion: MutableState<Pair<Int, Offset>?>,
    private val textBox: MutableState<Triple<Int, Offset, Offset>?>,
    private val strokeWidth: ParcelableSnapshotMutableFloatState,
    private val inputLauncher: ManagedActivityResultLauncher<Any?, Any?>,
    private val inputTarget: MutableState<Any?>
) : Function2<Composer, Int, Unit> {
    // Extracted Jetpack Compose Lambda from SafePdfViewerScreen
    override fun invoke(composer: Composer, changed: Int) {
        // The cast requires the runtime to pass a GapComposer; any other Composer implementation
        // fails here with ClassCastException.
        val composer1 = composer as GapComposer
        // The low bits of changed feed shouldExecute; when it returns false the whole body is
        // skipped and skipToGroupEnd at the bottom keeps what was emitted last time, so nothing
        // below reruns unless the composer requires it.
        if (composer1.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val modifier = Modifier.fillMaxSize()
            // appBarScrollBehavior takes the composer, so it is called on every executing pass and
            // at the same point in the order, keeping its slots aligned with the rest of this
            // body.
            val sb = appBarScrollBehavior(composer1)
            // Each child is wrapped by rememberComposableLambda under a fixed key, which keeps one
            // lambda object per key across recompositions while updating its captured values, so
            // the scaffold gets stable slot arguments; null fills the unused positional slots. The
            // widest child, SafePdfViewerScreenLambda92, receives nearly all viewer state,
            // including zoom, transformState, listState, ocrEngine and pageMap, while
            // SafePdfViewerScreenLambda89 receives the undo and redo stacks, the save and share
            // callbacks and the search state.
            AppScaffold(
                Expect_jvmKt.rememberComposableLambda(
                    301241498,
                    CropScreenLambda12(cropMode, focusRequester, selectionState, dialogState, 4),
                    composer1
                ),
                modifier,
                null,
                null,
                Expect_jvmKt.rememberComposableLambda(
                    1573188533,
                    SafePdfViewerScreenLambda87(scope, drawerState, onDrawerOpen, cropMode, selectionState, drawerVisible),
                    composer1
                ),
                null,
                null,
                Expect_jvmKt.rememberComposableLambda(
                    -1589385494,
                    SafePdfViewerScreenLambda89(
                        onClose, undoStack, onUndo, redoStack, document, scope, onSave, onBack, onShare,
                        cropMode, pageRef, pageCount, editorMode, showInputDialog, actionsEnabled, pageIndex,
                        searchQuery, searchResults, searchIndex, searchVisible, onPageSelected, launcher, uri
                    ),
                    composer1
                ),
                sb,
                Expect_jvmKt.rememberComposableLambda(
                    -1533722973,
                    `MenuKt$$ExternalSyntheticLambda3`(bottomBarState, editorMode, onBack, 18),
                    composer1
                ),
                Expect_jvmKt.rememberComposableLambda(
                    -1279333566,
                    SafePdfViewerScreenLambda91(
                        onBack, document, scope, editorMode, fabState, searchIndex, fabOption, fabMode,
                        styleColor, showStyleDialog, undoStack, redoStack, onTextChanged, onTextDone
                    ),
                    composer1
                ),
                null,
                Expect_jvmKt.rememberComposableLambda(
                    -1695027453,
                    SafePdfViewerScreenLambda92(
                        viewerMode, viewerLayout, viewerOffset, viewerSize, viewerSelection, scope,
                        transformState, contentOffset, contentSize, zoom, cellSize, editorMode, fabState,
                        listState, batchSize, ocrEngine, color, onSave, contentLauncher, renderState, pageMap,
                        pageRef, pageCount, pageIndex, fabOption, fabMode, strokeAlpha, searchIndex,
                        searchResults, bottomBarState, onTextChanged, onTextDone, onPageDraw, searchQuery,
                        pageScale, overlayState, textInsertion, textBox
                    ),
                    composer1
                ),
                composer1,
                100859958,
                3126,
                4316
            )

            // Composer.Empty is what rememberedValue returns for a slot that was never written, so
            // every comparison with it below marks the first composition of that slot and is where
            // the value is created and stored.
            val empty = Composer.Empty

            // Text to be placed at a single point on a page
            val pending = textInsertion.value
            // Even with no pending point text, an empty group is opened and closed so the slot
            // layout stays aligned when the branch flips.
            if (pending == null) {
                composer1.startReplaceGroup(1644619951)
                composer1.end(false)
            } else {
                // Remembered slots inside the group are positional: the text state is read first
                // and the dismiss callback second, so swapping or inserting calls would hand a
                // cached value to the wrong variable.
                composer1.startReplaceGroup(1644619952)
                // For example Pair(1, Offset(40f, 120f)) gives page 1 and position (40, 120), and
                // SafePdfViewerScreenLambda94 captures both along with the typed text.
                val page = pending.first
                val position = pending.second
                var textValue = composer1.rememberedValue()
                if (textValue == empty) {
                    // Starts empty and is kept while this group stays in place, so typed text
                    // survives recompositions; once textInsertion becomes null the group is
                    // replaced and the next dialog starts blank again.
                    textValue = mutableStateOf("")
                    composer1.updateRememberedValue(textValue)
                }
                @Suppress("UNCHECKED_CAST")
                val text = textValue as MutableState<String>
                var dismissValue = composer1.rememberedValue()
                if (dismissValue == empty) {
                    // Built once; it captures the textInsertion holder rather than its current
                    // value, so the cached instance keeps working on later recompositions.
                    dismissValue = SafePdfViewerScreenLambda2(textInsertion, 9)
                    composer1.updateRememberedValue(dismissValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissValue as Function0<Unit>
                // SafePdfViewerScreenLambda94 gets the document, scope, color, both text
                // callbacks, the text state and textInsertion itself; CapturePdfScreenLambda29
                // fills two further slots, one around textInsertion and one around the text state,
                // and a shared singleton lambda fills another.
                AlertDialog(
                    onDismiss,
                    Expect_jvmKt.rememberComposableLambda(
                        -1825613151,
                        SafePdfViewerScreenLambda94(
                            document, scope, page, position, color, onTextDone, onTextChanged, text, textInsertion
                        ),
                        composer1
                    ),
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        706528419,
                        CapturePdfScreenLambda29(textInsertion, 8),
                        composer1
                    ),
                    `ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_1056297307`,
                    Expect_jvmKt.rememberComposableLambda(
                        209773478,
                        CapturePdfScreenLambda29(text, 9),
                        composer1
                    ),
                    null,
                    null,
                    composer1,
                    1772598,
                    404
                )
                composer1.end(false)
            }

            // Text to be placed inside a box spanned by two points on a page
            val pendingBox = textBox.value
            // Same structure as the point dialog, with its own pair of group keys so the two
            // dialogs never share remembered slots.
            if (pendingBox == null) {
                composer1.startReplaceGroup(1645628288)
                composer1.end(false)
            } else {
                composer1.startReplaceGroup(1645628289)
                // For example Triple(0, Offset(10f, 20f), Offset(200f, 90f)) yields page 0 with
                // corners (10, 20) and (200, 90), and both corners go to
                // SafePdfViewerScreenLambda78 together with the remembered text.
                val page = pendingBox.first
                val start = pendingBox.second
                val end = pendingBox.third
                var textValue = composer1.rememberedValue()
                if (textValue == empty) {
                    // Unlike the point dialog, the box text starts as "Text" rather than empty,
                    // and it too resets when textBox clears and the group is dropped.
                    textValue = mutableStateOf("Text")
                    composer1.updateRememberedValue(textValue)
                }
                @Suppress("UNCHECKED_CAST")
                val text = textValue as MutableState<String>
                var dismissValue = composer1.rememberedValue()
                if (dismissValue == empty) {
                    // Cached like the other dismiss callbacks, holding the textBox state so later
                    // recompositions can reuse it.
                    dismissValue = SafePdfViewerScreenLambda2(textBox, 5)
                    composer1.updateRememberedValue(dismissValue)
                }
                @Suppress("UNCHECKED_CAST")
                AlertDialog(
                    dismissValue as Function0<Unit>,
                    Expect_jvmKt.rememberComposableLambda(
                        -465237348,
                        SafePdfViewerScreenLambda78(
                            document, scope, page, start, end, color, onTextDone, onTextChanged, text, textBox
                        ),
                        composer1
                    ),
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        311010206,
                        CapturePdfScreenLambda29(textBox, 4),
                        composer1
                    ),
                    `ComposableSingletons$SafePdfViewerScreenKt`.`lambda$1087257760`,
                    Expect_jvmKt.rememberComposableLambda(
                        -672102111,
                        CapturePdfScreenLambda29(text, 5),
                        composer1
                    ),
                    null,
                    null,
                    composer1,
                    1772598,
                    404
                )
                composer1.end(false)
            }

            // The style dialog can appear together with either text dialog, since each condition
            // is checked on its own and the dialogs are emitted in this fixed order after the
            // scaffold.
            if (showStyleDialog.value) {
                composer1.startReplaceGroup(1646568674)
                // Reading styleColor, strokeWidth and strokeAlpha during composition subscribes
                // this scope, so when a setter changes one of them the body recomposes and
                // StyleDialog receives the new value.
                val currentColor = styleColor.value
                // Four remembered slots follow in fixed order: the color setter, the width setter,
                // the alpha setter and the dismiss callback; each is created only on the first
                // pass of this group.
                var colorChangeValue = composer1.rememberedValue()
                if (colorChangeValue == empty) {
                    colorChangeValue = SafePdfViewerScreenColorSetter(styleColor, 0)
                    composer1.updateRememberedValue(colorChangeValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onColorChange = colorChangeValue as Function1<Any?, Unit>
                val width = strokeWidth.floatValue
                var widthChangeValue = composer1.rememberedValue()
                if (widthChangeValue == empty) {
                    // The same class backs the width and alpha setters, told apart by the state it
                    // wraps and its trailing selector, 0 here and 1 below.
                    widthChangeValue = SafePdfViewerScreenLambda81(strokeWidth, 0)
                    composer1.updateRememberedValue(widthChangeValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onWidthChange = widthChangeValue as Function1<Any?, Unit>
                val alpha = strokeAlpha.floatValue
                var alphaChangeValue = composer1.rememberedValue()
                if (alphaChangeValue == empty) {
                    alphaChangeValue = SafePdfViewerScreenLambda81(strokeAlpha, 1)
                    composer1.updateRememberedValue(alphaChangeValue)
                }
                @Suppress("UNCHECKED_CAST")
                val onAlphaChange = alphaChangeValue as Function1<Any?, Unit>
                var dismissValue = composer1.rememberedValue()
                if (dismissValue == empty) {
                    dismissValue = SafePdfViewerScreenLambda2(showStyleDialog, 7)
                    composer1.updateRememberedValue(dismissValue)
                }
                @Suppress("UNCHECKED_CAST")
                StyleDialog(
                    currentColor,
                    onColorChange,
                    width,
                    onWidthChange,
                    alpha,
                    onAlphaChange,
                    dismissValue as Function0<Unit>,
                    composer1,
                    1772592
                )
                composer1.end(false)
            } else {
                // An empty group under a distinct key, so closing the style dialog drops its
                // cached setters.
                composer1.startReplaceGroup(1646862740)
                composer1.end(false)
            }

            // The text starts empty each time the dialog opens, because closing it replaces this
            // group and forgets the state; CropScreenLambda12 gets inputLauncher, the flag, the
            // text and inputTarget.
            if (showInputDialog.value) {
                composer1.startReplaceGroup(1646917765)
                var textValue = composer1.rememberedValue()
                if (textValue == empty) {
                    textValue = mutableStateOf("")
                    composer1.updateRememberedValue(textValue)
                }
                @Suppress("UNCHECKED_CAST")
                val text = textValue as MutableState<String>
                var dismissValue = composer1.rememberedValue()
                if (dismissValue == empty) {
                    dismissValue = SafePdfViewerScreenLambda2(showInputDialog, 8)
                    composer1.updateRememberedValue(dismissValue)
                }
                @Suppress("UNCHECKED_CAST")
                AlertDialog(
                    dismissValue as Function0<Unit>,
                    Expect_jvmKt.rememberComposableLambda(
                        -439027816,
                        CropScreenLambda12(inputLauncher, showInputDialog, text, inputTarget, 5),
                        composer1
                    ),
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        1889952726,
                        CapturePdfScreenLambda29(showInputDialog, 6),
                        composer1
                    ),
                    `ComposableSingletons$SafePdfViewerScreenKt`.`_lambda$_76034028`,
                    Expect_jvmKt.rememberComposableLambda(
                        -1059027405,
                        CapturePdfScreenLambda29(text, 7),
                        composer1
                    ),
                    null,
                    null,
                    composer1,
                    1772598,
                    404
                )
                composer1.end(false)
            } else {
                composer1.startReplaceGroup(1647916244)
                composer1.end(false)
            }
        } else {
            // Reached when shouldExecute declines; the composer reuses the previous output of this
            // whole body, including any open dialogs.
            composer1.skipToGroupEnd()
        }
    }
}
