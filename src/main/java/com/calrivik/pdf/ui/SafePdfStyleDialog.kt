/*
 * Shows a modal dialog for editing a drawing style: a color picked from preset swatches or red,
 * green and blue sliders, plus opacity and line width sliders. The three color channels live in
 * state local to the dialog, seeded from selectedColor. Every swatch tap or channel slider move
 * rebuilds a color from all three channels and passes it to onColor. Opacity and line width are
 * not stored here: their sliders show the caller's values and forward each change, so they only
 * move when the caller recomposes with the new value.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calrivik.pdf.R

/**
 * Both an outside dismissal and the Close button call onDismiss, and nothing is applied on
 * closing, because every change has already been reported through the callbacks as it happened.
 */
@Composable
internal fun StyleDialog(
    selectedColor: Color,
    onColor: (Color) -> Unit,
    opacity: Float,
    onOpacityChange: (Float) -> Unit,
    lineWidth: Float,
    onLineWidthChange: (Float) -> Unit,
    onDismiss: () -> Unit,
) {
    // The swatches are drawn in this list's order, left to right, in a row that scrolls sideways.
    val colors =
        listOf(Color.Black, Color.Red, Color.Blue, Color.Green, Color.Yellow, Color.Magenta)
    // Without a remember key, the channels are seeded only on the first composition. If
    // selectedColor changes while the dialog is shown, these sliders keep their old values until
    // one is moved or a swatch is tapped.
    var redState = remember { mutableFloatStateOf(selectedColor.red) }
    var greenState = remember { mutableFloatStateOf(selectedColor.green) }
    var blueState = remember { mutableFloatStateOf(selectedColor.blue) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.style)) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text(stringResource(R.string.color), style = MaterialTheme.typography.labelLarge)
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A swatch gets the marker when it matches selectedColor in red, green and
                    // blue. For example, a selectedColor of Red at alpha 0.5 still marks the Red
                    // swatch, because both sides are compared at alpha 1.
                    for (c in colors) {
                        Box(
                            Modifier
                                .padding(3.dp)
                                .size(28.dp)
                                .clip(CircleShape)
                                .background(c)
                                .pointerInput(c) {
                                    // Tapping a swatch loads its components into the sliders
                                    detectTapGestures(onTap = {
                                        redState.floatValue = c.red;
                                        greenState.floatValue = c.green;
                                        blueState.floatValue = c.blue;
                                        onColor(
                                            Color(
                                                redState.floatValue,
                                                greenState.floatValue,
                                                blueState.floatValue
                                            )
                                        )
                                    })
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            // Selection marker ignores alpha so the opacity setting does not hide it
                            if (c.copy(alpha = 1f) == selectedColor.copy(alpha = 1f)) Box(
                                Modifier
                                    .size(12.dp)
                                    .clip(CircleShape)
                                    .background(Color.LightGray)
                            )
                        }
                    }
                }
                // The default slider range of 0 to 1 matches Color's float channels. Moving one
                // slider rebuilds the color from all three channels at the default alpha of 1. For
                // example, red 0.5, green 0 and blue 1 send Color(0.5, 0, 1) with alpha 1, so
                // opacity is never part of onColor.
                Text(stringResource(R.string.red), style = MaterialTheme.typography.labelSmall); Slider(
                    value = redState.floatValue,
                    onValueChange = {
                        redState.floatValue = it;
                        onColor(Color(redState.floatValue, greenState.floatValue, blueState.floatValue))
                    },
                )
                Text(stringResource(R.string.green), style = MaterialTheme.typography.labelSmall); Slider(
                    value = greenState.floatValue,
                    onValueChange = {
                        greenState.floatValue = it;
                        onColor(Color(redState.floatValue, greenState.floatValue, blueState.floatValue))
                    },
                )
                Text(stringResource(R.string.blue), style = MaterialTheme.typography.labelSmall); Slider(
                    value = blueState.floatValue,
                    onValueChange = {
                        blueState.floatValue = it;
                        onColor(Color(redState.floatValue, greenState.floatValue, blueState.floatValue))
                    },
                )
                // The label truncates the value to a whole percent, so 0.456 shows as 45. The
                // range stops at 0.1, so the slider cannot go below 10 percent.
                Text(stringResource(R.string.opacity, (opacity * 100).toInt()), style = MaterialTheme.typography.labelSmall); Slider(
                    value = opacity,
                    onValueChange = onOpacityChange,
                    valueRange = 0.1f..1f,
                )
                // The label truncates the width to an integer, so 7.8 shows as 7, within the
                // slider's range of 1 to 20.
                Text(stringResource(R.string.line_width, lineWidth.toInt()), style = MaterialTheme.typography.labelSmall); Slider(
                    value = lineWidth,
                    onValueChange = onLineWidthChange,
                    valueRange = 1f..20f,
                )
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } }
    )
}
