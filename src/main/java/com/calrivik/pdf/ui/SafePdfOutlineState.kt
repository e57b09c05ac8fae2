package com.calrivik.pdf.ui

import androidx.compose.runtime.ProduceStateScope
import com.calrivik.pdf.util.SafeOutlineItem
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the current document's table of contents off the main thread. */
internal suspend fun ProduceStateScope<List<SafeOutlineItem>>.loadOutline(document: SafePdfDocument?) {
    // With no document, the outline is reset to empty rather than keeping the previous one.
    if (document == null) { value = emptyList(); return }
    value = withContext(Dispatchers.IO) { document.outline() }
}

/** Checks off the main thread whether the document has a table of contents. */
internal suspend fun ProduceStateScope<Boolean>.loadHasOutline(document: SafePdfDocument?) {
    // With no document, the answer is false.
    value = if (document == null) false else withContext(Dispatchers.IO) { document.outline().isNotEmpty() }
}
