/*
 * Wraps a callback as a no-argument function whose action is picked by classId. Most ids pass one
 * fixed EditTool to the callback and return Unit. Id 1 instead returns a new closed DrawerState.
 */
package com.calrivik.pdf.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

class SafePdfEditToolbarLambda0(private val function: (EditTool) -> Unit, private val classId: Byte) : Function0<Any?> {
    
    /**
     * With no id given, classId is 1, so invoke builds a DrawerState instead of selecting a tool.
     */
    constructor(function: (EditTool) -> Unit) : this(function, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                function(EditTool.SELECT)
                return Unit
            }
            1 -> {
                // This id holds a drawer confirm-state callback instead of a tool selector.
                return DrawerState(DrawerValue.Closed, function as (DrawerValue) -> Boolean)
            }
            // Id 1 casts the callback to a DrawerValue-to-Boolean function and passes it as the
            // drawer's confirm-state callback.
            2 -> {
                function(EditTool.TEXT)
                return Unit
            }
            3 -> {
                function(EditTool.DRAW)
                return Unit
            }
            4 -> {
                function(EditTool.NOTE)
                return Unit
            }
            5 -> {
                function(EditTool.CALLOUT)
                return Unit
            }
            6 -> {
                function(EditTool.REDACT)
                return Unit
            }
            else -> {
                // Every id outside 0 to 6, such as 7 or -1, lands here and selects IMAGE.
                function(EditTool.IMAGE)
                return Unit
            }
        }
    }
}
