/*
 * Composes one of two bodies chosen by kind, using the five captured values as inputs. Kind 0
 * fills the space inside the given padding with a box. The box holds a centered BoxWithConstraints
 * on the theme background, whose content comes from CropScreenLambda14, and an extended floating
 * action button at its bottom center. Any other kind gets a label from a captured function, fails
 * on a blank one, and passes it with the captured modifier, colors and callbacks to a context-menu
 * item body in the foundation library. Both bodies first fold the change state of arg1 into the
 * flags in arg3, and let the composer skip the work when nothing changed.
 */
package com.calrivik.pdf.ui

import kotlin.Function
import kotlin.Unit
import kotlin.jvm.functions.Function3

/**
 * Every value is held as Any and cast inside invoke, so pairing a kind with values of other types
 * fails with ClassCastException when invoke runs.
 */
class CropScreenLambda11(
    val function: Function<*>,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val fifth: Any,
    // Selects which of the bundled lambda bodies runs.
    val kind: Byte,
) : Function3<Any, Any, Any, Any> {

    /**
     * arg1 is the slot parameter (padding or menu colors), arg2 the composer and arg3 its change
     * flags; each path returns Unit.
     */
    override operator fun invoke(arg1: Any, arg2: Any, arg3: Any): Any {
        val unit = Unit
        var intValue: Int
        var z = true
        when {
            kind.toInt() == 0 -> {
                val function1 = function as kotlin.jvm.functions.Function1<*, *>
                val uri = second as android.net.Uri
                val state = third as androidx.compose.runtime.MutableState<*>
                val state1 = fourth as androidx.compose.runtime.MutableState<*>
                val state2 = fifth as androidx.compose.runtime.MutableState<*>
                val values = arg1 as androidx.compose.foundation.layout.PaddingValues
                val composer = arg2 as androidx.compose.runtime.Composer
                intValue = arg3 as Int
                // When bits 1 and 2 are both clear, the caller gave no change information for
                // arg1, so it is computed here: 4 if the composer sees a new value, 2 if it is
                // unchanged. For example, flags 0 with the same padding as last time become 2.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as androidx.compose.runtime.GapComposer).changed(values)) 4 else 2
                }
                // z1 is false only when bits 0, 1 and 4 read exactly 18, as with flags 18 after
                // the step above; shouldExecute takes it with bit 0 to decide whether this body
                // runs or is skipped.
                val z1 = (intValue and 0x13) != 18
                val i1 = intValue and 1
                val gapComposer = composer as androidx.compose.runtime.GapComposer
                if (gapComposer.shouldExecute(i1, z1)) {
                    val invocation = androidx.compose.runtime.ComposerKt.invocation
                    val companion = androidx.compose.ui.Modifier.Companion
                    val element = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize
                    companion.then(element)
                    // The incoming padding is applied after filling the maximum size, so the box's
                    // content sits inside it.
                    val modifier1 = androidx.compose.foundation.layout.OffsetKt.padding(element, values)
                    val policy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(
                        androidx.compose.ui.Alignment.Companion.TopStart, false
                    )
                    val hashCode = java.lang.Long.hashCode(gapComposer.compositeKeyHashCode)
                    val map = gapComposer.currentCompositionLocalScope()
                    val modifier2 = androidx.compose.ui.AbsoluteAlignment.materializeModifier(gapComposer, modifier1)
                    // A layout node opens here. It is created on first insertion and reused
                    // otherwise, then given its measure policy, composition locals, key hash and
                    // modifier in that order. The calls up to end(true) below compose its
                    // children.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(androidx.compose.ui.node.LayoutNode.Constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    androidx.compose.runtime.Updater.set_impl(
                        gapComposer, policy, androidx.compose.ui.node.ComposeUiNode.Companion.SetMeasurePolicy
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
                    // The inner area fills the box, is painted in the theme's background color
                    // with a rectangle shape, and only then gets 48, 32, 48 and 64 dp of padding,
                    // so the background covers the padded area while the content is inset.
                    val modifier3 = androidx.compose.foundation.layout.OffsetKt.padding_qDBjuR0(
                        androidx.compose.foundation.ImageKt.background_bw27NRU(
                            element,
                            (gapComposer.consume(androidx.compose.material3.MaterialThemeKt._localMaterialTheme) as androidx.compose.material3.MaterialTheme.Values).colorScheme.background,
                            androidx.compose.ui.graphics.ColorKt.RectangleShape
                        ),
                        48.0f, 32.0f, 48.0f, 64.0f
                    )
                    // Remembering the content lambda keeps one instance across recompositions
                    // while it still receives the current uri and the three states.
                    val impl = androidx.compose.runtime.internal.Expect_jvmKt.rememberComposableLambda(
                        -1954832868,
                        com.calrivik.pdf.ui.CropScreenLambda14(uri, state, state1, state2, 0),
                        gapComposer
                    )
                    androidx.compose.foundation.layout.OffsetKt.BoxWithConstraints(
                        modifier3,
                        androidx.compose.ui.Alignment.Companion.Center,
                        impl,
                        gapComposer,
                        3120,
                        4
                    )
                    val alignment = androidx.compose.ui.Alignment.Companion.BottomCenter
                    // The button is aligned to the bottom center of the outer box and inset by 16
                    // dp on every side.
                    val modifier4 = androidx.compose.foundation.layout.OffsetKt.padding_3ABfNKs(
                        androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(companion, alignment),
                        16.0f
                    )
                    // The click handler is rebuilt only when function1 changes or the slot still
                    // holds Empty on first composition; otherwise the stored instance, which also
                    // captures state1, is reused.
                    val changed = gapComposer.changed(function1)
                    var o7 = gapComposer.rememberedValue()
                    if (changed || o7 == androidx.compose.runtime.Composer.Companion.Empty) {
                        o7 = kotlin.text.`Regex$$ExternalSyntheticLambda0`(function1, state1, 5)
                        gapComposer.updateRememberedValue(o7)
                    }
                    com.calrivik.library.ui.IconsKt.ExtendedFloatingActionButton(
                        54, gapComposer, modifier4, o7 as kotlin.jvm.functions.Function0<*>, false
                    )
                    gapComposer.end(true)
                } else {
                    // Nothing changed and skipping is allowed, so the composer jumps past this
                    // group and keeps what it composed before.
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // In this kind the captured function yields the menu label when called with the
                // composer and 0.
                val function1 = function as kotlin.jvm.functions.Function2<Any?, Any?, Any?>
                val scope = second as androidx.compose.foundation.contextmenu.ContextMenuScope
                val modifier = third as androidx.compose.ui.Modifier
                val function2 = fourth as kotlin.jvm.functions.Function3<*, *, *, *>
                val function3 = fifth as kotlin.jvm.functions.Function0<*>
                val colors = arg1 as androidx.compose.foundation.contextmenu.ContextMenuColors
                val composer = arg2 as androidx.compose.runtime.Composer
                intValue = arg3 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as androidx.compose.runtime.GapComposer).changed(colors)) 4 else 2
                }
                val z1 = if ((intValue and 0x13) == 18) false else z
                val i1 = intValue and 1
                val gapComposer = composer as androidx.compose.runtime.GapComposer
                if (gapComposer.shouldExecute(i1, z1)) {
                    val invocation = androidx.compose.runtime.ComposerKt.invocation
                    // A label that is empty or only whitespace makes isBlank true and stops
                    // composition with an IllegalStateException.
                    val s = function1.invoke(gapComposer, 0) as String
                    if (kotlin.text.StringsKt.isBlank(s)) {
                        androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalStateException(
                            "Label must not be blank"
                        )
                    }
                    val b1 = true
                    // Moves the colors change bits from bits 1-3 up to bits 10-12 of the flags
                    // passed below. For example, flags 4 (changed) shift to 2048, which the mask
                    // keeps, and flags 2 become 1024.
                    val integer = (intValue shl 9) and 0x1c00
                    androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProviderKt.`_lambda$_1571120048`.invoke(
                        modifier, s, b1, colors, function2, function3, gapComposer, integer
                    )
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
