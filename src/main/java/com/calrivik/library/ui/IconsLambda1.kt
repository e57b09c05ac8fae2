/*
 * Builds a composable lambda that draws one of twenty icons, or a text cursor handle, chosen by an
 * integer id. A single Long carries the input for every branch: it holds a packed color for the
 * icon ids and a packed size for id 1.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.DefaultCursorHandle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class IconsLambda1(private val value: Long, private val modifier: Modifier, ) :
    @Composable () -> Unit {
    /**
     * Defaults to 1, so an instance made with the primary constructor takes the cursor-handle
     * branch and reads value as a size, not a color.
     */
    private var classId: Int = 1

    /**
     * Widens the Byte id to Int after delegating; the i argument is not stored.
     */
    constructor(modifier: Modifier, value: Long, i: Int, classId: Byte) : this(value,modifier) {
        this.classId = classId.toInt()
    }

    @Composable
    override fun invoke() {
        when (classId) {
            // For every id except 1, value holds a color's packed bits and is rebuilt into a Color
            // through its unsigned form.
            5 -> IconCopy(modifier, Color(value.toULong()))
            2 -> IconUndo(modifier, Color(value.toULong()))
            17 -> IconCrop(modifier, Color(value.toULong()))
            7 -> IconKeyboardArrowUp(modifier, Color(value.toULong()))
            0 -> IconShare(modifier, Color(value.toULong()))
            4 -> IconSearch(modifier, Color(value.toULong()))
            18 -> IconUpload(modifier, Color(value.toULong()))
            13 -> IconAdd(modifier, Color(value.toULong()))
            9 -> IconRedo(modifier, Color(value.toULong()))
            12 -> IconKeyboardArrowDown(modifier, Color(value.toULong()))
            8 -> IconLock(modifier, Color(value.toULong()))
            10 -> IconCheck(modifier, Color(value.toULong()))
            6 -> IconMenu(modifier, Color(value.toULong()))
            11 -> IconStyle(modifier, Color(value.toULong()))
            15 -> IconVisible(modifier, Color(value.toULong()))
            19 -> IconCamera(modifier, Color(value.toULong()))
            14 -> IconMoreVert(modifier, Color(value.toULong()))
            3 -> IconClose(modifier, Color(value.toULong()))
            16 -> IconEdit(modifier, Color(value.toULong()))
            // value is a packed DpSize here; 0x7FC000007FC00000 is the packed DpSize.Unspecified
            1 ->  if (value != 0x7FC000007FC00000L) {
                // width in the high 32 bits, height in the low 32 bits
                val width = Dp(Float.fromBits((value ushr 32).toInt()))
                // toInt keeps only the low 32 bits. For example, a value whose high half holds the
                // bits of 24f and whose low half holds 16f gives a width of 24.dp and a height of
                // 16.dp.
                val height = Dp(Float.fromBits(value.toInt()))
                // requiredSizeIn sets only minimums, so the box is at least this size and places
                // the handle at its top center.
                Box(modifier.requiredSizeIn(minWidth = width, minHeight = height), contentAlignment = Alignment.TopCenter) {
                    DefaultCursorHandle()
                }
            } else DefaultCursorHandle(modifier)
            else -> IconSave(modifier, Color(value.toULong()))
        }
    }
}
