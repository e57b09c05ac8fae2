/*
 * Runs one of three coroutine actions on the PDF document, chosen by classId. The 0 branch and the
 * fallback both pop the newest undoStack entry and launch SafePdfViewerScreenRedo with it,
 * differing only in the final argument, 1 or 0. Branch 1 launches CropScreenCropScreen with the
 * current selection instead. Each branch does nothing when its input is absent or document is
 * null, and all work runs inside scope.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0

class SafePdfViewerScreenLambda73(
    private val undoStack: SnapshotStateList<Any?>,
    private val document: SafePdfDocument?,
    private val scope: CoroutineScope,
    private val redoStack: SnapshotStateList<Any?>?,
    private val onChange: ((Int) -> Unit)?,
    private val selection: MutableState<Any?>,
    private val classId: Byte
) : Function0<Unit> {

    /**
     * Fixes classId to 1, so instances made this way always take the selection branch.
     */
    constructor(
        document: SafePdfDocument?,
        scope: CoroutineScope,
        selection: MutableState<Any?>,
        undoStack: SnapshotStateList<Any?>,
        redoStack: SnapshotStateList<Any?>?,
        onChange: ((Int) -> Unit)?
    ) : this(undoStack, document, scope, redoStack, onChange, selection, 1)

    // classId selects which of the merged handlers runs
    override fun invoke() {
        when (this.classId.toInt()) {
            0 -> {
                // removeLastOrNull yields null on an empty stack, so an empty history falls
                // through; a non-null entry that is not an EditAction throws ClassCastException.
                val stackTopAction = undoStack.removeLastOrNull() as EditAction?

                if (stackTopAction != null) {
                    val doc: SafePdfDocument? = document
                    if (doc != null) {
                        scope.launch(
                            block = SafePdfViewerScreenRedo(
                                stackTopAction,
                                doc,
                                redoStack,
                                onChange,
                                selection,
                                1
                            )
                        )
                    }
                }
            }
            1 -> {
                // A null selection means nothing is chosen and the call is ignored; a non-Pair
                // value would throw on the cast.
                val selectionValue = selection.value as Pair<*, *>?
                if (selectionValue != null) {
                    val doc = document
                    if (doc != null) {
                        // The launched block receives the selection pair together with both
                        // stacks, onChange and selection.
                        scope.launch(
                            block = CropScreenCropScreen(
                                doc,
                                selectionValue,
                                undoStack,
                                redoStack,
                                onChange,
                                selection
                            )
                        )
                    }
                }
            }
            else -> {
                // Any classId other than 0 or 1 ends up here.
                val stackTopAction = undoStack.removeLastOrNull() as EditAction?

                if (stackTopAction != null) {
                    val doc: SafePdfDocument? = document
                    if (doc != null) {
                        scope.launch(
                            block = SafePdfViewerScreenRedo(
                                stackTopAction,
                                doc,
                                redoStack,
                                onChange,
                                selection,
                                0
                            )
                        )
                    }
                }
            }
        }
    }
}
