/*
 * Dispatches one argument to one of 23 bodies chosen by `$r8$classId`: ids 0 to 21 each have a
 * branch, and any other id falls to the last one. Each body casts the two captured values f$0 and
 * f$1, and the argument, to the types its branch expects, so a capture built for a different id
 * fails with ClassCastException. The bodies cover accessibility semantics, drawing over content,
 * layer placement, window insets, lifecycle-driven listener registration, snapshot and recomposer
 * bookkeeping, a camera permission result, a lazy list interval and page counters. The general
 * constructor takes the id directly, while the two-function constructor always builds id 3.
 */
package androidx.compose.material3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.accessibility.AccessibilityManager
import androidx.activity.compose.`BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.ExcludeInsets
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.internal.Listener
import androidx.compose.material3.internal.MutableWindowInsets
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MultiSubscriptionSnapshotFlowManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.SimpleGraphicsLayerModifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.ComposeViewContext
import androidx.compose.ui.platform.InputMethodSession
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.WrappedComposition
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.viewinterop.`AndroidViewHolder$$ExternalSyntheticLambda4`
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$lambda$5$0$$inlined$onDispose$1`
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.Lifecycle
import com.calrivik.pdf.MainActivityExternalSyntheticLambda1
import com.calrivik.pdf.ui.CutGlueContentItems
import com.calrivik.pdf.ui.PdfOutlineItems
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.`OnTimeout$$ExternalSyntheticLambda0`

// Holds several one-argument lambda bodies in one class; the class id picks the one that runs.
class `ScrimKt$$ExternalSyntheticLambda1` : Function1<Any?, Any?> {
    /**
     * Read only in invoke; any value outside 0 to 21 runs the handler-callback removal branch.
     */
    @JvmField
    val `$r8$classId`: Byte

    /**
     * f$0 and f$1 carry no checked type of their own; only the casts inside the selected branch
     * give them meaning.
     */
    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Any?

    constructor(function0: Function0<*>, function1: Function0<*>?) {
        // The arguments are stored swapped: the first, always-run action goes to f$1 and the
        // nullable close condition to f$0, matching the casts in branch 3.
        `$r8$classId` = 3
        `f$1` = function0
        `f$0` = function1
    }

    /**
     * Most branches return Unit; ids 2, 13, 16 and 20 instead return an object built from the
     * captures.
     */
    override fun invoke(o: Any?): Any? {
        // i starts at zero and is reused: branch 17 stores the rationale answer in it, and branch
        // 21 uses it as the starting count for an unseen page.
        var i = 0
        // Fallback used by branch 3 when no close condition was captured.
        val z = true
        when (`$r8$classId`.toInt()) {
            0 -> {
                val str = `f$0` as String?
                val function0 = `f$1` as Function0<*>
                val semantics = o as SemanticsPropertyReceiver
                // Compose's default traversal index is zero, so 1.0f orders this node after
                // siblings that keep the default.
                semantics.set(SemanticsProperties.TraversalIndex, 1.0f)
                // A null description leaves ContentDescription unset rather than writing an empty
                // list.
                if (str != null) {
                    semantics.set(SemanticsProperties.ContentDescription, listOf(str))
                }
                @Suppress("UNCHECKED_CAST")
                val action = `ScrimKt$$ExternalSyntheticLambda0`(function0, 0) as () -> Boolean
                semantics.set(SemanticsActions.OnClick, AccessibilityAction(null, action))
                return Unit
            }
            1 -> {
                val legacyTextFieldState = `f$0` as LegacyTextFieldState
                val brush = `f$1` as Brush
                val layoutNodeDrawScope = o as LayoutNodeDrawScope
                // Content is drawn first so the brush rectangle lies over it, and only while
                // either autofill flag on the state is set.
                layoutNodeDrawScope.drawContent()
                if (legacyTextFieldState.autofillHighlightOn || legacyTextFieldState.justAutofilled) {
                    layoutNodeDrawScope.drawRect(brush)
                }
                return Unit
            }
            2 -> {
                val mutableState = `f$0` as MutableState<*>
                val mutableInteractionSourceImpl = `f$1` as MutableInteractionSourceImpl
                o as DisposableEffectScope
                // The DisposableEffectScope is only cast; the returned object pairs the state with
                // the interaction source under tag 7.
                return `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(mutableState, mutableInteractionSourceImpl, 7)
            }
            3 -> {
                val function0 = `f$1` as Function0<*>
                val closeCondition = `f$0` as Function0<*>?
                val session = o as TextContextMenuSession
                // The action runs before the condition is checked, so it runs even when the
                // session stays open.
                function0.invoke()
                // Without a condition the session is always closed.
                if (if (closeCondition != null) closeCondition.invoke() as Boolean else z) {
                    session.close()
                }
                return Unit
            }
            4 -> {
                val path = `f$0` as AndroidPath
                val indicatorLineNode = `f$1` as IndicatorLineNode
                val layoutNodeDrawScope2 = o as LayoutNodeDrawScope
                // The colour is read from the animatable at each draw, so the line follows the
                // animation's current value.
                layoutNodeDrawScope2.drawContent()
                val color = indicatorLineNode.colorAnimatable.value as Color
                layoutNodeDrawScope2.drawPath(path, SolidColor(color))
                return Unit
            }
            5 -> {
                val mutableWindowInsets = `f$0` as MutableWindowInsets
                val consumedWindowInsets = `f$1` as WindowInsets
                val androidInsets = o as WindowInsets
                // Each call replaces the stored insets, so the latest argument always wins.
                mutableWindowInsets.insets = ExcludeInsets(consumedWindowInsets, androidInsets)
                return Unit
            }
            6 -> {
                val listener = `f$0` as Listener
                val accessibilityManager = `f$1` as AccessibilityManager
                // Only ON_RESUME acts; every other event returns without touching the listeners,
                // so registration repeats on each resume.
                if (o as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    val enabled = accessibilityManager.isEnabled
                    // The current enabled state is copied before registering, so the listener
                    // starts correct even if no change event follows.
                    listener.accessibilityEnabled = enabled
                    accessibilityManager.addAccessibilityStateChangeListener(listener)
                    val touchExplorationListener = listener.touchExplorationListener
                    // With no touch-exploration listener, only the accessibility-state listener is
                    // added.
                    if (touchExplorationListener != null) {
                        touchExplorationListener.enabled = accessibilityManager.isTouchExplorationEnabled
                        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener)
                    }
                }
                return Unit
            }
            7 -> {
                val multiSubscriptionSnapshotFlowManager = `f$0` as MultiSubscriptionSnapshotFlowManager
                val sendChannel = `f$1` as SendChannel<*>
                // The argument and channel are queued as an Add record in pendingChanges rather
                // than being subscribed here.
                multiSubscriptionSnapshotFlowManager.pendingChanges.add(MultiSubscriptionSnapshotFlowManager.Add(o, sendChannel))
                return Unit
            }
            8 -> {
                val compositionImpl = `f$0` as CompositionImpl
                val mutableScatterSet = `f$1` as MutableScatterSet<Any?>?
                compositionImpl.recordWriteOf(o)
                if (mutableScatterSet != null) {
                    mutableScatterSet.add(o)
                }
                return Unit
            }
            9 -> {
                val recomposer = `f$0` as Recomposer
                var th = `f$1` as Throwable?
                var th2 = o as Throwable?
                synchronized(recomposer.stateLock) {
                    if (th != null) {
                        if (th2 != null) {
                            // A cancellation is dropped instead of being attached, e.g. with f$1
                            // an IllegalStateException and the argument a CancellationException,
                            // closeCause is the IllegalStateException with nothing suppressed.
                            if (th2 is CancellationException) {
                                th2 = null
                            }
                            if (th2 != null) {
                                th.addSuppressed(th2)
                            }
                        }
                    } else {
                        // Without a captured cause, closeCause ends up null even if the argument
                        // carries a Throwable.
                        th = null
                    }
                    recomposer.closeCause = th
                    // Every path through the lock ends in ShutDown.
                    recomposer._state.value = Recomposer.State.ShutDown
                }
                return Unit
            }
            10 -> {
                val placeable = `f$0` as Placeable
                val blockGraphicsLayerModifier = `f$1` as BlockGraphicsLayerModifier
                with(o as Placeable.PlacementScope) {
                    // Placed at the origin with the modifier's layer block; branch 11 differs only
                    // in the modifier type it reads.
                    placeable.placeWithLayer(0, 0, layerBlock = blockGraphicsLayerModifier.layerBlock)
                }
                return Unit
            }
            11 -> {
                val placeable2 = `f$0` as Placeable
                val simpleGraphicsLayerModifier = `f$1` as SimpleGraphicsLayerModifier
                with(o as Placeable.PlacementScope) {
                    placeable2.placeWithLayer(0, 0, layerBlock = simpleGraphicsLayerModifier.layerBlock)
                }
                return Unit
            }
            12 -> {
                val metadataRepo = `f$0` as MetadataRepo
                val pointerInteropFilter = `f$1` as PointerInteropFilter
                val event = o as MotionEvent
                // Only for masked action 0 is the handler's Boolean kept; it picks Dispatching or
                // NotDispatching, which is stored in mEmojiCharArray.
                if (event.actionMasked == 0) {
                    metadataRepo.mEmojiCharArray =
                        if ((pointerInteropFilter.onTouchEvent as `AndroidViewHolder$$ExternalSyntheticLambda4`).invoke(event) as Boolean) {
                            PointerInteropFilter.DispatchToViewState.Dispatching
                        } else {
                            PointerInteropFilter.DispatchToViewState.NotDispatching
                        }
                } else {
                    (pointerInteropFilter.onTouchEvent as `AndroidViewHolder$$ExternalSyntheticLambda4`).invoke(event)
                }
                return Unit
            }
            13 -> {
                val request = `f$0` as LegacyTextInputMethodRequest
                val session2 = `f$1` as AndroidPlatformTextInputSession
                o as CoroutineScope
                // The coroutine scope is only cast; the returned session wraps the request
                // together with a callback built from the platform session under tag 15.
                return InputMethodSession(request, MainActivityExternalSyntheticLambda1(session2, 15))
            }
            14 -> {
                val wrappedComposition = `f$0` as WrappedComposition
                val composableLambdaImpl = `f$1` as ComposableLambdaImpl
                val composeViewContext = o as ComposeViewContext
                // A disposed composition ignores the call entirely.
                if (!wrappedComposition.disposed) {
                    val view = composeViewContext.view
                    val lifecycle = composeViewContext.lifecycleOwner.lifecycle
                    // lastContent is set before either branch, so it is already stored when a
                    // deferred observer registration runs.
                    wrappedComposition.lastContent = composableLambdaImpl
                    // The first call registers the lifecycle observer; later calls only set
                    // content, and only once the lifecycle has reached CREATED.
                    if (wrappedComposition.addedToLifecycle == null) {
                        // Observer registration has to happen on the view's thread.
                        if (Looper.myLooper() != view.handler.looper) {
                            // Off the view's thread the registration is posted, and
                            // addedToLifecycle stays null here until the posted lambda runs.
                            view.post(`OnTimeout$$ExternalSyntheticLambda0`(wrappedComposition, lifecycle, 2))
                        } else {
                            wrappedComposition.addedToLifecycle = lifecycle
                            lifecycle.addObserver(wrappedComposition)
                        }
                    } else if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        wrappedComposition.original.setContent(
                            ComposableLambdaImpl(
                                -1723985096,
                                true,
                                `MenuKt$$ExternalSyntheticLambda3`(wrappedComposition, composeViewContext, composableLambdaImpl, 7)
                            )
                        )
                    }
                }
                return Unit
            }
            15 -> {
                val layoutNode = `f$0` as LayoutNode
                val modifier = `f$1` as Modifier
                // The argument modifier comes first and the captured one is chained after it, and
                // the result replaces the node's whole modifier.
                layoutNode.setModifier((o as Modifier).then(modifier))
                return Unit
            }
            16 -> {
                val popupLayout = `f$0` as PopupLayout
                val popupPositionProvider = `f$1` as PopupPositionProvider
                o as DisposableEffectScope
                // The provider is set before updatePosition so the new position is computed with
                // it.
                popupLayout.setPositionProvider(popupPositionProvider)
                popupLayout.updatePosition()
                return `AndroidPopup_androidKt$Popup$lambda$5$0$$inlined$onDispose$1`()
            }
            17 -> {
                val context = `f$0` as Context
                val function1 = `f$1` as Function1<Any?, *>
                val granted = o as Boolean
                // A granted result skips straight to the callback.
                if (!granted) {
                    // Walk the context wrappers to find the hosting activity.
                    var current: Context = context
                    var activity: Activity? = null
                    // Unwraps ContextWrapper layers until an Activity is found; a non-wrapper
                    // context ends the loop with activity still null.
                    while (current is ContextWrapper) {
                        if (current is Activity) {
                            activity = current
                            break
                        }
                        current = current.baseContext
                    }
                    if (activity != null) {
                        val sdk = Build.VERSION.SDK_INT
                        // The two literals differ, so the negated equals is true and this test
                        // passes on every SDK level.
                        if (sdk >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA")) {
                            if (sdk >= 32) {
                                i = if (activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) 1 else 0
                            } else if (sdk == 31) {
                                // On SDK 31 the answer comes from PackageManager by reflection,
                                // and each of the three reflection failures falls back to the
                                // Activity's own check.
                                i = try {
                                    val packageManager = activity.application.packageManager
                                    val result = PackageManager::class.java
                                        .getMethod("shouldShowRequestPermissionRationale", String::class.java)
                                        .invoke(packageManager, "android.permission.CAMERA") as Boolean
                                    if (result) 1 else 0
                                } catch (e: NoSuchMethodException) {
                                    if (activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) 1 else 0
                                } catch (e: InvocationTargetException) {
                                    if (activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) 1 else 0
                                } catch (e: IllegalAccessException) {
                                    if (activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) 1 else 0
                                }
                            } else {
                                i = if (activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) 1 else 0
                            }
                        }
                    }
                    // No rationale can be shown any more, so send the user to the app's settings.
                    if (i == 0) {
                        // i also stays zero when no Activity was found, so that case opens the
                        // settings screen as well.
                        val uri = Uri.fromParts("package", context.packageName, null)
                        // The intent is started from the captured context with extra flag bits
                        // added to it.
                        context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri).addFlags(268435456))
                    }
                }
                // The callback gets the original result in every case, after any settings launch.
                function1.invoke(granted)
                return Unit
            }
            18 -> {
                val parcelableSnapshotMutableFloatState = `f$0` as ParcelableSnapshotMutableFloatState
                val state = `f$1` as State<*>
                val scope = o as ReusableGraphicsLayerScope
                // The same float drives both axes, so scaling is always uniform.
                scope.scaleX = parcelableSnapshotMutableFloatState.floatValue
                scope.scaleY = parcelableSnapshotMutableFloatState.floatValue
                // Offset packs x in the high 32 bits and y in the low 32 as float bits, e.g.
                // Offset(3f, 4f) translates by 3 on x and 4 on y.
                scope.translationX = Float.fromBits(((state.value as Offset).packedValue shr 32).toInt())
                scope.translationY = Float.fromBits(((state.value as Offset).packedValue and 0xffffffffL).toInt())
                // The origin is centred horizontally on the top edge, so scaling keeps the
                // top-centre point fixed.
                scope.transformOrigin = TransformOrigin(0.5f, 0.0f)
                return Unit
            }
            19 -> {
                val list = `f$0` as List<*>
                val function12 = `f$1` as Function1<*, *>
                val lazyColumn = o as LazyListIntervalContent
                val size = list.size
                val cutGlueContentItems = CutGlueContentItems(list, 3)
                val pdfOutlineItems = PdfOutlineItems(list, function12)
                val itemContent = ComposableLambdaImpl(802480018, true, pdfOutlineItems)
                // Adds one interval covering every list element, with a null key function and item
                // content built from the list and the captured callback.
                lazyColumn.intervals.addInterval(size, LazyListInterval(null, cutGlueContentItems, itemContent))
                return Unit
            }
            20 -> {
                val toolbar = `f$0` as TextToolbar
                val status = `f$1` as MutableState<*>
                o as DisposableEffectScope
                // The scope is only cast; the returned object pairs the toolbar with the state
                // under tag 8.
                return `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(toolbar, status, 8)
            }
            21 -> {
                val snapshotStateMap = `f$0` as SnapshotStateMap<Int, Int>
                val pagerStableUpdated = `f$1` as MutableState<Boolean>
                val page = o as Int
                val count = snapshotStateMap[page]
                // A page with no entry counts from zero, so the first call stores 1, the second 2,
                // and so on.
                snapshotStateMap[page] = (count ?: i) + 1
                // The flag is set on every call, including repeated visits to the same page.
                pagerStableUpdated.value = true
                return Unit
            }
            else -> {
                val handlerContext = `f$0` as HandlerContext
                val timeout = `f$1` as `OnTimeout$$ExternalSyntheticLambda0`
                o as Throwable?
                handlerContext.handler.removeCallbacks(timeout)
                return Unit
            }
        }
    }

    /**
     * Stores the captures in the order given, unlike the id-3 constructor, which swaps them.
     */
    constructor(obj: Any?, obj2: Any?, b: Byte) {
        `$r8$classId` = b
        `f$0` = obj
        `f$1` = obj2
    }
}
