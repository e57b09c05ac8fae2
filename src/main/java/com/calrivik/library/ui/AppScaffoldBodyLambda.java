/*
 * Calls IconsKt.AppScaffold again with the arguments captured when this object was built. On
 * invoke it takes the Composer, ignores the passed int, and forwards all thirteen slot and setting
 * values plus three int flag words. The first two words go through updateChangedFlags before the
 * call, while the default mask is passed unchanged.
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

public final class AppScaffoldBodyLambda implements Function2 {
    public final Function2 $actions;
    public final AppBarAlignment $alignment;
    public final Function2 $bottomBar;
    public final ComposableLambdaImpl $content;
    public final int $defaultFlags;
    public final Function2 $floatingAction;
    public final int $logicalFlags;
    public final Modifier $modifier;
    public final Function2 $navigationIcon;
    public final Function0 $onBack;
    public final TopAppBarScrollBehavior $scrollBehavior;
    public final AppBarSize $size;
    public final Function2 $snackbarHost;
    /**
     * $title, $topBar and $content are stored as ComposableLambdaImpl and cast to Function2 or
     * Function3 only at the AppScaffold call.
     */
    public final ComposableLambdaImpl $title;
    public final ComposableLambdaImpl $topBar;
    public final int $uiFlags;

    /**
     * Parameter order follows the AppScaffold call in invoke. Many slots share the type Function2,
     * such as navigationIcon, actions, bottomBar, floatingAction and snackbarHost, so reordering
     * one side would silently swap them without a compile error.
     */
    public AppScaffoldBodyLambda(ComposableLambdaImpl composableLambdaImpl, Modifier modifier, Function2<? super Composer, ? super Integer, Unit> function2, Function0<Unit> function0, Function2<? super Composer, ? super Integer, Unit> function22, AppBarAlignment appBarAlignment, AppBarSize appBarSize, ComposableLambdaImpl composableLambdaImpl2, TopAppBarScrollBehavior topAppBarScrollBehavior, Function2<? super Composer, ? super Integer, Unit> function23, Function2<? super Composer, ? super Integer, Unit> function24, Function2<? super Composer, ? super Integer, Unit> function25, ComposableLambdaImpl composableLambdaImpl3, int i, int i2, int i3) {
        this.$title = composableLambdaImpl;
        this.$modifier = modifier;
        this.$navigationIcon = function2;
        this.$onBack = function0;
        this.$actions = function22;
        this.$alignment = appBarAlignment;
        this.$size = appBarSize;
        this.$topBar = composableLambdaImpl2;
        this.$scrollBehavior = topAppBarScrollBehavior;
        this.$bottomBar = function23;
        this.$floatingAction = function24;
        this.$snackbarHost = function25;
        this.$content = composableLambdaImpl3;
        this.$logicalFlags = i;
        this.$uiFlags = i2;
        this.$defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets bit 0 of the first changed word before remapping; Compose uses that bit to force
        // the call to run rather than skip. The second word is remapped without adding it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$logicalFlags | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$uiFlags);
        // The casts rely on ComposableLambdaImpl implementing both Function2 and Function3, so one
        // captured object can fill either slot type.
        IconsKt.AppScaffold((Function2) this.$title, this.$modifier, this.$navigationIcon, this.$onBack, this.$actions, this.$alignment, this.$size, (Function2) this.$topBar, this.$scrollBehavior, this.$bottomBar, this.$floatingAction, this.$snackbarHost, (Function3) this.$content, composer, changed, changed1, this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
