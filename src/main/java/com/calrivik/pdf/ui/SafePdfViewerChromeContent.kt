/*
 * Forwards the viewer state, document bundle, list and drawer states, top content slot, focus
 * requester and four callbacks unchanged and in the same order to SafePdfViewerChrome, adding no
 * layout or logic of its own.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

@Composable
private fun SafePdfViewerChromeContent(
    state: SafePdfViewerState,
    bundle: SafePdfDocumentBundle,
    listState: LazyListState,
    drawerState: DrawerState,
    topContent: @Composable () -> Unit,
    requester: FocusRequester,
    onBack: () -> Unit,
    onSearch: () -> Unit,
    onToggleEdit: () -> Unit,
    onPageChange: (Int) -> Unit
) {
    SafePdfViewerChrome(state, bundle, listState, drawerState, topContent, requester, onBack, onSearch, onToggleEdit, onPageChange)
}
