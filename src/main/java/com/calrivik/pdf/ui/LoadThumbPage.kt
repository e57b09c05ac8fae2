/*
 * Fills a produced thumbnail state from the cache when possible, else renders the page by index
 * and caches a non-null result.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calrivik.pdf.util.SafePdfPage

internal suspend fun ProduceStateScope<SafePdfPage?>.loadThumbPage(
    cache: SnapshotStateMap<Long, SafePdfPage>,
    pageKey: Long,
    index: Int,
    renderPage: suspend (Int) -> SafePdfPage?,
) {
    val cached = cache[pageKey]
    if (cached != null) {
        value = cached
        return
    }
    // A negative index leaves value unchanged.
    if (index < 0) return
    val page = renderPage(index)
    if (page != null) cache[pageKey] = page
    value = page
}
