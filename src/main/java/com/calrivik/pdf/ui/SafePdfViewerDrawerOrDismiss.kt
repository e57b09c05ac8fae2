/*
 * Handles one back action by closing the innermost open UI layer in a fixed order, and calls
 * onBack only when nothing is left to close.
 */
package com.calrivik.pdf.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Back press: closes the nav drawer, else leaves search, else leaves selection, else
// leaves the viewer.
internal class SafePdfViewerDrawerOrDismiss(
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
    private val onBack: () -> Unit,
    private val isSearching: MutableState<Boolean>,
    private val searchQuery: MutableState<String>,
    private val isSelecting: MutableState<Boolean>,
    private val selectedItem: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Closing the drawer suspends, so it runs in the scope; leaving search also clears the
        // query, and leaving selection clears the selected item.
        if (drawerState.isOpen) scope.launch { drawerState.close() }
        else if (isSearching.value) { isSearching.value = false; searchQuery.value = "" }
        else if (isSelecting.value) { isSelecting.value = false; selectedItem.value = null }
        else onBack()
    }
}
