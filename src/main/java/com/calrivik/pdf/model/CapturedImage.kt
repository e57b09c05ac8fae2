/*
 * Holds an image Uri together with an optional crop rectangle and an optional four-corner outline.
 */
package com.calrivik.pdf.model

import android.net.Uri
import androidx.compose.ui.geometry.Rect

data class CapturedImage(
    val uri: Uri,
    val cropRect: Rect?,
    val quadrilateral: Quadrilateral?,
)
