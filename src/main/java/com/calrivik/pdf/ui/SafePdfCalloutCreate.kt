/*
 * Adds a callout between points a and b on the given page through the document, then passes the
 * returned id to registerCreated and flags the page with markEdited, in that order.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.calrivik.pdf.util.SafePdfDocument

internal suspend fun safePdfCalloutCreate(
    document: SafePdfDocument,
    page: Int,
    a: Offset,
    b: Offset,
    drawColor: Color,
    registerCreated: Function2<Int, Long?, Unit>,
    markEdited: Function1<Int, Unit>,
    calloutText: MutableState<String?>,
) {
    // The colour goes in as an ARGB int, and a null callout text is sent as an empty string.
    val id =
        document.addCallout(
            page,
            a.x,
            a.y,
            b.x,
            b.y,
            drawColor.toArgb(),
            calloutText.value.orEmpty(),
        )
    // registerCreated takes a nullable id, and markEdited runs after it whatever that id is.
    registerCreated(page, id)
    markEdited(page)
}
