package com.calrivik.pdf.ui

internal class SafePdfMoveLambda(
    private val registerMoved: Function4<Int, Long, List<Int?>, List<Int?>, Unit>,
    private val index: Int,
) : Function3<Long, List<Int?>, List<Int?>, Unit> {
    override fun invoke(
        p1: Long,
        p2: List<Int?>,
        p3: List<Int?>,
    ) {
        // Adds this page index ahead of the move arguments.
        registerMoved(index, p1, p2, p3)
    }
}
