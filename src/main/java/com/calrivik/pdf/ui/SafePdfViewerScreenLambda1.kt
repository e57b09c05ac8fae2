/*
 * Draws one of several toolbar controls from a single Function2 class that Compose calls with a
 * composer and a changed-flags value. Each constructor stores values in the untyped subject,
 * argument and flag fields plus a classId. invoke casts those fields back according to classId, so
 * the constructor used and the classId passed must match the branch, or a ClassCastException
 * follows. Cases 0, 1, 2 and the default forward to button functions with fixed changed flags,
 * while cases 3 and 4 draw an icon themselves and take its tint from the theme.
 */
package com.calrivik.pdf.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.calrivik.library.ui.IconsKt

// Shared composable body; classId selects which button or icon is drawn.
@Suppress("UNCHECKED_CAST")
class SafePdfViewerScreenLambda1 : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector for invoke: 0 is a tool button, 1 an extended floating action button, 2 a
     * markup menu button, 3 a shape icon, 4 a markup icon, and any other value a shape menu
     * button.
     */
    val classId: Byte
    val argument: Any?
    val subject: Any?
    val flag: Boolean

    /**
     * Always sets classId 1; the leading Int is not stored, and the click callback and modifier go
     * into argument and subject.
     */
    constructor(ignored: Int, modifier: Modifier, function: Function0<*>, flag: Boolean) {
        classId = 1
        argument = function
        subject = modifier
        this.flag = flag
    }

    /**
     * Only cases 3 and 4 read changedArg; the other branches ignore it and pass their own fixed
     * flags to the callee.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val impl = subject as ComposableLambdaImpl
                val function = argument as Function0<Unit>
                val composer = composerArg as Composer
                CropScreenKt.ToolButton(impl, flag, function, composer, Updater.updateChangedFlags(7))
            }
            1 -> {
                val function = argument as Function0<Unit>
                val modifier = subject as Modifier
                val composer = composerArg as Composer
                IconsKt.ExtendedFloatingActionButton(Updater.updateChangedFlags(55), composer, modifier, function,
                    flag)
            }
            2 -> {
                val kind = subject as MarkupKind
                val function = argument as Function1<MarkupKind, Unit>
                val composer = composerArg as Composer
                CropScreenKt.MarkupMenuButton(kind, flag, function, composer, Updater.updateChangedFlags(1))
            }
            3 -> {
                val kind = subject as ShapeKind
                val selected = argument as ShapeKind
                val changed = changedArg as Int
                val parametersChanged = (changed and 3) != 2
                val forced = changed and 1
                val composer = composerArg as GapComposer
                // shouldExecute decides whether to redraw, based on whether the low two bits of
                // changedArg differ from 2 and on bit 0; otherwise skipToGroupEnd keeps the
                // earlier output.
                if (composer.shouldExecute(forced, parametersChanged)) {
                    val impl = CropScreenKt.icon(kind)
                    // Highlight the icon when this kind is the active one.
                    val tint: Color
                    // Example: flag true with kind equal to selected gives primary, while flag
                    // false gives onSurfaceVariant even when the kinds match. Each branch has its
                    // own replace group with a distinct key, so switching branches replaces the
                    // other branch's slots rather than reusing them.
                    if (flag && kind == selected) {
                        composer.startReplaceGroup(-780910716)
                        tint = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-780908563)
                        tint = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant
                        composer.end(false)
                    }
                    impl.invoke(tint, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val kind = subject as MarkupKind
                val selected = argument as MarkupKind
                val changed = changedArg as Int
                val parametersChanged = (changed and 3) != 2
                val forced = changed and 1
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(forced, parametersChanged)) {
                    val impl = CropScreenKt.icon(kind)
                    // Highlight the icon when this kind is the active one.
                    val tint: Color
                    if (flag && kind == selected) {
                        composer.startReplaceGroup(1727900720)
                        tint = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1727902873)
                        tint = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant
                        composer.end(false)
                    }
                    impl.invoke(tint, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for every classId outside 0 to 4, including negative bytes, so a wrong
                // classId fails at this cast unless subject is a ShapeKind.
                val kind = subject as ShapeKind
                val function = argument as Function1<ShapeKind, Unit>
                val composer = composerArg as Composer
                CropScreenKt.ShapeMenuButton(kind, flag, function, composer, Updater.updateChangedFlags(1))
            }
        }
        return Unit
    }

    /**
     * Used for cases 3 and 4: kind goes to subject and the selected kind to argument. classId is
     * stored as given, so it must be 3 for ShapeKind or 4 for MarkupKind.
     */
    constructor(kind: Enum<*>, flag: Boolean, selected: Enum<*>, classId: Byte) {
        this.classId = classId
        subject = kind
        this.flag = flag
        argument = selected
    }

    /**
     * Used for cases 0, 2 and the default branch; the Int parameter is not stored.
     */
    constructor(subject: Any?, flag: Boolean, function: Function<*>, ignored: Int, classId: Byte) {
        this.classId = classId
        this.subject = subject
        this.flag = flag
        argument = function
    }
}
