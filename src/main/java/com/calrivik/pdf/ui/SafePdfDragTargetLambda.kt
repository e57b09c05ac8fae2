/*
 * Packs two unrelated callbacks into one class, and classId picks which one runs. Mode 0 launches
 * a coroutine that runs ComposePdfDocumentAppendImage2 with the list state, the page count state
 * and the number it receives. Any other mode acts as a visitor in a drag-and-drop node traversal.
 * The constructor fields are untyped and reread for each mode, so callers must pass objects that
 * match the mode or the casts throw ClassCastException.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.draganddrop.AndroidDragAndDropManager
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draganddrop.contains
import androidx.compose.ui.draganddrop.positionInRoot
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AndroidComposeView
import com.calrivik.pdf.util.ComposePdfDocumentAppendImage2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class SafePdfDragTargetLambda(
    private val scope: Any,
    private val listState: Any,
    private val pageCount: Any,
    private val classId: Byte,
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any =
        when (classId.toInt()) {
            // Mode 0 expects scope to be a CoroutineScope, listState a LazyListState, pageCount
            // the page count int state and p1 a number; the launched job is not kept and Unit is
            // returned.
            0 -> {
                (scope as CoroutineScope).launch(
                    block =
                        ComposePdfDocumentAppendImage2(
                            listState as LazyListState,
                            (p1 as Number).toInt(),
                            pageCount as ParcelableSnapshotMutableIntState,
                            null,
                        ),
                )
                Unit
            }

            else -> {
                // In the other modes p1 is the visited node, listState is the node whose owner
                // supplies the drag manager, pageCount is the drag event and scope is a Ref that
                // receives the match.
                val node = p1 as DragAndDropNode
                val manager =
                    ((listState as DragAndDropNode).requireOwner() as AndroidComposeView)
                        .dragAndDropManager as AndroidDragAndDropManager
                // Stop at the first interested target that contains the event position
                if (manager.interestedTargets.contains(node) &&
                    node.contains((pageCount as DragAndDropEvent).positionInRoot)
                ) {
                    (scope as Ref.ObjectRef<TraversableNode>).element = node
                    // CancelTraversal ends the walk with the match stored, and if no node matches
                    // the Ref keeps whatever element it held before.
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
        }
}
