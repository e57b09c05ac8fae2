/*
 * Runs one of four no-argument behaviours, chosen by classId, which the constructors set. The
 * constructors fix classId at 2 or 3, or take it from b. Branch 0 starts a coroutine when a
 * document is present. Branch 1 returns the result of checkSupported. Branch 2 brings a
 * SaveableHolder up to date and re-registers it after its registry or key changes. The last branch
 * joins the selected lines, starts a coroutine with the clipboard when the text is not blank, and
 * always clears the selection state.
 */
package com.calrivik.pdf.ui

import android.content.Context
import android.net.Uri
import androidx.camera.camera2.adapter.SupportedSurfaceCombination
import androidx.camera.camera2.adapter.SupportedSurfaceCombination.FeatureSettings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.platform.Clipboard
import com.calrivik.library.image.`ImageLoader$execute$2`
import com.calrivik.pdf.util.SafePdfDocument
import java.io.Serializable
import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope
import okio.internal.`ZipFilesKt$$ExternalSyntheticLambda1`
import kotlin.collections.CollectionsKt
import kotlin.ranges.IntRange
import kotlin.text.StringsKt

/**
 * The meaning of f0 to f5 depends on classId; the constructors fill f2 and f3 in different orders,
 * so each branch casts its slots to match its own constructor.
 */
public class `SafePdfViewerScreenKt$$ExternalSyntheticLambda62` : Function0<Any?> {
    @JvmField public val classId: Byte

    @JvmField public val f0: Any?

    @JvmField public val f1: Any?

    @JvmField public val f2: Serializable?

    @JvmField public val f3: Any?

    @JvmField public val f4: Any?

    @JvmField public val f5: Any?

    override operator fun invoke(): Any? {
        // Values other than 0, 1 and 2 reach the last branch, including the 3 set by the
        // list-and-range constructor.
        when (this.classId.toInt()) {
            0 -> {
                val o = this.f0
                val o2 = this.f3
                val serializable = this.f2
                val document = o as SafePdfDocument?
                val scope = this.f1 as CoroutineScope
                val width = serializable as String
                val textSelectionValue = o2 as String
                val coordinateSystem = this.f4 as Context
                val dimension = this.f5 as Uri
                // With a null document nothing is launched, but the call still returns Unit.
                if (document != null) {
                    AwaitKt.`launch$default`(scope, null, null, `CropScreenKt$CropScreen$1$1`(document, width, textSelectionValue, coordinateSystem, dimension, null), 3)
                }
                return Unit
            }
            1 -> {
                // f2 and f5 must be ArrayList and f3 a LinkedHashMap; the result of checkSupported
                // is returned unchanged.
                return (this.f0 as SupportedSurfaceCombination).checkSupported(this.f1 as FeatureSettings, this.f2 as ArrayList<*>, this.f3 as LinkedHashMap<*, *>, this.f4 as List<*>, this.f5 as ArrayList<*>)
            }
            2 -> {
                val o6 = this.f0
                val serializable3 = this.f2
                val o7 = this.f5
                val o8 = this.f4
                val saver = this.f1
                val saveableHolder = o6 as SaveableHolder<Any?>
                val writeParcelableToMessageParcel = saver as Saver<Any?, Any>
                val keyProvider = this.f3 as SaveableStateRegistry
                val key = serializable3 as String
                val disposable = o8 as Any?
                val inputs = o7 as Array<Any?>
                // region records whether re-registration is needed: the registry is compared by
                // identity and the key by equals.
                var region: Boolean
                if (saveableHolder.registry !== keyProvider) {
                    region = true
                    saveableHolder.registry = keyProvider
                } else {
                    region = false
                }
                if (saveableHolder.key != key) {
                    region = true
                    saveableHolder.key = key
                }
                // The saver, value and inputs are overwritten on every call, whether or not
                // anything changed.
                saveableHolder.saver = writeParcelableToMessageParcel
                saveableHolder.value = disposable
                saveableHolder.inputs = inputs
                // A null entry means nothing is registered yet, so only the fields above are
                // updated, even when region is true.
                val entry = saveableHolder.entry
                // Re-register when the registry or key changed
                if (entry != null && region) {
                    // The old entry is unregistered and cleared before register runs, so the
                    // registration under the old key or registry does not stay alive.
                    entry.unregister()
                    saveableHolder.entry = null
                    saveableHolder.register()
                }
                return Unit
            }
            else -> {
                // lineSet is an inclusive range of indices into this list.
                val paragraphWriter = this.f0 as List<*>
                val lineSet = this.f3 as IntRange
                val first = lineSet.first
                val mediaScanner = this.f1 as CoroutineScope
                val textSelectionState = this.f4 as Clipboard
                val string = this.f2 as String
                val selectedText = this.f5 as MutableState<Any?>
                // Text of the selected range, empty when the range is out of bounds
                val sb: String
                if (paragraphWriter.isEmpty()) {
                    sb = ""
                } else {
                    if (first >= 0 && first < paragraphWriter.size) {
                        val last = lineSet.last
                        sb = if (last >= 0 && last < paragraphWriter.size && last >= first) {
                            CollectionsKt.`joinToString$default`(paragraphWriter.subList(first, last + 1), "", null, null, `ZipFilesKt$$ExternalSyntheticLambda1`(23.toByte()), 30)
                        } else {
                            ""
                        }
                    } else {
                        sb = ""
                    }
                }
                // Text made only of whitespace starts no coroutine.
                if (!StringsKt.isBlank(sb)) {
                    AwaitKt.`launch$default`(mediaScanner, null, null, `ImageLoader$execute$2`(textSelectionState, string, sb, null, 6.toByte()), 3)
                }
                // The selection is cleared whether or not any text was handed on.
                selectedText.value = null
                return Unit
            }
        }
    }

    /**
     * Fixes classId at 2, and stores key in f2 and registry in f3 to match the casts in that
     * branch.
     */
    public constructor(holder: SaveableHolder<*>, saver: Saver<*, *>, registry: SaveableStateRegistry, key: String, value: Any?, inputs: Array<Any?>) {
        this.classId = 2
        this.f0 = holder
        this.f1 = saver
        this.f3 = registry
        this.f2 = key
        this.f4 = value
        this.f5 = inputs
    }

    /**
     * Takes classId from b, which lets it create the 0 and 1 branches.
     */
    public constructor(o: Any?, o2: Any?, saveable: Serializable?, sNull: Serializable?, o3: Any?, o4: Any?, b: Byte) {
        this.classId = b
        this.f0 = o
        this.f1 = o2
        this.f2 = saveable
        this.f3 = sNull
        this.f4 = o3
        this.f5 = o4
    }

    public constructor(
        lines: MutableList<*>,
        lineRange: IntRange,
        mediaScanner: CoroutineScope,
        clipboard: Clipboard,
        string: String,
        selectedText: MutableState<*>,
    ) {
        // Sets classId to 3, which routes the call to the last branch; the lines go in f0 and the
        // range in f3.
        this.classId = 3
        this.f0 = lines
        this.f3 = lineRange
        this.f1 = mediaScanner
        this.f4 = clipboard
        this.f2 = string
        this.f5 = selectedText
    }
}
