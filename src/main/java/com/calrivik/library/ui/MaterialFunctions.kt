package com.calrivik.library.ui

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExitUntilCollapsedScrollBehavior
import androidx.compose.material3.PinnedScrollBehavior
import androidx.compose.material3.`RippleKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.ScrimKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import okio.internal.`ZipFilesKt$$ExternalSyntheticLambda1`

/**
 * Built once when the file loads and shared by every caller.
 */
private val darkScheme = darkColorScheme()

@Composable
fun appBarScrollBehavior(): TopAppBarScrollBehavior? {
    // The subject is fixed at Small, so this always returns an ExitUntilCollapsedScrollBehavior
    // and never null.
    return when (AppBarSize.Small) {
        AppBarSize.Large -> {
            val contentPadding = TopAppBarDefaults.ContentPadding
            val scrollState = rememberTopAppBarState()
            // Remembered without keys, so it keeps one identity and does not invalidate the
            // remember keys below.
            val canScroll = remember { `RippleKt$$ExternalSyntheticLambda0`(14) }
            remember(scrollState, canScroll) { PinnedScrollBehavior(scrollState, canScroll) }
        }
        AppBarSize.Medium, AppBarSize.Small -> {
            val contentPadding = TopAppBarDefaults.ContentPadding
            val scrollState = rememberTopAppBarState()
            val canScroll = remember { `RippleKt$$ExternalSyntheticLambda0`(14) }
            val snapAnimationSpec = ScrimKt.value(MotionSchemeKeyTokens.DefaultEffects)
            val flingAnimationSpec = SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay()
            // The behaviour is rebuilt only when one of these four keys changes; otherwise the
            // same instance survives recomposition.
            remember(
                scrollState,
                canScroll,
                snapAnimationSpec,
                flingAnimationSpec
            ) { ExitUntilCollapsedScrollBehavior(scrollState, snapAnimationSpec, flingAnimationSpec, canScroll) }
        }
        AppBarSize.None -> null
    }
}

@Composable
fun rememberDrawerState(): DrawerState {
    // The remembered lambda keeps the same confirmStateChange instance across recompositions.
    return rememberDrawerState(
        confirmStateChange = remember { `ZipFilesKt$$ExternalSyntheticLambda1`(18) }
    )
}
