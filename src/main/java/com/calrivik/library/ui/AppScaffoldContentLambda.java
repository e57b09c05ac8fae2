/*
 * Calls IconsKt.AppScaffold again using the overload that takes a plain String title, with no
 * bottom bar or snackbar host slot. When invoked with a Composer it ignores the passed int and
 * forwards the eleven captured values. It remaps the first two flag words with updateChangedFlags
 * and passes the default mask through as stored.
 */
package com.calrivik.library.ui;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppScaffoldContentLambda implements Function2 {
    public final Function2 $actions;
    public final AppBarAlignment $alignment;
    public final ComposableLambdaImpl $content;
    public final int $defaultFlags;
    public final Function2 $floatingActionButton;
    public final int $logicalFlags;
    public final Modifier $modifier;
    public final Function0 $onBack;
    public final Function2 $navigationIcon;
    public final TopAppBarScrollBehavior $scrollBehavior;
    public final AppBarSize $size;
    public final String $title;
    public final ComposableLambdaImpl $topBar;
    public final int $uiFlags;

    /**
     * Arguments are stored in the order the String-title AppScaffold overload expects. The three
     * trailing Function2 values are navigationIcon, actions and floatingActionButton in that
     * order, and swapping them would still compile.
     */
    public AppScaffoldContentLambda(String str, Modifier modifier, Function0<Unit> function0, AppBarAlignment appBarAlignment, AppBarSize appBarSize, ComposableLambdaImpl composableLambdaImpl, TopAppBarScrollBehavior topAppBarScrollBehavior, Function2<? super Composer, ? super Integer, Unit> function2, Function2<? super Composer, ? super Integer, Unit> function22, Function2<? super Composer, ? super Integer, Unit> function23, ComposableLambdaImpl composableLambdaImpl2, int i, int i2, int i3) {
        this.$title = str;
        this.$modifier = modifier;
        this.$onBack = function0;
        this.$alignment = appBarAlignment;
        this.$size = appBarSize;
        this.$topBar = composableLambdaImpl;
        this.$scrollBehavior = topAppBarScrollBehavior;
        this.$navigationIcon = function2;
        this.$actions = function22;
        this.$floatingActionButton = function23;
        this.$content = composableLambdaImpl2;
        this.$logicalFlags = i;
        this.$uiFlags = i2;
        this.$defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set only on the first word, which forces this call to run. $uiFlags is remapped
        // as it is.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$logicalFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$uiFlags);
        // $topBar is cast to Function2 and $content to Function3 to match the overload's parameter
        // types.
        IconsKt.AppScaffold(this.$title, this.$modifier, this.$onBack, this.$alignment, this.$size, (Function2) this.$topBar, this.$scrollBehavior, this.$navigationIcon, this.$actions, this.$floatingActionButton, (Function3) this.$content, composer, changed, changed1, this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
