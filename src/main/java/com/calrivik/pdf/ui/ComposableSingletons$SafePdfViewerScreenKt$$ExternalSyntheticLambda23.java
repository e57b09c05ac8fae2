/*
 * Casts six arguments to a BoxWithConstraintsScopeImpl, three Floats, a GapComposer and an Int
 * flag word. It then either runs a body that draws nothing or has the composer skip to the end of
 * its group, and it returns Unit either way.
 */
package com.calrivik.pdf.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

public final class ComposableSingletons$SafePdfViewerScreenKt$$ExternalSyntheticLambda23 implements Function6 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        BoxWithConstraintsScopeImpl BoxWithConstraints = (BoxWithConstraintsScopeImpl) obj;
        Float f = (Float) obj2;
        Float f2 = (Float) obj3;
        Float f3 = (Float) obj4;
        GapComposer composer = (GapComposer) obj5;
        int intValue = (Integer) obj6;
        // Mask 8193 keeps bits 0 and 13. The second argument is therefore false only for a flag
        // like 8192, where bit 13 is set and bit 0 is clear.
        if (composer.shouldExecute(intValue & 1, (intValue & 8193) != 8192)) {
            OpaqueKey opaqueKey = ComposerKt.invocation;
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
