// Stands in for the app's native PDF engine (its JNI bridge `PdfNative` and library are not in the
// repository): the calls SafePdfDocument, its edit functions and the cut & glue screen make, done with
// Apache PDFBox. Handles are keys of open documents (0 = failure). Lists come back as the little-endian
// blobs SafePdfDocument unpacks (i32 count, then records; a string is an i32 UTF-8 length and its bytes).
// Rects are PDF points, y up: annotations and form fields as x0, y0 (lower-left), x1, y1 (upper-right),
// as the edit overlays read them; links and search matches as left, top (upper edge), right, bottom,
// as the blob readers and the search highlight read them. The one plain stand-in is the renderer: a page
// comes back as one image of the page rasterised by PDFBox, with its text as invisible glyphs over it.
package com.calrivik.pdf.util

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.IdentityHashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.apache.pdfbox.Loader
import org.apache.pdfbox.contentstream.PDFStreamEngine
import org.apache.pdfbox.contentstream.operator.Operator
import org.apache.pdfbox.contentstream.operator.state.Concatenate
import org.apache.pdfbox.contentstream.operator.state.Restore
import org.apache.pdfbox.contentstream.operator.state.Save
import org.apache.pdfbox.contentstream.operator.state.SetMatrix
import org.apache.pdfbox.contentstream.operator.text.BeginText
import org.apache.pdfbox.contentstream.operator.text.EndText
import org.apache.pdfbox.contentstream.operator.text.MoveText
import org.apache.pdfbox.contentstream.operator.text.MoveTextSetLeading
import org.apache.pdfbox.contentstream.operator.text.NextLine
import org.apache.pdfbox.contentstream.operator.text.SetCharSpacing
import org.apache.pdfbox.contentstream.operator.text.SetFontAndSize
import org.apache.pdfbox.contentstream.operator.text.SetTextHorizontalScaling
import org.apache.pdfbox.contentstream.operator.text.SetTextLeading
import org.apache.pdfbox.contentstream.operator.text.SetTextRise
import org.apache.pdfbox.contentstream.operator.text.SetWordSpacing
import org.apache.pdfbox.contentstream.operator.text.ShowText
import org.apache.pdfbox.contentstream.operator.text.ShowTextAdjusted
import org.apache.pdfbox.contentstream.operator.text.ShowTextLine
import org.apache.pdfbox.contentstream.operator.text.ShowTextLineAndSpace
import org.apache.pdfbox.cos.COSArray
import org.apache.pdfbox.cos.COSBase
import org.apache.pdfbox.cos.COSDictionary
import org.apache.pdfbox.cos.COSFloat
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.cos.COSObject
import org.apache.pdfbox.cos.COSStream
import org.apache.pdfbox.cos.COSString
import org.apache.pdfbox.multipdf.PDFMergerUtility
import org.apache.pdfbox.pdfparser.PDFStreamParser
import org.apache.pdfbox.pdfwriter.ContentStreamWriter
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.PDResources
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.common.PDStream
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDFont
import org.apache.pdfbox.pdmodel.graphics.color.PDColor
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationCircle
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFreeText
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationHighlight
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationPolygon
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationPolyline
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquiggly
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationStrikeout
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationUnderline
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice
import org.apache.pdfbox.pdmodel.interactive.form.PDField
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField
import org.apache.pdfbox.rendering.PDFRenderer
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.pdfbox.text.TextPosition
import org.apache.pdfbox.util.Matrix
import org.apache.pdfbox.util.Vector

/**
 * Keeps each opened PDFBox document in a map under a handle from a counter, and every public call
 * goes through on(), which looks the handle up, locks that document and turns an unknown handle or
 * any thrown exception into the call's fallback (0, 0L, false or null). Annotations and form
 * widgets are named by ids that Doc hands out per COS dictionary, by identity, until
 * deleteAnnotation drops one. Each page's extracted text is cached, and the cache is cleared when
 * pages move or are deleted or redacted. Lists leave as Blob bytes.
 */
object PdfNative {
    /** pdfPasswordState: the file opens without a password (0: unreadable or no PDF). */
    const val PASSWORD_NONE = 1
    /** pdfPasswordState: the file opens only with its password. */
    const val PASSWORD_REQUIRED = 2

    /** Annotation subtypes by the code SafeAnnotation.subtype gives them (0: any other). */
    private val SUBTYPES = listOf("", "FreeText", "Highlight", "Underline", "StrikeOut", "Squiggly", "Ink",
        "Square", "Circle", "Polygon", "PolyLine", "Text", "Stamp", "Redact", "Line")
    private const val RENDER_SCALE = 2f
    private const val IMAGE_PAGE_WIDTH = 595f

    private class PageText(val text: String, val glyphs: List<TextPosition?>)

    private class Doc(val pd: PDDocument, val password: String) {
        val ids = IdentityHashMap<COSDictionary, Long>()
        val dicts = HashMap<Long, COSDictionary>()
        val text = HashMap<Int, PageText>()
        var lastId = 0L
        /**
         * Ids start at 1 and are never reused within a document, because lastId only grows; dicts
         * maps each id back to its dictionary.
         */
        fun id(d: COSDictionary): Long = ids.getOrPut(d) { (++lastId).also { dicts[it] = d } }
    }

    private val docs = ConcurrentHashMap<Long, Doc>()
    private val lastHandle = AtomicLong()

    val isAvailable = true

    /**
     * Handles start at 1, so 0 never names an open document.
     */
    private fun add(pd: PDDocument, password: String = ""): Long = lastHandle.incrementAndGet().also { docs[it] = Doc(pd, password) }

    /** Runs [block] on the open document under its lock; [fallback] for an unknown handle or a failure. */
    private fun <T> on(h: Long, fallback: T, block: Doc.() -> T): T {
        val doc = docs[h] ?: return fallback
        // Any exception from PDFBox, such as a page index out of range, becomes the fallback
        // instead of reaching the caller.
        return synchronized(doc) { runCatching { doc.block() }.getOrElse { fallback } }
    }

    fun openDocument(bytes: ByteArray): Long = openDocumentWithPassword(bytes, "")

    fun openDocumentWithPassword(bytes: ByteArray, password: String): Long =
        runCatching { add(Loader.loadPDF(bytes, password), password) }.getOrDefault(0L)

    fun createDocument(): Long = add(PDDocument())

    fun getPageCount(h: Long): Int = on(h, 0) { pd.numberOfPages }

    fun closeDocument(h: Long) {
        docs.remove(h)?.let { synchronized(it) { it.pd.close() } }
    }

    fun pdfPasswordState(bytes: ByteArray): Int =
        try {
            Loader.loadPDF(bytes).close()
            PASSWORD_NONE
        } catch (_: InvalidPasswordException) {
            PASSWORD_REQUIRED
        } catch (_: Exception) {
            0
        }

    fun isEncrypted(h: Long): Boolean = on(h, false) { pd.isEncrypted }

    /** The document's bytes; one opened with a password is saved protected by that password. */
    fun saveDocument(h: Long): ByteArray? = on(h, null) {
        if (pd.isEncrypted) pd.protect(protection(password))
        ByteArrayOutputStream().also { pd.save(it) }.toByteArray()
    }

    /**
     * An empty password gives a random owner password and an empty user password, so the file
     * opens without asking.
     */
    private fun protection(password: String) =
        StandardProtectionPolicy(password.ifEmpty { UUID.randomUUID().toString() }, password, AccessPermission()).apply { encryptionKeyLength = 256 }

    /** A copy of the document that opens only with [password]; the open document stays as it is. */
    fun encryptDocument(h: Long, password: String): ByteArray? = on(h, null) {
        // Reloads the saved bytes as a separate document, so protecting the copy leaves the open
        // one unchanged; calling saveDocument here re-enters the same lock, which synchronized
        // allows on one thread.
        Loader.loadPDF(saveDocument(h)!!, this.password).use { copy ->
            copy.protect(protection(password))
            ByteArrayOutputStream().also { copy.save(it) }.toByteArray()
        }
    }

    // --- Pages -------------------------------------------------------------------------------

    fun renderPage(h: Long, page: Int): SafePdfPage? = on(h, null) {
        val image = PDFRenderer(pd).renderImage(page, RENDER_SCALE)
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        val bitmap = Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
        // Dividing by RENDER_SCALE turns pixels back into points: a 612×792 page renders at
        // 1224×1584 and reports 612×792.
        val width = image.width / RENDER_SCALE
        val height = image.height / RENDER_SCALE
        val primitives = mutableListOf<PdfPrimitive>(PdfPrimitive.Image(floatArrayOf(width, 0f, 0f, height, 0f, 0f), bitmap, 1f, BlendMode.Normal))
        var last: TextPosition? = null
        for (t in pageText(page).glyphs) {
            // Nulls are separators, and one glyph whose unicode has several characters is listed
            // once per character, so a repeat is skipped.
            if (t == null || t === last) continue
            last = t
            val (left, bottom) = t.box()
            // Render mode 3: neither filled nor stroked, the page's text for selecting and copying.
            primitives += PdfPrimitive.Text(Offset(left, bottom), t.fontSizeInPt, 0, t.unicode, null, 0f, t.widthDirAdj, 3,
                BlendMode.Normal, false, false, 0, false, 1f)
        }
        SafePdfPage(primitives, width, height)
    }

    fun appendPdf(h: Long, bytes: ByteArray): Int = on(h, 0) {
        Loader.loadPDF(bytes).use { source ->
            PDFMergerUtility().appendDocument(pd, source)
            source.numberOfPages
        }
    }

    /** Adds the JPEG as one page, 595 points wide and as tall as the image's aspect gives. */
    fun appendImage(h: Long, jpeg: ByteArray, width: Int, height: Int): Int = on(h, 0) {
        // A 1000×1500 image gives a page of 595×892.5 points.
        val page = PDPage(PDRectangle(IMAGE_PAGE_WIDTH, IMAGE_PAGE_WIDTH * height / width))
        pd.addPage(page)
        PDPageContentStream(pd, page).use {
            it.drawImage(JPEGFactory.createFromByteArray(pd, jpeg), 0f, 0f, page.mediaBox.width, page.mediaBox.height)
        }
        1
    }

    fun movePage(h: Long, from: Int, to: Int): Boolean = on(h, false) {
        val pages = pd.pages
        val page = pages.get(from)
        pages.remove(from)
        // Once the page is removed, `to` indexes the shorter list, and any index at or past its
        // end appends.
        if (to >= pages.count) pages.add(page) else pages.insertBefore(page, pages.get(to))
        text.clear()
        true
    }

    fun deletePage(h: Long, index: Int): Boolean = on(h, false) {
        pd.removePage(index)
        text.clear()
        true
    }

    // --- Links, outline, search ----------------------------------------------------------------

    fun listLinks(h: Long, page: Int): ByteArray? = on(h, null) {
        val links = pd.getPage(page).annotations.filterIsInstance<PDAnnotationLink>()
        Blob(links.size).apply {
            for (link in links) {
                val r = link.rectangle
                val action = link.action
                // Written as left, top, right, bottom.
                f32(r.lowerLeftX, r.upperRightY, r.upperRightX, r.lowerLeftY)
                i32(pageOf((action as? PDActionGoTo)?.destination ?: link.destination))
                str((action as? PDActionURI)?.uri ?: "")
            }
        }.bytes()
    }

    private fun Doc.pageOf(dest: PDDestination?): Int = when (dest) {
        is PDPageDestination -> dest.retrievePageNumber()
        is PDNamedDestination -> pd.documentCatalog.findNamedDestinationPage(dest)?.retrievePageNumber() ?: -1
        else -> -1
    }

    fun listOutline(h: Long): ByteArray? = on(h, null) {
        val items = ArrayList<Triple<Int, Int, String>>()
        fun walk(node: PDOutlineNode, depth: Int) {
            for (item in node.children()) {
                items += Triple(depth, item.findDestinationPage(pd)?.let { pd.pages.indexOf(it) } ?: -1, item.title ?: "")
                walk(item, depth + 1)
            }
        }
        pd.documentCatalog.documentOutline?.let { walk(it, 0) }
        Blob(items.size).apply { items.forEach { (depth, page, title) -> u16(depth); i32(page); str(title) } }.bytes()
    }

    fun buildSearchIndex(h: Long) {
        on(h, Unit) { for (i in 0 until pd.numberOfPages) pageText(i) }
    }

    fun searchDocument(h: Long, query: String): ByteArray? = on(h, null) { search(query, true) }

    fun searchDocumentCaseSensitive(h: Long, query: String): ByteArray? = on(h, null) { search(query, false) }

    private fun Doc.search(query: String, ignoreCase: Boolean): ByteArray {
        val hits = ArrayList<Pair<Int, FloatArray>>()
        for (page in 0 until pd.numberOfPages) {
            val t = pageText(page)
            var i = t.text.indexOf(query, 0, ignoreCase)
            while (i >= 0) {
                // glyphs runs parallel to text, so the match's indices pick its glyphs. The hit is
                // their union: smallest left, largest top, largest right, smallest bottom.
                val boxes = t.glyphs.subList(i, i + query.length).filterNotNull().map { it.box() }
                if (boxes.isNotEmpty()) hits += page to floatArrayOf(boxes.minOf { it[0] }, boxes.maxOf { it[3] }, boxes.maxOf { it[2] }, boxes.minOf { it[1] })
                // The search resumes after the match, so matches never overlap: "aa" in "aaa" is
                // one hit.
                i = t.text.indexOf(query, i + query.length, ignoreCase)
            }
        }
        return Blob(hits.size).apply { hits.forEach { (page, r) -> i32(page); f32(*r) } }.bytes()
    }

    /** The page's text, words and lines joined by spaces, with the glyph behind each character. */
    private fun Doc.pageText(page: Int): PageText = text.getOrPut(page) {
        val sb = StringBuilder()
        val glyphs = ArrayList<TextPosition?>()
        object : PDFTextStripper() {
            override fun writeString(text: String, textPositions: List<TextPosition>) {
                for (t in textPositions) t.unicode.forEach { sb.append(it); glyphs += t }
            }
            override fun writeWordSeparator() { sb.append(' '); glyphs += null }
            override fun writeLineSeparator() { sb.append(' '); glyphs += null }
        }.apply { sortByPosition = true; startPage = page + 1; endPage = page + 1 }.getText(pd)
        PageText(sb.toString(), glyphs)
    }

    /** left, bottom, right, top of a glyph in PDF points, y up. */
    private fun TextPosition.box(): FloatArray {
        // yDirAdj counts down from the top, so subtracting it from the page height gives a y-up
        // baseline.
        val baseline = pageHeight - yDirAdj
        return floatArrayOf(xDirAdj, baseline, xDirAdj + widthDirAdj, baseline + heightDir)
    }

    // --- Annotations ---------------------------------------------------------------------------

    fun listAnnotations(h: Long, page: Int): ByteArray? = on(h, null) {
        val annotations = pd.getPage(page).annotations.filter { it.subtype != "Link" && it.subtype != "Widget" && it.subtype != "Popup" }
        Blob(annotations.size).apply {
            for (a in annotations) {
                val r = a.rectangle ?: PDRectangle(0f, 0f)
                i64(id(a.cosObject))
                // A subtype not in SUBTYPES gives -1, which is raised to 0.
                i8(max(0, SUBTYPES.indexOf(a.subtype)))
                f32(r.lowerLeftX, r.lowerLeftY, r.upperRightX, r.upperRightY)
                i32(argbOf(a))
                str(a.contents ?: "")
            }
        }.bytes()
    }

    fun addCallout(h: Long, page: Int, ax: Float, ay: Float, bx: Float, by: Float, argb: Int, fontSize: Float, text: String): Long = on(h, 0L) {
        // The text box hangs from b; the callout line runs from a to the middle of the box's left edge.
        val lines = text.lines()
        // Estimates 0.55 em per character plus 8 points of padding: "Hello" at 12 points is 41
        // wide, and one line is 22.4 high.
        val w = lines.maxOf { it.length } * fontSize * 0.55f + 8f
        val bh = lines.size * fontSize * 1.2f + 8f
        val x0 = min(ax, bx); val y0 = min(ay, by - bh); val x1 = max(ax, bx + w); val y1 = max(ay, by)
        val a = freeText(argb, fontSize, text).apply {
            intent = PDAnnotationFreeText.IT_FREE_TEXT_CALLOUT
            callout = floatArrayOf(ax, ay, bx, by - bh / 2)
            // The box's insets from the rect, which also covers the anchor a.
            setRectDifferences(bx - x0, by - bh - y0, x1 - bx - w, y1 - by)
        }
        put(page, a, x0, y0, x1, y1, argb, 1f)
    }

    fun addTextAnnotation(h: Long, page: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, size: Float, text: String): Long =
        on(h, 0L) { put(page, freeText(argb, size, text), x0, y0, x1, y1, argb, 0f) }

    /** Free text keeps its text colour in the default appearance; its /C would fill the box. */
    private fun freeText(argb: Int, size: Float, text: String) = PDAnnotationFreeText().apply {
        val c = rgb(argb).components
        defaultAppearance = "/Helv $size Tf ${c[0]} ${c[1]} ${c[2]} rg"
        contents = text
    }

    fun addHighlight(h: Long, page: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int): Long =
        on(h, 0L) { markup(page, PDAnnotationHighlight(), x0, y0, x1, y1, argb) }

    fun addTextMarkup(h: Long, page: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, kind: Int): Long = on(h, 0L) {
        markup(page, when (kind) { 1 -> PDAnnotationStrikeout(); 2 -> PDAnnotationSquiggly(); else -> PDAnnotationUnderline() }, x0, y0, x1, y1, argb)
    }

    fun addTextMarkup(h: Long, page: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, kind: Byte): Long =
        addTextMarkup(h, page, x0, y0, x1, y1, argb, kind.toInt())

    private fun Doc.markup(page: Int, a: PDAnnotationTextMarkup, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int): Long {
        val r = rect(x0, y0, x1, y1)
        a.quadPoints = quad(r)
        return put(page, a, x0, y0, x1, y1, argb, 1f)
    }

    fun addInkAnnotation(h: Long, page: Int, argb: Int, lineWidth: Float, pts: FloatArray): Long = on(h, 0L) {
        val a = PDAnnotationInk().apply { inkList = arrayOf(pts) }
        put(page, a, pts, argb, lineWidth)
    }

    fun addPolyAnnotation(h: Long, page: Int, argb: Int, lineWidth: Float, fill: Boolean, closed: Boolean, pts: FloatArray): Long = on(h, 0L) {
        val a = if (closed) PDAnnotationPolygon().apply { vertices = pts; if (fill) interiorColor = rgb(argb) }
                else PDAnnotationPolyline().apply { vertices = pts }
        put(page, a, pts, argb, lineWidth)
    }

    /** An annotation drawn through [pts] (x, y, x, y…), its rect their bounds grown by the line width. */
    private fun Doc.put(page: Int, a: PDAnnotation, pts: FloatArray, argb: Int, lineWidth: Float): Long {
        val xs = pts.filterIndexed { i, _ -> i % 2 == 0 }
        val ys = pts.filterIndexed { i, _ -> i % 2 == 1 }
        return put(page, a, xs.min() - lineWidth, ys.min() - lineWidth, xs.max() + lineWidth, ys.max() + lineWidth, argb, lineWidth)
    }

    fun addCircleAnnotation(h: Long, page: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, lineWidth: Float, fill: Boolean): Long =
        on(h, 0L) { put(page, PDAnnotationCircle().apply { if (fill) interiorColor = rgb(argb) }, x0, y0, x1, y1, argb, lineWidth) }

    fun addRectAnnotation(h: Long, page: Int, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, lineWidth: Float, fill: Boolean): Long =
        on(h, 0L) { put(page, PDAnnotationSquare().apply { if (fill) interiorColor = rgb(argb) }, x0, y0, x1, y1, argb, lineWidth) }

    /** A sticky note whose 24-point icon has its top-left corner at (x, y). */
    fun addNote(h: Long, page: Int, x: Float, y: Float, argb: Int, text: String): Long =
        on(h, 0L) { put(page, PDAnnotationText().apply { contents = text }, x, y - 24f, x + 24f, y, argb, 1f) }

    fun addImageStamp(h: Long, page: Int, x0: Float, y0: Float, x1: Float, y1: Float, imgW: Int, imgH: Int, jpeg: ByteArray): Long = on(h, 0L) {
        val r = rect(x0, y0, x1, y1)
        val a = PDAnnotationRubberStamp().apply { appearance = appearanceOf(r) { it.drawImage(JPEGFactory.createFromByteArray(pd, jpeg), 0f, 0f, r.width, r.height) } }
        put(page, a, x0, y0, x1, y1, 0xFF000000.toInt(), 0f)
    }

    /** A fixed appearance the size of [r], drawn by [draw]. */
    private fun Doc.appearanceOf(r: PDRectangle, draw: (PDPageContentStream) -> Unit) = PDAppearanceDictionary().apply {
        val form = PDAppearanceStream(pd).apply { bBox = PDRectangle(r.width, r.height); resources = PDResources() }
        PDPageContentStream(pd, form).use(draw)
        setNormalAppearance(form)
    }

    /** Queues a redaction: a Redact annotation over the area until applyRedactions. */
    fun addRedaction(h: Long, page: Int, x0: Float, y0: Float, x1: Float, y1: Float): Long = on(h, 0L) {
        val d = COSDictionary().apply { setName(COSName.TYPE, "Annot"); setName(COSName.SUBTYPE, "Redact") }
        val r = rect(x0, y0, x1, y1)
        d.setItem(COSName.QUADPOINTS, COSArray().apply { setFloatArray(quad(r)) })
        d.setItem(COSName.IC, COSArray().apply { setFloatArray(floatArrayOf(0f, 0f, 0f)) })
        // Until it is applied, the area shows as a red outline.
        val a = PDAnnotation.createAnnotation(d).apply {
            appearance = appearanceOf(r) { it.setStrokingColor(1f, 0f, 0f); it.setLineWidth(2f); it.addRect(1f, 1f, r.width - 2f, r.height - 2f); it.stroke() }
        }
        put(page, a, x0, y0, x1, y1, 0xFFFF0000.toInt(), 1f)
    }

    /** The area's corners as quad points: upper-left, upper-right, lower-left, lower-right. */
    private fun quad(r: PDRectangle) = floatArrayOf(r.lowerLeftX, r.upperRightY, r.upperRightX, r.upperRightY, r.lowerLeftX, r.lowerLeftY, r.upperRightX, r.lowerLeftY)

    private fun rect(x0: Float, y0: Float, x1: Float, y1: Float) = PDRectangle(min(x0, x1), min(y0, y1), abs(x1 - x0), abs(y1 - y0))

    /** Places [a] on the page over the corners (in any order) in the colour and line width given; its new id. */
    private fun Doc.put(page: Int, a: PDAnnotation, x0: Float, y0: Float, x1: Float, y1: Float, argb: Int, lineWidth: Float): Long {
        val p = pd.getPage(page)
        a.rectangle = rect(x0, y0, x1, y1)
        a.page = p
        if (a !is PDAnnotationFreeText) a.color = rgb(argb)
        if (a is PDAnnotationMarkup) {
            // The top byte becomes the opacity: 0x80 gives 128/255, about 0.5.
            a.constantOpacity = (argb ushr 24) / 255f
            a.borderStyle = PDBorderStyleDictionary().apply { width = lineWidth }
        }
        p.annotations = p.annotations.also { it.add(a) }
        appearance(a)
        return id(a.cosObject)
    }

    /** Draws the annotation's appearance anew; stamps keep their image and redactions their outline. */
    private fun Doc.appearance(a: PDAnnotation) {
        if (a.subtype == "Stamp" || a.subtype == "Redact") return
        a.cosObject.removeItem(COSName.AP)
        a.constructAppearances(pd)
    }

    private fun rgb(argb: Int) =
        PDColor(floatArrayOf(((argb shr 16) and 255) / 255f, ((argb shr 8) and 255) / 255f, (argb and 255) / 255f), PDDeviceRGB.INSTANCE)

    private fun argbOf(a: PDAnnotation): Int {
        val c = if (a is PDAnnotationFreeText) {
            a.defaultAppearance?.trim()?.split(Regex("\\s+"))?.let { t ->
                t.indexOf("rg").takeIf { it >= 3 }?.let { i -> FloatArray(3) { t[i - 3 + it].toFloat() } }
            }
        } else a.color?.components
        val rgb = when (c?.size) { 1 -> floatArrayOf(c[0], c[0], c[0]); 3 -> c; else -> floatArrayOf(0f, 0f, 0f) }
        val alpha = (a as? PDAnnotationMarkup)?.constantOpacity ?: 1f
        // Opacity 1 and colour (1, 0, 0) give 0xFFFF0000.
        return ((alpha * 255).roundToInt() shl 24) or rgb.fold(0) { v, x -> (v shl 8) or (x * 255).roundToInt() }
    }

    fun updateAnnotationRect(h: Long, page: Int, annotId: Long, x0: Float, y0: Float, x1: Float, y1: Float): Boolean = on(h, false) {
        val d = dicts[annotId] ?: return@on false
        val a = PDAnnotation.createAnnotation(d)
        val r = rect(x0, y0, x1, y1)
        // Its points move with it; the appearance stream is mapped onto the new rect.
        shift(d, r.lowerLeftX - a.rectangle.lowerLeftX, r.lowerLeftY - a.rectangle.lowerLeftY)
        a.rectangle = r
        true
    }

    /** Moves the annotation's geometry (rect, quad points, vertices, callout and ink points). */
    private fun shift(d: COSDictionary, dx: Float, dy: Float) {
        fun move(a: COSArray) = a.setFloatArray(a.toFloatArray().mapIndexed { i, v -> v + if (i % 2 == 0) dx else dy }.toFloatArray())
        for (key in listOf(COSName.RECT, COSName.QUADPOINTS, COSName.VERTICES, COSName.CL, COSName.L)) (d.getDictionaryObject(key) as? COSArray)?.let(::move)
        (d.getDictionaryObject(COSName.INKLIST) as? COSArray)?.forEach { (it as? COSArray)?.let(::move) }
    }

    fun deleteAnnotation(h: Long, page: Int, annotId: Long): Boolean = on(h, false) {
        val d = dicts.remove(annotId) ?: return@on false
        ids.remove(d)
        detach(pd.getPage(page), d)
    }

    /** Takes the annotation off its page but keeps its id, so reattachAnnotation can put it back. */
    fun detachAnnotation(h: Long, page: Int, annotId: Long): Boolean = on(h, false) {
        dicts[annotId]?.let { detach(pd.getPage(page), it) } ?: false
    }

    private fun detach(p: PDPage, d: COSDictionary): Boolean {
        val list = p.annotations
        // The match is by identity, because a PDAnnotation wrapper is rebuilt on each read.
        val removed = list.removeIf { it.cosObject === d }
        p.annotations = list
        return removed
    }

    fun reattachAnnotation(h: Long, page: Int, annotId: Long): Boolean = on(h, false) {
        val d = dicts[annotId] ?: return@on false
        val p = pd.getPage(page)
        val list = p.annotations
        if (list.none { it.cosObject === d }) list.add(PDAnnotation.createAnnotation(d))
        p.annotations = list
        true
    }

    /** A copy of the annotation moved by (dx, dy) on the same page; the new id. */
    fun duplicateAnnotation(h: Long, page: Int, annotId: Long, dx: Float, dy: Float): Long = on(h, 0L) {
        val d = dicts[annotId] ?: return@on 0L
        val copy = copy(d) as COSDictionary
        shift(copy, dx, dy)
        val p = pd.getPage(page)
        p.annotations = p.annotations.also { it.add(PDAnnotation.createAnnotation(copy).apply { this.page = p }) }
        id(copy)
    }

    /** A deep copy that shares streams (appearances) and leaves out the page, popup and parent links. */
    private fun copy(b: COSBase?): COSBase? = when (val o = if (b is COSObject) b.`object` else b) {
        is COSStream -> o
        is COSDictionary -> COSDictionary().also { d ->
            for ((k, v) in o.entrySet()) if (k != COSName.P && k != COSName.POPUP && k != COSName.PARENT) d.setItem(k, copy(v))
        }
        is COSArray -> COSArray().also { a -> for (i in 0 until o.size()) a.add(copy(o.get(i))) }
        else -> o
    }

    fun updateTextAnnotation(h: Long, annotId: Long, text: String): Boolean = on(h, false) {
        val a = PDAnnotation.createAnnotation(dicts[annotId] ?: return@on false)
        a.contents = text
        appearance(a)
        true
    }

    // --- Form fields ---------------------------------------------------------------------------

    private fun Doc.widgets(): List<Pair<PDTerminalField, PDAnnotationWidget>> =
        (pd.documentCatalog.acroForm?.fieldTree ?: emptyList<PDField>()).filterIsInstance<PDTerminalField>().flatMap { f -> f.widgets.map { f to it } }

    fun listFormFields(h: Long, page: Int): ByteArray? = on(h, null) {
        val onPage = Collections.newSetFromMap(IdentityHashMap<COSDictionary, Boolean>())
        pd.getPage(page).annotations.forEach { onPage += it.cosObject }
        val fields = widgets().filter { (f, w) -> w.cosObject in onPage && (f is PDChoice || f is PDCheckBox || f is PDTextField) }
        Blob(fields.size).apply {
            for ((f, w) in fields) {
                val r = w.rectangle
                i64(id(w.cosObject))
                i8(when (f) { is PDChoice -> 0; is PDCheckBox -> 1; else -> 2 })
                f32(r.lowerLeftX, r.lowerLeftY, r.upperRightX, r.upperRightY)
                str(f.fullyQualifiedName ?: "")
                str((f as? PDChoice)?.value?.joinToString(", ") ?: f.valueAsString ?: "")
                i8(if ((f as? PDCheckBox)?.isChecked == true) 1 else 0)
            }
        }.bytes()
    }

    private fun Doc.field(widgetId: Long): PDField? = dicts[widgetId]?.let { d -> widgets().firstOrNull { it.second.cosObject === d }?.first }

    fun setTextField(h: Long, widgetId: Long, value: String): Boolean =
        on(h, false) { (field(widgetId) as? PDTextField)?.let { it.value = value; true } ?: false }

    fun setChoiceField(h: Long, widgetId: Long, value: String): Boolean =
        on(h, false) { (field(widgetId) as? PDChoice)?.let { it.setValue(value); true } ?: false }

    fun setCheckbox(h: Long, widgetId: Long, on: Boolean): Boolean =
        on(h, false) { (field(widgetId) as? PDCheckBox)?.let { if (on) it.check() else it.unCheck(); true } ?: false }

    // --- Redaction -----------------------------------------------------------------------------

    fun hasRedactions(h: Long): Boolean = on(h, false) { pd.pages.any { p -> p.annotations.any { it.subtype == "Redact" } } }

    /**
     * Applies every queued redaction: the text drawn in its area leaves the page's content, a black
     * box covers the area, and the Redact annotation goes. False when none was queued.
     */
    fun applyRedactions(h: Long): Boolean = on(h, false) {
        var applied = false
        pd.pages.forEachIndexed { i, p ->
            val areas = p.annotations.filter { it.subtype == "Redact" }.map { it.rectangle }
            if (areas.isEmpty()) return@forEachIndexed
            eraseText(p, areas)
            PDPageContentStream(pd, p, PDPageContentStream.AppendMode.APPEND, true, true).use { cs ->
                cs.setNonStrokingColor(0f, 0f, 0f)
                areas.forEach { cs.addRect(it.lowerLeftX, it.lowerLeftY, it.width, it.height) }
                cs.fill()
            }
            p.annotations = p.annotations.filter { it.subtype != "Redact" }
            text.remove(i)
            applied = true
        }
        applied
    }

    /** A glyph of a text-showing operator: its code bytes, whether it lies in a redacted area, its advance in TJ units. */
    private class Glyph(val bytes: ByteArray, val hit: Boolean, val advance: Float)

    /**
     * Takes the glyphs drawn in the areas out of the page's content: each text-showing operator that
     * draws one becomes a TJ that keeps its other glyphs and moves on by the advance of the ones taken
     * out, so the rest of the text stays in place.
     */
    private fun Doc.eraseText(page: PDPage, areas: List<PDRectangle>) {
        val erased = HashMap<Int, COSArray>()
        object : PDFStreamEngine() {
            var op = -1
            var depth = 0
            var hit = false
            val parts = ArrayList<Any>()
            val codes = ArrayDeque<ByteArray>()

            init {
                listOf(Save(this), Restore(this), Concatenate(this), SetMatrix(this), BeginText(this), EndText(this),
                    SetFontAndSize(this), SetCharSpacing(this), SetWordSpacing(this), SetTextHorizontalScaling(this),
                    SetTextLeading(this), SetTextRise(this), MoveText(this), MoveTextSetLeading(this), NextLine(this),
                    ShowText(this), ShowTextAdjusted(this), ShowTextLine(this), ShowTextLineAndSpace(this)).forEach(::addOperator)
            }

            override fun processOperator(operator: Operator, operands: MutableList<COSBase>) {
                // ' and " run T* and Tj through here again; only the page's own operators are counted.
                if (depth > 0) return super.processOperator(operator, operands)
                // op numbers the page's top-level operators in stream order, and the rewrite below
                // counts them the same way to find which one to replace.
                op++; hit = false; parts.clear()
                depth++
                try { super.processOperator(operator, operands) } finally { depth-- }
                if (hit) erased[op] = textArray(parts)
            }

            override fun showText(string: ByteArray) {
                val input = string.inputStream()
                while (input.available() > 0) {
                    val from = string.size - input.available()
                    graphicsState.textState.font.readCode(input)
                    codes += string.copyOfRange(from, string.size - input.available())
                }
                super.showText(string)
            }

            override fun applyTextAdjustment(tx: Float, ty: Float) {
                val ts = graphicsState.textState
                // Converts a TJ number back to thousandths of text space, undoing the font size
                // and horizontal scaling, so it can be carried into the new array.
                parts += if (ts.fontSize == 0f) 0f else -tx * 1000f / (ts.fontSize * ts.horizontalScaling / 100f)
                super.applyTextAdjustment(tx, ty)
            }

            override fun showGlyph(textRenderingMatrix: Matrix, font: PDFont, code: Int, displacement: Vector) {
                val bytes = codes.removeFirst()
                // The glyph is tested at a point half its advance across and a third of its height
                // up.
                val x = textRenderingMatrix.translateX + displacement.x * textRenderingMatrix.scalingFactorX / 2
                val y = textRenderingMatrix.translateY + textRenderingMatrix.scalingFactorY / 3
                val inside = areas.any { it.contains(x, y) }
                hit = hit || inside
                val ts = graphicsState.textState
                // Word spacing applies only to a single-byte code 32.
                val spacing = ts.characterSpacing + if (code == 32 && bytes.size == 1) ts.wordSpacing else 0f
                parts += Glyph(bytes, inside, if (ts.fontSize == 0f) 0f else -(displacement.x * ts.fontSize + spacing) * 1000f / ts.fontSize)
            }
        }.processPage(page)
        if (erased.isEmpty()) return
        val out = ArrayList<Any>()
        var k = -1
        for (token in PDFStreamParser(page).parse()) {
            out.add(token)
            if (token !is Operator) continue
            val array = erased[++k] ?: continue
            if (token.name == "Tj" || token.name == "TJ") {
                // For Tj and TJ, the operand is replaced by the new array and the operator becomes
                // TJ.
                out[out.size - 2] = array
                out[out.size - 1] = Operator.getOperator("TJ")
            } else {
                // ' and " keep their line move, but with an empty string, and the kept glyphs
                // follow as a separate TJ.
                out[out.size - 2] = COSString(ByteArray(0))
                out.add(array)
                out.add(Operator.getOperator("TJ"))
            }
        }
        val stream = PDStream(pd)
        stream.createOutputStream(COSName.FLATE_DECODE).use { ContentStreamWriter(it).writeTokens(out) }
        page.setContents(stream)
    }

    /** The TJ array of an operator's kept glyphs, with the taken-out glyphs turned into offsets. */
    private fun textArray(parts: List<Any>) = COSArray().apply {
        val text = ByteArrayOutputStream()
        var offset = 0f
        for (part in parts) {
            if (part is Glyph && !part.hit) {
                if (offset != 0f) add(COSFloat(offset)).also { offset = 0f }
                text.write(part.bytes)
            } else {
                if (text.size() > 0) add(COSString(text.toByteArray())).also { text.reset() }
                // Removed glyphs and existing numbers add up to one offset, so the text that
                // follows stays where it was.
                offset += if (part is Glyph) part.advance else part as Float
            }
        }
        if (text.size() > 0) add(COSString(text.toByteArray()))
        if (offset != 0f) add(COSFloat(offset))
    }

    /** Writes a little-endian blob that starts with its record count. */
    private class Blob(count: Int) {
        private val out = ByteArrayOutputStream()
        private fun le(size: Int, put: ByteBuffer.() -> Unit) = out.write(ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).apply(put).array())
        init { i32(count) }
        fun i8(v: Int) = out.write(v)
        fun u16(v: Int) = le(2) { putShort(v.toShort()) }
        fun i32(v: Int) = le(4) { putInt(v) }
        fun i64(v: Long) = le(8) { putLong(v) }
        /**
         * Each float is written as 4 little-endian bytes, in the order given.
         */
        fun f32(vararg v: Float) = v.forEach { f -> le(4) { putFloat(f) } }
        /**
         * Strings are length-prefixed in UTF-8 bytes, not characters.
         */
        fun str(s: String) = s.toByteArray().let { i32(it.size); out.write(it) }
        fun bytes(): ByteArray = out.toByteArray()
    }
}
