/*
 * Turns a two-ReorderableItemInfo block into an (Int, Int) callback by wrapping each index.
 */
package com.calrivik.library.ui

internal class ReorderableGridWrapper<T>(val block: (ReorderableItemInfo, ReorderableItemInfo) -> T) : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {
        block(
            ReorderableItemInfo(from),
            ReorderableItemInfo(to)
        )
    }
}
