/*
 * Packs one of three composables behind a single @Composable function object: an extended floating
 * action button, a modal navigation drawer, or the password prompt. Each constructor stores its
 * arguments in four untyped slots plus a flag and sets classId. invoke() switches on classId and
 * casts the slots back to the types that constructor stored.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.ui.Modifier

internal class SafePdfViewerDialogComposables : @Composable () -> Unit {
    // Selects which composable invoke() renders; set by the constructor used.
    private val classId: Byte
    /**
     * Untyped argument slots whose meaning depends on classId, so reading one requires the
     * matching constructor's layout.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val flag: Boolean
    
    constructor(
        icon: @Composable (() -> Unit),
        text: @Composable (() -> Unit),
        onClick: () -> Unit,
        modifier: Modifier,
        expanded: Boolean,
    ) {
        this.classId = 1
        this.first = icon
        this.second = text
        this.third = onClick
        this.fourth = modifier
        this.flag = expanded
    }
    
    constructor(
        drawerContent: @Composable (() -> Unit),
        modifier: Modifier,
        drawerState: DrawerState,
        gesturesEnabled: Boolean,
        content: @Composable (() -> Unit),
    ) {
        this.classId = 2
        this.first = drawerContent
        this.second = modifier
        this.third = drawerState
        this.fourth = content
        this.flag = gesturesEnabled
    }
    
    constructor(
        password: String,
        onPasswordChange: (String) -> Unit,
        error: Boolean,
        confirm: () -> Unit,
        cancel: () -> Unit,
    ) {
        // The password prompt uses id 0, which invoke() reaches through its else branch rather
        // than an explicit case.
        this.classId = 0
        this.first = password
        this.second = onPasswordChange
        this.third = confirm
        this.fourth = cancel
        this.flag = error
    }
    
    @Composable
    override operator fun invoke() {
        when (classId) {
            // Casts must follow constructor one's slot order, or composition fails with
            // ClassCastException. The button takes its text first, then its icon.
            1.toByte() -> ExtendedFloatingActionButton(
                second as @Composable () -> Unit,
                first as @Composable () -> Unit,
                third as () -> Unit,
                fourth as Modifier,
                flag
            )
            // Content is passed by name so it skips the defaulted parameters that follow
            // gesturesEnabled; the flag supplies gesturesEnabled.
            2.toByte() -> ModalNavigationDrawer(
                first as @Composable () -> Unit,
                second as Modifier,
                third as DrawerState,
                flag,
                content = fourth as @Composable () -> Unit
            )
            else -> SafePdfPasswordPrompt(first as String, second as (String) -> Unit, flag, third as () -> Unit, fourth as () -> Unit)
        }
    }
}
