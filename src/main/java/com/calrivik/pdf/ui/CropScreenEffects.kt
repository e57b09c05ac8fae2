/*
 * Inline helpers for the crop screen's side effects. They report results by writing into state
 * holders or refs that the caller owns, and they keep no state of their own.
 */
package com.calrivik.pdf.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.text.`CoreTextFieldKt$TextFieldCursorHandle$2$1$1$1`
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal inline fun loadImageSize(
    context: Context,
    uri: Any?,
    originalSize: MutableState<IntSize?>,
): Unit = run {
    // With inJustDecodeBounds set, decodeStream reads only the image header and fills outWidth and
    // outHeight without allocating any pixels.
    val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // The uri must be a non-null Uri or the cast throws; use closes the stream even if decoding
    // fails.
    context.contentResolver.openInputStream(uri as Uri)?.use { stream ->
        BitmapFactory.decodeStream(stream, null, opts)
    }
    // Without a stream or a decodable image the sizes stay 0 or -1, and the size stays unset.
    if (opts.outWidth > 0 && opts.outHeight > 0) originalSize.value = IntSize(opts.outWidth, opts.outHeight)
}

internal inline fun clearRefs(
    startPointRef: Ref.ObjectRef<*>,
    endPointRef: Ref.ObjectRef<*>,
    currentPointRef: Ref.ObjectRef<*>,
): Unit = run {
    startPointRef.element = null
    endPointRef.element = null
    currentPointRef.element = null
}

internal inline fun CoroutineScope.launchCursorHandles(
    scope: PointerInputScope,
    observer: TextDragObserver,
): Job = run {
    // UNDISPATCHED makes each coroutine start at once on the calling thread and run until its
    // first suspension before launch returns.
    launch(
        start = CoroutineStart.UNDISPATCHED,
        block = `CoreTextFieldKt$TextFieldCursorHandle$2$1$1$1`(scope, observer, null, 1) as suspend CoroutineScope.() -> Unit
    )
    // As the last expression of run, this launch gives the returned Job, so the first coroutine is
    // held only by the receiving scope.
    launch(
        start = CoroutineStart.UNDISPATCHED,
        block = `CoreTextFieldKt$TextFieldCursorHandle$2$1$1$1`(scope, observer, null, 2) as suspend CoroutineScope.() -> Unit
    )
}

internal inline fun focusIfEnabled(
    focusEnabled: MutableState<Boolean>,
    focusRequester: FocusRequester,
): Unit = run {
    if (focusEnabled.value) {
        // Any exception thrown by requestFocus is caught and dropped.
        runCatching { focusRequester.requestFocus() }
    }
}
