/*
 * Runs a debounced text search over the selected PDF, publishes the hits as (page, rectangle)
 * pairs and resets the current match to the first.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun searchPdf(
    selectedPdf: SafePdfDocument?,
    isSearching: MutableState<Boolean>,
    query: State<String>,
    searchMatches: MutableState<List<Pair<Int, Rect>>>,
    caseSensitive: State<Boolean>,
    matchIndex: MutableIntState,
) {
    // A missing document, inactive search or blank query clears the matches and skips searching.
    if (selectedPdf == null || !isSearching.value || query.value.isBlank()) {
        searchMatches.value = emptyList(); return
    }
    delay(250L) // debounce
    // The query and case flag are read after the delay, so the latest values are searched.
    val q = query.value
    val cs = caseSensitive.value
    val hits = withContext(Dispatchers.IO) { selectedPdf.search(q, cs) }
    searchMatches.value = hits.map { it.page to Rect(it.x0, it.y0, it.x1, it.y1) }
    matchIndex.intValue = 0
}
