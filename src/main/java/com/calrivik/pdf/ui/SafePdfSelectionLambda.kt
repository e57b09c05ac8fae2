/*
 * Binds a page index to one of three selection updates picked by classId. Mode 0 stores page and
 * id, or clears the selection when the id is null. Mode 1 stores page and tap offset. Any other
 * value calls a callback with the page and the value converted to a Long.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.Pair

internal class SafePdfSelectionLambda private constructor(
    private val index: Int,
    private val selected: Any,
    private val classId: Byte,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (classId.toInt()) {
            0 -> {
                val id = value as Long?
                (selected as MutableState<Pair<Int, Long>?>).value = if (id != null) index to id else null
            }

            1 -> (selected as MutableState<Pair<Int, Offset>?>).value = index to (value as Offset)
            else -> (selected as Function2<Int, Long, Unit>)(index, (value as Number).toLong())
        }
    }

    /**
     * The classId given here must match the real type of the state, because invoke casts it
     * according to the mode.
     */
    internal constructor(
        index: Int,
        selected: MutableState<*>,
        classId: Byte,
    ) : this(index, selected as Any, classId)

    internal constructor(
        index: Int,
        selectHighlight: (Int, Long) -> Unit,
    ) : this(index, selectHighlight, classId = 2.toByte())
}
