package com.calrivik.pdf.util

import com.calrivik.pdf.pdf
import com.calrivik.pdf.textPage
import android.net.Uri
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.calrivik.pdf.ui.CutGlueDrawPageLambda
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.PDResources
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** PDFs the tests make with PDFBox, opened through SafePdfDocument from file:// Uris. */
@RunWith(RobolectricTestRunner::class)
class SafePdfDocumentTest {
    @get:Rule val tmp = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Every call writes a new temp file, so a saved copy can be opened beside the document it came
     * from.
     */
    private fun uriOf(bytes: ByteArray): Uri = Uri.fromFile(File.createTempFile("doc", ".pdf", tmp.root).apply { writeBytes(bytes) })

    /**
     * Gives null instead of a document when it cannot be opened; the asserts below rely on this
     * for wrong passwords and non-PDF files.
     */
    private suspend fun open(bytes: ByteArray, password: String? = null) = SafePdfDocument.open(context, uriOf(bytes), password)


    @Test
    fun opensPlainAndProtectedDocumentsAndRefusesOtherFiles() = runBlocking {
        val plain = pdf { textPage("one"); textPage("two") }
        assertEquals(2, open(plain)!!.pageCount)

        // The user password "secret" opens the file, while "owner" is the owner password and is
        // never tried here.
        val locked = pdf { textPage("one"); protect(StandardProtectionPolicy("owner", "secret", AccessPermission()).apply { encryptionKeyLength = 128 }) }
        assertNull(open(locked))
        assertNull(open(locked, "wrong"))
        val unlocked = open(locked, "secret")!!
        assertTrue(unlocked.isEncrypted())
        // Saved again, it still opens only with its password.
        val resaved = unlocked.save()!!
        assertNull(open(resaved))
        assertEquals(1, open(resaved, "secret")!!.pageCount)
        // pdfPasswordState reads raw bytes without opening a document, and bytes that are not a
        // PDF give 0.
        assertEquals(listOf(PdfNative.PASSWORD_NONE, PdfNative.PASSWORD_REQUIRED, 0),
            listOf(plain, locked, "hello".toByteArray()).map { PdfNative.pdfPasswordState(it) })

        // saveWithPassword protects a copy of a plain document, and that copy then needs "pw" to
        // open.
        val protectedCopy = open(plain)!!.saveWithPassword("pw")!!
        assertNull(open(protectedCopy))
        assertEquals(2, open(protectedCopy, "pw")!!.pageCount)

        val text = uriOf("just text, no PDF".toByteArray())
        assertFalse(SafePdfDocument.looksLikePdf(context, text))
        assertNull(SafePdfDocument.open(context, text, null))
    }

    @Test
    fun listsWebAndPageLinks() = runBlocking {
        val doc = open(pdf {
            val first = textPage("links")
            val second = textPage("target")
            // PDRectangle takes x, y, width and height, so the first link spans x 72 to 172 and y
            // 690 to 710.
            first.annotations = listOf(
                PDAnnotationLink().apply { rectangle = PDRectangle(72f, 690f, 100f, 20f); action = PDActionURI().apply { uri = "https://example.org/" } },
                PDAnnotationLink().apply { rectangle = PDRectangle(72f, 600f, 100f, 20f); action = PDActionGoTo().apply { destination = PDPageFitDestination().apply { page = second } } },
            )
        })!!
        // SafeLink lists left, top, right and bottom, then a target page and a URI: the web link
        // has page -1, and the page link has page 1 and an empty URI.
        assertEquals(
            listOf(SafeLink(72f, 710f, 172f, 690f, -1, "https://example.org/"), SafeLink(72f, 620f, 172f, 600f, 1, "")),
            doc.links(0),
        )
        assertEquals(emptyList<SafeLink>(), doc.links(1))
    }

    @Test
    fun listsTheOutlineWithDepthAndPage() = runBlocking {
        val doc = open(pdf {
            val pages = listOf(textPage("a"), textPage("b"), textPage("c"))
            fun item(title: String, page: Int) = PDOutlineItem().apply { this.title = title; setDestination(pages[page]) }
            documentCatalog.documentOutline = PDDocumentOutline().apply {
                addLast(item("Chapter 1", 0).apply { addLast(item("Section 1.1", 1)) })
                addLast(item("Chapter 2", 2))
            }
        })!!
        // Items come in depth-first order as title, depth and page, so the nested Section 1.1 has
        // depth 1 and sits between the two chapters.
        assertEquals(
            listOf(SafeOutlineItem("Chapter 1", 0, 0), SafeOutlineItem("Section 1.1", 1, 1), SafeOutlineItem("Chapter 2", 0, 2)),
            doc.listOutline(),
        )
    }

    @Test
    fun searchesWithAndWithoutCase() = runBlocking {
        val doc = open(pdf { textPage("Hello world"); textPage("say hello", "HELLO again") })!!
        doc.buildSearchIndex()
        // With case kept, only page 0's "Hello" matches, since "say hello" and "HELLO again"
        // differ in case.
        assertEquals(listOf(0), doc.search("Hello", true).map { it.page })
        val all = doc.search("hello", false)
        // Ignoring case, page 1 gives two matches, one per line, listed after page 0's match.
        assertEquals(listOf(0, 1, 1), all.map { it.page })
        // Left, top (upper edge), right, bottom around the word on its line.
        val second = all[2]
        assertTrue(second.x0 >= 71f && second.x1 > second.x0 && second.y0 > 680f && second.y1 < 681f && second.y0 > second.y1)
        assertEquals(emptyList<SafeSearchMatch>(), doc.search("  ", false))
    }

    @Test
    fun rendersThePageAndDrawsIt() = runBlocking {
        val doc = open(pdf {
            val page = PDPage(PDRectangle(200f, 100f))
            addPage(page)
            // With y growing upward, the blue rectangle at x 0 to 100 and y 50 to 100 fills the
            // left half of the top half.
            PDPageContentStream(this, page).use { it.setNonStrokingColor(0f, 0f, 1f); it.addRect(0f, 50f, 100f, 50f); it.fill() }
        })!!
        val page = doc.renderPage(0)!!
        assertEquals(200f to 100f, page.width to page.height)
        // A second render of the same index returns the very same object, so rendered pages are
        // cached.
        assertTrue(doc.renderPage(0) === page)
        // The page drawn at half size: the blue square is the upper-left quarter.
        val image = ImageBitmap(100, 50)
        // Density 1 makes one drawing unit one pixel, so the 100 by 50 canvas holds the 200 by 100
        // page at half scale.
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(image), Size(100f, 50f)) { CutGlueDrawPageLambda(page, 0)(this) }
        val pixels = image.toPixelMap()
        // Pixel (25, 12) lies inside x < 50, y < 25, the blue quarter in y-down pixels, while (75,
        // 37) lies in the opposite, unpainted quarter.
        assertEquals(Color.Blue, pixels[25, 12])
        assertEquals(Color.White, pixels[75, 37])
        doc.close()
    }

    @Test
    fun everyAnnotationKindSurvivesSaveAndReopen() = runBlocking {
        val doc = open(pdf { textPage("annotate me") })!!
        val red = 0xFFFF0000.toInt()
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        // Adds fourteen annotations to page 0. The three addTextMarkup calls differ only in their
        // last argument, and the two addPoly calls differ in their points and booleans, yet each
        // comes back with its own subtype.
        val ids = listOf(
            addHighlight(doc, 0, 72f, 690f, 150f, 710f, 0x80FFFF00.toInt()),
            addTextMarkup(doc, 0, 72f, 660f, 150f, 680f, red, 0),
            addTextMarkup(doc, 0, 72f, 630f, 150f, 650f, red, 1),
            doc.addTextMarkup(0, 72f, 600f, 150f, 620f, red, 2),
            addInk(doc, 0, red, 2f, floatArrayOf(100f, 100f, 150f, 150f, 200f, 120f)),
            addRect(doc, 0, 300f, 500f, 200f, 400f, red, 0f, true),
            addOval(doc, 0, 300f, 300f, 400f, 350f, red, 3f, false),
            addPoly(doc, 0, floatArrayOf(50f, 50f, 90f, 50f, 70f, 90f), red, 1f, true, true),
            addPoly(doc, 0, floatArrayOf(400f, 50f, 500f, 80f), red, 1f, false, false),
            addNote(doc, 0, 500f, 700f, red, "a note"),
            doc.addCallout(0, 300f, 600f, 400f, 650f, red, "callout"),
            addText(doc, 0, 100f, 200f, 250f, 230f, 0xFF0000FF.toInt(), 14f, "free text"),
            addImageStamp(doc, 0, 450f, 200f, 530f, 280f, 8, 8, jpeg),
            addRedaction(doc, 0, 72f, 500f, 150f, 520f),
        )
        assertTrue(ids.all { it > 0 } && ids.toSet().size == ids.size)

        val reopened = open(doc.save()!!)!!.listAnnotations(0)
        // Subtypes follow the order of adding: the three markup kinds give 3, 4 and 5, the two
        // polygon calls give 9 and 10, and the callout and the free text both give 1.
        assertEquals(listOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 1, 1, 12, 13), reopened.map { it.subtype })
        assertEquals(listOf("a note", "callout", "free text"), reopened.filter { it.contents.isNotEmpty() }.map { it.contents })
        // The drawn box comes back as lower-left, upper-right corners; colours keep their opacity.
        val rect = reopened[5]
        assertEquals(listOf(200f, 400f, 300f, 500f), listOf(rect.x0, rect.y0, rect.x1, rect.y1))
        assertEquals(listOf(0x80FFFF00.toInt(), red, 0xFF0000FF.toInt()), listOf(reopened[0].color, rect.color, reopened[11].color))
    }

    @Test
    fun movesDetachesReattachesDuplicatesDeletesAndEditsAnnotations() = runBlocking {
        val doc = open(pdf { textPage("edit me") })!!
        val box = addRect(doc, 0, 100f, 100f, 200f, 150f, 0xFF00FF00.toInt(), 2f, false)
        val text = doc.addText(0, 100f, 300f, 200f, 330f, 0xFF000000.toInt(), 12f, "before")
        // Maps each annotation id on page 0 to its box, so the keys show which annotations are
        // listed and the values show where they are.
        suspend fun rects() = doc.listAnnotations(0).associate { it.id to listOf(it.x0, it.y0, it.x1, it.y1) }

        assertTrue(moveAnnotation(doc, 0, box, 110f, 90f, 210f, 140f))
        assertEquals(listOf(110f, 90f, 210f, 140f), rects()[box])
        // A detached annotation leaves the listing, yet it can be reattached by the same id.
        assertTrue(detachAnnotation(doc, 0, box))
        assertEquals(setOf(text), rects().keys)
        assertTrue(reattachAnnotation(doc, 0, box))
        val copy = duplicateAnnotation(doc, 0, box)
        // The copy is offset from the moved box by 14 to the right and 14 down: 110+14=124,
        // 90−14=76, 210+14=224, 140−14=126.
        assertEquals(listOf(124f, 76f, 224f, 126f), rects()[copy])
        assertTrue(deleteAnnotation(doc, 0, box))
        assertEquals(setOf(text, copy), rects().keys)
        assertTrue(editText(doc, text, "after", 0, 0))
        assertEquals(listOf("after"), open(doc.save()!!)!!.listAnnotations(0).filter { it.subtype == 1 }.map { it.contents })
        // Once the box is deleted, duplicating its id gives 0 instead of a new id.
        assertEquals(0L, duplicateAnnotation(doc, 0, box))
    }

    @Test
    fun fillsTextChoiceAndCheckboxFields() = runBlocking {
        val doc = open(pdf {
            val page = textPage("form")
            val form = PDAcroForm(this).apply {
                // The form's default appearance, Helvetica at 10 points in black, refers to the
                // font by this resource name, Helv.
                defaultResources = PDResources().apply { put(org.apache.pdfbox.cos.COSName.getPDFName("Helv"), PDType1Font(Standard14Fonts.FontName.HELVETICA)) }
                defaultAppearance = "/Helv 10 Tf 0 g"
            }
            documentCatalog.acroForm = form
            val fields = listOf(
                PDComboBox(form).apply { partialName = "colour"; setOptions(listOf("red", "blue")) },
                PDCheckBox(form).apply { partialName = "agree" },
                PDTextField(form).apply { partialName = "name" },
            )
            fields.forEachIndexed { i, f: PDTerminalField ->
                f.widgets[0].apply { rectangle = PDRectangle(72f, 600f - 40f * i, 150f, 20f); this.page = page }
            }
            form.fields = fields
            // A widget shows on a page only when it is listed in that page's annotations, so each
            // field's single widget is added here.
            page.annotations = fields.map { it.widgets[0] }
        })!!
        val fields = doc.formFields(0)
        assertEquals(listOf(0 to "colour", 1 to "agree", 2 to "name"), fields.map { it.type to it.name })
        // The combo box's rectangle at (72, 600), 150 by 20, reads back as the corners 72, 600 and
        // 222, 620.
        assertEquals(listOf(72f, 600f, 222f, 620f), fields[0].let { listOf(it.x0, it.y0, it.x1, it.y1) })

        // Choice and text fields both take their value through editText, but the checkbox takes
        // setCheckbox, and editText refuses it.
        assertTrue(editText(doc, fields[0].id, "blue", 0, 1))
        assertTrue(doc.setCheckbox(fields[1].id, true, 0))
        assertTrue(editText(doc, fields[2].id, "Ada", 0, 2))
        assertFalse(editText(doc, fields[1].id, "not a text field", 0, 2))
        val saved = open(doc.save()!!)!!.listFormFields(0)
        assertEquals(listOf("blue", "Ada"), listOf(saved[0].value, saved[2].value))
        assertTrue(saved[1].checked)
    }

    @Test
    fun appliedRedactionTakesTheTextOutOfTheSavedFile() = runBlocking {
        val doc = open(pdf {
            val page = PDPage(PDRectangle.LETTER)
            addPage(page)
            PDPageContentStream(this, page).use { cs ->
                cs.beginText(); cs.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
                cs.newLineAtOffset(72f, 700f); cs.showText("SECRET PUBLIC")
                cs.endText()
            }
        })!!
        val publicBefore = doc.search("PUBLIC", true).single()
        val secret = doc.search("SECRET", true).single()
        // Search boxes hold y0 as the top and y1 as the bottom, so passing y1 before y0 gives the
        // redaction its lower-left and upper-right corners.
        addRedaction(doc, 0, secret.x0, secret.y1, secret.x1, secret.y0)
        assertTrue(doc.hasRedactions())
        // applyRedactions returns true and consumes the redaction annotation, as the empty
        // annotation list after reopening confirms.
        assertTrue(doc.applyRedactions())
        assertFalse(doc.hasRedactions())

        val saved = open(doc.save()!!)!!
        assertEquals(emptyList<SafeSearchMatch>(), saved.search("SECRET", true))
        // The text after the redacted run keeps its place.
        assertEquals(publicBefore.x0, saved.search("PUBLIC", true).single().x0, 0.01f)
        assertEquals(emptyList<SafeAnnotation>(), saved.listAnnotations(0))
        // A black box covers the area (rendered at 2 pixels a point, y down).
        val bitmap = (saved.renderPage(0)!!.primitives[0] as PdfPrimitive.Image).bitmap!!
        // This doubles the box's horizontal midpoint: for example, x0 72 and x1 120 give the
        // midpoint 96 and pixel 192.
        val x = ((secret.x0 + secret.x1)).toInt()
        // This measures the vertical midpoint down from the top of the 792-point page and doubles
        // it: a midpoint at 704 gives (792−704)·2 = 176.
        val y = ((792f - (secret.y0 + secret.y1) / 2) * 2).toInt()
        assertEquals(0xFF000000.toInt(), bitmap.getPixel(x, y))
    }
}
