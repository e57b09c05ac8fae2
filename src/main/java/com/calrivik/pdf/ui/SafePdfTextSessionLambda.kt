/*
 * Updates one piece of text-editing state from a value, chosen by classId. Modes 0 and 1 both
 * store a Color, and any other mode replaces only the text field value of the current TextSession.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

internal class SafePdfTextSessionLambda(
    private val state: MutableState<*>,
    private val classId: Byte,
) : Function1<Any, Unit> {
    @Suppress("UNCHECKED_CAST", "UNUSED")
    override fun invoke(value: Any) {
        when (classId.toInt()) {
            0 -> (state as MutableState<Color?>).value = value as Color
            1 -> (state as MutableState<Color?>).value = value as Color
            else -> {
                val textValue: TextFieldValue = value as TextFieldValue
                val sessionState = state as MutableState<TextSession?>
                val current = sessionState.value
                // Page, origin, size, colour and annotId are copied from the current session. When
                // no session is open the state stays null, so the text value is dropped.
                val updated =
                    if (current != null) {
                        TextSession(
                            current.page,
                            current.origin,
                            current.size,
                            current.color,
                            current.annotId,
                            textValue,
                        )
                    } else {
                        null
                    }
                sessionState.value = updated
            }
        }
    }
}
