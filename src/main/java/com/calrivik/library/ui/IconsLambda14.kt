/*
 * Wraps a modifier and color in a composable lambda that draws the image icon for id 0, the redact
 * icon for id 1, and the outlined rectangle for any other id.
 */
package com.calrivik.library.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class IconsLambda14(private val modifier: Modifier, private val color: Color, private val flags: Int, private val extra: Int, private val classId: Byte) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (classId.toInt()) {
            0 -> IconImage(modifier, color)
            1 -> IconRedact(modifier, color)
            else -> IconShapeRectOutline(modifier, color)
        }
    }
}
