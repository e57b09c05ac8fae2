/*
 * Releases whatever a Compose effect held once it leaves the composition, with one dispose()
 * serving many target types: classId picks a branch, which casts target to that branch's type and
 * undoes what it holds. Branches cover a native PDF document, an activity result launcher's
 * registry entries, lazy layout content, prefetch and pin state, text selection and context menu
 * UI, dialog and popup windows, captured images in a view model, a cached PDF, an OCR engine and
 * an executor. The object keeps no state of its own, and a classId that does not match the
 * target's type makes the cast throw.
 */
package com.calrivik.pdf.ui

import android.os.Build
import android.os.Parcelable
import android.util.Log
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResult
import androidx.camera.camera2.adapter.`ZslControlImpl$$ExternalSyntheticLambda1`
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.`ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`
import androidx.compose.ui.window.DialogWrapper
import androidx.compose.ui.window.PopupLayout
import androidx.core.os.BundleCompat
import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.R
import com.calrivik.pdf.util.ComposePdfDocument
import com.calrivik.pdf.util.PdfNative
import com.calrivik.pdf.util.PdfPrimitive
import com.calrivik.pdf.util.PdfViewModel
import com.calrivik.pdf.util.SafePdfDocument
import java.util.concurrent.ExecutorService

/**
 * Shared onDispose handler; [classId] selects how [target] is released.
 */
class CutGlueDisposableEffect(val target: Any?, val classId: Byte) : DisposableEffectResult {
    override fun dispose() {
        when (classId.toInt()) {
            0 -> {
                val document = target as ComposePdfDocument
                // Locking the document makes the closed check and the handle reset one step, so
                // two disposals of the same document cannot both close one handle.
                synchronized(document) {
                    if (!document.closed) {
                        val handle = document.handle
                        // A zero handle means no native document is open, so nothing is closed and
                        // closed is left as it was.
                        if (handle != 0L) {
                            // Errors from the native close are swallowed, so the handle is still
                            // zeroed, closed is still set and disposal does not throw from here.
                            try {
                                PdfNative.closeDocument(handle)
                            } catch (_: Throwable) {
                            }
                            document.handle = 0L
                            document.closed = true
                        }
                    }
                }
            }
            1 -> {
                // A null launcher takes the else branch, which passes the message that the
                // launcher has not been initialized.
                val launcher = (target as ActivityResultLauncherHolder<*>).launcher
                if (launcher != null) {
                    val registry = launcher.`this$0`
                    val key = launcher.`$key`
                    val pendingResults = registry.pendingResults
                    val parsedPendingResults = registry.parsedPendingResults
                    // The request code mapping is dropped only when the key is not in
                    // launchedKeys, so a launch that is still in flight keeps its code in both
                    // maps.
                    if (!registry.launchedKeys.contains(key)) {
                        val requestCode = registry.keyToRc.remove(key)
                        if (requestCode != null) {
                            registry.rcToKey.remove(requestCode)
                        }
                    }
                    // The callback is removed in every case, whether or not a launch is still
                    // pending.
                    registry.keyToCallback.remove(key)
                    // A result that was already parsed but never delivered is logged and then
                    // dropped.
                    if (parsedPendingResults.containsKey(key)) {
                        Log.w(
                            "ActivityResultRegistry",
                            "Dropping pending result for request " + key + ": " + parsedPendingResults[key]
                        )
                        parsedPendingResults.remove(key)
                    }
                    if (pendingResults.containsKey(key)) {
                        var result: ActivityResult? = null
                        // From SDK 34 the typed BundleCompat getter reads the entry as an
                        // ActivityResult. Below that the untyped getter is used, and the value is
                        // kept only if it is an ActivityResult, so anything else is logged as
                        // null.
                        if (Build.VERSION.SDK_INT >= 34) {
                            result = BundleCompat.Api33Impl.getParcelable(key, pendingResults) as ActivityResult?
                        } else {
                            val parcelable = pendingResults.getParcelable<Parcelable>(key)
                            if (ActivityResult::class.java.isInstance(parcelable)) {
                                result = parcelable as ActivityResult
                            }
                        }
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + result)
                        pendingResults.remove(key)
                    }
                    if (registry.keyToLifecycleContainers[key] != null) {
                        `ZslControlImpl$$ExternalSyntheticLambda1`.m()
                    }
                } else {
                    `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`.`m$6`("Launcher has not been initialized")
                }
            }
            // Setting _content to null drops this item's reference to its cached content.
            2 -> (target as LazyLayoutItemContentFactory.CachedItemContent)._content = null
            3 -> {
                val state = target as LazyLayoutPrefetchState
                // The old provider is marked as not open before the state forgets it, so anything
                // still holding that provider sees it closed.
                val prefetchHandleProvider = state.prefetchHandleProvider
                if (prefetchHandleProvider != null) {
                    prefetchHandleProvider._isOpen = false
                }
                state.prefetchHandleProvider = null
            }
            4 -> {
                val item = target as LazyLayoutPinnableItem
                // The item is flagged disposed and its pin count zeroed before unpin runs, so the
                // count no longer reflects any pins that are still outstanding.
                item.isDisposed = true
                item.pinsCount = 0
                item.unpin()
            }
            5 -> (target as TextFieldSelectionManager).`hideSelectionToolbar$foundation`()
            6 -> {
                val provider = target as AndroidTextContextMenuToolbarProvider
                // The observer's apply subscription is disposed and its recorded state cleared.
                // Then any open action mode is finished and the reference to it is cleared.
                val snapshotStateObserver = provider.snapshotStateObserver
                snapshotStateObserver.applyUnsubscribe?.dispose()
                snapshotStateObserver.`clear$1`()
                provider.actionMode?.finish()
                provider.actionMode = null
            }
            7 -> {
                // The session comes from a delegated property, and null means no session is open,
                // so there is nothing to close.
                val session = (target as BasicTextContextMenuProvider).`session$delegate`.value
                    as BasicTextContextMenuProvider.SessionImpl?
                session?.close()
            }
            8 -> {
                val wrapper = target as DialogWrapper
                // The dialog is dismissed first, and then the composition of its layout is
                // disposed.
                wrapper.dismiss()
                wrapper.dialogLayout.disposeComposition()
            }
            9 -> {
                val layout = target as PopupLayout
                // The composition is disposed and the lifecycle owner tag is cleared. Then the
                // view is removed from the window manager at once rather than on a later pass.
                layout.disposeComposition()
                layout.setTag(R.id.view_tree_lifecycle_owner, null)
                layout.windowManager.removeViewImmediate(layout)
            }
            10 -> (target as PdfViewModel).capturedImages.value = emptyList()
            11 -> {
                // The cast is nullable, and a null document means there is nothing to release.
                val document = target as SafePdfDocument?
                if (document != null) {
                    // Under the cache lock, each Image primitive's bitmap on each cached page is
                    // recycled in its own try, so one failure does not stop the rest. The cache
                    // and its pixel count then go back to empty and zero.
                    synchronized(document.cache) {
                        for (page in document.cache.values) {
                            for (primitive in page.primitives) {
                                if (primitive is PdfPrimitive.Image) {
                                    try {
                                        primitive.bitmap?.recycle()
                                    } catch (_: Throwable) {
                                    }
                                }
                            }
                        }
                        document.cache.clear()
                        document.cachedPixels = 0L
                    }
                    // The native close runs after the cache lock has been released.
                    PdfNative.closeDocument(document.handle)
                }
            }
            // Any classId that is not 0 to 12, negative ones included, falls to the executor
            // branch.
            12 -> (target as OcrEngine).close()
            else -> (target as ExecutorService).shutdown()
        }
    }
}
