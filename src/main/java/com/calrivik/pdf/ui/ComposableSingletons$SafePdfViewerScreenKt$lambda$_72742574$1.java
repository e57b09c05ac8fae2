/*
 * Draws one IconsKt icon in a given color during composition, and the byte each shared instance
 * was built with picks the icon. The thirty instances, INSTANCE through INSTANCE$29, cover ids 0
 * to 29. Every branch follows the same steps: it reads the Color's packed long, casts the composer
 * and fills in the color's change bits if the caller left them blank. It then asks the composer
 * whether to run, and either calls the matching IconsKt function with a null first argument or
 * skips to the end of the group. The result is always Unit.
 */
package com.calrivik.pdf.ui;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.graphics.Color;

import com.calrivik.library.ui.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 implements Function3 {
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 0);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$1 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 1);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$2 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 2);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$3 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 3);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$4 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 4);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$5 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 5);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$6 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 6);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$7 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 7);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$8 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 8);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$9 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 9);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$10 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 10);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$11 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 11);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$12 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 12);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$13 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 13);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$14 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 14);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$15 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 15);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$16 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 16);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$17 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 17);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$18 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 18);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$19 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 19);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$20 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 20);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$21 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 21);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$22 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 22);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$23 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 23);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$24 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 24);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$25 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 25);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$26 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 26);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$27 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 27);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$28 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 28);
    public static final ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1 INSTANCE$29 = new ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1((byte) 29);
    /**
     * This is the only state. It is fixed at construction and selects the switch branch, so
     * instances differ only in the icon they draw.
     */
    public final byte $r8$classId;

    public ComposableSingletons$SafePdfViewerScreenKt$lambda$_72742574$1(byte b) {
        $r8$classId = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A single Unit value is shared as the return value of every branch.
        Unit unit = Unit.INSTANCE;
        // Ids 0 to 28 each have their own case, while 29 and any other value fall to default.
        switch (this.$r8$classId) {
            case 0:
                // The packed color is read from Color's value field. A first argument that is not
                // a Color fails the cast with ClassCastException.
                long j = ((Color) obj).value;
                GapComposer composer = (GapComposer) obj2;
                // The third argument may be any Number. intValue() narrows it, so a Long flag
                // keeps only its low 32 bits.
                int intValue = ((Number) obj3).intValue();
                // Take flag 0 with a changed color: bits 1-2 are clear, composer.changed returns
                // true, and the flag becomes 4.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(j) ? 4 : 2;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    OpaqueKey opaqueKey = ComposerKt.invocation;
                    // This is id 0 (INSTANCE), wrapped by the _lambda$_72742574 field. With flag
                    // 4, the value passed on is (4 << 3) & 112 = 32.
                    IconsKt.IconShapeStarFill_iJQMabo(null, j, composer, (intValue << 3) & 112);
                } else {
                    // Moves the composer past the current group without calling the icon function.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                long j2 = ((Color) obj).value;
                GapComposer composer2 = (GapComposer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(j2) ? 4 : 2;
                }
                // Flag 16 with an unchanged color becomes 18, and 18 & 19 = 18. The second
                // argument is then false, and if shouldExecute returns false the triangle is
                // skipped.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    OpaqueKey opaqueKey2 = ComposerKt.invocation;
                    // This is id 1 (INSTANCE$1), wrapped by _lambda$_131707383. A flag of 18
                    // passes on 144 & 112 = 16, because bit 7 falls outside the mask.
                    IconsKt.IconShapeTriangleFill_iJQMabo(null, j2, composer2, (intValue2 << 3) & 112);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                long j3 = ((Color) obj).value;
                GapComposer composer3 = (GapComposer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(j3) ? 4 : 2;
                }
                // Flag 16 with a changed color gives 20. Since 20 & 19 = 16, which is not 18, the
                // second argument is true.
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 19) != 18)) {
                    OpaqueKey opaqueKey3 = ComposerKt.invocation;
                    // This is id 2 (INSTANCE$2), wrapped by _lambda$_1379884972. Its outline
                    // counterpart is id 22.
                    IconsKt.IconShapeArrowFill_iJQMabo(null, j3, composer3, (intValue3 << 3) & 112);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                long j4 = ((Color) obj).value;
                GapComposer composer4 = (GapComposer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                // A flag of 6 already has bits 1 and 2 set, so composer.changed is not called and
                // the flag stays 6.
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer4.changed(j4) ? 4 : 2;
                }
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 19) != 18)) {
                    OpaqueKey opaqueKey4 = ComposerKt.invocation;
                    // This is id 3, wrapped by _lambda$_1438849781. Flag 6 passes (6 << 3) & 112 =
                    // 48 on to the icon, and id 21 draws the outline version.
                    IconsKt.IconShapeDiamondFill_iJQMabo(null, j4, composer4, (intValue4 << 3) & 112);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                long j5 = ((Color) obj).value;
                GapComposer composer5 = (GapComposer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composer5.changed(j5) ? 4 : 2;
                }
                // The first argument is bit 0 alone. Flag 17 with an unchanged color becomes 19,
                // giving 1 here, and 19 & 19 = 19 makes the second argument true.
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 19) != 18)) {
                    OpaqueKey opaqueKey5 = ComposerKt.invocation;
                    // This is id 4, wrapped by _lambda$_1492872618.
                    IconsKt.IconTextTool_iJQMabo(null, j5, composer5, (intValue5 << 3) & 112);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                long j6 = ((Color) obj).value;
                GapComposer composer6 = (GapComposer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer6.changed(j6) ? 4 : 2;
                }
                // Flag 2 skips the changed check because 2 & 6 = 2. Then 2 & 19 = 2 keeps the
                // second argument true.
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 19) != 18)) {
                    OpaqueKey opaqueKey6 = ComposerKt.invocation;
                    // This is id 5, wrapped by _lambda$_1566655023. It draws the star outline,
                    // whereas id 0 draws the filled star.
                    IconsKt.IconShapeStarOutline_iJQMabo(null, j6, composer6, (intValue6 << 3) & 112);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                long j7 = ((Color) obj).value;
                GapComposer composer7 = (GapComposer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                if ((intValue7 & 6) == 0) {
                    intValue7 |= composer7.changed(j7) ? 4 : 2;
                }
                // Flag 0 with an unchanged color becomes 2, and 2 & 19 = 2, so this branch asks to
                // run.
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 19) != 18)) {
                    OpaqueKey opaqueKey7 = ComposerKt.invocation;
                    // This is id 6, wrapped by _lambda$_1625619832, and it is the outline partner
                    // of id 1.
                    IconsKt.IconShapeTriangleOutline_iJQMabo(null, j7, composer7, (intValue7 << 3) & 112);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                long j8 = ((Color) obj).value;
                GapComposer composer8 = (GapComposer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer8.changed(j8) ? 4 : 2;
                }
                // Flag 8 leaves bits 1-2 clear, so the composer is asked. An unchanged color gives
                // 10, and 10 & 19 = 2 keeps the second argument true.
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 19) != 18)) {
                    OpaqueKey opaqueKey8 = ComposerKt.invocation;
                    // This is id 7, wrapped by _lambda$_1697690575. IconImage_iJQMabo takes a
                    // fifth argument, passed here as 1.
                    IconsKt.IconImage_iJQMabo(null, j8, composer8, (intValue8 << 3) & 112, 1);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                long j9 = ((Color) obj).value;
                GapComposer composer9 = (GapComposer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                if ((intValue9 & 6) == 0) {
                    intValue9 |= composer9.changed(j9) ? 4 : 2;
                }
                // Flag 8 gives 10 after the change check, and (10 << 3) & 112 = 80 then carries
                // bit 3 up to bit 6.
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 19) != 18)) {
                    OpaqueKey opaqueKey9 = ComposerKt.invocation;
                    // This is id 8, wrapped by _lambda$_1753425074. Id 17 draws its outline
                    // version.
                    IconsKt.IconShapePentagonFill_iJQMabo(null, j9, composer9, (intValue9 << 3) & 112);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                long j10 = ((Color) obj).value;
                GapComposer composer10 = (GapComposer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer10.changed(j10) ? 4 : 2;
                }
                // Flag 1 keeps bit 0 set, so the second argument stays true whatever the other
                // bits are.
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 19) != 18)) {
                    OpaqueKey opaqueKey10 = ComposerKt.invocation;
                    // This is id 9, wrapped by _lambda$_1812389883. The rounded-rectangle outline
                    // is drawn by the three-way class under its default branch.
                    IconsKt.IconShapeRoundRectFill_iJQMabo(null, j10, composer10, (intValue10 << 3) & 112);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                long j11 = ((Color) obj).value;
                GapComposer composer11 = (GapComposer) obj2;
                int intValue11 = ((Number) obj3).intValue();
                if ((intValue11 & 6) == 0) {
                    intValue11 |= composer11.changed(j11) ? 4 : 2;
                }
                // Flag 1 with an unchanged color becomes 3. The first argument is 1, and 3 & 19 =
                // 3 makes the second true.
                if (composer11.shouldExecute(intValue11 & 1, (intValue11 & 19) != 18)) {
                    OpaqueKey opaqueKey11 = ComposerKt.invocation;
                    // This is id 10, wrapped by _lambda$_1875918227.
                    IconsKt.IconStrikethrough_iJQMabo(null, j11, composer11, (intValue11 << 3) & 112);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                long j12 = ((Color) obj).value;
                GapComposer composer12 = (GapComposer) obj2;
                int intValue12 = ((Number) obj3).intValue();
                if ((intValue12 & 6) == 0) {
                    intValue12 |= composer12.changed(j12) ? 4 : 2;
                }
                // Flag 4 is already complete, and 4 & 19 = 4 makes the second argument true
                // without calling composer.changed.
                if (composer12.shouldExecute(intValue12 & 1, (intValue12 & 19) != 18)) {
                    OpaqueKey opaqueKey12 = ComposerKt.invocation;
                    // This is id 11, wrapped by _lambda$_259512625. Id 20 draws the filled
                    // hexagon.
                    IconsKt.IconShapeHexagonOutline_iJQMabo(null, j12, composer12, (intValue12 << 3) & 112);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                long j13 = ((Color) obj).value;
                GapComposer composer13 = (GapComposer) obj2;
                int intValue13 = ((Number) obj3).intValue();
                if ((intValue13 & 6) == 0) {
                    intValue13 |= composer13.changed(j13) ? 4 : 2;
                }
                if (composer13.shouldExecute(intValue13 & 1, (intValue13 & 19) != 18)) {
                    OpaqueKey opaqueKey13 = ComposerKt.invocation;
                    // This is id 12, wrapped by _lambda$_318477434. Id 18 draws the filled oval.
                    IconsKt.IconShapeOvalOutline_iJQMabo(null, j13, composer13, (intValue13 << 3) & 112);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                long j14 = ((Color) obj).value;
                GapComposer composer14 = (GapComposer) obj2;
                int intValue14 = ((Number) obj3).intValue();
                if ((intValue14 & 6) == 0) {
                    intValue14 |= composer14.changed(j14) ? 4 : 2;
                }
                // Flag 18 arriving as given skips the change check, since 18 & 6 = 2, and gives a
                // false second argument.
                if (composer14.shouldExecute(intValue14 & 1, (intValue14 & 19) != 18)) {
                    OpaqueKey opaqueKey14 = ComposerKt.invocation;
                    // This is id 13, wrapped by _lambda$_499456408. The default branch makes this
                    // same IconLine_iJQMabo call for id 29.
                    IconsKt.IconLine_iJQMabo(null, j14, composer14, (intValue14 << 3) & 112);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                long j15 = ((Color) obj).value;
                GapComposer composer15 = (GapComposer) obj2;
                int intValue15 = ((Number) obj3).intValue();
                if ((intValue15 & 6) == 0) {
                    intValue15 |= composer15.changed(j15) ? 4 : 2;
                }
                if (composer15.shouldExecute(intValue15 & 1, (intValue15 & 19) != 18)) {
                    OpaqueKey opaqueKey15 = ComposerKt.invocation;
                    // This is id 14, wrapped by _lambda$_505247485. Its outline version, id 24, is
                    // called with an extra argument of 1.
                    IconsKt.IconShapeRectFill_iJQMabo(null, j15, composer15, (intValue15 << 3) & 112);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                long j16 = ((Color) obj).value;
                GapComposer composer16 = (GapComposer) obj2;
                int intValue16 = ((Number) obj3).intValue();
                if ((intValue16 & 6) == 0) {
                    intValue16 |= composer16.changed(j16) ? 4 : 2;
                }
                // Only flag bits 1 and 2 decide whether the composer is queried. Bit 4 alone, as
                // in flag 16, still leads to a query.
                if (composer16.shouldExecute(intValue16 & 1, (intValue16 & 19) != 18)) {
                    OpaqueKey opaqueKey16 = ComposerKt.invocation;
                    // This is id 15, wrapped by _lambda$_756769933.
                    IconsKt.IconCallout_iJQMabo(null, j16, composer16, (intValue16 << 3) & 112);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                long j17 = ((Color) obj).value;
                GapComposer composer17 = (GapComposer) obj2;
                int intValue17 = ((Number) obj3).intValue();
                if ((intValue17 & 6) == 0) {
                    intValue17 |= composer17.changed(j17) ? 4 : 2;
                }
                if (composer17.shouldExecute(intValue17 & 1, (intValue17 & 19) != 18)) {
                    OpaqueKey opaqueKey17 = ComposerKt.invocation;
                    // This is id 16, wrapped by _lambda$_942563890. Ids 0 to 16 are all held by
                    // fields with negative keys.
                    IconsKt.IconFormatUnderlined_iJQMabo(null, j17, composer17, (intValue17 << 3) & 112);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                long j18 = ((Color) obj).value;
                GapComposer composer18 = (GapComposer) obj2;
                int intValue18 = ((Number) obj3).intValue();
                if ((intValue18 & 6) == 0) {
                    intValue18 |= composer18.changed(j18) ? 4 : 2;
                }
                if (composer18.shouldExecute(intValue18 & 1, (intValue18 & 19) != 18)) {
                    OpaqueKey opaqueKey18 = ComposerKt.invocation;
                    // This is id 17, wrapped by lambda$1047629773. From here to id 29, each id is
                    // held by a field with a positive key.
                    IconsKt.IconShapePentagonOutline_iJQMabo(null, j18, composer18, (intValue18 << 3) & 112);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 18:
                long j19 = ((Color) obj).value;
                GapComposer composer19 = (GapComposer) obj2;
                int intValue19 = ((Number) obj3).intValue();
                if ((intValue19 & 6) == 0) {
                    intValue19 |= composer19.changed(j19) ? 4 : 2;
                }
                if (composer19.shouldExecute(intValue19 & 1, (intValue19 & 19) != 18)) {
                    OpaqueKey opaqueKey19 = ComposerKt.invocation;
                    // This is id 18, wrapped by lambda$1175435015, and is the filled partner of id
                    // 12.
                    IconsKt.IconShapeOvalFill_iJQMabo(null, j19, composer19, (intValue19 << 3) & 112);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                long j20 = ((Color) obj).value;
                GapComposer composer20 = (GapComposer) obj2;
                int intValue20 = ((Number) obj3).intValue();
                if ((intValue20 & 6) == 0) {
                    intValue20 |= composer20.changed(j20) ? 4 : 2;
                }
                if (composer20.shouldExecute(intValue20 & 1, (intValue20 & 19) != 18)) {
                    OpaqueKey opaqueKey20 = ComposerKt.invocation;
                    // This is id 19, wrapped by lambda$1187385045.
                    IconsKt.IconPolyline_iJQMabo(null, j20, composer20, (intValue20 << 3) & 112);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 20:
                long j21 = ((Color) obj).value;
                GapComposer composer21 = (GapComposer) obj2;
                int intValue21 = ((Number) obj3).intValue();
                if ((intValue21 & 6) == 0) {
                    intValue21 |= composer21.changed(j21) ? 4 : 2;
                }
                if (composer21.shouldExecute(intValue21 & 1, (intValue21 & 19) != 18)) {
                    OpaqueKey opaqueKey21 = ComposerKt.invocation;
                    // This is id 20, wrapped by lambda$1234399824, and is the filled partner of id
                    // 11.
                    IconsKt.IconShapeHexagonFill_iJQMabo(null, j21, composer21, (intValue21 << 3) & 112);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                long j22 = ((Color) obj).value;
                GapComposer composer22 = (GapComposer) obj2;
                int intValue22 = ((Number) obj3).intValue();
                if ((intValue22 & 6) == 0) {
                    intValue22 |= composer22.changed(j22) ? 4 : 2;
                }
                if (composer22.shouldExecute(intValue22 & 1, (intValue22 & 19) != 18)) {
                    OpaqueKey opaqueKey22 = ComposerKt.invocation;
                    // This is id 21, wrapped by lambda$1362205066. Its filled version is id 3.
                    IconsKt.IconShapeDiamondOutline_iJQMabo(null, j22, composer22, (intValue22 << 3) & 112);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 22:
                long j23 = ((Color) obj).value;
                GapComposer composer23 = (GapComposer) obj2;
                int intValue23 = ((Number) obj3).intValue();
                if ((intValue23 & 6) == 0) {
                    intValue23 |= composer23.changed(j23) ? 4 : 2;
                }
                if (composer23.shouldExecute(intValue23 & 1, (intValue23 & 19) != 18)) {
                    OpaqueKey opaqueKey23 = ComposerKt.invocation;
                    // This is id 22, wrapped by lambda$1421169875. Its filled version is id 2.
                    IconsKt.IconShapeArrowOutline_iJQMabo(null, j23, composer23, (intValue23 << 3) & 112);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 23:
                long j24 = ((Color) obj).value;
                GapComposer composer24 = (GapComposer) obj2;
                int intValue24 = ((Number) obj3).intValue();
                if ((intValue24 & 6) == 0) {
                    intValue24 |= composer24.changed(j24) ? 4 : 2;
                }
                if (composer24.shouldExecute(intValue24 & 1, (intValue24 & 19) != 18)) {
                    OpaqueKey opaqueKey24 = ComposerKt.invocation;
                    // This is id 23, wrapped by lambda$1485694732.
                    IconsKt.IconSquiggly_iJQMabo(null, j24, composer24, (intValue24 << 3) & 112);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 24:
                long j25 = ((Color) obj).value;
                GapComposer composer25 = (GapComposer) obj2;
                int intValue25 = ((Number) obj3).intValue();
                if ((intValue25 & 6) == 0) {
                    intValue25 |= composer25.changed(j25) ? 4 : 2;
                }
                if (composer25.shouldExecute(intValue25 & 1, (intValue25 & 19) != 18)) {
                    OpaqueKey opaqueKey25 = ComposerKt.invocation;
                    // This is id 24, wrapped by lambda$1659020364. IconShapeRectOutline_iJQMabo
                    // gets a fifth argument of 1, as id 7 here and id 1 of the three-way class do.
                    IconsKt.IconShapeRectOutline_iJQMabo(null, j25, composer25, (intValue25 << 3) & 112, 1);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 25:
                long j26 = ((Color) obj).value;
                GapComposer composer26 = (GapComposer) obj2;
                int intValue26 = ((Number) obj3).intValue();
                if ((intValue26 & 6) == 0) {
                    intValue26 |= composer26.changed(j26) ? 4 : 2;
                }
                if (composer26.shouldExecute(intValue26 & 1, (intValue26 & 19) != 18)) {
                    OpaqueKey opaqueKey26 = ComposerKt.invocation;
                    // This is id 25, wrapped by lambda$1725229989.
                    IconsKt.IconHighlight_iJQMabo(null, j26, composer26, (intValue26 << 3) & 112);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 26:
                long j27 = ((Color) obj).value;
                GapComposer composer27 = (GapComposer) obj2;
                int intValue27 = ((Number) obj3).intValue();
                if ((intValue27 & 6) == 0) {
                    intValue27 |= composer27.changed(j27) ? 4 : 2;
                }
                if (composer27.shouldExecute(intValue27 & 1, (intValue27 & 19) != 18)) {
                    OpaqueKey opaqueKey27 = ComposerKt.invocation;
                    // This is id 26, wrapped by lambda$184150709.
                    IconsKt.IconDraw_iJQMabo(null, j27, composer27, (intValue27 << 3) & 112);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 27:
                long j28 = ((Color) obj).value;
                GapComposer composer28 = (GapComposer) obj2;
                int intValue28 = ((Number) obj3).intValue();
                if ((intValue28 & 6) == 0) {
                    intValue28 |= composer28.changed(j28) ? 4 : 2;
                }
                if (composer28.shouldExecute(intValue28 & 1, (intValue28 & 19) != 18)) {
                    OpaqueKey opaqueKey28 = ComposerKt.invocation;
                    // This is id 27, wrapped by lambda$1861174036.
                    IconsKt.IconNote_iJQMabo(null, j28, composer28, (intValue28 << 3) & 112);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            case 28:
                long j29 = ((Color) obj).value;
                GapComposer composer29 = (GapComposer) obj2;
                int intValue29 = ((Number) obj3).intValue();
                if ((intValue29 & 6) == 0) {
                    intValue29 |= composer29.changed(j29) ? 4 : 2;
                }
                if (composer29.shouldExecute(intValue29 & 1, (intValue29 & 19) != 18)) {
                    OpaqueKey opaqueKey29 = ComposerKt.invocation;
                    // This is id 28, wrapped by lambda$1867127469, and it is the last id with a
                    // case of its own.
                    IconsKt.IconSelect_iJQMabo(null, j29, composer29, (intValue29 << 3) & 112);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
            // This branch handles id 29 (INSTANCE$29, wrapped by lambda$2081319956). It would also
            // take any larger id, but none is constructed.
            default:
                long j30 = ((Color) obj).value;
                GapComposer composer30 = (GapComposer) obj2;
                int intValue30 = ((Number) obj3).intValue();
                if ((intValue30 & 6) == 0) {
                    intValue30 |= composer30.changed(j30) ? 4 : 2;
                }
                if (composer30.shouldExecute(intValue30 & 1, (intValue30 & 19) != 18)) {
                    OpaqueKey opaqueKey30 = ComposerKt.invocation;
                    // This is the same call as case 13, so two separate fields both draw the line
                    // icon.
                    IconsKt.IconLine_iJQMabo(null, j30, composer30, (intValue30 << 3) & 112);
                } else {
                    composer30.skipToGroupEnd();
                }
                return unit;
        }
    }
}
