package com.calrivik.pdf.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calrivik.library.ui.AppScaffold
import com.calrivik.library.ui.Button
import com.calrivik.library.ui.Checkbox
import com.calrivik.library.ui.ReorderableLazyListState
import com.calrivik.library.ui.Text
import com.calrivik.pdf.R
import com.calrivik.pdf.util.PdfViewModel
import com.calrivik.pdf.util.ScanFilter

/**
 * Pages from the camera or the gallery, listed, reordered, cropped and written as one PDF; [onPdfCreated]
 * gets the written PDF.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CapturePdfScreen(onBack: () -> Unit, onPdfCreated: (Uri) -> Unit, model: PdfViewModel = viewModel { PdfViewModel() }) {
    val context = LocalContext.current
    val images = model.capturedImages
    val selected = remember { mutableStateOf<Int?>(null) }
    val cropping = remember { mutableStateOf(false) }
    val cameraActive = remember { mutableStateOf(false) }
    val showMenu = remember { mutableStateOf(false) }
    val grayscale = remember { mutableStateOf(false) }
    val enhance = remember { mutableStateOf(false) }
    val searchable = remember { mutableStateOf(false) }
    val pendingTargetUri = remember { mutableStateOf<Uri?>(null) }
    // A picked image becomes the selected page and opens in the crop screen.
    val gallery = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        remember(model) { CaptureImagePickedAction(model, selected as MutableState<Any?>, cropping as MutableState<Any?>, 0) } as (Uri?) -> Unit,
    )
    val create = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri ->
        if (uri != null) {
            pendingTargetUri.value = uri
            val filters = listOfNotNull(ScanFilter.GRAYSCALE.takeIf { grayscale.value }, ScanFilter.ENHANCE.takeIf { enhance.value })
            model.writePdf(context, uri, filters, searchable.value)
        }
    }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        // Refused for good (no rationale may be shown any more): the camera can only be allowed in the app's settings.
        if (!granted && (context as? Activity)?.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) != true) {
            val settings = Uri.fromParts("package", context.packageName, null)
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        cameraActive.value = granted
    }
    val savedMessage = stringResource(R.string.pdf_saved)
    val failedMessage = stringResource(R.string.pdf_save_failed)
    LaunchedEffect(model) { model.pdfWriteResults.collect(PdfWriteResultCollector(pendingTargetUri, savedMessage, onPdfCreated, failedMessage)) }
    DisposableEffect(model) { onDispose { model.capturedImages.value = emptyList() } }

    // Read here, not only in the scaffold's slots, so pages added off the UI thread always reach this screen.
    val pages = images.value
    val index = selected.value
    if (cropping.value && index != null && index in pages.indices) {
        val image = pages[index]
        CropScreen(image.uri, image.quadrilateral, { model.setQuadrilateral(index, it); cropping.value = false }, { cropping.value = false })
        return
    }
    AppScaffold(
        title = { Text(stringResource(R.string.capture_pages)) },
        onBack = onBack,
        actions = { Row { CapturePdfTopBarActions(selected, model, selected, gallery, create, images, showMenu, grayscale, enhance) } },
        bottomBar = {
            if (pages.isNotEmpty()) {
                Column(Modifier.padding(8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Button({ cropping.value = true }, enabled = selected.value != null) { Text(stringResource(R.string.crop)) }
                        Checkbox(searchable.value, { searchable.value = it }, Modifier.padding(start = 16.dp))
                        Text(stringResource(R.string.searchable_ocr))
                    }
                    val listState = rememberLazyListState()
                    val reorderState = remember(listState) { ReorderableLazyListState(listState) { from, to ->
                        // The selection follows its page.
                        val page = selected.value?.let { images.value.getOrNull(it) }
                        model.moveImage(from.index, to.index)
                        if (page != null) selected.value = images.value.indexOf(page)
                    } }
                    LazyRow(
                        Modifier.fillMaxWidth().height(96.dp),
                        state = listState,
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        itemsIndexed(pages, key = { _, image -> image.uri.toString() }) { i, _ ->
                            CapturePdfItemContent(pages, reorderState, selected)(this, i)
                        }
                    }
                }
            }
        },
    ) { padding ->
        CapturePdfBodyContent(padding, model, selected, selected, images, cameraActive, { permission.launch(Manifest.permission.CAMERA) }, gallery)
    }
}
