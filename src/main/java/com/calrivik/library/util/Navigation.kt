/*
 * Composition locals that give nested screens the scaffold's top-bar actions, content padding,
 * snackbar host and title/back-stack info, plus tween specs and a resize mode for navigation
 * transitions.
 */
package com.calrivik.library.util

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

/**
 * Null means there are no actions to show.
 */
val LocalTopAppBarActions = staticCompositionLocalOf<(@Composable RowScope.() -> Unit)?> { null }

val LocalPaddingValues = staticCompositionLocalOf { PaddingValues() }

/**
 * Has no default, so reading it without a provider throws IllegalStateException from error().
 */
val LocalSnackbarHostState = staticCompositionLocalOf<SnackbarHostState> { error("no snackbar host state") }

data class HostScaffoldInfo(
    val title: String?,
    val backStackSize: Int,
    val onBack: () -> Unit
)

/**
 * Default: no title, a back stack of one and a back handler that does nothing.
 */
val LocalHostScaffoldInfo = staticCompositionLocalOf { HostScaffoldInfo(null, 1) {} }

// Emphasized easing shared by the navigation transitions
private val emphasizedEasing = CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f)

private val enterSpec = tween<Float>(220, easing = emphasizedEasing)

@OptIn(ExperimentalSharedTransitionApi::class)
private val sharedResizeMode =
    SharedTransitionScope.ResizeMode.scaleToBounds(ContentScale.FillWidth, Alignment.Center)

/**
 * Fades run in 110 ms, half the 220 ms of the enter, exit and pop tweens.
 */
private val fadeSpec = tween<Float>(110, easing = LinearEasing)

private val exitSpec = tween<Float>(220, easing = emphasizedEasing)

private val popSpec = tween<Float>(220, easing = emphasizedEasing)
