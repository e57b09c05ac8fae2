/*
 * Runs one of three behaviours, chosen by classId, when called with a single argument. Each
 * behaviour reads the six stored values arg0 to arg5 as the types it needs. Branch 0 takes a Uri
 * result and consumes the pending export pair from state, then starts a coroutine. Branch 1 fills
 * an outer rounded rect minus an inset one with a brush, and keeps the built path in shared
 * FloatRef and ObjectRef holders between draws. The last branch places every measured child inside
 * a box.
 */
package com.calrivik.pdf.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.style.`StyleOuterNode$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.lifecycle.ViewModelLazy
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.AwaitKt
import kotlinx.coroutines.CoroutineScope
import kotlin.UnsignedKt
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * A classId of 0 or 1 picks those branches, and any other value falls through to box placement;
 * stored arguments of the wrong type fail with ClassCastException at the casts.
 */
public class `SafePdfViewerScreenKt$$ExternalSyntheticLambda60`(@JvmField public val arg0: Any?, @JvmField public val arg1: Any?, @JvmField public val arg2: Any?, @JvmField public val arg3: Any?, @JvmField public val arg4: Any?, @JvmField public val arg5: Any?, @JvmField public val classId: Byte) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val tmpf0 = arg0
        val tmpf1 = arg1
        val tmpf2 = arg2
        val tmpf3 = arg3
        val tmpf4 = arg4
        val tmpf5 = arg5
        when (this.classId.toInt()) {
            0 -> {
                val document = tmpf0 as SafePdfDocument?
                val scope = tmpf1 as CoroutineScope
                val expandedExportState = tmpf2 as MutableState<kotlin.Pair<*, *>?>
                val context = tmpf3 as Context
                val onSaveCropped = tmpf4 as Function1<*, *>?
                val onReplaceSelectedImage = tmpf5 as Function2<*, *, *>?
                val uri = p as Uri?
                val pair = expandedExportState.value
                // The pending pair is cleared before the null check, so it is consumed even when
                // uri or document is null and no work starts.
                expandedExportState.value = null
                if (uri != null && document != null && pair != null) {
                    // The coroutine runs in scope, so this returns Unit before that work finishes.
                    AwaitKt.`launch$default`(scope, null, null, `SafePdfViewerScreenKt$EditOverlay$gestures$1$1$1$10`(context, uri, pair, document, onSaveCropped, onReplaceSelectedImage, null), 3)
                }
                return Unit
            }
            1 -> {
                val viewModelLazy = tmpf0 as ViewModelLazy<*>
                val roundRect = tmpf1 as RoundRect
                val lastShrinkRadius = tmpf2 as FloatRef
                val lastTmpPath = tmpf3 as ObjectRef<Path?>
                val cachedPath = tmpf4 as Path
                val overlayBrush = tmpf5 as Brush
                val drawScope = p as DrawScope
                val rawRad: Float = (viewModelLazy.storeProducer as `StyleOuterNode$$ExternalSyntheticLambda0`).`f$0`
                // Negative radii are clamped, so a raw -4f becomes 0f.
                val shrink = if (rawRad < 0f) 0f else rawRad
                // For a 100 by 40 rect, shrink 20 gives 40 > 40, which is false, so the inset
                // fits; shrink 21 gives 42 > 40, no hole is cut, and the whole rect is filled.
                val canFitShrink = !(shrink * 2 > kotlin.math.min(kotlin.math.abs(roundRect.width), kotlin.math.abs(roundRect.height)))
                // Only a change in shrink rebuilds the path; otherwise the path already stored in
                // lastTmpPath is drawn again.
                if (lastShrinkRadius.element != shrink) {
                    cachedPath.reset()
                    cachedPath.addRoundRect(roundRect)
                    // Cut the inset rounded rect out of the outer one when the inset fits
                    if (canFitShrink) {
                        val tmpRoundRect = RoundRect(roundRect.left + shrink, roundRect.top + shrink, roundRect.right - shrink, roundRect.bottom - shrink, UnsignedKt.shrink_Kibmq7A(shrink, roundRect.topLeftCornerRadius), UnsignedKt.shrink_Kibmq7A(shrink, roundRect.topRightCornerRadius), UnsignedKt.shrink_Kibmq7A(shrink, roundRect.bottomRightCornerRadius), UnsignedKt.shrink_Kibmq7A(shrink, roundRect.bottomLeftCornerRadius))
                        val tmpRect = AndroidPath_androidKt.Path().apply { addRoundRect(tmpRoundRect) }
                        // The difference is written back into cachedPath itself, leaving a frame
                        // of width shrink around the inset shape.
                        cachedPath.op_N5in7k0(cachedPath, tmpRect, PathOperation.Difference)
                    }
                    lastTmpPath.element = cachedPath
                    lastShrinkRadius.element = shrink
                }
                drawScope.drawPath(lastTmpPath.element!!, overlayBrush)
                return Unit
            }
            else -> {
                // placeables and measurables are parallel arrays paired by index, so measurables
                // must hold at least as many items as placeables.
                val placeables = tmpf0 as Array<Placeable>
                val measurables = tmpf1 as List<*>
                val measureScope = tmpf2 as MeasureScope
                val boxWidth = tmpf3 as IntRef
                val boxHeight = tmpf4 as IntRef
                val measurePolicy = tmpf5 as BoxMeasurePolicy
                val placementScope = p as PlacementScope
                var i = 0
                while (i < placeables.size) {
                    // Each child is positioned within the box size from boxWidth and boxHeight,
                    // using the policy alignment and the layout direction.
                    BoxKt.placeInBox(placementScope, placeables[i], measurables[i] as Measurable, measureScope.layoutDirection, boxWidth.element, boxHeight.element, measurePolicy.alignment)
                    ++i
                }
                return Unit
            }
        }
    }
}
