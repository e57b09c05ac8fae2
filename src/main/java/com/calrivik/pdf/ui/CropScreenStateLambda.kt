/*
 * Implements a zero-argument function object whose branch is chosen by classId. Case 0 writes
 * index into the state and returns Unit, which is how a crop handle marks itself active when a
 * drag starts. Case 1 treats the buffer's contents as a TextLayoutResult and returns the number of
 * the line that contains offset index.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.GapBuffer

class CropScreenStateLambda private constructor(
    private val index: Int,
    private val state: MutableState<Int?>?,
    private val buffer: GapBuffer?,
    private val classId: Byte
) : () -> Any {

    constructor(index: Int, state: MutableState<Int?>) : this(index, state, null, 0)

    constructor(buffer: GapBuffer, index: Int) : this(index, null, buffer, 1)

    override fun invoke(): Any {
        when(classId) {
            0.toByte() -> {
                state!!.value = index
            }
            else -> {
                return (buffer!!.buffer as TextLayoutResult).multiParagraph.getLineForOffset(index)
            }
        }
        return Unit
    }
}
