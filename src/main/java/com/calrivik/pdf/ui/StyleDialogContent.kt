/*
 * Renders the body of a style picker inside a vertically scrolling column: color swatches, then
 * red, green and blue sliders, then opacity and line-width sliders. Both the swatches and the
 * sliders write the chosen color into three float states, and each write is followed by
 * onRgbChange. Opacity and line width are plain values, so their sliders move only when the caller
 * passes back what it received through the callbacks.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calrivik.pdf.R

/**
 * redState, greenState and blueState are read during composition and written here, so the caller
 * owns them. They hold channel values in 0..1, which is the default Slider range.
 */
class StyleDialogContent(
    private val redState: ParcelableSnapshotMutableFloatState,
    private val onRgbChange: (Color) -> Unit,
    private val greenState: ParcelableSnapshotMutableFloatState,
    private val blueState: ParcelableSnapshotMutableFloatState,
    private val opacity: Float,
    private val onOpacityChange: (Float) -> Unit,
    private val lineWidth: Float,
    private val onLineWidthChange: (Float) -> Unit,
    private val colors: List<Color>,
    private val selectedColor: Color
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Text(
                stringResource(R.string.color),
                style = MaterialTheme.typography.labelLarge
            )
            Row(
                Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(vertical = 8.dp)
            ) {
                // An empty colors list leaves the row empty. A color listed twice gets two
                // swatches, and both show the marker when that color is selected.
                for (colorValue in colors) {
                    // Keying pointerInput on colorValue restarts the tap detector when this
                    // swatch's color changes, so the handler never keeps an earlier color.
                    Box(
                        modifier = Modifier
                            .padding(3.dp)
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(colorValue)
                            .pointerInput(colorValue) {
                                detectTapGestures {
                                    // Copying the channels into the states moves the three sliders
                                    // to the tapped color. onRgbChange then gets the swatch itself
                                    // with its own alpha, unlike the sliders, which always send an
                                    // opaque color.
                                    redState.floatValue = colorValue.red
                                    greenState.floatValue = colorValue.green
                                    blueState.floatValue = colorValue.blue
                                    onRgbChange(colorValue)
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Marks the swatch of the current color, ignoring its alpha
                        if (colorValue.copy(alpha = 1.0f) == selectedColor.copy(alpha = 1.0f)) {
                            Box(
                                Modifier
                                    .size(12.dp)
                                    .clip(CircleShape)
                                    .background(Color(0xFFCCCCCC))
                            )
                        }
                    }
                }
            }
            Text(
                stringResource(R.string.red),
                style = MaterialTheme.typography.labelSmall
            )
            Slider(
                redState.floatValue,
                {
                    redState.floatValue = it
                    // Each slider writes its own channel, then builds the color from the new value
                    // and the other two states. Color(r, g, b) defaults to alpha 1, so red 0.5,
                    // green 0.2 and blue 1.0 yield an opaque color.
                    onRgbChange(Color(it, greenState.floatValue, blueState.floatValue))
                }
            )
            Text(
                stringResource(R.string.green),
                style = MaterialTheme.typography.labelSmall
            )
            Slider(
                greenState.floatValue,
                {
                    greenState.floatValue = it
                    onRgbChange(Color(redState.floatValue, it, blueState.floatValue))
                }
            )
            Text(
                stringResource(R.string.blue),
                style = MaterialTheme.typography.labelSmall
            )
            Slider(
                blueState.floatValue,
                {
                    blueState.floatValue = it
                    onRgbChange(Color(redState.floatValue, greenState.floatValue, it))
                }
            )
            // The percentage is truncated, not rounded, so opacity 0.555 shows as 55. The slider's
            // 0.1..1 range keeps this label between 10 and 100.
            Text(
                LocalResources.current.getString(
                    R.string.opacity,
                    (opacity * 100).toInt()
                ),
                style = MaterialTheme.typography.labelSmall
            )
            Slider(
                opacity,
                onOpacityChange,
                valueRange = 0.1f..1f
            )
            // lineWidth is truncated for display, so 7.8 shows as 7. The slider below allows any
            // value from 1 to 20, not only whole numbers.
            Text(
                LocalResources.current.getString(
                    R.string.line_width,
                    lineWidth.toInt()
                ),
                style = MaterialTheme.typography.labelSmall
            )
            Slider(
                lineWidth,
                onLineWidthChange,
                valueRange = 1f..20f
            )
        }
    }
}
