package com.calrivik.pdf.ui

import android.Manifest
import android.net.Uri
import androidx.activity.result.contract.HostFiles
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.swipe
import com.calrivik.pdf.MainActivity
import java.awt.Color
import java.awt.Font
import java.awt.Polygon
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class CapturePdfScreenTest {
    @get:Rule val dir = TemporaryFolder()
    private val out by lazy { File(dir.root, "out.pdf") }

    @After fun reset() { System.clearProperty("camera.image") }

    /** A picture: [paint] draws on a dark [w]×[h] background. */
    private fun picture(name: String, w: Int = 300, h: Int = 300, paint: (java.awt.Graphics2D) -> Unit): File {
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(30, 40, 50)
        g.fillRect(0, 0, w, h)
        paint(g)
        return File(dir.root, "$name.png").also { ImageIO.write(image, "png", it) }
    }

    private fun solid(name: String, color: Color) = picture(name) { it.color = color; it.fillRect(0, 0, 300, 300) }

    private fun ComposeUiTest.openCapture() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        setContent { activity.content!!() }
        onNodeWithText("Capture").performClick()
    }

    /** State written off the UI thread (the picture loaders, the camera) reaches the screen once its snapshot is applied. */
    private fun ComposeUiTest.waitFor(condition: () -> Boolean) = waitUntil(timeoutMillis = 20000) { Snapshot.sendApplyNotifications(); condition() }

    private fun ComposeUiTest.thumbnails() = onAllNodes(hasContentDescription("Captured page") and hasClickAction())

    /** Picks [file] from the gallery as page number [pages]; the crop screen opens on it and [inCrop] runs there. */
    private fun ComposeUiTest.pick(file: File, pages: Int = 1, inCrop: ComposeUiTest.() -> Unit = {}) {
        HostFiles.open = { Uri.fromFile(file) }
        onNodeWithText("Choose from gallery").performClick()
        waitFor { onAllNodesWithContentDescription("Crop corner").fetchSemanticsNodes().size == 4 }
        inCrop()
        onNodeWithContentDescription("Done").performClick()
        onNodeWithContentDescription("Close").performClick()
        waitFor { thumbnails().fetchSemanticsNodes().size == pages }
    }

    /** Done → the PDF written to out.pdf; its pages rendered at 72 dpi. */
    private fun ComposeUiTest.done(): List<BufferedImage> {
        HostFiles.create = { Uri.fromFile(out) }
        onNodeWithContentDescription("Done").performClick()
        waitFor { onAllNodesWithText("PDF saved").fetchSemanticsNodes().isNotEmpty() }
        return Loader.loadPDF(out).use { pdf -> (0 until pdf.numberOfPages).map { PDFRenderer(pdf).renderImage(it) } }
    }

    private fun BufferedImage.rgb(x: Int, y: Int) = Color(getRGB(x, y)).let { listOf(it.red, it.green, it.blue) }

    @Test
    fun takingAPhotoAddsAPage() = runComposeUiTest {
        System.setProperty("camera.image", solid("photo", Color.ORANGE).path)
        openCapture()
        onNodeWithText("Take photo").performClick()
        onNodeWithText("Take picture").performClick()
        waitFor { thumbnails().fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun pickedImageIsAddedAsAPage() = runComposeUiTest {
        openCapture()
        pick(solid("gallery", Color.ORANGE))
    }

    @Test
    fun pagesAreReorderedDeletedAndWrittenGrey() = runComposeUiTest {
        openCapture()
        listOf("red" to Color.RED, "green" to Color.GREEN, "blue" to Color.BLUE).forEachIndexed { i, (name, color) -> pick(solid(name, color), i + 1) }
        // Red selected, then a long press on blue drags it to the front: blue, red, green, and the selection follows red.
        thumbnails()[0].performClick()
        thumbnails()[2].performTouchInput {
            down(center)
            moveBy(Offset.Zero, delayMillis = viewConfiguration.longPressTimeoutMillis + 100)
            moveBy(Offset(-2 * width.toFloat(), 0f))
            up()
        }
        onNodeWithContentDescription("Delete").performClick()
        onNodeWithContentDescription("More").performClick()
        onNodeWithText("Grayscale").performClick()
        // The menu stays open until a tap elsewhere.
        onNodeWithText("Capture pages").performClick()
        val pages = done()
        // Blue then green, each as its grey (luma 29 and 150).
        assertEquals(2, pages.size)
        pages.zip(listOf(29, 150)).forEach { (page, luma) ->
            page.rgb(page.width / 2, page.height / 2).forEach { assertEquals(luma.toDouble(), it.toDouble(), 12.0) }
        }
    }

    @Test
    fun cropStraightensTheDetectedPageAndTheDraggedCorner() = runComposeUiTest {
        openCapture()
        val page = picture("page") { it.color = Color(235, 235, 225); it.fillPolygon(Polygon(intArrayOf(60, 250, 230, 40), intArrayOf(70, 85, 210, 190), 4)) }
        pick(page) {
            // The top-left corner dragged up and left, off the page onto the background.
            onAllNodesWithContentDescription("Crop corner")[0].performTouchInput { swipe(center, center - Offset(80f, 80f), 300) }
        }
        val image = done().single()
        // The page fills the picture but for the dragged corner, which shows the background.
        assertTrue(image.rgb(image.width * 9 / 10, image.height * 9 / 10).all { it > 150 })
        assertTrue(image.rgb(image.width / 2, image.height / 2).all { it > 150 })
        assertTrue(image.rgb(2, 2).all { it < 80 })
    }

    @Test
    fun doneWritesASearchablePdfAndOpensIt() = runComposeUiTest {
        openCapture()
        // A sheet all but 2 % white: Enhance keeps its paper white and its word readable.
        pick(picture("word", 1000, 320) { it.color = Color.WHITE; it.fillRect(0, 0, 1000, 320); it.color = Color.BLACK; it.font = Font(Font.SANS_SERIF, Font.BOLD, 56); it.drawString("Harbour", 40, 95) })
        onNode(isToggleable()).performClick()
        onNodeWithContentDescription("More").performClick()
        onNodeWithText("Enhance").performClick()
        onNodeWithText("Capture pages").performClick()
        val page = done().single()
        assertTrue(page.rgb(page.width - 2, page.height - 2).all { it > 200 })
        assertTrue(Loader.loadPDF(out).use { PDFTextStripper().getText(it) }.contains("Harbour"))
        // The new PDF is open in the viewer.
        waitFor { onAllNodesWithContentDescription("Page 1").fetchSemanticsNodes().isNotEmpty() }
    }
}
