package com.calrivik.pdf.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.edit
import com.calrivik.pdf.util.SafePdfDocument
import com.calrivik.pdf.util.safeKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@Composable
fun SafePdfScreenEffects(context: Context, uri: Uri, state: SafePdfViewerState, safeDocument: SafePdfDocument?, listState: LazyListState, onScrollingChanged: (Boolean) -> Unit) {
    // State Persistence Logic (Load)
    LaunchedEffect(uri) {
        // Falls back to page 0 when nothing was saved for this uri.
        state.currentPage = context.getSharedPreferences("pdf_viewer_state", Context.MODE_PRIVATE).getInt(uri.safeKey(), 0)
    }
    // State Persistence Logic (Save): store the first visible page whenever it changes
    LaunchedEffect(uri, listState) {
        // snapshotFlow emits only when the index changes, so preferences are written once per new
        // first page.
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            context.getSharedPreferences("pdf_viewer_state", Context.MODE_PRIVATE).edit {
                putInt(uri.safeKey(), index)
            }
        }
    }
    // Report scrolling at once, but report its end only after a one-second pause
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }.collectLatest { scrolling ->
            if (scrolling) {
                onScrollingChanged(true)
            } else {
                // collectLatest cancels this delay if scrolling starts again, so false is sent
                // only after a full second without scrolling.
                delay(1000L)
                onScrollingChanged(false)
            }
        }
    }
}
