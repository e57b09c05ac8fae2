/*
 * Supplies the top bar actions, switching on whether an image is currently selected. With a
 * selection, it offers close and delete. Without one, it offers adding from the gallery and, once
 * images exist, an overflow menu that toggles the grayscale and enhance flags, plus a save button.
 * All state arrives as MutableState, so these actions only flip values that the caller reads
 * elsewhere.
 */
package com.calrivik.pdf.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.calrivik.library.ui.DropdownMenu
import com.calrivik.library.ui.IconButton
import com.calrivik.pdf.model.CapturedImage
import com.calrivik.pdf.util.PdfViewModel

@Composable
fun RowScope.CapturePdfTopBarActions(
    selectionToClear: MutableState<Int?>,
    model: PdfViewModel,
    selectedIndex: MutableState<Int?>,
    galleryLauncher: ManagedActivityResultLauncher<Array<String>, *>,
    saveLauncher: ManagedActivityResultLauncher<String, *>,
    images: MutableState<List<CapturedImage>>,
    showMenu: MutableState<Boolean>,
    grayscale: MutableState<Boolean>,
    enhance: MutableState<Boolean>,
) {
    val index = selectedIndex.value
    if (index != null) {
        // Actions while a captured image is selected
        IconButton({ selectionToClear.value = null }) {
            Icon(Icons.Default.Close, "Close")
        }
        IconButton({
            // The image is deleted at the captured index before the selection is dropped, because
            // afterwards that index would point at a different image or past the end of the list.
            model.deleteImage(index)
            selectedIndex.value = null
        }) {
            Icon(Icons.Default.Delete, "Delete")
        }
    } else {
        IconButton({ galleryLauncher.launch(arrayOf("image/*")) }) {
            Icon(Icons.Default.Add, "Add")
        }
        // With an empty list only Add is shown, so the menu and save button cannot act on nothing.
        if (images.value.isNotEmpty()) {
            Box {
                // The lambda is remembered so the same instance is reused across recompositions.
                IconButton(remember { { showMenu.value = true } }) {
                    Icon(Icons.Default.MoreVert, "More")
                }
                // showMenu.value is passed as the menu's open state, and the remembered lambda
                // sets it back to false.
                DropdownMenu(showMenu.value, remember { { showMenu.value = false } }) {
                    // Each item only inverts its flag, and clicking it again turns the flag back
                    // off.
                    DropdownMenuItem(
                        text = { Text("Grayscale") },
                        onClick = { grayscale.value = !grayscale.value }
                    )
                    DropdownMenuItem(
                        text = { Text("Enhance") },
                        onClick = { enhance.value = !enhance.value }
                    )
                }
            }
            // The save launcher's input is the suggested file name for the PDF being written.
            IconButton({ saveLauncher.launch("cropped.pdf") }) {
                Icon(Icons.Default.Done, "Done")
            }
        }
    }
}
