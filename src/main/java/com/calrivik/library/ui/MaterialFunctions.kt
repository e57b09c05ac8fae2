/*
 * Composable helpers that supply a top app bar scroll behaviour and a closed drawer state, plus
 * enums for bar size and title alignment.
 */
package com.calrivik.library.ui

import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private val darkScheme = darkColorScheme()

@Composable
fun appBarScrollBehavior(): TopAppBarScrollBehavior? {
    // With Small as the subject, the exit-until-collapsed branch runs.
    return when (AppBarSize.Small) {
        AppBarSize.Large -> {
            val scrollState = rememberTopAppBarState()
            // canScroll always returns true, and remember keeps the same lambda across
            // recompositions.
            val canScroll = remember { { true } }
            TopAppBarDefaults.pinnedScrollBehavior(scrollState, canScroll)
        }
        AppBarSize.Medium, AppBarSize.Small -> {
            val scrollState = rememberTopAppBarState()
            val canScroll = remember { { true } }
            // A damping ratio of 1 means snapping to expanded or collapsed settles without bounce,
            // and a stiffness of 1600 sets how fast it settles.
            val snapAnimationSpec = spring<Float>(dampingRatio = 1f, stiffness = 1600f)
            // The spline decay carries the fling velocity on after the finger lifts, so the bar
            // keeps collapsing or expanding.
            val flingAnimationSpec = rememberSplineBasedDecay<Float>()
            TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                scrollState,
                canScroll,
                snapAnimationSpec,
                flingAnimationSpec
            )
        }
        // None yields null instead of a scroll behaviour.
        AppBarSize.None -> null
    }
}

@Composable
fun rememberDrawerState(): DrawerState {
    // This call with arguments resolves to the imported material3 overload rather than recursing
    // into this function. It starts Closed and accepts every state change.
    return rememberDrawerState(
        DrawerValue.Closed,
        confirmStateChange = remember { { true } }
    )
}

/**
 * In appBarScrollBehavior, Large gives a pinned bar, Medium and Small collapse on scroll, and None
 * gives null.
 */
enum class AppBarSize { Large, Medium, Small, None }

/** Where the top bar puts its title: after the navigation icon, or centred. */
enum class AppBarAlignment { Start, Center }
