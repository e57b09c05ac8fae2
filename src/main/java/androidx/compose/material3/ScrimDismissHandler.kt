/*
 * Runs one of several pointer-input gesture handlers inside a pointer-input scope, chosen by a
 * byte tag fixed at construction. The tag decides which type the stored target is cast to and
 * which gesture loop or coroutine block receives it. Tags 1, 3, 4 and 5 restart their block for
 * each gesture through TransformEvent.awaitEachGesture. Tags 6 and 7 run one block for the whole
 * scope. Any tag outside 0 to 7 expects a MutableState target, and a target that does not match
 * its tag fails at the cast.
 */
package androidx.compose.material3

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.gestures.TransformEvent
import androidx.compose.foundation.gestures.`TransformableKt$detectNonTouchGestures$2`
import androidx.compose.foundation.gestures.TransformableNode
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.`CoreTextFieldKt$$ExternalSyntheticLambda1`
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode
import androidx.compose.foundation.text.handwriting.StylusHandwritingNode
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.node.requireLayoutNode
import com.calrivik.pdf.ui.`CropScreenKt$CropScreen$1$1$3`
import com.calrivik.pdf.ui.`SafePdfViewerScreenKt$SafePdfViewerScreen$15$6$2$1$1`
import kotlinx.coroutines.`JobKt__JobKt$invokeOnCompletion$1`
import kotlinx.coroutines.coroutineScope
import org.brotli.dec.HuffmanTreeGroup

class ScrimDismissHandler(private val onClick: Any, private val classId: Byte) : PointerInputEventHandler {
    /**
     * Runs as an extension on the pointer-input scope, so every branch's gesture code reads events
     * from that same scope.
     */
    override suspend fun PointerInputScope.invoke() {
        // classId selects which pointer-input handler runs; onClick holds its captured value
        when (classId.toInt()) {
            // Tag 0 passes null for the first two tap handlers, so only the wrapped no-argument
            // callback reacts to taps.
            0 -> detectTapGestures(null, null, `AppBarKt$$ExternalSyntheticLambda24`(onClick as () -> Unit, 5))
            1 -> TransformEvent.awaitEachGesture(this, `SafePdfViewerScreenKt$SafePdfViewerScreen$15$6$2$1$1`(onClick as AndroidEdgeEffectOverscrollEffect, null, 1))
            2 -> {
                val transformEffect = onClick as TransformableNode
                // When the node is disabled, the handler returns without reading any pointer
                // events.
                if (transformEffect.enabled) {
                    coroutineScope(`SliderKt$sliderTapModifier$1$1`(this, transformEffect, null))
                }
            }
            3 -> {
                val selectionManager = onClick as TextFieldSelectionManager
                // Both observers are read once into locals, so the running gesture loop keeps
                // these instances even if the manager's properties change later.
                val mouseSelectionObserver = selectionManager.mouseSelectionObserver
                val touchSelectionObserver = selectionManager.touchSelectionObserver
                // This cast requires the scope to be the suspending modifier node; its layout node
                // supplies the view configuration.
                val viewConfiguration = requireLayoutNode(this as SuspendingPointerInputModifierNodeImpl).viewConfiguration
                TransformEvent.awaitEachGesture(this, `TransformableKt$detectNonTouchGestures$2`(HuffmanTreeGroup(viewConfiguration), mouseSelectionObserver, touchSelectionObserver, null, 2))
            }
            4 -> {
                val contextMenuNode = onClick as TextContextMenuGestureNode
                // Wraps the node's tryShowContextMenu method as a function reference; the
                // descriptor (J)V marks a single Long-backed argument.
                val showContextMenu = `JobKt__JobKt$invokeOnCompletion$1`(1, contextMenuNode, TextContextMenuGestureNode::class.java, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 4)
                TransformEvent.awaitEachGesture(this, `SafePdfViewerScreenKt$SafePdfViewerScreen$15$6$2$1$1`(showContextMenu, null, 2))
            }
            5 -> {
                val handwritingNode = onClick as StylusHandwritingNode
                TransformEvent.awaitEachGesture(this, `TransformableKt$detectNonTouchGestures$2`(handwritingNode, null))
            }
            // Unlike the per-gesture tags, tag 6 runs its block once in awaitPointerEventScope, so
            // the block sees events across gesture boundaries.
            6 -> (this as SuspendingPointerInputModifierNodeImpl).awaitPointerEventScope(`SafePdfViewerScreenKt$SafePdfViewerScreen$15$6$2$1$1`(onClick as `CoreTextFieldKt$$ExternalSyntheticLambda1`, null, 3))
            // coroutineScope returns only after every child the block launches has finished.
            7 -> coroutineScope(`CropScreenKt$CropScreen$1$1$3`(this, onClick as TextDragObserver, null))
            else -> (this as SuspendingPointerInputModifierNodeImpl).awaitPointerEventScope(`SafePdfViewerScreenKt$SafePdfViewerScreen$15$6$2$1$1`(onClick as MutableState<*>, null, 0))
        }
    }
}
