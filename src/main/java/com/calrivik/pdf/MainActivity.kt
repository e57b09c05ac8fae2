/*
 * Shows PDFs in Jetpack Compose and picks which screen the app shows. The viewer screen keeps its
 * search query, its match list and the current match index in Compose state. A launched effect
 * turns that state into highlights and scrolls to the current match. Its top bar can share the
 * document, and tapping a link opens it in another app. The activity reads the launching intent,
 * then a root composable chooses among cut-and-glue, the viewer, capture and a menu of buttons,
 * and shows app messages as snackbars.
 */
package com.calrivik.pdf

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.pdf.PdfDocument
import androidx.pdf.PdfPoint
import androidx.pdf.PdfRect
import androidx.pdf.compose.PdfViewer
import androidx.pdf.compose.PdfViewerState
import androidx.pdf.view.Highlight
import com.calrivik.library.util.AppMessages
import com.calrivik.pdf.ui.CapturePdfScreen
import com.calrivik.library.util.HostScaffoldInfo
import com.calrivik.library.util.LocalHostScaffoldInfo
import com.calrivik.library.util.LocalSnackbarHostState
import com.calrivik.pdf.ui.SafePdfViewerScreen
import com.calrivik.pdf.ui.CutGlueScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the whole search flow: opening the bar starts a search, each edit starts another, and the
 * arrow buttons move the index. Highlights and scrolling are driven from state by the effect
 * below, not by these handlers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PdfViewerScreen(
    pdfDocument: PdfDocument,
) {
    val pdfState = remember { PdfViewerState() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val showSearchBar = remember { mutableStateOf(false) }
    val searchResults = remember { mutableStateOf(listOf<PdfRect>()) }
    // Keyed on the result list, so when a different list is assigned the index is recreated at 0
    // and never points past the end of a shorter list.
    val searchIndex = remember(searchResults.value) { mutableIntStateOf(0) }
    val searchText = remember { mutableStateOf("") }
    val searchJob = remember { mutableStateOf<Job?>(null) }
    // Only enabled while the bar is open; emptying the results makes the effect below clear all
    // highlights.
    BackHandler(showSearchBar.value) {
        showSearchBar.value = false
        searchResults.value = listOf()
    }
    LaunchedEffect(searchResults.value, searchIndex.intValue) {
        // Every match is highlighted: the one at searchIndex gets its own color and the rest are
        // yellow.
        pdfState.setHighlights(searchResults.value.mapIndexed { idx, it -> Highlight(it, if(idx == searchIndex.intValue) 0xFFFFA500.toInt() else Color.Yellow.toArgb()) })
        // Highlights are replaced before this check, so an empty list clears them without indexing
        // into it.
        if(searchResults.value.isEmpty()) return@LaunchedEffect
        // Scrolls to the current match's page at its left/top corner, e.g. a match with pageNum 4
        // brings page 4 into view at that point.
        pdfState.scrollToPosition(PdfPoint(searchResults.value[searchIndex.intValue].pageNum, searchResults.value[searchIndex.intValue].left, searchResults.value[searchIndex.intValue].top))
    }
    fun search() {
        // A newer search cancels the one before, so older results never replace newer ones.
        searchJob.value?.cancel()
        searchJob.value = scope.launch {
            // Searches every page from 0 up to pageCount - 1; a document with no pages gives an
            // empty range and no results.
            searchResults.value = pdfDocument.searchDocument(searchText.value, 0..<pdfDocument.pageCount).let { matches ->
                // one rect per match: the first bounds box, tagged with its page number
                (0..<matches.size()).map { index ->
                    val key = matches.keyAt(index)
                    // The key is used as the page number of every rect from that entry, and
                    // matches with no bounds boxes are dropped.
                    matches.valueAt(index).mapNotNull { it.bounds.firstOrNull()?.let { PdfRect(key, it) } }
                }
            }.flatten()
        }
    }
    val requester = remember { FocusRequester() }
    // Opening the bar focuses the text field and reruns the query already typed, so reopening
    // restores the previous matches; closing it empties them.
    LaunchedEffect(showSearchBar.value) {
        if(showSearchBar.value) {
            requester.requestFocus()
            search()
        } else {
            searchResults.value = listOf()
        }
    }
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        topBar = {
            TopAppBar(
                title = {},
                actions = {
                    if(showSearchBar.value) {
                        if(searchResults.value.isNotEmpty())
                            // Shown 1-based, e.g. index 0 of 5 matches reads "1 of 5".
                            Text("${searchIndex.intValue + 1} of ${searchResults.value.size}   ")
                    } else {
                        IconButton(onClick = { showSearchBar.value = true }) {
                            Icon(Icons.Default.Search, contentDescription = null)
                        }
                        // Sends the document's uri as a stream typed application/pdf to whichever
                        // app handles ACTION_SEND.
                        IconButton(onClick = {
                            val share = Intent(Intent.ACTION_SEND)
                            share.type = "application/pdf"
                            share.putExtra(Intent.EXTRA_STREAM, pdfDocument.uri)
                            context.startActivity(share)
                        }) {
                            Icon(Icons.Default.Share, contentDescription = null)
                        }
                    }
                }
            )
        },
        bottomBar = {
            if(showSearchBar.value) {
                BottomAppBar {
                    // Every keystroke starts a fresh search, and search() cancels the one still
                    // running.
                    OutlinedTextField(value = searchText.value, onValueChange = { searchText.value = it; search() }, modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(requester), label = {}, keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.None,
                    ), singleLine = true)
                }
            }
        },
        floatingActionButton = {
            if(showSearchBar.value) {
                Column {
                    // Stops at 0, so the index never goes negative.
                    SmallFloatingActionButton(onClick = {
                        if(searchIndex.intValue > 0) searchIndex.intValue--
                    }) {
                        Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
                    }
                    // With no results size - 1 is -1, so the index stays at 0.
                    SmallFloatingActionButton(onClick = {
                        if(searchIndex.intValue < searchResults.value.size - 1) searchIndex.intValue++
                    }) {
                        Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
                    }
                }
            }
        }
    ) { paddingValues ->
        // False when no installed app opens the link's scheme.
        val onLinkClick: (Uri) -> Boolean = { uri ->
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                // Returns true to tell the viewer the link was handled by another app.
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }
        Column(Modifier.padding(paddingValues)) {
            PdfViewer(
                pdfDocument,
                pdfState,
                onLinkClick = onLinkClick
            )
        }
    }
}


/**
 * Dismiss requests are ignored, so the dialog stays until the caller stops composing it. When
 * errorMessage is non-null it is shown in the error color and the field is marked as an error.
 * rememberSaveable keeps the typed text across configuration changes.
 */
@Composable
fun PasswordDialog(
    onPasswordEntered: (String) -> Unit,
    errorMessage: String? = null
) {
    val passwordState = rememberSaveable { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            Button(onClick = { onPasswordEntered(passwordState.value) }) {
                Text("OK")
            }
        },
        title = {  },
        text = {
            Column {
                Text("This PDF is password protected. Please enter the password.")
                errorMessage?.let { msg ->
                    Text(text = msg, color = MaterialTheme.colorScheme.error)
                }
                OutlinedTextField(
                    value = passwordState.value,
                    onValueChange = { passwordState.value = it },
                    label = { },
                    isError = errorMessage != null,
                    singleLine = true
                )
            }
        }
    )
}

/** The program's start: the viewer on a PDF handed in with ACTION_VIEW, else the root screen. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the intent's data only for ACTION_VIEW; any other launch passes null and starts on
        // the menu.
        val opened = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data
        setContent { MaterialTheme { AppRoot(opened) } }
    }
}

/**
 * Four flags pick the screen: cut-and-glue wins, then an open document, then capture, else the
 * menu.
 */
@Composable
private fun AppRoot(opened: Uri?) {
    val snackbar = remember { SnackbarHostState() }
    var document by remember { mutableStateOf(opened) }
    var capturing by remember { mutableStateOf(false) }
    var cutGlue by remember { mutableStateOf(false) }
    // A cancelled picker returns null and leaves the current document as it is.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { if (it != null) document = it }
    // showSnackbar suspends until the snackbar is gone, so messages are shown one after another in
    // the order collected.
    LaunchedEffect(snackbar) { AppMessages.messages.collect { snackbar.showSnackbar(it.text) } }
    val onBack = { document = null }
    // The back callback added last takes precedence, so back closes cut-and-glue first, then
    // capture, then the open document.
    BackHandler(document != null, onBack)
    BackHandler(capturing) { capturing = false }
    BackHandler(cutGlue) { cutGlue = false }
    // Children read the snackbar host and a HostScaffoldInfo built with 2 when a document is open
    // and 1 otherwise, along with the same onBack that clears the document.
    CompositionLocalProvider(
        LocalSnackbarHostState provides snackbar,
        LocalHostScaffoldInfo provides HostScaffoldInfo(null, if (document != null) 2 else 1, onBack),
    ) {
        Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
            val current = document
            if (cutGlue) CutGlueScreen { cutGlue = false } else if (current != null) {
                Box(Modifier.padding(padding)) { SafePdfViewerScreen(current, onBack) }
            } else if (capturing) {
                // The first callback only leaves capture; the second also opens the uri it
                // receives in the viewer.
                CapturePdfScreen({ capturing = false }, { capturing = false; document = it })
            } else {
                Column(Modifier.padding(padding).padding(16.dp)) {
                    // Restricts the system picker to documents of MIME type application/pdf.
                    Button(onClick = { picker.launch(arrayOf("application/pdf")) }) { Text("Open PDF") }
                    Button(onClick = { capturing = true }) { Text("Capture") }
                    Button(onClick = { cutGlue = true }) { Text("Cut & glue") }
                }
            }
        }
    }
}
