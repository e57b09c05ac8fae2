/*
 * Records a shape choice (classId 0), or a markup choice for any other classId, in kindState and
 * sets toolState to the matching EditTool. It then clears resetState and calls onDone last, so
 * onDone already sees the new kind and tool; a selection of the wrong type throws at the cast.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState

// Selects a shape (classId 0) or markup kind and switches to the matching edit tool.
class SafePdfViewerScreenLambda103(
    val onDone: Function0<*>,
    val kindState: MutableState<Any?>,
    val toolState: MutableState<Any?>,
    val resetState: MutableState<Any?>,
    val classId: Byte,
) : Function1<Any?, Any?> {

    override fun invoke(selection: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val kind = selection as ShapeKind
                kindState.value = kind
                toolState.value = EditTool.SHAPE
                resetState.value = null
                onDone.invoke()
            }
            else -> {
                val kind = selection as MarkupKind
                kindState.value = kind
                toolState.value = EditTool.MARKUP
                resetState.value = null
                onDone.invoke()
            }
        }
        return Unit
    }
}
