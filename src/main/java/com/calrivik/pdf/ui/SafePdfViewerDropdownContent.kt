package com.calrivik.pdf.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calrivik.library.ui.DropdownMenuItem

// Dropdown body shared by the shape and markup menus: one row per kind. Picking a row selects that
// kind and closes the menu; the row of the current kind is checked.
private fun <K : Enum<K>> safePdfViewerDropdownContent(
    onSelect: (K) -> Unit,
    menuState: MutableState<Boolean>,
    enabled: Boolean,
    selected: K,
    variant: Byte
): @Composable ColumnScope.() -> Unit = {
    when (variant) {
        // Variant 0 lists ShapeKind and any other value lists MarkupKind. K must be the matching
        // enum, because the cast to K is unchecked and a mismatch would only surface inside
        // onSelect. The check mark shows only while enabled.
        0.toByte() -> for (k in ShapeKind.entries) DropdownMenuItem(
            text = { Text(k.displayName) },
            onClick = { onSelect(k as K); menuState.value = false },
            leadingIcon = { if (enabled && selected === k) Icon(Icons.Outlined.Check, null) }
        )
        else -> for (k in MarkupKind.entries) DropdownMenuItem(
            text = { Text(k.displayName) },
            onClick = { onSelect(k as K); menuState.value = false },
            leadingIcon = { if (enabled && selected === k) Icon(Icons.Outlined.Check, null) }
        )
    }
}
