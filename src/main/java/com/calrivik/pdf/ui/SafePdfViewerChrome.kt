/*
 * Draws the viewer's surrounding UI: an outline drawer wraps a scaffold whose title, navigation
 * icon and actions each switch on state.searching, with the edit dialogs composed after the
 * drawer. Most handlers are small objects picked by a number, such as SafePdfStateResets(state, n)
 * and SafePdfStateSetters(state, n), rather than inline lambdas. SafePdfViewerState is shared by
 * all of these pieces and by the page list. The save paths all end in savePdf. Save writes over
 * bundle.uri. Save as lets the user pick a new file through a create-document launcher. Protect
 * first asks for a password, then picks a file, then writes document.saveWithPassword.
 */
package com.calrivik.pdf.ui

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.calrivik.library.ui.AlertDialog
import com.calrivik.library.ui.AppScaffold
import com.calrivik.library.ui.Checkbox
import com.calrivik.library.ui.DropdownMenu
import com.calrivik.library.ui.DropdownMenuItem
import com.calrivik.library.ui.HorizontalDivider
import com.calrivik.library.ui.IconButton
import com.calrivik.library.ui.IconEdit
import com.calrivik.library.ui.IconKeyboardArrowDown
import com.calrivik.library.ui.IconKeyboardArrowUp
import com.calrivik.library.ui.IconMenu
import com.calrivik.library.ui.IconMoreVert
import com.calrivik.library.ui.IconNavigation
import com.calrivik.library.ui.IconSearch
import com.calrivik.library.ui.IconShare
import com.calrivik.library.ui.Text
import com.calrivik.library.ui.TextButton
import com.calrivik.library.ui.TextField
import com.calrivik.library.ui.appBarScrollBehavior
import com.calrivik.pdf.R
import com.calrivik.pdf.util.SafeOutlineItem
import kotlinx.coroutines.launch

/**
 * The viewer's bars, outline drawer and dialogs around [topContent] (the pages). Back closes the
 * drawer, else leaves search, else calls [onBack]. [onPageChange] takes an outline entry's page.
 */
@Composable
internal fun SafePdfViewerChrome(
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
    // The pages' text selection sets these; back clears a selection first.
    val selecting = state.selectingState
    // These are passed as State objects, not values, so the back handler reads and writes them
    // when back is pressed rather than when this composed.
    val selectedText = state.selectedTextState
    // BackHandler is enabled by default, so it always takes back while the chrome is shown. It
    // gets the drawer, the scope to close it, and the search and selection states it may clear.
    BackHandler(onBack = SafePdfViewerDrawerOrDismiss(drawerState, state.scope, onBack, state.searchingState, state.queryState, selecting, selectedText))
    // The drawer wraps the whole scaffold, so when opened it covers the bars as well as the pages.
    PdfOutlineDrawer(bundle.outline, drawerState, onPageChange) {
        // The bottom bar exists only in edit mode and uses SafePdfFabs variant 1. The floating
        // action always uses variant 0.
        AppScaffold(
            title = { SafePdfTopBar(state, requester) },
            navigationIcon = { SafePdfNavigation(state, bundle, drawerState, onBack) },
            actions = { SafePdfBarActions(state, bundle, onSearch, onToggleEdit) },
            scrollBehavior = appBarScrollBehavior(),
            bottomBar = { if (state.editMode) SafePdfFabs(state, bundle.document, 1) },
            floatingAction = { SafePdfFabs(state, bundle.document, 0) },
        ) { padding -> Box(Modifier.padding(padding)) { topContent() } }
    }
    // Composed outside the drawer on every recomposition, so the dialogs do not depend on whether
    // the drawer is open.
    SafePdfEditDialogs(state, bundle.document)
}

/** The bar's title: while searching, the search field and its match-case option. */
@Composable
internal fun SafePdfTopBar(state: SafePdfViewerState, requester: FocusRequester) {
    // Returning early leaves the title slot empty whenever search is off.
    if (!state.searching) return
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the field the width left after the checkbox and its label. The
        // focusRequester link is what lets SafePdfViewerLoaded focus it when search starts.
        TextField(
            state.query, SafePdfStateSetters(state, 0), Modifier.weight(1f).focusRequester(requester),
            label = { Text(stringResource(R.string.search)) }, singleLine = true,
        )
        // The checkbox's change handler is setter 1, beside the query's setter 0.
        Checkbox(state.caseSensitive, SafePdfStateSetters(state, 1))
        Text(stringResource(R.string.checkbox_label), style = MaterialTheme.typography.labelSmall)
    }
}

/** Leaves search while searching; else opens the outline, or, with none, goes back. */
@Composable
private fun SafePdfNavigation(state: SafePdfViewerState, bundle: SafePdfDocumentBundle, drawerState: DrawerState, onBack: () -> Unit) {
    // Searching is checked first, so the leave-search icon shows even when the document has an
    // outline. The drawer icon appears only when an outline exists. DrawerState.open is a suspend
    // call, hence the launch.
    when {
        state.searching -> IconNavigation(SafePdfStateResets(state, 0))
        bundle.outline.isEmpty() -> IconNavigation(onBack)
        else -> IconButton({ state.scope.launch { drawerState.open() } }) { IconMenu() }
    }
}

/**
 * While searching: "current/total" and previous/next match. Else: search, share, and a menu with
 * save, save as and protect; each save says through AppMessages whether it worked.
 */
@Composable
private fun SafePdfBarActions(state: SafePdfViewerState, bundle: SafePdfDocumentBundle, onSearch: () -> Unit, onToggleEdit: () -> Unit) {
    val context = LocalContext.current
    val saved = stringResource(R.string.pdf_saved)
    val failed = stringResource(R.string.pdf_save_failed)
    // This is the suggested file name for both create-document pickers. It falls back when the Uri
    // has no path segment.
    val name = bundle.uri.lastPathSegment ?: "document.pdf"
    // Kept across recompositions so the protect launcher's callback can read it after the picker
    // returns. Nothing here clears it.
    var protectPassword by remember { mutableStateOf("") }
    // target is null when the picker is cancelled, and then nothing is written. The bytes are
    // produced by save() inside the coroutine, after a file was picked.
    val saveAs = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { target ->
        if (target != null) state.scope.launch { savePdf(bundle.document.save(), context, target, saved, failed) }
    }
    // Same flow as save as, but the bytes come from saveWithPassword using the password typed into
    // the prompt.
    val protect = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { target ->
        if (target != null) state.scope.launch { savePdf(bundle.document.saveWithPassword(protectPassword), context, target, saved, failed) }
    }
    // While searching, only the match counter and arrows are shown. The return skips every other
    // action and the protect prompt.
    if (state.searching) {
        if (state.matches.isNotEmpty()) {
            // matchIndex starts at 0, so the counter adds one; index 2 of 5 matches reads "3/5".
            Text("${state.matchIndex + 1}/${state.matches.size}", Modifier.padding(end = 8.dp))
            IconButton(SafePdfStateResets(state, 1)) { IconKeyboardArrowUp() }
            IconButton(SafePdfStateResets(state, 2)) { IconKeyboardArrowDown() }
        }
        return
    }
    var menuExpanded by remember { mutableStateOf(false) }
    IconButton(onToggleEdit) { IconEdit() }
    if (state.editMode) SafePdfEditActions(state, bundle.document)
    IconButton(onSearch) { IconSearch() }
    IconButton({
        // Shares the file's own Uri as the stream, typed as a PDF, and starts the activity
        // directly without a chooser.
        val share = Intent(Intent.ACTION_SEND)
        share.type = "application/pdf"
        share.putExtra(Intent.EXTRA_STREAM, bundle.uri)
        context.startActivity(share)
    }) { IconShare() }
    Box {
        IconButton({ menuExpanded = true }) { IconMoreVert() }
        DropdownMenu(menuExpanded, { menuExpanded = false }) {
            DropdownMenuItem({ Text(stringResource(R.string.save)) }, {
                menuExpanded = false
                // Plain save writes the current bytes back over the Uri the document was opened
                // from; savePdf truncates it first.
                state.scope.launch { savePdf(bundle.document.save(), context, bundle.uri, saved, failed) }
            })
            // The menu is closed before the picker opens, with name as the suggested title.
            DropdownMenuItem({ Text(stringResource(R.string.save_as)) }, { menuExpanded = false; saveAs.launch(name) })
            // The reset object is built and invoked at once, in the same tap that closes the menu.
            DropdownMenuItem({ Text(stringResource(R.string.pdf_encrypt_title)) }, { menuExpanded = false; SafePdfStateResets(state, 4)() })
        }
    }
    // Confirming closes the prompt before opening the file picker, so the prompt is gone while the
    // file is being chosen. error is always false here.
    if (state.showEncrypt) {
        SafePdfPasswordPrompt(protectPassword, { protectPassword = it }, false, {
            state.showEncrypt = false
            protect.launch(name)
        }, SafePdfStateResets(state, 9))
    }
}

/** A password field in a dialog; [error] adds the incorrect-password line. */
@Composable
fun SafePdfPasswordPrompt(password: String, onChange: (String) -> Unit, error: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit) {
    // Both dismissing the dialog and its close button call onCancel.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.pdf_encrypt)) } },
        dismissButton = { TextButton(onCancel) { Text(stringResource(R.string.close)) } },
        title = { Text(stringResource(R.string.pdf_encrypt_title)) },
        text = {
            Column {
                // The error line sits above the field, so the typed password stays in view.
                if (error) Text(stringResource(R.string.incorrect_password), color = MaterialTheme.colorScheme.error)
                TextField(password, onChange, label = { Text(stringResource(R.string.password)) },
                    visualTransformation = PasswordVisualTransformation(), singleLine = true)
            }
        },
    )
}

/** The outline in a drawer over [content]; tapping an entry hands its page to [onSelect]. */
@Composable
fun PdfOutlineDrawer(items: List<SafeOutlineItem>, drawerState: DrawerState, onSelect: (Int) -> Unit, content: @Composable () -> Unit) {
    // The drawer sheet, a plain Modifier, the drawer state, drawerState.isOpen and the content are
    // handed to SafePdfViewerDialogComposables. The object it builds is invoked at once by the
    // trailing call.
    SafePdfViewerDialogComposables(
        {
            ModalDrawerSheet {
                Text(stringResource(R.string.outline), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
                HorizontalDivider()
                // Outline rows are emitted by the pdfOutlineItemContent extension, which also
                // receives the select callback.
                LazyColumn(Modifier.fillMaxSize()) { pdfOutlineItemContent(items, onSelect) }
            }
        },
        Modifier, drawerState, drawerState.isOpen, content,
    )()
}
