/*
 * Runs one of four behaviours for a single four-argument callback, picked by classId, each using
 * its own captured object. The behaviours are pinch-zoom updating of a SafePdfZoomState,
 * forwarding to a callback held in a MutableState, a skippable Compose item content call, and
 * typeface resolution for paragraph intrinsics. The constructor fixes both fields, and invoke
 * casts its arguments to the types the chosen branch expects, so mismatched arguments throw
 * ClassCastException. Branches 0 to 2 return Unit, while the default branch returns the resolved
 * typeface.
 */
package com.calrivik.pdf.ui;

import android.graphics.Typeface;

import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.AndroidParagraphIntrinsics;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;
import androidx.compose.ui.text.font.TypefaceResult$Immutable;
import androidx.compose.ui.unit.IntSize;
import androidx.emoji2.text.EmojiProcessor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.jvm.functions.Function4;
import kotlin.text.CharsKt;

public final class SafePdfZoomStateLambda implements Function4 {
    /**
     * Picks the branch in invoke: 0, 1 and 2 have their own cases, and every other value falls
     * through to typeface resolution.
     */
    public final byte classId;
    /**
     * Holds the receiver for the chosen branch: a SafePdfZoomState, a MutableState holding a
     * Function4, a ComposableLambdaImpl, or an AndroidParagraphIntrinsics.
     */
    public final Object captured;

    public SafePdfZoomStateLambda(Object captured, byte classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        byte id = this.classId;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        Object p1_final = p1;
        Object p2_final = p2;
        Object p3_final = p3;
        Object p4_final = p4;
        switch (id) {
            case 0: {
                // Zoom around the gesture centroid, then apply the gesture pan and clamp it.
                SafePdfZoomState safePdfZoomState = (SafePdfZoomState) captured;
                long centroid = ((Offset) p1_final).packedValue;
                float zoomChange = ((Float) p2_final).floatValue();
                long pan = ((Offset) p3_final).packedValue;
                float oldZoom = ((ParcelableSnapshotMutableFloatState) safePdfZoomState.zoom$delegate).getFloatValue();
                float maxW = ((ParcelableSnapshotMutableFloatState) safePdfZoomState.maxPageWidthPts$delegate).getFloatValue();
                int vw = (int) (((IntSize) ((ParcelableSnapshotMutableState) safePdfZoomState.viewportSize$delegate).getValue()).packedValue >> 32);
                float maxZ = 6.0f;
                // With no known page width or viewport width the cap stays 6. Otherwise the cap is
                // four times the page width over the viewport width, bounded to 6..40. For
                // example, width 6000 and viewport 1000 give 24, while width 600 and viewport 1080
                // give 2.22, which is raised to 6.
                if (!(maxW <= 0.0f) && vw > 0) {
                    maxZ = CollectionsKt__IterablesKt.coerceIn((maxW * 4.0f) / vw, 6.0f, 40.0f);
                }
                // The lower bound of 0.5 lets a pinch shrink the page to half size but no further.
                float newZoom = CollectionsKt__IterablesKt.coerceIn(oldZoom * zoomChange, 0.5f, maxZ);
                ((ParcelableSnapshotMutableFloatState) safePdfZoomState.zoom$delegate).setFloatValue(newZoom);
                // Packs an offset whose x is half the viewport width and whose y bits are zero, so
                // the focal point is measured from the top-centre of the viewport.
                long centerBits = (long) Float.floatToRawIntBits((int) (((IntSize) ((ParcelableSnapshotMutableState) safePdfZoomState.viewportSize$delegate).getValue()).packedValue >> 32) / 2.0f) << 32;
                long panVal = ((Offset) ((ParcelableSnapshotMutableState) safePdfZoomState.pan$delegate).getValue()).packedValue;
                // rel2 is the centroid relative to that centre, minus the current pan.
                long rel = Offset.minus_MK_Hz9U(centroid, centerBits);
                long rel2 = Offset.minus_MK_Hz9U(rel, ((Offset) ((ParcelableSnapshotMutableState) safePdfZoomState.pan$delegate).getValue()).packedValue);
                // Shifts the pan so the content under the centroid stays put. With old zoom 2 and
                // new zoom 4 the factor is -1, so pan2 = pan - rel2.
                long pan2 = Offset.plus_MK_Hz9U(panVal, Offset.times_tuRUvjQ(1.0f - (newZoom / oldZoom), rel2));
                long finalPan = 0L;
                // At zoom 1 or below the pan resets to zero, because finalPan starts as 0L. Above
                // 1, the drag pan is added and clampPan bounds the result for the zoom and
                // viewport.
                if (newZoom > 1.0f) {
                    long panWithZoom = Offset.plus_MK_Hz9U(pan2, pan);
                    long viewportPacked = ((IntSize) ((ParcelableSnapshotMutableState) safePdfZoomState.viewportSize$delegate).getValue()).packedValue;
                    finalPan = CharsKt.clampPan_mOmxd5Q(newZoom, panWithZoom, viewportPacked);
                }
                ((ParcelableSnapshotMutableState) safePdfZoomState.pan$delegate).setValue(new Offset(finalPan));
                return unit;
            }
            case 1: {
                // Reads the state on every call, so the most recently stored Function4 receives
                // the gesture values.
                MutableState mutableState = (MutableState) captured;
                ((Function4) mutableState.getValue()).invoke((Offset) p1_final, ((Float) p2_final).floatValue(), (Offset) p3_final, (Float) p4_final);
                return unit;
            }
            case 2: {
                ComposableLambdaImpl composable = (ComposableLambdaImpl) captured;
                LazyItemScopeImpl scope = (LazyItemScopeImpl) p1_final;
                GapComposer composer = (GapComposer) p3_final;
                int flags = ((Integer) p4_final).intValue();
                // If the caller passed no change bits for the scope (mask 6), the composer is
                // asked, and the flags get 4 for changed or 2 for unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                // commit holds when bits 1 and 7 are set and bit 0 is clear. In that case
                // shouldExecute may report the group as skippable, and its content is skipped.
                boolean commit = (flags & 131) == 130;
                if (!composer.shouldExecute(flags & 1, !commit)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Only the bits under mask 14 are passed on to the content lambda.
                composable.invoke(scope, composer, Integer.valueOf(flags & 14));
                return unit;
            }
            default: {
                AndroidParagraphIntrinsics intrinsics = (AndroidParagraphIntrinsics) captured;
                SystemFontFamily family = (SystemFontFamily) p1_final;
                FontWeight weight = (FontWeight) p2_final;
                int style = ((FontStyle) p3_final).value;
                int synthesis = ((FontSynthesis) p4_final).value;
                TypefaceResult$Immutable result = ((FontFamilyResolverImpl) intrinsics.fontFamilyResolver).resolve_DPcqOEQ(family, weight, style, synthesis);
                // A non-immutable result is wrapped, together with the previous resolvedTypefaces,
                // in an EmojiProcessor that replaces that field, and its mGlyphChecker is returned
                // as the Typeface. An immutable result returns its value directly.
                if (!(result instanceof TypefaceResult$Immutable)) {
                    EmojiProcessor emojiProcessor = new EmojiProcessor(result, intrinsics.resolvedTypefaces);
                    intrinsics.resolvedTypefaces = emojiProcessor;
                    return (Typeface) emojiProcessor.mGlyphChecker;
                }
                return result.value;
            }
        }
    }
}
