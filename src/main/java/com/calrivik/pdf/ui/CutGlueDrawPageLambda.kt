/*
 * Wraps a SafePdfPage as a DrawScope callback that draws it with drawSafePage.
 */
package com.calrivik.pdf.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.calrivik.pdf.util.SafePdfPage

class CutGlueDrawPageLambda(
    val page: SafePdfPage,
    val classId: Byte,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Both branches make the same call, so classId never changes what is drawn.
        when (classId) {
            0.toByte() -> drawSafePage(scope, page)
            else -> drawSafePage(scope, page)
        }
    }
}
