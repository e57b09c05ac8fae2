package com.calrivik.library.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class IconsLambda50(private val image: ImageVector, private val name: String, private val modifier: Modifier, private val color: Color, private val flags: Int, private val extra: Int) :
    Function2<Composer, Int, Unit> {
    /**
     * Each invocation draws AppIcon from the stored image, name, modifier and color only.
     */
    override fun invoke(p1: Composer, p2: Int) {
        AppIcon(image, name, modifier, color)
    }
}
