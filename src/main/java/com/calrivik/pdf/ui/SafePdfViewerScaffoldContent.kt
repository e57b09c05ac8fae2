/*
 * Builds the viewer screen by filling each AppScaffold slot with a viewer composable: top bar,
 * page canvas, bottom bar, floating buttons, tool menu and edit toolbar. The same state object and
 * document go to every slot that needs them. The callbacks go only to the canvas and the bottom
 * bar.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.calrivik.library.ui.AppScaffold
import com.calrivik.library.ui.appBarScrollBehavior
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope

@Composable
private fun SafePdfViewerScaffoldContent(
    state: SafePdfViewerState,
    bundle: SafePdfDocumentBundle,
    document: SafePdfDocument?,
    requester: FocusRequester,
    drawerState: DrawerState,
    scope: CoroutineScope,
    editMode: MutableState<Boolean>,
    showTools: Boolean,
    toolsContent: @Composable () -> Unit,
    onBack: () -> Unit,
    onSearch: () -> Unit,
    onToggleEdit: () -> Unit,
    onPageChange: (Int) -> Unit
) {
    val scroll = appBarScrollBehavior()
    // Mode 0 makes SafePdfFabs show the polyline draft buttons rather than the toolbar pane.
    // showTools reaches both tool slots, while toolsContent reaches only the edit toolbar.
    AppScaffold(
        modifier              = Modifier.fillMaxSize(),
        scroll                = scroll,
        topBar                = { SafePdfTopBar(state, requester) },
        content               = { SafePdfPageCanvas(state, bundle, scope, drawerState, onBack) },
        bottomBar             = { SafePdfViewerCapture(state, document, bundle, onSearch, editMode, onToggleEdit, onPageChange) },
        fab                   = { SafePdfFabs(state, document, 0) },
        toolMenu              = { SafePdfToolMenu(state, document, showTools) },
        toolbar               = { SafePdfEditToolbar(state, document, showTools, toolsContent) }
    )
}
