package com.calrivik.pdf.ui

import com.calrivik.pdf.util.ComposePdfDocument

/**
 * Indices are passed through unchecked, so range handling is left to movePage.
 */
internal suspend fun movePageOnIo(document: ComposePdfDocument, from: Int, to: Int) {
    // movePage switches to the IO dispatcher itself
    document.movePage(from, to)
}
