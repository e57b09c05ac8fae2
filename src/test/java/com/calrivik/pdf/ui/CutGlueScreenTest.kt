/*
 * Drives the "Cut & glue" screen of MainActivity under Robolectric and checks the result by
 * reading the saved file back with PDFBox. Each test opens the screen with openCutGlue, adds
 * generated files with append, and may end with save, which returns the saved pages' widths in
 * order. Every generated page has its own width, so a list of widths shows which pages survived
 * and in what order. The count of "Delete" buttons is taken as the number of pages in the grid.
 */
package com.calrivik.pdf.ui

import android.net.Uri
import androidx.activity.result.contract.HostFiles
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import com.calrivik.pdf.MainActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class CutGlueScreenTest {
    @get:Rule val tmp = TemporaryFolder()

    /** A PDF of black pages [widths] points wide and 100 high, told apart by their widths. */
    private fun pdf(vararg widths: Float) = tmp.newFile().also { f ->
        PDDocument().use { d ->
            for (w in widths) {
                val page = PDPage(PDRectangle(w, 100f)).also(d::addPage)
                // Filling the whole page black means any pixel sampled from its thumbnail should
                // be dark.
                PDPageContentStream(d, page).use { it.addRect(0f, 0f, w, 100f); it.fill() }
            }
            d.save(f)
        }
    }

    private fun ComposeUiTest.openCutGlue() {
        // setup() runs the activity through its start-up callbacks, and its content composable is
        // then shown in the test host; the !! fails the test at once if content was left unset.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        setContent { activity.content!!() }
        onNodeWithText("Cut & glue").performClick()
    }

    private fun ComposeUiTest.append(file: File, item: String, pages: Int) {
        // The Uri is set before "Add" is tapped, because the menu item is chosen straight after.
        HostFiles.open = { Uri.fromFile(file) }
        onNodeWithContentDescription("Add").performClick()
        onNodeWithText(item).performClick()
        // [pages] is the total expected in the grid after this append, not the page count of
        // [file]. Appending a two-page PDF and then an image waits for 2 and then for 3.
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().size == pages }
    }

    /** Saves through the create-document stand-in; the saved pages' widths. */
    private fun ComposeUiTest.save(): List<Float> {
        // A named newFile fails when that name already exists in the folder, so save can run only
        // once per test.
        val out = tmp.newFile("glued.pdf")
        HostFiles.create = { Uri.fromFile(out) }
        onNodeWithContentDescription("Save").performClick()
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("PDF saved").fetchSemanticsNodes().isNotEmpty() }
        return Loader.loadPDF(out).use { d -> d.pages.map { it.mediaBox.width } }
    }

    @Test
    fun showsTheHintWithNothingAdded() = runComposeUiTest {
        openCutGlue()
        onNodeWithText("Tap + to append a PDF or an image").assertExists()
    }

    @Test
    fun appendsPdfPagesAndAnImage() = runComposeUiTest {
        openCutGlue()
        append(pdf(200f, 300f), "Append PDF", 2)
        // A 40 by 20 JPEG, appended as the third grid item.
        val jpeg = tmp.newFile("photo.jpg").also { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        append(jpeg, "Append image", 3)
        // The first thumbnail shows the engine's rendering of the black page, left of its delete button.
        val delete = onAllNodesWithContentDescription("Delete")[0].fetchSemanticsNode().boundsInRoot
        waitUntil(timeoutMillis = 10_000) {
            // The sample is taken 20 pixels left of the first delete button, at its vertical
            // centre. It is retried until the render arrives: red under 0.1 with alpha over 0.9
            // means an opaque dark pixel.
            val pixel = onRoot().captureToImage().toPixelMap()[(delete.left - 20).toInt(), delete.center.y.toInt()]
            pixel.red < 0.1f && pixel.alpha > 0.9f
        }
    }

    @Test
    fun reordersByLongPressAndDragAndDeletes() = runComposeUiTest {
        openCutGlue()
        append(pdf(200f, 300f, 400f), "Append PDF", 3)
        val deletes = onAllNodesWithContentDescription("Delete")
        val first = deletes[0].fetchSemanticsNode().boundsInRoot
        // The offset from the first grid cell to the second, measured between their delete
        // buttons' centres.
        val step = deletes[1].fetchSemanticsNode().boundsInRoot.center - first.center
        onRoot().performTouchInput {
            // One button width left of the first delete button lands on the thumbnail rather than
            // on the button.
            down(first.center - Offset(first.width, 0f))
            // Holding past the long-press timeout, with 100 ms to spare, starts the drag before
            // any movement.
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            // Four quarter steps add up to one full step, so the page is released over the second
            // cell.
            repeat(4) { moveBy(step / 4f) }
            up()
        }
        // The 200-point page now follows the 300-point one; deleting the first leaves it and the 400.
        waitForIdle()
        onAllNodesWithContentDescription("Delete")[0].performClick()
        waitUntil { onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().size == 2 }
        assertEquals(listOf(200f, 400f), save())
    }

    @Test
    fun savesTheGluedPdfInGridOrder() = runComposeUiTest {
        openCutGlue()
        append(pdf(200f), "Append PDF", 1)
        // This file's 300 and 400 pages follow the earlier 200 page, giving a total of 3.
        append(pdf(300f, 400f), "Append PDF", 3)
        // A destination that can't be written says so.
        HostFiles.create = { Uri.fromFile(File(tmp.root, "missing/glued.pdf")) }
        onNodeWithContentDescription("Save").performClick()
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Could not save the PDF").fetchSemanticsNodes().isNotEmpty() }
        // The failed attempt leaves the grid as it was, so this save still writes all three pages
        // in the order they were appended.
        assertEquals(listOf(200f, 300f, 400f), save())
    }
}
