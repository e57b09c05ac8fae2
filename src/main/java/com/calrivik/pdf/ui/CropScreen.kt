package com.calrivik.pdf.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.calrivik.library.ui.AppScaffold
import com.calrivik.library.ui.ExtendedFloatingActionButton
import com.calrivik.library.util.AppMessages
import com.calrivik.pdf.R
import com.calrivik.pdf.model.Quadrilateral
import com.calrivik.pdf.util.decodeBitmap
import com.calrivik.pdf.util.detectQuadrilateral
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Crops the picture at [uri]: four corner handles start on [quadrilateral], or, without one, on the
 * document's edges found in the picture; confirming hands the quadrilateral (0..1 fractions) to [onResult].
 */
@Composable
fun CropScreen(uri: Uri, quadrilateral: Quadrilateral?, onResult: (Quadrilateral) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val decodedBitmap = remember(uri) { mutableStateOf<Bitmap?>(null) }
    val quad = remember(uri) { mutableStateOf(quadrilateral ?: Quadrilateral(Offset(0f, 0f), Offset(1f, 0f), Offset(1f, 1f), Offset(0f, 1f))) }
    LaunchedEffect(uri) {
        val bitmap = withContext(Dispatchers.IO) { decodeBitmap(context, uri) }
        if (bitmap == null) {
            showDecodeFailure(context)
            return@LaunchedEffect
        }
        decodedBitmap.value = bitmap
        // A quadrilateral supplied by the caller is kept, so detection is skipped.
        if (quadrilateral != null) return@LaunchedEffect
        // A failed detection leaves the current quadrilateral unchanged.
        withContext(Dispatchers.Default) { detectQuadrilateral(bitmap) }?.let { quad.value = it }
    }
    BackHandler(onBack = onBack)
    // Read here, not in the scaffold's content, so the loader's writes always reach this screen.
    val bitmap = decodedBitmap.value
    val current = quad.value
    AppScaffold(stringResource(R.string.crop), onBack = onBack) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Box(
                Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(48.dp, 32.dp, 48.dp, 64.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (bitmap != null) {
                    Box(Modifier.aspectRatio(bitmap.width / bitmap.height.toFloat())) {
                        Image(remember(bitmap) { bitmap.asImageBitmap() }, null, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
                        BoxWithConstraints(Modifier.fillMaxSize()) { CropEditor(current, { quad.value = it }, bitmap) }
                    }
                }
            }
            ExtendedFloatingActionButton(Modifier.align(Alignment.BottomCenter).padding(16.dp), { onResult(quad.value) })
        }
    }
}

/** The dimmed outside, the outline and the four handles over the picture; the magnifier follows the dragged handle. */
@Composable
private fun BoxWithConstraintsScope.CropEditor(quad: Quadrilateral, onUpdate: (Quadrilateral) -> Unit, bitmap: Bitmap) {
    val actualWidth = constraints.maxWidth.toFloat()
    val actualHeight = constraints.maxHeight.toFloat()
    // null while no handle is dragged
    val activeIndex = remember { mutableStateOf<Int?>(null) }
    val normalizedPoints = listOf(quad.topLeft, quad.topRight, quad.bottomRight, quad.bottomLeft)
    val pixelPoints = normalizedPoints.mapTo(ArrayList(normalizedPoints.size)) { Offset(it.x * actualWidth, it.y * actualHeight) }
    val drawOverlay: DrawScope.() -> Unit = remember(actualWidth, actualHeight, pixelPoints) {
        CropScreenDrawLambda(actualWidth, actualHeight, pixelPoints)
    }
    Canvas(Modifier.fillMaxSize(), drawOverlay)
    for (index in 0 until 4) {
        CropHandle(pixelPoints[index], { activeIndex.value = index }, { activeIndex.value = null }) { dragAmount ->
            // Only the dragged corner moves, by the drag distance as a fraction of the picture.
            val delta = Offset(dragAmount.x / actualWidth, dragAmount.y / actualHeight)
            onUpdate(
                when (index) {
                    0 -> quad.copy(topLeft = quad.topLeft + delta)
                    1 -> quad.copy(topRight = quad.topRight + delta)
                    2 -> quad.copy(bottomRight = quad.bottomRight + delta)
                    else -> quad.copy(bottomLeft = quad.bottomLeft + delta)
                }
            )
        }
    }
    activeIndex.value?.let { MagnifierWindow(bitmap, normalizedPoints, it, pixelPoints[it], actualWidth, actualHeight) }
}

/** A round handle centred on [position] that reports its drags. */
@Composable
fun CropHandle(position: Offset, onDragStart: () -> Unit, onDragEnd: () -> Unit, onDrag: (Offset) -> Unit) {
    val radius = with(LocalDensity.current) { 16.dp.toPx() }
    val start = rememberUpdatedState(onDragStart)
    val end = rememberUpdatedState(onDragEnd)
    val drag = rememberUpdatedState(onDrag)
    val description = stringResource(R.string.crop_corner)
    @Suppress("UNCHECKED_CAST")
    Box(
        Modifier
            .offset(CropScreenOffsetOrLine(position.packedValue, radius) as Density.() -> IntOffset)
            .size(32.dp)
            .semantics { contentDescription = description }
            .background(Color.White.copy(alpha = 0.6f), CircleShape)
            .border(2.dp, Color.White, CircleShape)
            .pointerInput(Unit) {
                // A cancelled drag ends like a finished one.
                detectDragGestures(
                    onDragStart = { start.value() },
                    onDragEnd = { end.value() },
                    onDragCancel = { end.value() },
                ) { change, dragAmount ->
                    change.consume()
                    drag.value(dragAmount)
                }
            },
    )
}

/** A 3× view of the picture around the dragged corner, shown beside it. */
@Composable
fun MagnifierWindow(bitmap: Bitmap, normalizedPoints: List<Offset>, index: Int, pixelPoint: Offset, width: Float, height: Float) {
    val size = 120.dp
    val sizePx = with(LocalDensity.current) { size.toPx() }
    val image = remember(bitmap) { bitmap.asImageBitmap() }
    // Above the finger, or below it when there is no room above.
    val y = if (pixelPoint.y > sizePx * 1.5f) pixelPoint.y - sizePx * 1.5f else pixelPoint.y + sizePx / 2
    Canvas(
        Modifier.offset(CropScreenDensityOffset(pixelPoint.x - sizePx / 2, y)).size(size).clip(CircleShape).border(2.dp, Color.White, CircleShape),
        CropOverlayDraw(normalizedPoints[index].packedValue, width, height, sizePx, image, bitmap, index, normalizedPoints),
    )
}

/** A corner (0..1 fractions of the view) in the magnifier's coordinates, whose source square starts at ([xSrc], [ySrc]). */
internal fun Offset.toMagnifierSpace(width: Float, height: Float, xSrc: Float, ySrc: Float) =
    Offset((x * width - xSrc) * 3f, (y * height - ySrc) * 3f)

internal fun showDecodeFailure(context: Context) {
    AppMessages.show(context.getString(R.string.image_decode_failed))
}
