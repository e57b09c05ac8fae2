/*
 * This extends LazyListScope, so a caller can place these rows inside its own lazy list next to
 * other items. The list is used as given, in order, without sorting or filtering.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calrivik.pdf.util.SafeOutlineItem

/** Outline entries, indented by their nesting level; a tap selects the target page. */
fun LazyListScope.pdfOutlineItemContent(items: List<SafeOutlineItem>, onSelectPage: (Int) -> Unit) {
    // Start padding is 16 dp plus 14 dp per level, so level 0 gives 16 dp and level 2 gives 44 dp.
    // Because padding comes after clickable, the padded area also responds to taps.
    items(items) { item ->
        Text(
            text = item.title,
            modifier = Modifier.fillMaxWidth(1.0f).clickable(
                onClick = { onSelectPage(item.page) }
            ).padding(
                start = (16.0f + item.level * 14).dp,
                top = 10.dp,
                end = 16.dp,
                bottom = 10.dp
            ),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
