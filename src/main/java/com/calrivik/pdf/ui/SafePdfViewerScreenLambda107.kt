/*
 * Runs one of five unrelated no-argument actions from a single Function0 class, whose five untyped
 * slots invoke casts back according to classId. The actions start a coroutine for a pending pair,
 * build and resolve a style node, update popup parameters, commit a text session, or capture a
 * camera image into the cache directory. Constructors only fill the slots, so nothing runs until
 * invoke is called.
 */
package com.calrivik.pdf.ui

import android.content.Context
import android.os.Trace
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.`SurfaceRequest$1`
import androidx.camera.view.PreviewView
import androidx.compose.foundation.style.ResolvedStyle
import androidx.compose.foundation.style.Style
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.style.StyleProperties
import androidx.compose.foundation.style.StylePropertiesKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.`Recomposer$recompositionRunner$2`
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import com.calrivik.pdf.util.SafePdfDocument
import java.io.File
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope
import org.brotli.dec.IntReader

// Shared no-argument callback; classId selects which action runs.
@Suppress("UNCHECKED_CAST")
class SafePdfViewerScreenLambda107 : Function0<Any?> {
    val classId: Byte
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(onCommit: Function1<*, *>, onDone: Function0<*>, sessionState: MutableState<*>,
        toggleState: MutableState<*>, resetState: MutableState<*>) {
        // Fixed to the text-commit branch; the slot order here must mirror the reads in case 3,
        // where fifth is the commit callback and first is the done callback.
        classId = 3
        fifth = onCommit
        first = onDone
        third = sessionState
        second = toggleState
        fourth = resetState
    }

    @OptIn(ExperimentalUuidApi::class)
    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val document = first as SafePdfDocument?
                val scope = second as CoroutineScope
                val state: State<*> = third as MutableState<*>
                val function = fourth as Function2<*, *, *>
                val callback = fifth as Function1<*, *>
                val value = state.value as Pair<*, *>?
                if (value != null && document != null) {
                    AwaitKt.`launch$default`(scope, null, null,
                        `Recomposer$recompositionRunner$2`(document, value, function, callback, state, null,
                            12.toByte()), 3)
                }
            }
            1 -> {
                val node = first as StyleOuterNode
                val density = second as Density
                val resolved = third as StyleProperties
                val buffer = fourth as StyleProperties
                val ref = fifth as Ref.IntRef
                val builder: ResolvedStyle = node.builder
                val style: Style = node.style
                Trace.beginSection("Compose:Styles:build")
                // try/finally keeps beginSection and endSection paired even if applyStyle throws.
                try {
                    builder.node = node
                    builder._density = density.density
                    val current = builder.properties
                    var previous = builder.previous
                    // Reuse the previous properties buffer when there is one.
                    if (previous != null) {
                        StylePropertiesKt.EmptyStyleProperties.`copyInto$foundation`(previous)
                    } else {
                        previous = StyleProperties()
                    }
                    // The reset buffer becomes the target of this build while the last build's
                    // properties move to builder.previous, so two StyleProperties objects
                    // alternate instead of one being allocated per build.
                    builder.properties = previous
                    builder.previous = current
                    builder.previousFromSpecs = null
                    style.applyStyle(builder)
                    builder.`doneBuild$foundation`()
                } finally {
                    Trace.endSection()
                }
                // Resolution runs outside the traced section and writes into the caller's resolved
                // object, which the node then keeps along with buffer.
                builder.resolveInto(0, resolved)
                node._resolved = resolved
                node._bufferOrNull = buffer
                // invoke returns Unit, so the animating flags reach the caller only through this
                // IntRef.
                ref.element = builder.animatingFlags
            }
            2 -> (first as PopupLayout)
                .updateParameters(second as Function0<Unit>?, third as PopupProperties, fourth as String,
                    fifth as LayoutDirection)
            3 -> {
                val onCommit = fifth as Function1<TextSession?, Unit>
                val onDone = first as Function0<Unit>
                val sessionState = third as MutableState<Any?>
                val toggleState = second as MutableState<Any?>
                val resetState = fourth as MutableState<Any?>
                // The session is read before it is cleared, so onCommit gets the current value,
                // possibly null; swapping these two lines would always commit null.
                onCommit.invoke(sessionState.value as TextSession?)
                sessionState.value = null
                onDone.invoke()
                // toggleState must hold a Boolean; it is flipped rather than set, so each commit
                // changes it, for example from false to true.
                toggleState.value = !(toggleState.value as Boolean)
                resetState.value = null
            }
            else -> {
                // Default branch, taken for classId 4 and any other value outside 0 to 3.
                val context = first as Context
                val capture = second as ImageCapture
                val view: View = third as PreviewView
                val service = fourth as ExecutorService
                val onSaved = fifth as Function1<*, *>
                // A random UUID name gives each capture its own cache file, so earlier captures
                // are not overwritten.
                val file = File(context.cacheDir, Uuid.random().toString() + ".jpg")
                // Rotation is read from the preview's display right before takePicture, so the
                // capture follows the current orientation; CameraX runs the capture callbacks on
                // service.
                capture.setTargetRotation(view.display.rotation)
                capture.takePicture(`SurfaceRequest$1`(file), service, IntReader(onSaved, file, 22.toByte()))
            }
        }
        return Unit
    }

    /**
     * Generic constructor for the other branches; classId is stored as given and decides how
     * invoke casts the slots.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, classId: Byte) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }
}
