/*
 * Builds Compose UI content for the PDF tool menus and the viewer body from values captured at
 * construction, with `$r8$classId` choosing which of three bodies `invoke` runs. Cases 0 and 1
 * emit one dropdown menu item for every `ShapeKind` or `MarkupKind` entry. Each item gets a
 * remembered click callback and a trailing icon built by
 * `SafePdfToolMenusKt$$ExternalSyntheticLambda6`. Any other id lays out the viewer, either through
 * `PdfViewerWideLayout` or as a padded full-size box around the content lambda. Each body either
 * emits content or calls `skipToGroupEnd`, depending on the changed flags passed in.
 */
package com.calrivik.pdf.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.GapComposer$$ExternalSyntheticLambda0;
import androidx.compose.runtime.GapComposer$$ExternalSyntheticLambda3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.Stack;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;

import com.calrivik.pdf.util.SafePdfDocument;

import kotlin.Function;
import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A three-argument composable body whose fields are read once per call and cast to the types the
 * selected case expects. The first `invoke` argument is read only by the viewer body, which treats
 * it as the `PaddingValues` for the tool rail.
 */
public final class SafePdfToolMenusKt$$ExternalSyntheticLambda10 implements Function3 {
    /**
     * 0 selects the shape menu, 1 the markup menu, and any other value the viewer layout.
     */
    public final byte $r8$classId;
    /**
     * `f$0` holds either the selection callback (cases 0 and 1) or the content lambda (viewer).
     * `f$1` holds the `MutableState` or the viewer state, `f$2` the highlight or wide flag, and
     * `f$3` the currently selected enum or the document.
     */
    public final Function f$0;
    public final Object f$1;
    public final boolean f$2;
    public final Object f$3;

    /**
     * Fixes the id at 2, so `invoke` always falls to the default viewer-layout case for instances
     * built here.
     */
    public SafePdfToolMenusKt$$ExternalSyntheticLambda10(boolean wide, ComposableLambdaImpl content,
            SafePdfViewerState state, SafePdfDocument document) {
        this.$r8$classId = 2;
        this.f$2 = wide;
        this.f$0 = content;
        this.f$1 = state;
        this.f$3 = document;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        byte b = this.$r8$classId;
        // `rememberedValue` returns this sentinel when no value has been stored at the current
        // slot yet, which forces the first callback to be created.
        NeverEqualPolicy empty = Composer$Companion.Empty;
        Unit unit = Unit.INSTANCE;
        Object kindOrDocument = this.f$3;
        Object stateHolder = this.f$1;
        Function function = this.f$0;
        boolean flag = this.f$2;
        switch (b) {
            case 0: {
                Function1 function1 = (Function1) function;
                MutableState mutableState = (MutableState) stateHolder;
                ShapeKind shapeKind = (ShapeKind) kindOrDocument;
                GapComposer composer = (GapComposer) composerObj;
                int intValue = (Integer) changedObj;
                // The incoming flags decide whether the body runs. For example, 0x10 gives 0x10 &
                // 0x11 = 16, so the second argument is false and the composer may skip; 0 gives 0,
                // which is not 16, so it runs.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // One item is emitted per enum constant in declaration order, so adding a
                    // constant adds a menu row without other changes here.
                    for (ShapeKind entry : ShapeKind.values()) {
                        ComposableLambdaImpl label = Expect_jvmKt.rememberComposableLambda(1187006778,
                                new GapComposer$$ExternalSyntheticLambda3(entry, (byte) 27), composer);
                        // The bitwise `|` makes both `changed` calls run on every pass, which
                        // keeps the composer's slot sequence the same whether or not the first
                        // call reports a change.
                        boolean changed = composer.changed(function1) | composer.changed(entry.ordinal());
                        Object remembered = composer.rememberedValue();
                        // The click callback is rebuilt only when the callback or the entry's
                        // ordinal changed, or on first composition; otherwise the stored instance
                        // is reused.
                        if (changed || remembered == empty) {
                            remembered = new GapComposer$$ExternalSyntheticLambda0(function1, entry, mutableState,
                                    (byte) 17);
                            composer.updateRememberedValue(remembered);
                        }
                        // The trailing icon is case 5 of
                        // `SafePdfToolMenusKt$$ExternalSyntheticLambda6`, which tints this entry
                        // with the primary color only when `flag` is true and the entry equals
                        // `shapeKind`.
                        CollectionsKt__IterablesKt.DropdownMenuItem(label, (Function0) remembered, null,
                                Expect_jvmKt.rememberComposableLambda(1937310615,
                                        new SafePdfToolMenusKt$$ExternalSyntheticLambda6((byte) 5, entry, shapeKind,
                                                flag),
                                        composer),
                                false, null, null, composer, 3078, 244);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Function1 function1 = (Function1) function;
                MutableState mutableState = (MutableState) stateHolder;
                MarkupKind markupKind = (MarkupKind) kindOrDocument;
                GapComposer composer = (GapComposer) composerObj;
                int intValue = (Integer) changedObj;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Mirrors case 0 for markup kinds, using different remember keys, click-body
                    // byte 16 and trailing-icon case 4.
                    for (MarkupKind entry : MarkupKind.values()) {
                        ComposableLambdaImpl label = Expect_jvmKt.rememberComposableLambda(-1324001170,
                                new GapComposer$$ExternalSyntheticLambda3(entry, (byte) 26), composer);
                        boolean changed = composer.changed(function1) | composer.changed(entry.ordinal());
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new GapComposer$$ExternalSyntheticLambda0(function1, entry, mutableState,
                                    (byte) 16);
                            composer.updateRememberedValue(remembered);
                        }
                        CollectionsKt__IterablesKt.DropdownMenuItem(label, (Function0) remembered, null,
                                Expect_jvmKt.rememberComposableLambda(-1836519541,
                                        new SafePdfToolMenusKt$$ExternalSyntheticLambda6((byte) 4, entry, markupKind,
                                                flag),
                                        composer),
                                false, null, null, composer, 3078, 244);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) function;
                SafePdfViewerState state = (SafePdfViewerState) stateHolder;
                SafePdfDocument document = (SafePdfDocument) kindOrDocument;
                PaddingValues toolRailPadding = (PaddingValues) scope;
                GapComposer composer = (GapComposer) composerObj;
                int intValue = (Integer) changedObj;
                // If the caller left the padding's change bits unset, they are filled in here: 4
                // when the composer sees a new padding and 2 when it does not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(toolRailPadding) ? 4 : 2;
                }
                // With incoming flags 0x10 and unchanged padding, the value becomes 0x12, and 0x12
                // & 0x13 = 18 lets the body skip. With 0, it becomes 2 and the body runs.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                    Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
                    // The wide layout and the single box sit in separate replace groups with
                    // distinct keys, so switching `flag` replaces the subtree instead of reusing
                    // mismatched slots.
                    if (flag) {
                        composer.startReplaceGroup(1686599194);
                        // Passes the content and a second lambda built from the viewer state and
                        // document as two panes, with the tool-rail padding as the modifier.
                        UnsignedKt.PdfViewerWideLayout(Expect_jvmKt.rememberComposableLambda(-1903176275,
                                new SafePdfViewerChromeKt$$ExternalSyntheticLambda27(content, (byte) 0), composer),
                                Expect_jvmKt.rememberComposableLambda(1381124974,
                                        new CutGlueScreenKt$$ExternalSyntheticLambda13(state, document, (byte) 9),
                                        composer),
                                OffsetKt.padding(companion, toolRailPadding), composer, 54);
                        // Closes the replace group opened just above; every `startReplaceGroup`
                        // here must be paired with one `end(false)`.
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1686876985);
                        Modifier modifierPadding = OffsetKt.padding(companion, toolRailPadding);
                        // The same fill element extends the box modifier and is passed to
                        // `content` as its first argument.
                        FillElement fillElement = SizeKt.FillWholeMaxSize;
                        Modifier boxModifier = modifierPadding.then(fillElement);
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment$Companion.TopStart,
                                false);
                        int keyHash = Long.hashCode(composer.compositeKeyHashCode);
                        PersistentCompositionLocalHashMap locals = composer.currentCompositionLocalScope();
                        Modifier materialized = AbsoluteAlignment.materializeModifier(composer, boxModifier);
                        ComposeUiNode.Companion_2.getClass();
                        // Emits one layout node. It is created on first insertion and reused
                        // afterwards, then receives its measure policy, composition locals, key
                        // hash and modifier in this order before its children run.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.Constructor);
                        } else {
                            composer.useNode();
                        }
                        Stack.set_impl(composer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                        Stack.set_impl(composer, locals, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                        Stack.set_impl(composer, keyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                        // Reconciliation runs after the key hash is set and before the modifier is
                        // applied, matching the order the node setters expect.
                        Stack.reconcile_impl(composer);
                        Stack.set_impl(composer, materialized, ComposeUiNode$Companion.SetModifier);
                        content.invoke(fillElement, composer, Integer.valueOf(6));
                        // `end(true)` closes the node opened by `startReusableNode`, and the
                        // following `end(false)` closes the narrow-layout replace group.
                        composer.end(true);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * `b` must match the enum passed as `kind`: 0 expects `ShapeKind` and 1 expects `MarkupKind`,
     * or the casts in `invoke` throw `ClassCastException`.
     */
    public SafePdfToolMenusKt$$ExternalSyntheticLambda10(Function1 function1, MutableState mutableState, boolean z,
            Enum kind, byte b) {
        this.$r8$classId = b;
        this.f$0 = function1;
        this.f$1 = mutableState;
        this.f$2 = z;
        this.f$3 = kind;
    }
}
