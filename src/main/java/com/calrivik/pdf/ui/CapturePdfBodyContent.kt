/*
 * Renders the body of the capture screen, choosing one of three views: the selected image shown on
 * its own, a live camera preview, or buttons to take a photo or pick from the gallery. The choice
 * comes from the caller's selectedIndex, images and cameraActive states, with a valid selection
 * taking priority over the camera. A frame captured by the preview goes to the view model, and
 * both selection states are cleared.
 */
package com.calrivik.pdf.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calrivik.library.ui.Button
import com.calrivik.pdf.model.CapturedImage
import com.calrivik.pdf.ui.components.CameraPreview
import com.calrivik.pdf.ui.components.SubcroppedImage
import com.calrivik.pdf.util.PdfViewModel

@Composable
fun CapturePdfBodyContent(
    padding: PaddingValues,
    model: PdfViewModel,
    selectedIndex: MutableState<Int?>,
    selectionToClear: MutableState<Int?>,
    images: MutableState<List<CapturedImage>>,
    cameraActive: MutableState<Boolean>,
    onCapture: () -> Unit,
    launcher: ManagedActivityResultLauncher<Array<String>, *>,
) {
    Box(Modifier.padding(padding).fillMaxSize()) {
        // The index is read once, so the range check and the list lookup both use the same value.
        val index = selectedIndex.value
        // Show the selected image only while the index is still in range
        if (index != null && index >= 0 && index < images.value.size) {
            val image = images.value[index]
            Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
                SubcroppedImage(image)
            }
        } else {
            if (cameraActive.value) {
                CameraPreview { captured ->
                    model.addImage(captured)
                    // Both selection states are cleared so the screen does not jump back to a
                    // stale selection after adding a new image.
                    selectedIndex.value = null
                    selectionToClear.value = null
                }
            } else {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Button(onCapture) {
                        Text("Take photo")
                    }
                    Button({ launcher.launch(arrayOf("image/*")) }, Modifier.padding(top = 8.dp)) {
                        Text("Choose from gallery")
                    }
                }
            }
        }
    }
}
