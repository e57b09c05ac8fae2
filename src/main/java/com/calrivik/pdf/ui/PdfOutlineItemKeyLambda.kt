/*
 * Serves as the key function for lazy list items. Every classId branch reads items[index], which
 * throws for an out-of-range index, and then returns null.
 */
package com.calrivik.pdf.ui

private class PdfOutlineItemKeyLambda(
    private val items: List<*>,
    private val classId: Byte,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        when (classId) {
            0.toByte() -> {
                items.get(index)
                return null
            }
            1.toByte() -> {
                items.get(index)
                return null
            }
            else -> {
                items.get(index)
                return null
            }
        }
    }
}
