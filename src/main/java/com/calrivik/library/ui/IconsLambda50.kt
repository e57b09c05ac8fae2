/*
 * Wraps a vector image, its name, a modifier and a color in a composable lambda, and passes those
 * four values to AppIcon each time it is invoked.
 */
package com.calrivik.library.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class IconsLambda50(private val image: ImageVector, private val name: String, private val modifier: Modifier, private val color: Color, private val flags: Int, private val extra: Int) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppIcon(image, name, modifier, color)
    }
}
