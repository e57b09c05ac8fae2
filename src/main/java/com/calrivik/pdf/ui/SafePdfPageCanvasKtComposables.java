/*
 * Serves as one two-argument composable callback whose behaviour is chosen by classId, with five
 * stored arguments that each case casts to what it needs. Every case takes a GapComposer and an
 * int of change flags and always returns Unit.INSTANCE. Cases 0 to 2 pass the stored values on to
 * a single composable with fixed flags. Case 3 emits a top-start box around caller content
 * followed by a context menu. Any other id picks the navigation icon for the viewer top bar from
 * the search state and the document outline.
 */
package com.calrivik.pdf.ui;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransitionImpl;
import androidx.compose.animation.ExitTransitionImpl;
import androidx.compose.animation.core.ArcSplineKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition$TransitionAnimationState;
import androidx.compose.animation.core.TransitionInstance;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.ScrimKt$$ExternalSyntheticLambda3;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Stack;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.RulerKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;

import com.calrivik.library.ui.IconsKt;
import com.calrivik.pdf.MainActivity$$ExternalSyntheticLambda3;
import com.calrivik.pdf.util.SafePdfPage;

import java.util.List;

import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.coroutines.CombinedContext$$ExternalSyntheticLambda0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SafePdfPageCanvasKtComposables implements Function2 {
    /**
     * Chooses the branch of invoke; each constructor fixes it, and ids other than 0 to 3 all fall
     * through to the navigation-icon branch.
     */
    public final byte classId;
    /**
     * What arg0 to arg4 hold depends on classId, so each branch must read the slots in the same
     * order its constructor wrote them.
     */
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg0;
    public final Object arg1;

    /**
     * Writes modifier to arg1 and enter to arg0, the order the case 1 call reads them back in.
     */
    public SafePdfPageCanvasKtComposables(Modifier modifier, EnterTransitionImpl enter, ExitTransitionImpl exit, String label, ComposableLambdaImpl content, int i) {
        this.classId = 1;
        this.arg1 = modifier;
        this.arg0 = enter;
        this.arg2 = exit;
        this.arg3 = label;
        this.arg4 = content;
    }

    /**
     * Fills the slots case 3 reads: the state drives the position callback, and provider and
     * onDismiss build the trailing context menu.
     */
    public SafePdfPageCanvasKtComposables(Modifier modifier, MutableState state, ComposableLambdaImpl content, BasicTextContextMenuProvider provider, Function0 onDismiss) {
        this.classId = 3;
        this.arg1 = modifier;
        this.arg0 = state;
        this.arg4 = content;
        this.arg2 = provider;
        this.arg3 = onDismiss;
    }

    /**
     * Fills the slots the default branch reads, giving classId 4.
     */
    public SafePdfPageCanvasKtComposables(SafePdfViewerState state, SafePdfDocumentBundle bundle, CoroutineScope scope, DrawerState drawerState, Function0 onBack) {
        this.classId = 4;
        this.arg0 = state;
        this.arg1 = bundle;
        this.arg2 = scope;
        this.arg3 = drawerState;
        this.arg4 = onBack;
    }

    /**
     * Stores the five values in slot order and takes classId from b, so the caller must pass them
     * in the order the chosen case casts them.
     */
    public SafePdfPageCanvasKtComposables(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, byte b) {
        this.classId = b;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
    }

    public final Object invoke(Object obj, Object obj2) {
        ComposableLambdaImpl composableLambdaImpl;
        // Each case casts obj to the composer and obj2 to the flags, so a wrong classId for the
        // stored values fails with a ClassCastException.
        switch (this.classId) {
            case 0:
                GapComposer gapComposer = (GapComposer) obj;
                ((Number) obj2).intValue();
                // Forwards with a constant flag value, so the flags passed to invoke are read but
                // not used here.
                CollectionsKt__IterablesKt.SafePdfPageCanvas((SafePdfPage) this.arg0, (Modifier) this.arg1, (Float) this.arg2, (String) this.arg3, (ComposableLambdaImpl) this.arg4, gapComposer, Stack.updateChangedFlags(24585));
                return Unit.INSTANCE;
            case 1:
                GapComposer gapComposer2 = (GapComposer) obj;
                ((Number) obj2).intValue();
                AnimatedVisibilityKt.AnimatedVisibility((Modifier) this.arg1, (EnterTransitionImpl) this.arg0, (ExitTransitionImpl) this.arg2, (String) this.arg3, (ComposableLambdaImpl) this.arg4, gapComposer2, Stack.updateChangedFlags(1572871));
                return Unit.INSTANCE;
            case 2:
                GapComposer gapComposer3 = (GapComposer) obj;
                ((Number) obj2).intValue();
                ArcSplineKt.UpdateInitialAndTargetValues((TransitionInstance) this.arg0, (Transition$TransitionAnimationState) this.arg1, this.arg2, this.arg3, (FiniteAnimationSpec) this.arg4, gapComposer3, Stack.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                GapComposer gapComposer4 = (GapComposer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // When the low two bits of the flags equal 2, the second argument is false, so 2
                // gives false and 3 gives true; if shouldExecute returns false the group is
                // skipped and its last output is kept.
                if (gapComposer4.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The position callback is built only on the first pass, while the slot still
                    // holds Empty, and is reused after that, so later changes to arg0 do not
                    // replace it.
                    Object objRememberedValue = gapComposer4.rememberedValue();
                    if (objRememberedValue == Composer$Companion.Empty) {
                        objRememberedValue = new MainActivity$$ExternalSyntheticLambda3((MutableState) this.arg0, (byte) 5);
                        gapComposer4.updateRememberedValue(objRememberedValue);
                    }
                    Modifier modifierOnGloballyPositioned = RulerKt.onGloballyPositioned((Modifier) this.arg1, (Function1) objRememberedValue);
                    // Places children at the top-start corner and passes the box's minimum
                    // constraints on to them.
                    MeasurePolicy measurePolicyMaybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment$Companion.TopStart, true);
                    int hashCodeHashCode = Long.hashCode(gapComposer4.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap persistentCompositionLocalHashMapCurrentCompositionLocalScope = gapComposer4.currentCompositionLocalScope();
                    Modifier modifierMaterializeModifier = AbsoluteAlignment.materializeModifier(gapComposer4, modifierOnGloballyPositioned);
                    ComposeUiNode.Companion_2.getClass();
                    // On the first composition (inserting) a new LayoutNode is created; on later
                    // passes the existing node is reused.
                    gapComposer4.startReusableNode();
                    if (gapComposer4.inserting) {
                        gapComposer4.createNode(LayoutNode.Constructor);
                    } else {
                        gapComposer4.useNode();
                    }
                    // Measure policy, locals and key hash are set before reconcile, and the
                    // modifier after it; this keeps the usual order for emitting a layout node.
                    Stack.set_impl(gapComposer4, measurePolicyMaybeCachedBoxMeasurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Stack.set_impl(gapComposer4, persistentCompositionLocalHashMapCurrentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    Stack.set_impl(gapComposer4, hashCodeHashCode, ComposeUiNode$Companion.SetCompositeKeyHash);
                    Stack.reconcile_impl(gapComposer4);
                    Stack.set_impl(gapComposer4, modifierMaterializeModifier, ComposeUiNode$Companion.SetModifier);
                    ((ComposableLambdaImpl) this.arg4).invoke(gapComposer4, 0);
                    ((BasicTextContextMenuProvider) this.arg2).ContextMenu((Function0) this.arg3, gapComposer4, 6);
                    // Closes the node opened by startReusableNode; without it the composer's
                    // groups would be left unbalanced.
                    gapComposer4.end(true);
                } else {
                    gapComposer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The outer if checks searching first, so a search icon wins even when the document
            // has an outline.
            default:
                GapComposer gapComposer5 = (GapComposer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if (gapComposer5.shouldExecute(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    SafePdfViewerState safePdfViewerState = (SafePdfViewerState) this.arg0;
                    if (safePdfViewerState.getSearching()) {
                        // Each branch opens a replace group with its own key, so switching
                        // branches replaces the emitted icon instead of reusing the wrong slots.
                        gapComposer5.startReplaceGroup(-859089865);
                        // The callback is rebuilt only when a different state instance arrives or
                        // the slot is still empty.
                        boolean zChangedInstance = gapComposer5.changedInstance(safePdfViewerState);
                        Object objRememberedValue2 = gapComposer5.rememberedValue();
                        if (zChangedInstance || objRememberedValue2 == Composer$Companion.Empty) {
                            objRememberedValue2 = new SafePdfViewerChromeKt$$ExternalSyntheticLambda9(safePdfViewerState, (byte) 0);
                            gapComposer5.updateRememberedValue(objRememberedValue2);
                        }
                        IconsKt.IconNavigation((Function0) objRememberedValue2, gapComposer5, 0);
                        gapComposer5.end(false);
                    } else if (((List) ((SafePdfDocumentBundle) this.arg1).outline).isEmpty()) {
                        gapComposer5.startReplaceGroup(-858841896);
                        // Compares onBack by equality, so a new but equal callback keeps the
                        // remembered wrapper.
                        boolean zChanged = gapComposer5.changed(this.arg4);
                        Object objRememberedValue3 = gapComposer5.rememberedValue();
                        if (zChanged || objRememberedValue3 == Composer$Companion.Empty) {
                            objRememberedValue3 = new ScrimKt$$ExternalSyntheticLambda3((Function0) this.arg4, (byte) 6);
                            gapComposer5.updateRememberedValue(objRememberedValue3);
                        }
                        IconsKt.IconNavigation((Function0) objRememberedValue3, gapComposer5, 0);
                        gapComposer5.end(false);
                    } else {
                        gapComposer5.startReplaceGroup(-858951791);
                        // The flags are joined with a bitwise OR, not ||, so both changed checks
                        // always run and each records its slot.
                        boolean zChangedInstance2 = gapComposer5.changedInstance((CoroutineScope) this.arg2) | gapComposer5.changed((DrawerState) this.arg3);
                        Object objRememberedValue4 = gapComposer5.rememberedValue();
                        if (zChangedInstance2 || objRememberedValue4 == Composer$Companion.Empty) {
                            objRememberedValue4 = new NavigationDrawerKt$$ExternalSyntheticLambda0((CoroutineScope) this.arg2, (DrawerState) this.arg3);
                            gapComposer5.updateRememberedValue(objRememberedValue4);
                        }
                        Function0 function0 = (Function0) objRememberedValue4;
                        // The icon content is kept in a static field, built on the first use and
                        // then shared by every instance.
                        composableLambdaImpl = UnsignedKt.lambda$1890923911;
                        if (composableLambdaImpl == null) {
                            CombinedContext$$ExternalSyntheticLambda0 combinedContext$$ExternalSyntheticLambda0 = new CombinedContext$$ExternalSyntheticLambda0((byte) 10);
                            composableLambdaImpl = new ComposableLambdaImpl(1890923911, false, combinedContext$$ExternalSyntheticLambda0);
                            UnsignedKt.lambda$1890923911 = composableLambdaImpl;
                        }
                        // The drawer callback becomes the button's onClick, and the shared
                        // composable lambda gives the button its content.
                        CollectionsKt__IterablesKt.IconButton(function0, null, false, null, composableLambdaImpl, gapComposer5, 24576, 14);
                        gapComposer5.end(false);
                    }
                } else {
                    // Reached when shouldExecute returns false; the icon from the last composition
                    // stays in place.
                    gapComposer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
