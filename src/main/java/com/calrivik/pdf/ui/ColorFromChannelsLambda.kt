/*
 * Writes a slider value into stateA and reports a colour built from all three states, with classId
 * choosing whether stateA fills the red (0), green (1) or blue (any other id) slot.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Color

// Stores one RGB channel from a slider value and reports the resulting colour.
private class ColorFromChannelsLambda(
    private val onColor: (Color) -> Unit,
    private val stateA: MutableFloatState,
    private val stateB: MutableFloatState,
    private val stateC: MutableFloatState,
    private val classId: Byte
) : (Float) -> Unit {
    override fun invoke(v: Float) {
        when (classId) {
            0.toByte() -> {
                stateA.floatValue = v
                // The colour is read from the states after the write, so stateB and stateC keep
                // the values the other sliders last stored.
                onColor(Color(stateA.floatValue, stateB.floatValue, stateC.floatValue))
            }
            1.toByte() -> {
                stateA.floatValue = v
                onColor(Color(stateB.floatValue, stateA.floatValue, stateC.floatValue)) // stateA is G
            }
            else -> {
                stateA.floatValue = v
                onColor(Color(stateB.floatValue, stateC.floatValue, stateA.floatValue)) // stateA is B
            }
        }
    }
}
