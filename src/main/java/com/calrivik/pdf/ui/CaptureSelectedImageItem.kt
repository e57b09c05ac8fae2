/*
 * Draws an 80 dp rounded thumbnail that, when tapped, stores its own index in the shared selection
 * state, so each item reading that state recomposes and compares its index to decide on the
 * outline.
 */
package com.calrivik.pdf.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calrivik.pdf.model.CapturedImage
import com.calrivik.pdf.ui.components.SubcroppedImage

// Thumbnail of a captured page; the selected one gets a primary-colored border.
@Composable
fun CaptureSelectedImageItem(index: Int, selectedIndex: MutableState<Int?>, img: CapturedImage) {
    Box(
        modifier = Modifier
            .size(80.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(2.dp, if (selectedIndex.value == index) MaterialTheme.colorScheme.primary else Color.Transparent, RoundedCornerShape(8.dp))
            .clickable(onClick = remember(selectedIndex, index) { CaptureIndexSelectAction(index, selectedIndex) }),
        contentAlignment = Alignment.Center,
    ) {
        SubcroppedImage(img, null)
    }
}
