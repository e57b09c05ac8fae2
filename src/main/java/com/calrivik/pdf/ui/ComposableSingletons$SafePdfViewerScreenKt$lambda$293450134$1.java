/*
 * Draws one of three icons in a given color during composition, and the byte passed to the
 * constructor decides which one. The three shared instances below are the only ones built here.
 * Each call unpacks a Color, a GapComposer and an Int flag word, and fills in the color's change
 * bits if the caller left them blank. It then either calls an IconsKt function with a null first
 * argument or skips to the end of the group.
 */
package com.calrivik.pdf.ui;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.graphics.Color;

import com.calrivik.library.ui.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$SafePdfViewerScreenKt$lambda$293450134$1 implements Function3 {
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$293450134$1 INSTANCE = new ComposableSingletons$SafePdfViewerScreenKt$lambda$293450134$1((byte) 0);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$293450134$1 INSTANCE$1 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$293450134$1((byte) 1);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$293450134$1 INSTANCE$2 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$293450134$1((byte) 2);
    /**
     * This field is set once by the constructor. A value of 0 selects the Bezier icon, 1 selects
     * the Redact icon, and 2 or any other value selects the rounded-rectangle outline.
     */
    public final byte $r8$classId;

    public ComposableSingletons$SafePdfViewerScreenKt$lambda$293450134$1(byte b) {
        $r8$classId = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                long j = ((Color) obj).value;
                GapComposer composer = (GapComposer) obj2;
                int intValue = ((Number) obj3).intValue();
                // When bits 1 and 2 are both clear, the caller gave no change status for the
                // color. The composer is asked, and 4 (changed) or 2 (unchanged) is OR'd in, so
                // flag 0 with an unchanged color becomes 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(j) ? 4 : 2;
                }
                // The second argument is false only when the masked bits equal 18, that is bits 1
                // and 4 set and bit 0 clear.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    OpaqueKey opaqueKey = ComposerKt.invocation;
                    // Shifting left by 3 moves the color's change bits from 1-2 up to 4-5, and
                    // mask 112 keeps bits 4 to 6. For example, flag 4 becomes 32.
                    IconsKt.IconBezier_iJQMabo(null, j, composer, (intValue << 3) & 112);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                long j2 = ((Color) obj).value;
                GapComposer composer2 = (GapComposer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(j2) ? 4 : 2;
                }
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    OpaqueKey opaqueKey2 = ComposerKt.invocation;
                    // Unlike the other two branches, IconRedact_iJQMabo takes a fifth argument,
                    // passed here as 1.
                    IconsKt.IconRedact_iJQMabo(null, j2, composer2, (intValue2 << 3) & 112, 1);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                long j3 = ((Color) obj).value;
                GapComposer composer3 = (GapComposer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(j3) ? 4 : 2;
                }
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 19) != 18)) {
                    OpaqueKey opaqueKey3 = ComposerKt.invocation;
                    IconsKt.IconShapeRoundRectOutline_iJQMabo(null, j3, composer3, (intValue3 << 3) & 112);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
