/*
 * Renders one row of a lazy outline list, showing the title of the entry at the given index. The
 * row spans the full width, and tapping it passes that entry's page number to onSelectPage.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calrivik.pdf.util.SafeOutlineItem

private class PdfOutlineItemContentLambda(
    private val items: List<SafeOutlineItem>,
    private val onSelectPage: (Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list, and an index outside items throws.
        val item = items[index]
        Text(
            text = item.title,
            style = MaterialTheme.typography.bodyMedium,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { onSelectPage(item.page) }
                    .padding(
                        start = (16 + item.level * 14).dp,
                        end = 16.dp,
                        top = 10.dp,
                        bottom = 10.dp,
                    ),
        )
    }
}
