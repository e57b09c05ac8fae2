/*
 * Maps a grid slot index to its page key in items.
 */
package com.calrivik.pdf.ui

internal class CutGlueKeyLookup(private val items: List<Long>) : (Int) -> Long {
    override fun invoke(index: Int): Long {
        return items[index]
    }
}
