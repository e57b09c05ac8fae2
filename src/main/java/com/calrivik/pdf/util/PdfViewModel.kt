/*
 * Keeps the page list as Compose state, and each edit replaces it with a new list. writePdf takes
 * the list as it stands and writes it on the IO dispatcher. Each page is decoded, filtered,
 * compressed to JPEG and appended to a native document, and OCR may run on it. After saving,
 * PDFBox lays the recognised text over each page as invisible text. The outcome is emitted on
 * pdfWriteResults.
 */
package com.calrivik.pdf.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrivik.library.ml.RecognizedLine
import com.calrivik.library.ocr.OcrEngine
import com.calrivik.pdf.model.CapturedImage
import com.calrivik.pdf.model.Quadrilateral
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode
import org.apache.pdfbox.util.Matrix

/** The captured pages and the writing of them into one PDF. */
class PdfViewModel : ViewModel() {
    data class PdfWriteResult(val targetUri: Uri, val success: Boolean)

    /** The pages in page order. */
    val capturedImages = mutableStateOf(emptyList<CapturedImage>())

    /**
     * This flow has no replay, so a result emitted while nothing is collecting is lost.
     */
    private val _pdfWriteResults = MutableSharedFlow<PdfWriteResult>(extraBufferCapacity = 1)
    val pdfWriteResults: SharedFlow<PdfWriteResult> = _pdfWriteResults

    fun addImage(image: CapturedImage) {
        capturedImages.value = capturedImages.value + image
    }

    /** Adds the image as a new last page; its index. */
    fun addCapturedImage(uri: Uri): Int {
        addImage(CapturedImage(uri, null, null))
        return capturedImages.value.lastIndex
    }

    fun deleteImage(index: Int) {
        capturedImages.value = capturedImages.value.filterIndexed { i, _ -> i != index }
    }

    fun moveImage(from: Int, to: Int) {
        // For example, with [A, B, C], moving 0 to 2 removes A to give [B, C], then inserts it at
        // 2 to give [B, C, A].
        capturedImages.value = capturedImages.value.toMutableList().apply { add(to, removeAt(from)) }
    }

    fun setQuadrilateral(index: Int, quadrilateral: Quadrilateral) {
        capturedImages.value = capturedImages.value.mapIndexed { i, image -> if (i == index) image.copy(quadrilateral = quadrilateral) else image }
    }

    /** Writes the pages to [targetUri] (filters applied in order, optionally with OCR text); the result comes on [pdfWriteResults]. */
    fun writePdf(context: Context, targetUri: Uri, filters: List<ScanFilter>, searchable: Boolean) {
        // The list is read before launching, so edits made during the write don't change it.
        val images = capturedImages.value
        viewModelScope.launch {
            val success = withContext(Dispatchers.IO) {
                // Any exception thrown while writing becomes a false result.
                runCatching { writePages(context, images, filters, searchable, targetUri) }.getOrDefault(false)
            }
            _pdfWriteResults.emit(PdfWriteResult(targetUri, success))
        }
    }

    private suspend fun writePages(context: Context, images: List<CapturedImage>, filters: List<ScanFilter>, searchable: Boolean, targetUri: Uri): Boolean {
        val document = ComposePdfDocument.create()
        val ocr = if (searchable) OcrEngine() else null
        // The finally block closes the document and the OCR engine on every exit, including each
        // early return of false.
        try {
            val texts = mutableListOf<Pair<Int, List<RecognizedLine>>>()
            for (image in images) {
                // One unreadable page fails the whole write.
                var bitmap = decodeCapturedImage(context, image) ?: return false
                for (filter in filters) bitmap = filter.apply(bitmap)
                val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
                if (document.appendImage(jpeg, bitmap.width, bitmap.height) == 0) return false
                // OCR reads the filtered bitmap, so its coordinates are the page image's pixels;
                // the width is kept to scale them later.
                if (ocr != null) texts.add(bitmap.width to ocr.recognize(bitmap))
            }
            var bytes = document.save() ?: return false
            if (ocr != null) bytes = withTextLayer(bytes, texts)
            // "wt" truncates the target's existing content; when no stream can be opened, the
            // result is false.
            return context.contentResolver.openOutputStream(targetUri, "wt")?.use { it.write(bytes); true } ?: false
        } finally {
            document.close()
            ocr?.close()
        }
    }

    /** The PDF with each page's recognised lines laid over its image as invisible text, so it can be searched and copied. */
    private fun withTextLayer(pdf: ByteArray, texts: List<Pair<Int, List<RecognizedLine>>>): ByteArray = Loader.loadPDF(pdf).use { document ->
        val font = PDType1Font(Standard14Fonts.FontName.HELVETICA)
        // Pages are matched to texts by index, one appended image making one page.
        document.pages.forEachIndexed { index, page ->
            val (imageWidth, lines) = texts[index]
            // Converts image pixels to points; for example, a 612-point page over a 2448-pixel
            // image gives 0.25.
            val scale = page.mediaBox.width / imageWidth
            PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true).use { content ->
                content.beginText()
                // NEITHER neither fills nor strokes the text, so it stays invisible yet can be
                // searched.
                content.setRenderingMode(RenderingMode.NEITHER)
                for (line in lines) {
                    // Drops characters the font can't encode, which showText would otherwise throw
                    // on.
                    val text = line.text.filter { c -> runCatching { font.encode(c.toString()) }.isSuccess }
                    val topLeft = line.corners[0] as PointF
                    val bottomRight = line.corners[2] as PointF
                    val size = (bottomRight.y - topLeft.y) * scale
                    // Type 1 widths are in thousandths of the font size; for example, 2500 at size
                    // 12 gives 30 points.
                    val width = font.getStringWidth(text) / 1000 * size
                    if (text.isBlank() || size <= 0f || width <= 0f) continue
                    content.setFont(font, size)
                    // Stretches the text to the box's width; a 60-point box with 30 points of text
                    // gives 200 percent.
                    content.setHorizontalScaling((bottomRight.x - topLeft.x) * scale / width * 100)
                    // PDF's y axis runs up, so the baseline is placed at the box's bottom,
                    // measured from the page's height.
                    content.setTextMatrix(Matrix.getTranslateInstance(topLeft.x * scale, page.mediaBox.height - bottomRight.y * scale))
                    content.showText(text)
                }
                content.endText()
            }
        }
        ByteArrayOutputStream().also { document.save(it) }.toByteArray()
    }
}
