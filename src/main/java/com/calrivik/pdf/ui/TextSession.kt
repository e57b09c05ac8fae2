/*
 * Groups the placement, styling and editable field value of text on one page.
 */
package com.calrivik.pdf.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue

data class TextSession(val page: Int, val origin: Offset, val size: Float, val color: Int, val annotId: Long?, val value: TextFieldValue)
