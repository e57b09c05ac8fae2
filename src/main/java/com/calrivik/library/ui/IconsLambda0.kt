/*
 * Wraps a fixed modifier and color in a composable lambda whose invoke draws one icon picked by a
 * numeric id. Each id from 0 through 28 has its own icon composable, and any other id falls
 * through to the filled oval. The id is fixed at construction and cannot change afterward, so each
 * instance always draws the same icon.
 */
package com.calrivik.library.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class IconsLambda0(private val modifier: Modifier, private val color: Color, private val flags: Int, private val classId: Byte) :
    @Composable () -> Unit {
    /**
     * This constructor fixes the id at 15, so instances built this way always draw IconDelete; its
     * i argument is not stored.
     */
    constructor(modifier: Modifier, color: Color, i: Int, flags: Int) : this(modifier, color, flags, 15.toByte())

    @Composable
    override fun invoke() {
        // The Byte is widened to Int before matching, so a negative byte such as -1 matches no
        // case and draws IconShapeOvalFill.
        when (classId.toInt()) {
            13 -> IconShapeDiamondOutline(modifier, color)
            27 -> IconShapeTriangleOutline(modifier, color)
            25 -> IconSelect(modifier, color)
            16 -> IconLine(modifier, color)
            3 -> IconHighlight(modifier, color)
            14 -> IconStrikethrough(modifier, color)
            22 -> IconShapeRectFill(modifier, color)
            12 -> IconShapeStarOutline(modifier, color)
            6 -> IconShapeRoundRectFill(modifier, color)
            2 -> IconShapeTriangleFill(modifier, color)
            28 -> IconSquiggly(modifier, color)
            10 -> IconShapeDiamondFill(modifier, color)
            9 -> IconShapeRoundRectOutline(modifier, color)
            7 -> IconShapePentagonFill(modifier, color)
            24 -> IconShapePentagonOutline(modifier, color)
            23 -> IconShapeArrowFill(modifier, color)
            17 -> IconShapeArrowOutline(modifier, color)
            20 -> IconShapeStarFill(modifier, color)
            18 -> IconShapeHexagonOutline(modifier, color)
            0 -> IconShapeHexagonFill(modifier, color)
            5 -> IconCallout(modifier, color)
            11 -> IconTextTool(modifier, color)
            15 -> IconDelete(modifier, color)
            1 -> IconFormatUnderlined(modifier, color)
            21 -> IconDraw(modifier, color)
            8 -> IconBezier(modifier, color)
            19 -> IconShapeOvalOutline(modifier, color)
            26 -> IconNote(modifier, color)
            4 -> IconPolyline(modifier, color)
            else -> IconShapeOvalFill(modifier, color)
        }
    }
}
