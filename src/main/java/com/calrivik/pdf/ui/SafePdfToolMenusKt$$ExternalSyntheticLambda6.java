/*
 * Holds captured arguments and replays them into one of several composables, with `$r8$classId`
 * selecting the body in `invoke`. Cases 0 to 3 forward the stored values to a tool button, a text
 * selection handle, or the shape or markup menu button. Cases 4 and 5 draw a kind's icon, tinted
 * to show whether it is the selected one; `SafePdfToolMenusKt$$ExternalSyntheticLambda10` uses
 * these as trailing icons. Case 6 shows the edit toolbar pane only in edit mode. Every other id
 * builds a column with an optional error line and a password field.
 */
package com.calrivik.pdf.ui;

import androidx.activity.result.contract.ActivityResultContracts$GetContent;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Stack;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.calrivik.pdf.R;
import com.calrivik.pdf.util.SafePdfDocument;

import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.coroutines.CombinedContext$$ExternalSyntheticLambda0;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;

/**
 * `f$0` is the primary captured value, `f$1` the flag and `f$2` the second value or callback. Each
 * case casts them to the types its composable needs.
 */
public final class SafePdfToolMenusKt$$ExternalSyntheticLambda6 implements Function2 {
    /**
     * Chooses the body: 0 to 6 select specific composables, and any other value runs the password
     * column.
     */
    public final byte $r8$classId;
    public final Object f$0;
    public final boolean f$1;
    public final Object f$2;

    /**
     * Fixes the id at 1, so instances built here always draw a text field selection handle.
     */
    public SafePdfToolMenusKt$$ExternalSyntheticLambda6(boolean z, ResolvedTextDirection direction,
            TextFieldSelectionManager manager, int i) {
        this.$r8$classId = 1;
        this.f$1 = z;
        this.f$0 = direction;
        this.f$2 = manager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Object argument = this.f$2;
        Object captured = this.f$0;
        boolean flag = this.f$1;
        // Cases 0 to 3 ignore the incoming changed value and pass their own value through
        // `updateChangedFlags` to the composable they call.
        switch (b) {
            case 0: {
                GapComposer composer = (GapComposer) composerObj;
                JvmClassMappingKt.ToolButton((ComposableLambdaImpl) captured, flag, (Function0) argument, composer,
                        Stack.updateChangedFlags(7));
                return unit;
            }
            case 1: {
                GapComposer composer = (GapComposer) composerObj;
                SimpleLayoutKt.TextFieldSelectionHandle(flag, (ResolvedTextDirection) captured,
                        (TextFieldSelectionManager) argument, composer, Stack.updateChangedFlags(519));
                return unit;
            }
            case 2: {
                GapComposer composer = (GapComposer) composerObj;
                JvmClassMappingKt.ShapeMenuButton((ShapeKind) captured, flag, (Function1) argument, composer,
                        Stack.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                GapComposer composer = (GapComposer) composerObj;
                JvmClassMappingKt.MarkupMenuButton((MarkupKind) captured, flag, (Function1) argument, composer,
                        Stack.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                MarkupKind markupKind = (MarkupKind) captured;
                MarkupKind selectedKind = (MarkupKind) argument;
                GapComposer composer = (GapComposer) composerObj;
                int intValue = (Integer) changedObj;
                // With incoming flags 2, 2 & 3 = 2 lets the composer skip the icon. With 0 or 3,
                // it is redrawn.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ComposableLambdaImpl icon = CharsKt.icon(markupKind);
                    long tint;
                    // The primary color is used only when highlighting is on and this kind is the
                    // selected one. With `flag` false, every entry gets `onSurfaceVariant`, even
                    // the selected kind.
                    if (flag && markupKind == selectedKind) {
                        // Each tint branch reads the theme inside its own keyed replace group, so
                        // the two paths keep separate slot positions.
                        composer.startReplaceGroup(336283698);
                        tint = ((MaterialTheme$Values) composer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.primary;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(336285851);
                        tint = ((MaterialTheme$Values) composer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant;
                        composer.end(false);
                    }
                    // The chosen color is passed to the kind's icon lambda wrapped in a `Color`.
                    icon.invoke(new Color(tint), composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ShapeKind shapeKind = (ShapeKind) captured;
                ShapeKind selectedKind = (ShapeKind) argument;
                GapComposer composer = (GapComposer) composerObj;
                int intValue = (Integer) changedObj;
                // Same tint choice as case 4, applied to shape kinds with their own group keys.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ComposableLambdaImpl icon = CharsKt.icon(shapeKind);
                    long tint;
                    if (flag && shapeKind == selectedKind) {
                        composer.startReplaceGroup(2034665758);
                        tint = ((MaterialTheme$Values) composer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.primary;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(2034667911);
                        tint = ((MaterialTheme$Values) composer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.onSurfaceVariant;
                        composer.end(false);
                    }
                    icon.invoke(new Color(tint), composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                SafePdfViewerState state = (SafePdfViewerState) captured;
                SafePdfDocument safePdfDocument = (SafePdfDocument) argument;
                GapComposer composer = (GapComposer) composerObj;
                int intValue = (Integer) changedObj;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The pane appears only when the state reports edit mode and `flag` is false.
                    // For example, edit mode on with `flag` true shows nothing.
                    if (state.getEditMode() && !flag) {
                        composer.startReplaceGroup(-493589985);
                        CollectionsKt__IterablesKt.SafePdfEditToolbarPane(state, safePdfDocument, composer, 72);
                        composer.end(false);
                    } else {
                        // An empty replace group keeps the group structure balanced when the pane
                        // is hidden.
                        composer.startReplaceGroup(-493514066);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                String password = (String) captured;
                Function1 onPasswordChange = (Function1) argument;
                GapComposer composer = (GapComposer) composerObj;
                int intValue = (Integer) changedObj;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The password body is a column aligned top-start, emitted as a reusable
                    // layout node in the same setter order used for boxes elsewhere.
                    ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top,
                            Alignment$Companion.Start, composer, 0);
                    int keyHash = Long.hashCode(composer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap locals = composer.currentCompositionLocalScope();
                    Modifier materialized = AbsoluteAlignment.materializeModifier(composer,
                            Modifier$Companion.$$INSTANCE);
                    ComposeUiNode.Companion_2.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    Stack.set_impl(composer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Stack.set_impl(composer, locals, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    Stack.set_impl(composer, keyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                    Stack.reconcile_impl(composer);
                    Stack.set_impl(composer, materialized, ComposeUiNode$Companion.SetModifier);
                    // When `flag` is true, the incorrect-password message is shown above the field
                    // in the theme's error color. Otherwise an empty group stands in its place.
                    if (flag) {
                        composer.startReplaceGroup(-763756750);
                        CollectionsKt__IterablesKt.Text__4IGK_g(
                                ActivityResultContracts$GetContent.stringResource(R.string.incorrect_password, composer),
                                null,
                                ((MaterialTheme$Values) composer.consume(MaterialThemeKt._localMaterialTheme)).colorScheme.error,
                                0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131066);
                    } else {
                        composer.startReplaceGroup(2093431018);
                    }
                    // Closes whichever replace group either branch opened, so both paths leave the
                    // group depth unchanged.
                    composer.end(false);
                    // The field masks its characters through this transformation while `password`
                    // and `onPasswordChange` keep the real text.
                    PasswordVisualTransformation transformation = new PasswordVisualTransformation();
                    // The label lambda is created once and cached in a static field
                    ComposableLambdaImpl label = JvmClassMappingKt._lambda$_1775016675;
                    if (label == null) {
                        CombinedContext$$ExternalSyntheticLambda0 labelBody = new CombinedContext$$ExternalSyntheticLambda0((byte) 26);
                        label = JvmClassMappingKt._lambda$_1775016675 = new ComposableLambdaImpl(-1775016675, false,
                                labelBody);
                    }
                    // The field shows the captured `password` and reports edits through
                    // `onPasswordChange`. The caller must feed the new text back for the field to
                    // update.
                    CollectionsKt__IterablesKt.TextField(password, onPasswordChange, null, false, null, label,
                            transformation, null, null, true, 0, 0, null, null, composer, 12582912, 12582912,
                            8241020);
                    // Closes the column node opened by `startReusableNode`.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * The caller supplies the id. Used for the forwarding cases, where `function` becomes the
     * callback in `f$2`.
     */
    public SafePdfToolMenusKt$$ExternalSyntheticLambda6(Object obj, boolean z, Function function, int i, byte b) {
        this.$r8$classId = b;
        this.f$0 = obj;
        this.f$1 = z;
        this.f$2 = function;
    }

    /**
     * Argument order differs from the other constructor. `obj` goes to `f$0` and `other` to `f$2`,
     * as cases 4 and 5 expect: the drawn kind first, then the selected kind.
     */
    public SafePdfToolMenusKt$$ExternalSyntheticLambda6(byte b, Object obj, Object other, boolean z) {
        this.$r8$classId = b;
        this.f$0 = obj;
        this.f$1 = z;
        this.f$2 = other;
    }

    /**
     * Fixes the id at 7, so `invoke` runs the password column with `str` as the text and `z` as
     * the error flag.
     */
    public SafePdfToolMenusKt$$ExternalSyntheticLambda6(boolean z, String str, Function1 function1) {
        this.$r8$classId = 7;
        this.f$1 = z;
        this.f$0 = str;
        this.f$2 = function1;
    }
}
