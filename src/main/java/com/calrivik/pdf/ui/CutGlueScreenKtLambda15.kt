/*
 * Implements a set of UI and text behaviours behind a single three-argument function object: the
 * integer id fixed at construction picks a branch, and that branch casts the two captured values
 * and the three call arguments to the types it expects. Most branches are composable bodies that
 * draw content: an icon button, a context menu, a flow row with a forced layout direction, a
 * filter dropdown menu, an outline list, and a PDF page canvas that reports a scale. Others build
 * a Modifier, attach a typeface span to a Spannable, or forward an undelivered element to a
 * coroutine-context handler. Composable branches keep state in the Composer's remember slots,
 * which they read in a fixed order on every pass. A caller must pair each id with the value types
 * its branch casts to, or the cast throws ClassCastException.
 */
package com.calrivik.pdf.ui

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1`
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.`ScrimKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.`SliderKt$sliderTapModifier$1$1`
import androidx.compose.material3.internal.`TextFieldImplKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`ComposerKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt__DerivedStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.UiApplier
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.AndroidParagraphIntrinsics
import androidx.compose.ui.text.`AndroidParagraphIntrinsics$$ExternalSyntheticLambda0`
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import com.calrivik.library.ui.IconsKt
import com.calrivik.pdf.`MainActivity$$ExternalSyntheticLambda0`
import com.calrivik.pdf.`MainActivity$$ExternalSyntheticLambda7`
import com.calrivik.pdf.R
import com.calrivik.pdf.util.SafePdfPage
import com.calrivik.pdf.util.ScanFilter
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jdk7.AutoCloseableKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.text.`Regex$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.InlineList
import okio.internal.`ZipFilesKt$$ExternalSyntheticLambda1`

/**
 * Holds the branch id and two captured values whose meaning depends on that id; the class has no
 * other state, so each invoke depends only on these and its arguments.
 */
class CutGlueScreenKtLambda15 private constructor(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Builds branch 3, storing the Function1 as first and the Function0 as second to match the
     * casts in that branch.
     */
    constructor(function: Function0<*>, function1: Function1<*, *>) : this(3, function1, function)
    /**
     * Accepts any byte; ids outside 0 to 8 fall to the final else branch.
     */
    constructor(first: Any?, second: Any?, classId: Byte) : this(classId.toInt(), first, second)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Compose's Composer.Empty is what rememberedValue returns for a slot that has never been
        // filled, so each "== composer" test below means "first composition of this slot".
        val composer = Composer.Empty
        val unit = Unit
        val secondValue = second
        val firstValue = first
        // Each classId selects the body of one of the merged lambdas.
        when (classId) {
            0 -> {
                val list = firstValue as List<*>
                val function0 = secondValue as Function0<*>
                val rowScope = p1 as RowScope
                val composer2 = p2 as Composer
                val changedFlags = p3 as Int
                // Compose change flags: the body can be skipped only when bit 4 is set and bit 0
                // is clear. For example, 16 gives 16 (no changes) while 17 or 0 give a different
                // value (changes); flagBit then carries bit 0 into shouldExecute.
                val hasChanges = (changedFlags and 17) != 16
                val flagBit = changedFlags and 1
                val useComposer = composer2
                // When shouldExecute says no, skipToGroupEnd reuses the previous output for this
                // group.
                if (useComposer.shouldExecute(flagBit, hasChanges)) {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between an empty and a non-empty list swaps the whole group instead of
                    // mismatching slots; the empty branch still opens and closes a group for that
                    // reason.
                    if (!list.isEmpty()) {
                        useComposer.startReplaceGroup(-1032956553)
                        IconsKt.IconButton(function0, null, false, null, CropScreenKt.`_lambda$_295221197`, useComposer, 24576, 14)
                        useComposer.end(false)
                    } else {
                        useComposer.startReplaceGroup(-1032894088)
                        useComposer.end(false)
                    }
                } else {
                    useComposer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val function1 = firstValue as Function1<Any?, *>
                val contextMenuColors = secondValue as ContextMenuColors
                val columnScopeInstance = p1 as ColumnScopeInstance
                val composer3 = p2 as Composer
                val changedFlags = p3 as Int
                val hasChanges = (changedFlags and 17) != 16
                val flagBit = changedFlags and 1
                val useComposer2 = composer3
                if (useComposer2.shouldExecute(flagBit, hasChanges)) {
                    // The ContextMenuScope is created once and then reused on every recomposition
                    // of this slot.
                    var rememberedValue = useComposer2.rememberedValue()
                    if (rememberedValue == composer) {
                        rememberedValue = ContextMenuScope()
                        useComposer2.updateRememberedValue(rememberedValue)
                    }
                    val contextMenuScope = rememberedValue as ContextMenuScope
                    // Clearing before function1 refills the scope keeps entries from an earlier
                    // pass from being shown twice.
                    contextMenuScope.composables.clear()
                    function1.invoke(contextMenuScope)
                    // The scope renders the items function1 just added, using the captured
                    // colours.
                    contextMenuScope.`Content$foundation`(contextMenuColors, useComposer2, 0)
                } else {
                    useComposer2.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val menuLambda = firstValue as `MenuKt$$ExternalSyntheticLambda2`
                val mutableInteractionSourceImpl = secondValue as MutableInteractionSourceImpl
                val modifier = p1 as Modifier
                val composer4 = p2 as Composer
                val useComposer3 = composer4
                // Returns a Modifier instead of Unit, so all remembered values live inside this
                // replace group.
                useComposer3.startReplaceGroup(-102778667)
                var rememberedValue2 = useComposer3.rememberedValue()
                if (rememberedValue2 == composer) {
                    rememberedValue2 = Updater.createCompositionCoroutineScope(useComposer3)
                    useComposer3.updateRememberedValue(rememberedValue2)
                }
                val coroutineScope = rememberedValue2 as CoroutineScope
                var rememberedValue3 = useComposer3.rememberedValue()
                if (rememberedValue3 == composer) {
                    // Starts as null and is shared by the disposable effect and the pointer
                    // handler built below.
                    rememberedValue3 = Updater.mutableStateOf(null)
                    useComposer3.updateRememberedValue(rememberedValue3)
                }
                val mutableState = rememberedValue3 as MutableState<*>
                // Lets the pointer handler read the newest menuLambda without being rebuilt when
                // only that lambda changes.
                val rememberUpdatedState = Updater.rememberUpdatedState(menuLambda, useComposer3)
                val changed = useComposer3.changed(mutableInteractionSourceImpl)
                var rememberedValue4 = useComposer3.rememberedValue()
                // The effect setup lambda is rebuilt when the interaction source differs from the
                // last pass, or on first composition.
                if (changed || rememberedValue4 == composer) {
                    rememberedValue4 = `ScrimKt$$ExternalSyntheticLambda1`(mutableState, mutableInteractionSourceImpl, 2.toByte())
                    useComposer3.updateRememberedValue(rememberedValue4)
                }
                // Keyed on the interaction source, so the effect is disposed and run again
                // whenever a different source is passed.
                Updater.DisposableEffect(mutableInteractionSourceImpl, rememberedValue4 as Function1<*, *>, useComposer3)
                val companion = Modifier
                // Uses non-short-circuit or, so all three changed calls run on every pass and the
                // composer's slot reads stay in the same order.
                val inputsChanged = ((useComposer3.changedInstance(coroutineScope) or useComposer3.changed(mutableInteractionSourceImpl)) or useComposer3.changed(rememberUpdatedState))
                var rememberedValue5 = useComposer3.rememberedValue()
                if (inputsChanged || rememberedValue5 == composer) {
                    rememberedValue5 = `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1`(coroutineScope, mutableState, mutableInteractionSourceImpl, rememberUpdatedState)
                    useComposer3.updateRememberedValue(rememberedValue5)
                }
                // Keyed on the interaction source; the pointer handling restarts when that key
                // changes.
                val pointerInput = SuspendingPointerInputFilterKt.pointerInput(companion, mutableInteractionSourceImpl, rememberedValue5 as PointerInputEventHandler)
                useComposer3.end(false)
                return pointerInput
            }
            3 -> {
                val function2 = secondValue as Function0<*>
                val function3 = firstValue as Function1<Any?, *>
                val modifier2 = p1 as Modifier
                val composer5 = p2 as Composer
                val useComposer4 = composer5
                useComposer4.startReplaceGroup(759876635)
                var rememberedValue6 = useComposer4.rememberedValue()
                if (rememberedValue6 == composer) {
                    // Created once; the derived state recomputes only when the snapshot state that
                    // function2 reads changes.
                    rememberedValue6 = SnapshotStateKt__DerivedStateKt.derivedStateOf(function2)
                    useComposer4.updateRememberedValue(rememberedValue6)
                }
                val state = rememberedValue6 as State<*>
                var rememberedValue7 = useComposer4.rememberedValue()
                if (rememberedValue7 == composer) {
                    val offsetVector = SelectionMagnifierKt.UnspecifiedSafeOffsetVectorConverter
                    // Seeds the animation from the derived state's current value, so function2
                    // must produce an Offset or this cast fails.
                    val animatable = Animatable(state.value as Offset, offsetVector, Offset(SelectionMagnifierKt.OffsetDisplacementThreshold), 8)
                    useComposer4.updateRememberedValue(animatable)
                    rememberedValue7 = animatable
                }
                val animatable2 = rememberedValue7 as Animatable<*, *>
                val changedInstance = useComposer4.changedInstance(animatable2)
                var rememberedValue8 = useComposer4.rememberedValue()
                // The effect block is rebuilt only when the Animatable instance differs, which
                // happens only if its remembered slot is reset.
                if (changedInstance || rememberedValue8 == composer) {
                    rememberedValue8 = `SliderKt$sliderTapModifier$1$1`(state, animatable2, null, 26.toByte())
                    useComposer4.updateRememberedValue(rememberedValue8)
                }
                // Keyed on Unit, so the coroutine starts once when this enters composition and is
                // not restarted by later changes to its block.
                Updater.LaunchedEffect(useComposer4, unit, rememberedValue8 as Function2<*, *, *>)
                val internalState = animatable2.internalState
                val changed2 = useComposer4.changed(internalState)
                var rememberedValue9 = useComposer4.rememberedValue()
                if (changed2 || rememberedValue9 == composer) {
                    // Wraps the Animatable's internal state in a Function0, rebuilt only when that
                    // state object changes, so function3 receives a reader of the current animated
                    // value.
                    rememberedValue9 = `TextFieldImplKt$$ExternalSyntheticLambda1`(internalState, 1.toByte())
                    useComposer4.updateRememberedValue(rememberedValue9)
                }
                // function3 turns that reader into the Modifier returned to the caller.
                val invoke = function3.invoke(rememberedValue9 as Function0<*>) as Modifier
                useComposer4.end(false)
                return invoke
            }
            4 -> {
                val layoutDirection = firstValue as LayoutDirection
                val composableLambdaImpl = secondValue as ComposableLambdaImpl
                val flowRowScopeInstance = p1 as FlowRowScopeInstance
                val composer6 = p2 as Composer
                val changedFlags = p3 as Int
                val hasChanges = (changedFlags and 17) != 16
                val flagBit = changedFlags and 1
                val useComposer5 = composer6
                if (useComposer5.shouldExecute(flagBit, hasChanges)) {
                    // Runs the captured content with LocalLayoutDirection overridden to the
                    // captured direction; the flow-row scope itself is not forwarded.
                    Updater.CompositionLocalProvider(CompositionLocalsKt.LocalLayoutDirection.`defaultProvidedValue$runtime`(layoutDirection), composableLambdaImpl, useComposer5, 8)
                } else {
                    useComposer5.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val spannable = firstValue as Spannable
                val resolverLambda = secondValue
                val spanStyle = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int
                // Missing style parts fall back to defaults before resolution: FontWeight.Normal
                // for weight, 0 for style, 65535 for synthesis.
                val fontFamily = spanStyle.fontFamily
                var fontWeight = spanStyle.fontWeight
                if (fontWeight == null) {
                    fontWeight = FontWeight.Normal
                }
                val fontStyle = spanStyle.fontStyle
                val fontStyle2 = if (fontStyle != null) fontStyle.value else 0
                val fontSynthesis = spanStyle.fontSynthesis
                val fontSynthesis2 = if (fontSynthesis != null) fontSynthesis.value else 65535
                // The second captured value must be this lambda type, with its first captured
                // field an AndroidParagraphIntrinsics, or the casts throw.
                val intrinsics = (resolverLambda as `AndroidParagraphIntrinsics$$ExternalSyntheticLambda0`).`f$0` as AndroidParagraphIntrinsics
                val fontFamilyResolver = intrinsics.fontFamilyResolver as FontFamilyResolverImpl
                val immutable = fontFamilyResolver.resolve_DPcqOEQ(fontFamily, fontWeight, fontStyle2, fontSynthesis2)
                // An Immutable result gives its Typeface directly. Any other result is wrapped in
                // a new UiApplier together with the intrinsics' previous resolvedTypefaces, that
                // UiApplier becomes the new resolvedTypefaces, and its root is used as the
                // typeface.
                val typeface = if (immutable !is TypefaceResult.Immutable) {
                    val resolvedTypefaces = UiApplier(immutable, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = resolvedTypefaces
                    resolvedTypefaces.root as Typeface
                } else {
                    immutable.value as Typeface
                }
                // Applies the resolved typeface to the character range from start to end that the
                // caller passed in.
                spannable.setSpan(TypefaceSpan(typeface, 0.toByte()), start, end, 33)
                return unit
            }
            6 -> {
                val mutableState2 = firstValue as MutableState<*>
                val mutableState3 = secondValue as MutableState<*>
                val columnScopeInstance2 = p1 as ColumnScopeInstance
                val composer7 = p2 as Composer
                val changedFlags = p3 as Int
                val hasChanges = (changedFlags and 17) != 16
                val flagBit = changedFlags and 1
                val useComposer6 = composer7
                if (useComposer6.shouldExecute(flagBit, hasChanges)) {
                    // The loop over filters is wrapped in one replace group, so its remember slots
                    // are read in entry order on each pass.
                    useComposer6.startReplaceGroup(764325676)
                    val entries = ScanFilter.entries
                    val iterator = entries.iterator()
                    while (iterator.hasNext()) {
                        val filter = iterator.next() as ScanFilter
                        // Each filter gets its own remembered composable for the item text, built
                        // around that filter.
                        val composableLambdaImpl2 = Expect_jvmKt.rememberComposableLambda(-676373177, `ComposerKt$$ExternalSyntheticLambda0`(filter, 26.toByte()), useComposer6)
                        // Slots are positional, so this compares the ordinal with the one stored
                        // at the same position on the last pass; the click lambda is rebuilt only
                        // when a different filter lands there.
                        val changed3 = useComposer6.changed(filter.ordinal)
                        var rememberedValue10 = useComposer6.rememberedValue()
                        if (changed3 || rememberedValue10 == composer) {
                            rememberedValue10 = `Regex$$ExternalSyntheticLambda0`(filter, mutableState2, 4.toByte())
                            useComposer6.updateRememberedValue(rememberedValue10)
                        }
                        // The click lambda captures the filter and mutableState2; a further
                        // remembered composable built from both goes in the fourth argument.
                        IconsKt.DropdownMenuItem(composableLambdaImpl2, rememberedValue10 as Function0<*>, null, Expect_jvmKt.rememberComposableLambda(-1274946588, `MainActivity$$ExternalSyntheticLambda0`(filter, mutableState2, 22.toByte()), useComposer6), false, null, useComposer6, 3078, 116)
                    }
                    useComposer6.end(false)
                    // A divider separates the per-filter items from the single extra item below.
                    IconsKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, useComposer6, 0)
                    val itemText = CropScreenKt.`lambda$1639367785`
                    var rememberedValue11 = useComposer6.rememberedValue()
                    if (rememberedValue11 == composer) {
                        // Created once with no keys, so this click lambda keeps the mutableState3
                        // it captured on first composition.
                        rememberedValue11 = `MainActivity$$ExternalSyntheticLambda7`(mutableState3, 15.toByte())
                        useComposer6.updateRememberedValue(rememberedValue11)
                    }
                    IconsKt.DropdownMenuItem(itemText, rememberedValue11 as Function0<*>, null, Expect_jvmKt.rememberComposableLambda(-849579194, `CapturePdfScreenKt$$ExternalSyntheticLambda29`(mutableState3, 0.toByte()), useComposer6), false, null, useComposer6, 3126, 116)
                } else {
                    useComposer6.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                val list2 = firstValue as List<*>
                val callback = secondValue as Function1<*, *>
                val columnScopeInstance3 = p1 as ColumnScopeInstance
                val composer8 = p2 as Composer
                val changedFlags = p3 as Int
                val hasChanges = (changedFlags and 17) != 16
                val flagBit = changedFlags and 1
                val useComposer7 = composer8
                if (useComposer7.shouldExecute(flagBit, hasChanges)) {
                    // Title text from R.string.outline, padded by 16 on every side and styled with
                    // the theme's titleMedium typography.
                    val stringResource = AutoCloseableKt.stringResource(R.string.outline, useComposer7)
                    val localMaterialTheme = useComposer7.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values
                    IconsKt.Text__4IGK_g(stringResource, OffsetKt.padding_3ABfNKs(Modifier, 16.0f), 0L, 0L, 0L, 0L, 0, false, 0, 0, localMaterialTheme.typography.titleMedium, useComposer7, 48, 65532)
                    IconsKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, useComposer7, 0)
                    val fillWholeMaxSize = SizeKt.FillWholeMaxSize
                    val changedInstance2 = useComposer7.changedInstance(list2)
                    val changed4 = useComposer7.changed(callback)
                    var rememberedValue12 = useComposer7.rememberedValue()
                    // changedInstance compares the list by identity and changed compares the
                    // callback by equality, so the item builder is rebuilt when a new list
                    // instance or a different callback arrives.
                    if (changedInstance2 || changed4 || rememberedValue12 == composer) {
                        rememberedValue12 = `ScrimKt$$ExternalSyntheticLambda1`(list2, callback, 19.toByte())
                        useComposer7.updateRememberedValue(rememberedValue12)
                    }
                    // The list fills the available space and draws its rows from the remembered
                    // builder.
                    AutoCloseableKt.LazyColumn(fillWholeMaxSize, null, null, null, null, null, false, null, rememberedValue12 as Function1<*, *>, useComposer7, 6, 510)
                } else {
                    useComposer7.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                val safePdfPage = firstValue as SafePdfPage?
                val composableLambdaImpl3 = secondValue as ComposableLambdaImpl
                val boxWithConstraintsScopeImpl = p1 as BoxWithConstraintsScopeImpl
                val composer9 = p2 as Composer
                val changedFlags = p3 as Int
                // The constraints come from the enclosing BoxWithConstraints and supply the
                // maximum width and height used below.
                val constraints = boxWithConstraintsScopeImpl.constraints
                var dirtyFlags: Int
                // If the caller left bits 1 and 2 unset, the composer is asked whether the scope
                // changed: 4 means changed, 2 means unchanged.
                if ((changedFlags and 6) == 0) {
                    dirtyFlags = changedFlags or (if (composer9.changed(boxWithConstraintsScopeImpl)) 4 else 2)
                } else {
                    dirtyFlags = changedFlags
                }
                // Skip test for the merged flags. For example, changedFlags 16 with an unchanged
                // scope gives 18, which matches, so the body may be skipped; 0 with an unchanged
                // scope gives 2, so it runs.
                val hasChanges = (dirtyFlags and 19) != 18
                val flagBit = dirtyFlags and 1
                val useComposer8 = composer9
                if (useComposer8.shouldExecute(flagBit, hasChanges)) {
                    // A null page or a width of zero or less falls through to the loading spinner.
                    if (safePdfPage != null) {
                        val width = safePdfPage.width
                        if (!(width <= 0.0f)) {
                            // Opens and closes an empty group so this path keeps a group key
                            // distinct from the spinner path.
                            useComposer8.startReplaceGroup(-614248412)
                            useComposer8.end(false)
                            val companion2 = Modifier
                            val fillWholeMaxSize2 = SizeKt.FillWholeMaxSize
                            var rememberedValue13 = useComposer8.rememberedValue()
                            // The graphics-layer block is created once and never rebuilt.
                            if (rememberedValue13 == composer) {
                                rememberedValue13 = `ZipFilesKt$$ExternalSyntheticLambda1`(20.toByte())
                                useComposer8.updateRememberedValue(rememberedValue13)
                            }
                            val graphicsLayer = ColorKt.graphicsLayer(fillWholeMaxSize2, rememberedValue13 as Function1<*, *>)
                            // The drawing lambda is rebuilt only when a different page instance
                            // arrives.
                            val changedInstance3 = useComposer8.changedInstance(safePdfPage)
                            var rememberedValue14 = useComposer8.rememberedValue()
                            if (changedInstance3 || rememberedValue14 == composer) {
                                rememberedValue14 = `CutGlueScreenKt$$ExternalSyntheticLambda0`(safePdfPage, 1.toByte())
                                useComposer8.updateRememberedValue(rememberedValue14)
                            }
                            // Draws the page into a full-size canvas with a graphics layer.
                            ImageKt.Canvas(6, useComposer8, graphicsLayer, rememberedValue14 as Function1<*, *>)
                            val scale = boxWithConstraintsScopeImpl
                            // Converts the box's maximum pixel size to floats for the scale
                            // calculation.
                            val raw = Constraints.getMaxWidth_impl(constraints).toFloat()
                            val maxHeight = Constraints.getMaxHeight_impl(constraints).toFloat()
                            // The width is known to be positive here. For example, a max width of
                            // 1080 and a page width of 540 give a scale of 2.0.
                            val safeScale = raw / width
                            // Passes the scope, available width, available height and scale to the
                            // caller's content, forwarding only the scope's change bits (mask 14).
                            composableLambdaImpl3.invoke(scale, raw, maxHeight, safeScale, useComposer8, dirtyFlags and 14)
                            // Returns early so the spinner group below is not composed once the
                            // page is drawn.
                            return unit
                        }
                    }
                    // Shown while no page with a usable width is available, centered in the box.
                    useComposer8.startReplaceGroup(-614364693)
                    IconsKt.CircularProgressIndicator_tAjK0ZQ(boxWithConstraintsScopeImpl.align(Modifier, androidx.compose.ui.Alignment.Companion.Center), 0L, 0.0f, 0L, useComposer8, 0)
                    useComposer8.end(false)
                } else {
                    useComposer8.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // Used by every id other than 0 to 8; p1 must be a Throwable and p3 a
                // CoroutineContext, or the casts throw.
                val function1 = firstValue as Function1<*, *>
                val element = secondValue
                val throwable = p1 as Throwable
                // Passes the captured function, the captured element and the context to
                // InlineList.callUndeliveredElement, then returns Unit.
                InlineList.callUndeliveredElement(function1, element, p3 as CoroutineContext)
                return unit
            }
        }
    }
}
