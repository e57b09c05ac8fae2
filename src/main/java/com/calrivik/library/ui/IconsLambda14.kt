package com.calrivik.library.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class IconsLambda14(private val modifier: Modifier, private val color: Color, private val flags: Int, private val extra: Int, private val classId: Byte) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Id 0 draws IconImage and 1 draws IconRedact; every other id, negative included, draws
        // IconShapeRectOutline.
        when (classId.toInt()) {
            0 -> IconImage(modifier, color)
            1 -> IconRedact(modifier, color)
            else -> IconShapeRectOutline(modifier, color)
        }
    }
}
