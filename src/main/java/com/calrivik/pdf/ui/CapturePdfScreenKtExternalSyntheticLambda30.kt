/*
 * Dispatches one of many small two-argument callbacks, chosen by the classId fixed at
 * construction. Case 0 maps a CapturedImage to its Uri string. Cases 1 to 5 push a lifecycle
 * owner, saved-state owner, layout direction, update block or release block into the view holder
 * of a LayoutNode. Every other branch is a composable body that takes a Composer and an Int of
 * flags, then either emits an icon, a localized text or nothing, or skips to the end of its group.
 * The only state that lives across calls is the back-arrow vector that case 15 caches in a static
 * field.
 */
package com.calrivik.pdf.ui

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.OpaqueKey
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.`ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.calrivik.library.ui.IconsKt
import com.calrivik.pdf.R
import com.calrivik.pdf.model.CapturedImage
import dagger.internal.SetBuilder
import kotlin.jdk7.AutoCloseableKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Shared two-argument lambda; classId selects which body runs.
class CapturePdfScreenKtExternalSyntheticLambda30(
    val classId: Byte,
) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments are cast to the types the chosen branch expects, so a caller that passes the
     * wrong or a null value fails at the cast. Every branch returns Unit, except case 0, which
     * returns a String, and case 3 with an unknown direction, which returns null.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Stays null unless case 3 reaches its normal end, so the unknown-direction path in case 3
        // returns null rather than Unit.
        var unit: Unit? = null
        // Doubles as the layout-direction code in case 3 and as the literal 0 in the composer
        // branches; only case 3 ever sets it to 1, so it is always 0 inside the composer branches.
        var i = 0
        val unit1 = Unit
        when (classId.toInt()) {
            0 -> {
                // The first argument is ignored here, and the result depends only on the image
                // Uri, so two images with equal Uris yield equal strings.
                val image = o1 as CapturedImage
                val s = image.uri.toString()
                return s
            }
            1 -> {
                val node = o as LayoutNode
                val owner = o1 as LifecycleOwner
                // Cases 1, 2, 4 and 5 share this shape: find the view holder attached to the node
                // and hand the second argument to one of its setters.
                AndroidView_androidKt.requireViewFactoryHolder(node).setLifecycleOwner(owner)
                return unit1
            }
            2 -> {
                val node = o as LayoutNode
                val owner = o1 as SavedStateRegistryOwner
                AndroidView_androidKt.requireViewFactoryHolder(node).setSavedStateRegistryOwner(owner)
                return unit1
            }
            3 -> {
                val node = o as LayoutNode
                val direction = o1 as LayoutDirection
                // The holder is used only as a plain View here, because the direction is applied
                // through the standard View API.
                val view: View = AndroidView_androidKt.requireViewFactoryHolder(node)
                // Ltr maps to 0, Rtl to 1; any other ordinal is unexpected
                val ordinal = direction.ordinal
                // Ordinal 0 keeps i at 0, and ordinal 1 sets i to 1; these match
                // View.LAYOUT_DIRECTION_LTR and View.LAYOUT_DIRECTION_RTL, which
                // setLayoutDirection takes.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // For any ordinal other than Ltr or Rtl, this call runs and the method
                        // returns null without changing the view's direction.
                        `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`.m()
                        return unit
                    }
                    i = 1
                }
                // Example: with LayoutDirection.Rtl the ordinal is 1, so i becomes 1 and the view
                // is set right-to-left. With Ltr, i stays 0.
                view.setLayoutDirection(i)
                unit = unit1
                return unit
            }
            4 -> {
                val node = o as LayoutNode
                // The update block is stored unchecked as a one-argument function returning Unit;
                // a function of another shape still passes this cast and fails only when it is
                // called.
                val function = o1 as Function1<Any?, Unit>
                AndroidView_androidKt.requireViewFactoryHolder(node).setUpdateBlock(function)
                return unit1
            }
            5 -> {
                val node = o as LayoutNode
                val function = o1 as Function1<Any?, Unit>
                // Same shape as case 4, but stores the block that is registered for release.
                AndroidView_androidKt.requireViewFactoryHolder(node).setReleaseBlock(function)
                return unit1
            }
            6 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                // The composer branches derive two values from the flags. The second argument to
                // shouldExecute is true unless the low two bits equal 2. The first argument is bit
                // 0. Example: flags 2 gives 2 and 3 = 2, so (0, false); flags 5 gives 5 and 3 = 1,
                // so (1, true).
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                // When shouldExecute reports true, the body emits its content; in this branch the
                // body reads the invocation key and emits nothing else.
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                } else {
                    // Skipping jumps past everything the group emitted before, so its earlier
                    // content stays as it was without running the body again.
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            7 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            8 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                // This branch computes the same pair as case 6 directly as a Boolean and an Int,
                // with no detour through i.
                val z = (intValue and 3) != 2
                val i1 = 1 and intValue
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i1, z)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    // Emits the close icon with its default modifier and colour; the branch shapes
                    // that follow differ mainly in which icon or text they emit.
                    IconsKt.IconClose(null, 0L, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            9 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            10 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            11 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            12 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            13 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            14 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            15 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val z = (intValue and 3) != 2
                val i1 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i1, z)) {
                    // Only on the executing path is the vector looked up and drawn; a skipped
                    // group touches neither the cache nor the icon.
                    val invocation: OpaqueKey = ComposerKt.invocation
                    // Build the back-arrow vector once and cache it
                    var vector: ImageVector? = AutoCloseableKt._arrowBack
                    // The first run that executes builds the vector and stores it. Later runs,
                    // from any instance of this class, reuse the stored one, so the path below is
                    // built at most once while the field keeps its value.
                    if (vector == null) {
                        // The vector is 24 by 24 dp with a 24 by 24 viewport, so path units map
                        // one-to-one to dp. autoMirror lets Compose flip the arrow for
                        // right-to-left layouts.
                        val builder = Builder("AutoMirrored.Filled.ArrowBack",
                            24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = true)
                        val l = Color.Black
                        val color = SolidColor(l)
                        // Collects the path commands that follow; its contributions become the
                        // single filled path added to the vector.
                        val builder1 = SetBuilder(1.toByte())
                        // The path starts at (20, 11), runs left to (7.83, 11), then up-right by
                        // (5.59, -5.59) to (13.42, 5.41), and then to (12, 4), the upper end of
                        // the arrowhead.
                        builder1.moveTo(20.0f, 11.0f)
                        builder1.horizontalLineTo(7.83f)
                        builder1.lineToRelative(5.59f, -5.59f)
                        builder1.lineTo(12.0f, 4.0f)
                        // From (12, 4) the path goes to the tip at (4, 12), down to (12, 20), then
                        // by (1.41, -1.41) to (13.41, 18.59), the lower inner corner of the
                        // arrowhead.
                        builder1.lineToRelative(-8.0f, 8.0f)
                        builder1.lineToRelative(8.0f, 8.0f)
                        builder1.lineToRelative(1.41f, -1.41f)
                        builder1.lineTo(7.83f, 13.0f)
                        builder1.horizontalLineTo(20.0f)
                        // After running back to (7.83, 13) and right to (20, 13), this rise of 2
                        // returns the path to (20, 11). close() then ends the shape, which is
                        // filled with the non-zero rule.
                        builder1.verticalLineToRelative(-2.0f)
                        builder1.close()
                        builder.addPath(builder1.contributions, PathFillType.NonZero, fill = color)
                        vector = builder.build()
                        // The cache is written only after build() returns, so a failure while
                        // building leaves the field null and the next execution tries again.
                        AutoCloseableKt._arrowBack = vector
                    }
                    // The content description "Back" is passed as a literal, so it is not looked
                    // up from resources like the texts in cases 20, 22, 26 and 28.
                    IconsKt.AppIcon(vector, "Back", null, 0L, composer1, 48, 12)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            16 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val z = (intValue and 3) != 2
                val i1 = 1 and intValue
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i1, z)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    IconsKt.IconCrop(null, 0L, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            17 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    IconsKt.IconDelete(null, 0L, composer1, 0, 3)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            18 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val z = (intValue and 3) != 2
                val i1 = 1 and intValue
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i1, z)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    IconsKt.IconUpload(null, 0L, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            19 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val z = (intValue and 3) != 2
                val i1 = 1 and intValue
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i1, z)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    IconsKt.IconMoreVert(null, 0L, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            20 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    // The label is resolved through the composer from the app's string resources,
                    // so it follows the current locale; Text receives the string with every other
                    // argument left at these fixed values.
                    IconsKt.Text(AutoCloseableKt.stringResource(R.string.searchable_ocr, composer1), null,
                        0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer1, 0, 131070)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            21 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val z = (intValue and 3) != 2
                val i1 = 1 and intValue
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i1, z)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    IconsKt.IconSave(null, 0L, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            22 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    // Same text body as case 20, but it shows the continue_label resource.
                    IconsKt.Text(AutoCloseableKt.stringResource(R.string.continue_label, composer1), null,
                        0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer1, 0, 131070)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            23 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val z = (intValue and 3) != 2
                val i1 = 1 and intValue
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i1, z)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    // Cases 21, 23 and 24 have identical bodies that emit the save icon, so any of
                    // these classIds gives the same result.
                    IconsKt.IconSave(null, 0L, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            24 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val z = (intValue and 3) != 2
                val i1 = 1 and intValue
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i1, z)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    IconsKt.IconSave(null, 0L, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            25 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val z = (intValue and 3) != 2
                val i1 = 1 and intValue
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i1, z)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    // Emits the add icon, using the Boolean-and-Int form of the flag checks.
                    IconsKt.IconAdd(null, 0L, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            26 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    // Shows the append_image label, resolved through the composer like the other
                    // text branches.
                    IconsKt.Text(AutoCloseableKt.stringResource(R.string.append_image, composer1), null, 0L,
                        0L, 0L, 0L, 0, false, 0, 0, null, composer1, 0, 131070)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            27 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    // Emits the image icon; this call passes the trailing 3 that the IconDelete
                    // call in case 17 also passes.
                    IconsKt.IconImage(null, 0L, composer1, 0, 3)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            28 -> {
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    // Shows the append_pdf label, using the same Text arguments as cases 20, 22
                    // and 26.
                    IconsKt.Text(AutoCloseableKt.stringResource(R.string.append_pdf, composer1), null, 0L,
                        0L, 0L, 0L, 0, false, 0, 0, null, composer1, 0, 131070)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
            else -> {
                // Any classId outside 0 to 28, including a negative Byte, runs this branch, so an
                // id out of range still draws the rectangle outline icon rather than failing.
                val composer = o as Composer
                val intValue = o1 as Int
                val i1 = if ((intValue and 3) != 2) 1 else i
                val i2 = intValue and 1
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(i2, i1 != 0)) {
                    val invocation: OpaqueKey = ComposerKt.invocation
                    // Emitted only on the executing path; when the composer reports that nothing
                    // needs to run, the outline icon from earlier is kept by skipping to the end
                    // of the group.
                    IconsKt.IconShapeRectOutline(null, 0L, composer1, 0, 3)
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit1
            }
        }
    }
}
