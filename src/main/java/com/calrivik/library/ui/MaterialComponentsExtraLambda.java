/*
 * Calls one of three composables, chosen by `$r8$classId`. Id 0 calls IconsKt.BottomAppBar with a
 * modifier and PaddingValues, and id 1 calls OffsetKt.BoxWithConstraints with a modifier and an
 * Alignment. Any other id, and the five-argument constructor always stores 2, calls
 * LazyLayoutKt.LazyLayoutPinnableItem. The two Object fields hold whatever the chosen branch needs
 * and are cast back in invoke, so the constructor and id used must match.
 */
package com.calrivik.library.ui;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaterialComponentsExtraLambda implements Function2 {
    public final byte $r8$classId;
    /**
     * Holds the Modifier for ids 0 and 1 and the item key for the pinnable branch. Its runtime
     * type must match the cast in the chosen branch, or invoke throws ClassCastException.
     */
    public final Object $$dirty;
    /**
     * Holds PaddingValues for id 0, Alignment for id 1 and a LazyLayoutPinnedItemList for the
     * pinnable branch.
     */
    public final Object $$dirty1;
    public final ComposableLambdaImpl $content;
    /**
     * For ids 0 and 1 this is the changed word that gets bit 0 set before remapping. For the
     * pinnable branch it is the item index, passed through untouched.
     */
    public final int $logicalFlags;
    /**
     * For ids 0 and 1 this is passed through unchanged as the last argument. For the pinnable
     * branch it is the changed word that gets bit 0 set.
     */
    public final int $uiFlags;

    /**
     * Callers pass 0 or 1 here. The Object must be PaddingValues for 0 or Alignment for 1.
     */
    public MaterialComponentsExtraLambda(Modifier modifier, Object obj, ComposableLambdaImpl composableLambdaImpl, int i, int i2, byte b) {
        this.$r8$classId = b;
        this.$$dirty = modifier;
        this.$$dirty1 = obj;
        this.$content = composableLambdaImpl;
        this.$logicalFlags = i;
        this.$uiFlags = i2;
    }

    /**
     * Always stores id 2, which invoke handles in its default branch. Note that the index goes
     * into $logicalFlags and the flags into $uiFlags.
     */
    public MaterialComponentsExtraLambda(Object obj, int i, LazyLayoutPinnedItemList lazyLayoutPinnedItemList, ComposableLambdaImpl composableLambdaImpl, int i2) {
        this.$r8$classId = (byte) 2;
        this.$$dirty = obj;
        this.$logicalFlags = i;
        this.$$dirty1 = lazyLayoutPinnedItemList;
        this.$content = composableLambdaImpl;
        this.$uiFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier = (Modifier) this.$$dirty;
                PaddingValues paddingValues = (PaddingValues) this.$$dirty1;
                // Setting bit 0 forces BottomAppBar to run when this lambda is invoked, whatever
                // the incoming int says.
                int updateChangedFlags = Updater.updateChangedFlags(this.$logicalFlags | 1);
                IconsKt.BottomAppBar(modifier, paddingValues, this.$content, composer, updateChangedFlags, this.$uiFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier2 = (Modifier) this.$$dirty;
                Alignment alignment = (Alignment) this.$$dirty1;
                int updateChangedFlags2 = Updater.updateChangedFlags(this.$logicalFlags | 1);
                // Same flag handling as case 0, but the second Object is read as an Alignment.
                OffsetKt.BoxWithConstraints(modifier2, alignment, this.$content, composer2, updateChangedFlags2, this.$uiFlags);
                return unit;
            default:
                LazyLayoutPinnedItemList lazyLayoutPinnedItemList = (LazyLayoutPinnedItemList) this.$$dirty1;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here the bit-0 force goes on $uiFlags, because $logicalFlags carries the index
                // for this branch.
                LazyLayoutKt.LazyLayoutPinnableItem(this.$$dirty, this.$logicalFlags, lazyLayoutPinnedItemList, this.$content, composer3, Updater.updateChangedFlags(this.$uiFlags | 1));
                return unit;
        }
    }
}
