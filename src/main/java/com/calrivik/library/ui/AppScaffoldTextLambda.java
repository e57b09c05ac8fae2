/*
 * Composable lambda that shows the fixed string held in $text. `$r8$classId` 0 renders it through
 * Material3 TextKt.Text_Nvy7gAk and any other value uses IconsKt.Text__4IGK_g. The other arguments
 * are null or zero placeholders plus a default mask.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppScaffoldTextLambda implements Function2 {
    public final byte $r8$classId;
    public final String $text;

    public AppScaffoldTextLambda(String str, byte b) {
        this.$r8$classId = b;
        this.$text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // shouldExecute receives bit 0 of the changed int and whether its low two bits
                // differ from 2. For changed = 2 those are 0 and false; for changed = 3 they are 1
                // and true.
                if (((GapComposer) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    OpaqueKey opaqueKey = ComposerKt.invocation;
                    TextKt.Text_Nvy7gAk(this.$text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, (GapComposer) composer, 0, 0, 262142);
                } else {
                    ((GapComposer) composer).skipToGroupEnd();
                }
                // When shouldExecute declines, skipToGroupEnd keeps the previously composed text
                // instead of emitting it again.
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Uses the same gate as case 0, then draws through the IconsKt text composable
                // instead of the Material3 one.
                if (((GapComposer) composer2).shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    OpaqueKey opaqueKey2 = ComposerKt.invocation;
                    IconsKt.Text__4IGK_g(this.$text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, (GapComposer) composer2, 0, 131070);
                } else {
                    ((GapComposer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
