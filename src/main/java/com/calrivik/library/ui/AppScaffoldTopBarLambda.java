/*
 * Composable lambda that draws the app's top bar by calling IconsKt.AppTopBar with the captured
 * title, navigation icon, actions, bottom content, alignment, size and scroll behavior. The two
 * constructors differ only in the `$r8$classId` they store, and that id decides how invoke treats
 * the incoming flags. Id 0 may skip the call and otherwise passes flags 0. Id 1 always calls
 * AppTopBar with the remapped flag 1.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppScaffoldTopBarLambda implements Function2 {
    /**
     * Fixed by the constructor chosen rather than passed in by callers.
     */
    public final byte $r8$classId;
    public final Function2 $actions;
    public final ComposableLambdaImpl $bottomContent;
    public final AppBarAlignment $alignment;
    public final Function2 $navigationIcon;
    public final TopAppBarScrollBehavior $scrollBehavior;
    public final AppBarSize $size;
    public final ComposableLambdaImpl $title;

    public AppScaffoldTopBarLambda(ComposableLambdaImpl composableLambdaImpl, Function2<? super Composer, ? super Integer, Unit> function2, Function2<? super Composer, ? super Integer, Unit> function22, ComposableLambdaImpl composableLambdaImpl2, AppBarAlignment appBarAlignment, AppBarSize appBarSize, TopAppBarScrollBehavior topAppBarScrollBehavior, int i) {
        // Id 1 selects the default branch of invoke, which never skips.
        this.$r8$classId = 1;
        this.$title = composableLambdaImpl;
        this.$navigationIcon = function2;
        this.$actions = function22;
        this.$bottomContent = composableLambdaImpl2;
        this.$alignment = appBarAlignment;
        this.$size = appBarSize;
        this.$scrollBehavior = topAppBarScrollBehavior;
    }

    public AppScaffoldTopBarLambda(ComposableLambdaImpl composableLambdaImpl, Function2<? super Composer, ? super Integer, Unit> function2, Function2<? super Composer, ? super Integer, Unit> function22, ComposableLambdaImpl composableLambdaImpl2, AppBarAlignment appBarAlignment, AppBarSize appBarSize, TopAppBarScrollBehavior topAppBarScrollBehavior) {
        // Id 0 selects the branch that can skip when the composer allows it.
        this.$r8$classId = 0;
        this.$title = composableLambdaImpl;
        this.$navigationIcon = function2;
        this.$actions = function22;
        this.$bottomContent = composableLambdaImpl2;
        this.$alignment = appBarAlignment;
        this.$size = appBarSize;
        this.$scrollBehavior = topAppBarScrollBehavior;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (((GapComposer) composer).shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // Passes 0 as the changed flags, so AppTopBar receives no hints about which
                    // arguments are unchanged and compares them itself.
                    IconsKt.AppTopBar((Function2) this.$title, this.$navigationIcon, this.$actions, (Function2) this.$bottomContent, this.$alignment, this.$size, this.$scrollBehavior, (GapComposer) composer, 0);
                } else {
                    ((GapComposer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Ignores the incoming int and always calls AppTopBar, with bit 0 set so the call
                // is forced to run.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                IconsKt.AppTopBar((Function2) this.$title, this.$navigationIcon, this.$actions, (Function2) this.$bottomContent, this.$alignment, this.$size, this.$scrollBehavior, composer2, changed);
                return Unit.INSTANCE;
        }
    }
}
