/*
 * Opens PDFs built with PDFBox in the viewer that MainActivity shows for an ACTION_VIEW intent,
 * and acts on them through the Compose test API. Each test checks the outcome in the saved file,
 * in the rendered page or on the system clipboard. pdf writes a one-page Letter document and lets
 * each test add to it. viewer starts the activity, waits for page 1 to finish loading and passes
 * the activity to the test, while pagePoint turns PDF coordinates into touch positions. Form
 * fields are found through content descriptions equal to their partial names.
 */
package com.calrivik.pdf.ui

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.test.runComposeUiTest
import com.calrivik.pdf.MainActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.PDResources
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Filling forms and copying text in the viewer as MainActivity shows it, on PDFs made with PDFBox. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FormsAndTextSelectionTest {
    @get:Rule val tmp = TemporaryFolder()

    /** A Letter page with [text] in Helvetica [size] at (72, 700), built further by [build]. */
    private fun pdf(text: String = "Hello world", size: Float = 12f, build: PDDocument.(PDPage) -> Unit = {}): File = tmp.newFile().apply {
        PDDocument().use { doc ->
            val page = PDPage(PDRectangle.LETTER).also { doc.addPage(it) }
            PDPageContentStream(doc, page).use { cs ->
                cs.beginText(); cs.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), size)
                // The baseline starts at (72, 700) in PDF space, where y grows upward from the
                // bottom of the 792-point page.
                cs.newLineAtOffset(72f, 700f); cs.showText(text); cs.endText()
            }
            // [build] runs before the save, so anything it adds to the document or page ends up in
            // the file.
            doc.build(page)
            // This is the File receiver's writeBytes, so the saved document replaces the empty
            // file that newFile created.
            writeBytes(ByteArrayOutputStream().also { doc.save(it) }.toByteArray())
        }
    }

    private fun viewer(file: File, test: ComposeUiTest.(MainActivity) -> Unit) = runComposeUiTest {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get()
        setContent { activity.content!!() }
        // Page 1 appearing is not enough; the second wait lasts until no indeterminate progress
        // indicator remains anywhere in the tree.
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasContentDescription("Page 1")).fetchSemanticsNodes().isNotEmpty() }
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }
        test(activity)
    }

    /** Page 1's point (x, y) in PDF points (y up, Letter size) as a position in its node. */
    private fun ComposeUiTest.pagePoint(x: Float, y: Float) =
        onNodeWithContentDescription("Page 1").fetchSemanticsNode().size.let { Offset(it.width * x / 612f, it.height * (792f - y) / 792f) }

    @Test
    fun filledFieldsAreSavedIntoTheDocument() {
        val file = pdf { page ->
            val form = PDAcroForm(this).apply {
                // The default appearance names its font Helv, so the default resources map that
                // name to Helvetica.
                defaultResources = PDResources().apply { put(COSName.getPDFName("Helv"), PDType1Font(Standard14Fonts.FontName.HELVETICA)) }
                defaultAppearance = "/Helv 10 Tf 0 g"
            }
            documentCatalog.acroForm = form
            val fields = listOf(
                PDTextField(form).apply { partialName = "name" },
                PDComboBox(form).apply { partialName = "colour"; setOptions(listOf("red", "blue")); setValue("red") },
                PDCheckBox(form).apply { partialName = "agree" },
            )
            // The widgets stack downward 40 points apart, each 150 by 20 at x 72: name at y 600,
            // colour at 560 and agree at 520.
            fields.forEachIndexed { i, f: PDTerminalField -> f.widgets[0].apply { rectangle = PDRectangle(72f, 600f - 40f * i, 150f, 20f); this.page = page } }
            form.fields = fields
            // The same widgets go into the page's annotation list so that they sit on page 1.
            page.annotations = fields.map { it.widgets[0] }
        }
        viewer(file) {
            // The fields are waited for separately from the page, since their nodes can appear
            // later than it does.
            waitUntil(timeoutMillis = 10_000) { onAllNodes(hasContentDescription("name")).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithContentDescription("name").performTextInput("Ada")
            onNodeWithContentDescription("colour").performTextReplacement("blue")
            // A text or choice field is written when focus leaves it.
            onNodeWithContentDescription("colour").requestFocus()
            onNodeWithContentDescription("agree").performClick()
            // Returning focus to name takes it off colour, so colour's new value is written before
            // the save.
            onNodeWithContentDescription("name").requestFocus()
            waitForIdle()
            onNodeWithContentDescription("More").performClick()
            onNodeWithText("Save").performClick()
            waitUntil(timeoutMillis = 10_000) {
                // Unreadable while the save writes it.
                runCatching { Loader.loadPDF(file) }.getOrNull()?.use { doc ->
                    val form = doc.documentCatalog.acroForm
                    // A combo box's value is a list of the selected options, hence listOf("blue").
                    // The whole comparison is retried until all three values match.
                    listOf(form.getField("name").valueAsString, (form.getField("colour") as PDComboBox).value, (form.getField("agree") as PDCheckBox).isChecked) ==
                        listOf("Ada", listOf("blue"), true)
                } == true
            }
            // The writes leave the page drawn: its text is still there.
            val text = pagePoint(72f, 703f)
            // Each capture scans the row three points above the baseline, from the text's left
            // edge to a quarter of the image width. It passes once any pixel there has red below
            // 0.5.
            waitUntil(timeoutMillis = 10_000) {
                val shot = onNodeWithContentDescription("Page 1").captureToImage().toPixelMap()
                (text.x.toInt() until shot.width / 4).any { shot[it, text.y.toInt()].red < 0.5f }
            }
        }
    }

    @Test
    fun longPressSelectsAWordAndCopyPutsItOnTheClipboard() {
        viewer(pdf()) { activity ->
            val at = pagePoint(112f, 704f)
            fun select() {
                // The press at x 112 falls inside "world": at 12 points, Helvetica's "Hello " is
                // about 30.7 points wide, so the second word starts near 102.7.
                onNodeWithContentDescription("Page 1").performTouchInput { longClick(at) }
                waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText("Copy")).fetchSemanticsNodes().isNotEmpty() }
            }
            // Back clears the selection and stays in the viewer.
            select()
            // After Back the Copy action has to disappear while page 1 is still shown, so a fresh
            // long press is needed before copying.
            activity.onBackPressed()
            waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText("Copy")).fetchSemanticsNodes().isEmpty() }
            onNodeWithContentDescription("Page 1").assertExists()
            select()
            onNodeWithText("Copy").performClick()
            waitForIdle()
            // The clipboard has to hold exactly the word under the press, without the space or the
            // other word.
            assertEquals("world", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        }
    }

    @Test
    fun aScannedPageIsReadByOcrForCopying() {
        // A page that is only an image of a word: the word rendered by PDFBox at 2 pixels a point.
        val image = Loader.loadPDF(pdf("HELLO", 48f)).use { PDFRenderer(it).renderImage(0, 2f) }
        // The empty string draws no glyphs, so the page has no text of its own. The appended image
        // was rendered at 2 pixels per point and is drawn over the full 612 by 792 points, so
        // "HELLO" sits where the 48-point text was, from x 72 at baseline 700.
        val scan = pdf("") { page ->
            PDPageContentStream(this, page, PDPageContentStream.AppendMode.APPEND, false).use { it.drawImage(LosslessFactory.createFromImage(this, image), 0f, 0f, 612f, 792f) }
        }
        viewer(scan) { activity ->
            val at = pagePoint(150f, 715f)
            // The long press is repeated inside the wait, for up to 30 seconds, until the Copy
            // action appears. The point (150, 715) lies inside the imaged word.
            waitUntil(timeoutMillis = 30_000) {
                onNodeWithContentDescription("Page 1").performTouchInput { longClick(at) }
                onAllNodes(hasText("Copy")).fetchSemanticsNodes().isNotEmpty()
            }
            onNodeWithText("Copy").performClick()
            waitForIdle()
            // The copied text has to be the imaged word, in capitals.
            assertEquals("HELLO", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        }
    }
}
