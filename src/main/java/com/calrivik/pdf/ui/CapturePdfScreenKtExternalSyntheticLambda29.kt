/*
 * Implements a single two-argument function object whose body is picked by classId, with every
 * branch reading the one captured MutableState. Branch 2 treats its arguments as a pointer change
 * and an offset. Every other branch treats them as a Composer and an Int of changed flags, and
 * emits UI: icons chosen by a Boolean state, a dialog layout around a stored composable, text
 * buttons, or text fields bound to a String state. Callbacks built in the composable branches are
 * stored in the composer's remembered slots the first time the branch runs, then reused on
 * recomposition, so they keep pointing at the same state. Callers must pass argument types that
 * fit the branch, or the casts throw ClassCastException.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.window.DialogLayout
import com.calrivik.library.ui.IconCheck
import com.calrivik.library.ui.IconEdit
import com.calrivik.library.ui.IconVisible
import com.calrivik.library.ui.TextButton
import com.calrivik.library.ui.TextField
import com.calrivik.pdf.MainActivityExternalSyntheticLambda4
import com.calrivik.pdf.MainActivityExternalSyntheticLambda7
import okio.internal.ZipFilesKtExternalSyntheticLambda1

// Shared composable and pointer lambdas that all capture one MutableState; classId selects the body.
class CapturePdfScreenKtExternalSyntheticLambda29(
    @JvmField val state: MutableState<*>,
    @JvmField val classId: Byte
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch returns Unit. The casts on p1, p2 and state.value are not checked against
     * classId, so a caller that pairs the wrong arguments or state type with a branch fails at the
     * first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // Values 0 through 8 each get their own branch. Any other value, including negative bytes,
        // falls through to the final text field branch rather than failing.
        when (classId.toInt()) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is true unless the low two bits of changed equal 2. For
                // example, changed = 2 gives false, while 0, 1 or 3 give true. Bit 0 is passed
                // separately. When shouldExecute returns false, the branch skips instead of
                // emitting content.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The state must hold a Boolean. True emits the check icon. False opens a
                    // group under a different key with nothing in it, so the composer can tell the
                    // two shapes apart when the value flips.
                    if (state.value as Boolean) {
                        composer.startReplaceGroup(-401816463)
                        IconCheck(null, 0L, composer, 0)
                    } else {
                        composer.startReplaceGroup(428602108)
                    }
                    // This closes whichever replace group was opened above. Both paths must open
                    // exactly one group, or the slot table goes out of balance.
                    composer.endReplaceGroup()
                } else {
                    // Skipping keeps the content emitted last time instead of recomposing it. The
                    // skip path must still close the group so the composer stays aligned.
                    composer.skipToGroupEnd()
                }
                return unit
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // On first composition the slot returns Composer.Empty. The semantics lambda
                    // is then created and stored, and later recompositions reuse that same
                    // instance instead of building a new one.
                    var semanticsProperties = composer.rememberedValue()
                    if (semanticsProperties === Composer.Empty) {
                        semanticsProperties = ZipFilesKtExternalSyntheticLambda1(5.toByte())
                        composer.updateRememberedValue(semanticsProperties)
                    }
                    // The state here holds a composable function with the (Composer, Int) shape,
                    // passed as the dialog's content. The semantics modifier is applied with false
                    // as its first argument.
                    DialogLayout(
                        Modifier.semantics(false, semanticsProperties as SemanticsPropertyReceiver.() -> Unit),
                        state.value as Function2<Composer, Int, Unit>,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            2 -> {
                // Unlike the other branches, this one does not compose anything. It runs as a
                // pointer callback with the change and its offset.
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                // The change is consumed before the offset is forwarded to the Function1 held in
                // state, so other handlers that check consumption can ignore this event.
                change.consume()
                (state.value as Function1<Offset, Unit>).invoke(offset)
                return unit
            }

            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // True shows the visible icon and false shows the edit icon. Each sits under
                    // its own group key, and the group is closed at the end either way.
                    if (state.value as Boolean) {
                        composer.startReplaceGroup(1390682935)
                        IconVisible(null, 0L, composer, 0)
                    } else {
                        composer.startReplaceGroup(1390683540)
                        IconEdit(null, 0L, composer, 0)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The click handler is built around the same state with its own byte selector,
                    // and is remembered so every recomposition passes the same handler. Branches 6
                    // and 8 repeat this pattern and differ only in the selector byte and the label
                    // content.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = MainActivityExternalSyntheticLambda7(state, 26.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(
                        onClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableSingletonsSafePdfViewerScreenKt.`lambda$1681400984`,
                        composer,
                        1572870
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The text is read from state on every run, so the field always shows the
                    // current value. Edits flow back through the remembered handler, which also
                    // captures this state.
                    val value = state.value as String
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // This handler is created once per composition slot. Because it captures
                        // the state object rather than its value, it stays valid after the text
                        // changes.
                        onValueChange = MainActivityExternalSyntheticLambda4(state, 10.toByte())
                        composer.updateRememberedValue(onValueChange)
                    }
                    TextField(
                        value,
                        onValueChange as Function1<String, Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        48,
                        0,
                        8388604
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        // This is the same remembered click pattern as branch 4, with a different
                        // selector byte and label.
                        onClick = MainActivityExternalSyntheticLambda7(state, 25.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(
                        onClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableSingletonsSafePdfViewerScreenKt.`_lambda$_2143464676`,
                        composer,
                        1572870
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val value = state.value as String
                    // A new transformation is created on each run rather than remembered. It masks
                    // only the displayed characters, while the state keeps the plain text.
                    val transformation = PasswordVisualTransformation()
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // The text handler uses its own selector byte, distinct from the one in
                        // branch 5, even though it writes back through the same state.
                        onValueChange = MainActivityExternalSyntheticLambda4(state, 13.toByte())
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Unlike branch 5, this field adds a content slot, the password transformation
                    // and a true flag. The packed Int arguments change along with these extra
                    // arguments.
                    TextField(
                        value,
                        onValueChange as Function1<String, Unit>,
                        null,
                        false,
                        null,
                        ComposableSingletonsSafePdfViewerScreenKt.`lambda$222130520`,
                        transformation,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12582960,
                        12582912,
                        8241020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        // This is the same remembered click pattern as branches 4 and 6, with
                        // another selector byte and label.
                        onClick = MainActivityExternalSyntheticLambda7(state, 23.toByte())
                        composer.updateRememberedValue(onClick)
                    }
                    TextButton(
                        onClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableSingletonsSafePdfViewerScreenKt.`lambda$601281181`,
                        composer,
                        1572870
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            else -> {
                // This final branch handles every classId not matched above. It builds a text
                // field like branch 5, plus one extra content slot and its own handler selector.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val value = state.value as String
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === Composer.Empty) {
                        // The handler is remembered the same way as in the other text fields, so
                        // repeated recompositions do not replace it.
                        onValueChange = MainActivityExternalSyntheticLambda4(state, 14.toByte())
                        composer.updateRememberedValue(onValueChange)
                    }
                    TextField(
                        value,
                        onValueChange as Function1<String, Unit>,
                        null,
                        false,
                        null,
                        ComposableSingletonsSafePdfViewerScreenKt.`_lambda$_468358943`,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12582960,
                        0,
                        8388476
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
