/*
 * Binds a fixed page index to a move-recording callback and forwards the id and the before and
 * after lists unchanged.
 */
package com.calrivik.pdf.ui

internal class SafePdfMoveLambda(
    private val registerMoved: Function4<Int, Long, List<Int?>, List<Int?>, Unit>,
    private val index: Int,
) : Function3<Long, List<Int?>, List<Int?>, Unit> {
    override fun invoke(
        id: Long,
        before: List<Int?>,
        after: List<Int?>,
    ) {
        registerMoved(index, id, before, after)
    }
}
