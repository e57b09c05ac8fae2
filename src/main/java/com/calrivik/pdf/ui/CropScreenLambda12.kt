/*
 * Runs one of seven bodies, chosen by kind, over four captured values, taking the composer in arg1
 * and its change flags in arg2. Kinds 0, 2 and 3 and any other kind outside 0-5 re-call a
 * composable (CropScreen, the list and grid ReorderableItem, PdfOutlineDrawer) with the captured
 * arguments. They pass flags built from a constant by updateChangedFlags and ignore arg2. Kinds 1,
 * 4 and 5 build UI themselves: a box that reports its global position and hosts a context menu, a
 * row with a text field, a checkbox and a label shown only while a state is true, and a text
 * button whose click lambda depends on an activity launcher. Their callbacks are stored as
 * remembered values so that recompositions reuse them.
 */
package com.calrivik.pdf.ui

import com.calrivik.pdf.R
import kotlin.Function
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Fields are held as Any and cast per kind inside invoke, so their meaning depends entirely on
 * kind.
 */
class CropScreenLambda12(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    // Selects which of the bundled lambda bodies runs.
    val kind: Byte,
) : Function2<Any, Any, Any> {

    // The Int only tells this overload apart; it is not stored.
    constructor(first: Any, second: Any, third: Any, fourth: Function<*>, overloadMarker: Int, kind: Byte) :
        this(first, second, third, fourth, kind)

    /**
     * arg1 is always the composer; arg2, the change flags, is read only by kinds 1, 4 and 5.
     */
    override fun invoke(arg1: Any, arg2: Any): Any {
        // Node factory shared by the createNode calls in kinds 1 and 4.
        val lambda = androidx.compose.ui.node.LayoutNode.Constructor
        // policy holds the composer's Empty marker, which rememberedValue returns while a slot
        // holds nothing yet; the branches compare against it so each callback is created only
        // once.
        val policy = androidx.compose.runtime.Composer.Companion.Empty
        val z = false
        val unit = Unit
        val fourth = fourth
        val third = third
        val second = second
        val first = first
        when (kind.toInt()) {
            0 -> {
                val uri = first as android.net.Uri
                val quadrilateral = second as com.calrivik.pdf.model.Quadrilateral
                val function = third as kotlin.jvm.functions.Function1<*, *>
                val function1 = fourth as kotlin.jvm.functions.Function0<*>
                val composer = arg1 as androidx.compose.runtime.Composer
                // The flags come from a constant rather than arg2, so this kind reads only the
                // composer from its arguments.
                com.calrivik.pdf.ui.CropScreen(
                    uri, quadrilateral, function, function1, composer, androidx.compose.runtime.Updater.updateChangedFlags(1)
                )
                return unit
            }
            1 -> {
                val modifier = first as androidx.compose.ui.Modifier
                val state = second as androidx.compose.runtime.MutableState<*>
                val impl = third as androidx.compose.runtime.internal.ComposableLambdaImpl
                val provider = fourth as androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
                val composer = arg1 as androidx.compose.runtime.Composer
                val intValue = arg2 as Int
                // z1 is false only when bits 0 and 1 equal 2, as with flags 2; shouldExecute may
                // then skip the body, while flags 0, 1 or 3 make it run.
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val gapComposer = composer as androidx.compose.runtime.GapComposer
                if (gapComposer.shouldExecute(i, z1)) {
                    val invocation = androidx.compose.runtime.ComposerKt.invocation
                    // With no key, the position callback is built on first composition and the
                    // same instance is reused afterwards; it captures state.
                    var o6 = gapComposer.rememberedValue()
                    if (o6 == policy) {
                        o6 = com.calrivik.pdf.MainActivityLambda4(state, 6)
                        gapComposer.updateRememberedValue(o6)
                    }
                    // The remembered callback is attached to the captured modifier, so it is
                    // called with this box's layout coordinates after placement.
                    val modifier1 = androidx.compose.ui.layout.RulerKt.onGloballyPositioned(modifier, o6 as kotlin.jvm.functions.Function1<*, *>)
                    // TopStart with true passes the box's minimum constraints on to its children.
                    val policy1 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(
                        androidx.compose.ui.Alignment.Companion.TopStart, true
                    )
                    val hashCode = java.lang.Long.hashCode(gapComposer.compositeKeyHashCode)
                    val map = gapComposer.currentCompositionLocalScope()
                    val modifier2 = androidx.compose.ui.AbsoluteAlignment.materializeModifier(gapComposer, modifier1)
                    // Opens the box node as in the other layout bodies. It is created when
                    // inserting and reused otherwise, then its policy, locals, key hash and
                    // modifier are set before any child is composed.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(lambda)
                    } else {
                        gapComposer.useNode()
                    }
                    androidx.compose.runtime.Updater.set_impl(
                        gapComposer, policy1, androidx.compose.ui.node.ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    androidx.compose.runtime.Updater.set_impl(
                        gapComposer, map, androidx.compose.ui.node.ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    androidx.compose.runtime.Updater.set_impl(
                        gapComposer, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    androidx.compose.runtime.Updater.reconcile_impl(gapComposer)
                    androidx.compose.runtime.Updater.set_impl(
                        gapComposer, modifier2, androidx.compose.ui.node.ComposeUiNode.Companion.SetModifier
                    )
                    // The captured content is composed first as the box's child, and the context
                    // menu is added after it.
                    impl.invoke(gapComposer, 0)
                    // Remembered slots are matched by position, so this second lookup must keep
                    // following the first one in every composition. It holds the menu callback
                    // built from state.
                    var o8 = gapComposer.rememberedValue()
                    if (o8 == policy) {
                        o8 = com.calrivik.pdf.MainActivityLambda7(state, 7)
                        gapComposer.updateRememberedValue(o8)
                    }
                    provider.ContextMenu(o8 as kotlin.jvm.functions.Function0<*>, gapComposer, 6)
                    // Closes the box node opened above.
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val state = first as com.calrivik.library.ui.ReorderableLazyListState
                val s = second as String
                val modifier = third as androidx.compose.ui.Modifier
                val impl = fourth as androidx.compose.runtime.internal.ComposableLambdaImpl
                val composer = arg1 as androidx.compose.runtime.Composer
                // List variant, where the item key is a String.
                com.calrivik.library.ui.IconsKt.ReorderableItem(
                    state, s, modifier, impl, composer, androidx.compose.runtime.Updater.updateChangedFlags(3073)
                )
                return unit
            }
            3 -> {
                val state = first as com.calrivik.library.ui.ReorderableLazyGridState
                val l = second as Long
                val modifier = third as androidx.compose.ui.Modifier
                val impl = fourth as androidx.compose.runtime.internal.ComposableLambdaImpl
                val composer = arg1 as androidx.compose.runtime.Composer
                // Grid variant, where the item key is a Long.
                com.calrivik.library.ui.IconsKt.ReorderableItem(
                    state, l, modifier, impl, composer, androidx.compose.runtime.Updater.updateChangedFlags(3073)
                )
                return unit
            }
            4 -> {
                val state = first as androidx.compose.runtime.MutableState<*>
                val requester = second as androidx.compose.ui.focus.FocusRequester
                val state1 = third as androidx.compose.runtime.MutableState<*>
                val state2 = fourth as androidx.compose.runtime.MutableState<*>
                val composer = arg1 as androidx.compose.runtime.Composer
                val intValue = arg2 as Int
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val gapComposer = composer as androidx.compose.runtime.GapComposer
                if (gapComposer.shouldExecute(i, z1)) {
                    val invocation = androidx.compose.runtime.ComposerKt.invocation
                    // Distinct replace-group keys keep the slots of the shown row and of the empty
                    // branch apart, so toggling state swaps them instead of reusing one for the
                    // other.
                    if (state.getValue() as Boolean) {
                        gapComposer.startReplaceGroup(2098846491)
                        val modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(
                            androidx.compose.ui.Modifier.Companion, 1.0f
                        )
                        // Children are laid out from the start and centered vertically within the
                        // full-width row.
                        val policy1 = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(
                            androidx.compose.foundation.layout.OffsetKt.Start,
                            androidx.compose.ui.Alignment.Companion.CenterVertically,
                            gapComposer,
                            48
                        )
                        val hashCode = java.lang.Long.hashCode(gapComposer.compositeKeyHashCode)
                        val map = gapComposer.currentCompositionLocalScope()
                        val modifier1 = androidx.compose.ui.AbsoluteAlignment.materializeModifier(gapComposer, modifier)
                        gapComposer.startReusableNode()
                        if (gapComposer.inserting) {
                            gapComposer.createNode(lambda)
                        } else {
                            gapComposer.useNode()
                        }
                        androidx.compose.runtime.Updater.set_impl(
                            gapComposer, policy1, androidx.compose.ui.node.ComposeUiNode.Companion.SetMeasurePolicy
                        )
                        androidx.compose.runtime.Updater.set_impl(
                            gapComposer, map, androidx.compose.ui.node.ComposeUiNode.Companion.SetResolvedCompositionLocals
                        )
                        androidx.compose.runtime.Updater.set_impl(
                            gapComposer, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.SetCompositeKeyHash
                        )
                        androidx.compose.runtime.Updater.reconcile_impl(gapComposer)
                        androidx.compose.runtime.Updater.set_impl(
                            gapComposer, modifier1, androidx.compose.ui.node.ComposeUiNode.Companion.SetModifier
                        )
                        // The field shows the text held in state1; its change callback is
                        // remembered once and built around state1.
                        val value = state1.getValue() as String
                        var o6 = gapComposer.rememberedValue()
                        if (o6 == policy) {
                            o6 = com.calrivik.pdf.MainActivityLambda4(state1, 11)
                            gapComposer.updateRememberedValue(o6)
                        }
                        // A weight of 1 with fill makes the field take the width that the checkbox
                        // and label leave. The requester attached here lets other code move focus
                        // to the field.
                        com.calrivik.library.ui.IconsKt.TextField(
                            value,
                            o6 as kotlin.jvm.functions.Function1<*, *>,
                            androidx.compose.ui.focus.FocusOwnerImplKt.focusRequester(
                                androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true), requester
                            ),
                            false,
                            null,
                            com.calrivik.pdf.ui.ComposableSingletonsSafePdfViewerScreenKt.lambda698521888,
                            null,
                            null,
                            null,
                            true,
                            0,
                            0,
                            null,
                            null,
                            gapComposer,
                            12582960,
                            12582912,
                            8257400
                        )
                        // The checkbox reflects state2 and changes it through a callback
                        // remembered once on first composition.
                        val booleanValue = state2.getValue() as Boolean
                        var o7 = gapComposer.rememberedValue()
                        if (o7 == policy) {
                            o7 = com.calrivik.pdf.MainActivityLambda4(state2, 12)
                            gapComposer.updateRememberedValue(o7)
                        }
                        com.calrivik.library.ui.IconsKt.Checkbox(
                            booleanValue, o7 as kotlin.jvm.functions.Function1<*, *>, null, false, null, gapComposer, 48, 28
                        )
                        // The label text is loaded from resources and styled with the theme's
                        // labelSmall typography.
                        com.calrivik.library.ui.IconsKt.Text__4IGK_g(
                            kotlin.jdk7.AutoCloseableKt.stringResource(R.string.checkbox_label, gapComposer),
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            (gapComposer.consume(androidx.compose.material3.MaterialThemeKt._localMaterialTheme) as androidx.compose.material3.MaterialTheme.Values).typography.labelSmall,
                            gapComposer,
                            0,
                            65534
                        )
                        // The row node is closed before the replace group, in the reverse of the
                        // order they were opened.
                        gapComposer.end(true)
                        gapComposer.end(false)
                    } else {
                        // The empty group keeps the group structure balanced while the row is
                        // hidden.
                        gapComposer.startReplaceGroup(2099597032)
                        gapComposer.end(false)
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val launcher = first as androidx.activity.compose.ManagedActivityResultLauncher<*, *>
                val state = second as androidx.compose.runtime.MutableState<*>
                val state1 = third as androidx.compose.runtime.MutableState<*>
                val state2 = fourth as androidx.compose.runtime.MutableState<*>
                val composer = arg1 as androidx.compose.runtime.Composer
                val intValue = arg2 as Int
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val gapComposer = composer as androidx.compose.runtime.GapComposer
                if (gapComposer.shouldExecute(i, z1)) {
                    val invocation = androidx.compose.runtime.ComposerKt.invocation
                    // changedInstance compares the launcher by identity, so a new launcher
                    // instance forces a fresh click lambda that captures it and the three states.
                    val changedInstance = gapComposer.changedInstance(launcher)
                    var o6 = gapComposer.rememberedValue()
                    if (changedInstance || o6 == policy) {
                        val lambda1 = androidx.compose.material3.`NavigationDrawerKt$$ExternalSyntheticLambda7`(launcher, state, state1, state2, 5)
                        gapComposer.updateRememberedValue(lambda1)
                        o6 = lambda1
                    }
                    // The button content is a shared lambda; only the click handler varies between
                    // compositions.
                    com.calrivik.library.ui.IconsKt.TextButton(
                        o6 as kotlin.jvm.functions.Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        com.calrivik.pdf.ui.ComposableSingletonsSafePdfViewerScreenKt.lambda177477922,
                        gapComposer,
                        1572864
                    )
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val list = first as List<*>
                val state = second as androidx.compose.material3.DrawerState
                val function = third as kotlin.jvm.functions.Function1<*, *>
                val impl = fourth as androidx.compose.runtime.internal.ComposableLambdaImpl
                val composer = arg1 as androidx.compose.runtime.Composer
                // Re-calls the outline drawer with the captured list, drawer state, callback and
                // content.
                com.calrivik.pdf.ui.PdfOutlineDrawer(
                    list, state, function, impl, composer, androidx.compose.runtime.Updater.updateChangedFlags(3073)
                )
                return unit
            }
        }
    }
}
