/*
 * Exercises the viewer's edit mode on a one-page Letter PDF that reads "Secret line", checking
 * every outcome in the file the viewer saves back. editor opens the file and enters edit mode,
 * drag and menu drive the tools, and saved keeps saving until page 1's annotations satisfy a
 * predicate. Positions are given in PDF points, so expected rectangles compare directly with drag
 * coordinates. Saving between steps keeps the history: later Undo and Redo still reach earlier
 * steps.
 */
package com.calrivik.pdf.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.HostFiles
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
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
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationPolyline
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.minutes

/** Edit mode of the viewer as MainActivity shows it; what it did is read back from the saved file. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SafePdfEditTest {
    @get:Rule val tmp = TemporaryFolder()

    /** A Letter page reading "Secret line" at (72, 700), Helvetica 12. */
    private fun pdfFile(): File = tmp.newFile("doc.pdf").also { f ->
        PDDocument().use { doc ->
            val page = PDPage(PDRectangle.LETTER).also { doc.addPage(it) }
            PDPageContentStream(doc, page).use { cs ->
                cs.beginText(); cs.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
                cs.newLineAtOffset(72f, 700f); cs.showText("Secret line"); cs.endText()
            }
            doc.save(f)
        }
    }

    /** The viewer on [file] in edit mode. */
    private fun editor(file: File, test: ComposeUiTest.() -> Unit) = runComposeUiTest(testTimeout = 5.minutes) {
        // The file opened here is the same one that saved reads back.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get()
        setContent { activity.content!!() }
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasContentDescription("Page 1")).fetchSemanticsNodes().isNotEmpty() }
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }
        // Edit is tapped only after loading has finished, once the document is fully shown.
        onNodeWithContentDescription("Edit").performClick()
        test()
    }

    /** A drag on page 1 between page points (x0, y0) and (x1, y1), or a tap when they are equal; never a double tap. */
    private fun ComposeUiTest.drag(x0: Float, y0: Float, x1: Float = x0, y1: Float = y0) {
        onNodeWithContentDescription("Page 1").performTouchInput {
            // A single scale of width/612 serves both axes, with y flipped from the 792-point
            // height. On a node 1224 wide, (100, 650) becomes (200, 284).
            fun at(x: Float, y: Float) = Offset(width * x / 612f, width * (792f - y) / 612f)
            down(at(x0, y0))
            // Five evenly spaced moves end exactly on (x1, y1). When both ends are equal, every
            // move stays in place and the gesture is a tap.
            for (i in 1..5) moveTo(at(x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5))
            up()
        }
        // Advancing the test clock 500 ms after each gesture keeps two taps in a row from counting
        // as a double tap.
        mainClock.advanceTimeBy(500)
    }

    /** Saves until page 1's annotations of the saved file pass [check]. */
    private fun ComposeUiTest.saved(file: File, check: (List<PDAnnotation>, PDDocument) -> Boolean) {
        // Each attempt opens More and taps Save again, so a save that has not yet taken the latest
        // change is repeated within 15 seconds.
        waitUntil(timeoutMillis = 15_000) {
            onNodeWithContentDescription("More").performClick()
            onNodeWithText("Save").performClick()
            // The Save item disappearing shows that the menu has closed before the file is read.
            waitUntil { onAllNodesWithText("Save").fetchSemanticsNodes().isEmpty() }
            // Any failure counts as false and leads to another attempt. That covers a file caught
            // mid-write, one that cannot be parsed, and a check that throws on a missing subtype
            // or a failed cast.
            runCatching { Loader.loadPDF(file).use { check(it.getPage(0).annotations, it) } }.getOrDefault(false)
        }
        // The saved message covers the toolbar until it has gone.
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText("PDF saved", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    private fun ComposeUiTest.menu(button: String, item: String) {
        // Opens the dropdown behind [button] and picks [item] from it.
        onNodeWithContentDescription(button).performClick()
        onNodeWithText(item).performClick()
    }

    @Test
    fun toolsAddTheirAnnotationsWithTheStyleChosen() {
        val file = pdfFile()
        editor(file) {
            // Blue to 1 makes red magenta; opacity 0.5, width 10, for every tool.
            onNodeWithContentDescription("Style").performClick()
            // The sliders are found by their SetProgress action. Indices 2, 3 and 4 are set to 1,
            // 0.5 and 10.
            val sliders = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            for ((i, v) in listOf(2 to 1f, 3 to 0.5f, 4 to 10f)) sliders[i].performSemanticsAction(SemanticsActions.SetProgress) { it(v) }
            onNodeWithText("Close").performClick()
            // A shape is drawn by dragging from one corner to the other, here a filled oval from
            // (100, 650) to (200, 600).
            menu("Rectangle", "Filled oval")
            drag(100f, 650f, 200f, 600f)
            onNodeWithContentDescription("Draw").performClick()
            drag(300f, 650f, 450f, 620f)
            // The squiggly mark runs over the text line at baseline 700, from x 70 to 140.
            menu("Highlight", "Squiggly")
            drag(70f, 715f, 140f, 695f)
            menu("Line", "Polyline")
            // Three taps give the polyline three points, and Done then ends it.
            drag(300f, 560f); drag(400f, 600f); drag(500f, 560f)
            onNodeWithContentDescription("Done").performClick()
            onNodeWithContentDescription("Note").performClick()
            drag(450f, 500f)
            // The note is placed by a tap, and its text is typed into the dialog's field.
            onNode(hasSetTextAction()).performTextReplacement("A note")
            // Only in the test scene does a click here also reach the page under the closing dialog.
            onNodeWithText("Add").performSemanticsAction(SemanticsActions.OnClick)
            onNodeWithContentDescription("Callout").performClick()
            drag(300f, 450f, 400f, 420f)
            onNode(hasSetTextAction()).performTextReplacement("Look")
            onNodeWithText("Add").performClick()
            // The picker's result is set to a 40 by 20 JPEG before the Image tool is used, so the
            // tap at (50, 560) places that picture.
            HostFiles.open = { Uri.fromFile(tmp.newFile("pic.jpg").also { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", it) }) }
            onNodeWithContentDescription("Image").performClick()
            drag(50f, 560f)
            // Three taps again, this time for a Bézier curve.
            menu("Line", "Bézier")
            drag(220f, 470f); drag(250f, 500f); drag(280f, 470f)
            onNodeWithContentDescription("Done").performClick()
            // The shape button is now found as "Oval", after "Filled oval" was picked from it.
            menu("Oval", "Rectangle")
            drag(450f, 760f, 550f, 720f)
            // Nine annotations are expected, with Ink from Draw, Text from Note, FreeText from
            // Callout, Stamp from Image and two PolyLines. Vertices hold x and y in turn, so 6 is
            // the three tapped points and 66 is 33 points for the Bézier. The Circle's corner must
            // match the drag start (100, 650). The Square must be magenta (1, 0, 1) with a border
            // width of 10. Every annotation but the Stamp must carry about half opacity.
            saved(file) { annots, _ ->
                annots.map { it.subtype }.sorted() == listOf("Circle", "FreeText", "Ink", "PolyLine", "PolyLine", "Square", "Squiggly", "Stamp", "Text") &&
                    annots.first { it.subtype == "Text" }.contents == "A note" && annots.first { it.subtype == "FreeText" }.contents == "Look" &&
                    annots.first { it.subtype == "Circle" }.rectangle.let { it.lowerLeftX in 95f..105f && it.upperRightY in 645f..655f } &&
                    annots.first { it.subtype == "Stamp" }.rectangle.let { it.lowerLeftX in 45f..55f && it.height in 74f..76f } &&
                    annots.filterIsInstance<PDAnnotationPolyline>().map { it.vertices.size }.sorted() == listOf(6, 66) &&
                    annots.filter { it.subtype != "Stamp" }.all { (it as PDAnnotationMarkup).constantOpacity in 0.45f..0.55f } &&
                    (annots.first { it.subtype == "Square" } as PDAnnotationSquare).let {
                        it.color.components.toList() == listOf(1f, 0f, 1f) && it.constantOpacity in 0.45f..0.55f && it.borderStyle.width == 10f
                    }
            }
        }
    }

    @Test
    fun selectedAnnotationMovesDeletesAndUndoRedoReplayIt() {
        val file = pdfFile()
        editor(file) {
            menu("Rectangle", "Rectangle")
            // The rectangle spans 100..200 by 600..650, with its centre at (150, 625).
            drag(100f, 650f, 200f, 600f)
            onNodeWithContentDescription("Select").performClick()
            // The tap at the centre is repeated until the selection shows its Delete action.
            waitUntil(timeoutMillis = 10_000) { drag(150f, 625f); onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().isNotEmpty() }
            // Dragging the selection 100 points right moves its left edge from 100 to 200.
            drag(150f, 625f, 250f, 625f)
            saved(file) { a, _ -> a.size == 1 && a[0].rectangle.lowerLeftX in 190f..210f }
            onNodeWithContentDescription("Copy").performClick()
            // The copy sits 14 points right of the original and 14 points below it.
            saved(file) { a, _ -> a.size == 2 && a[1].rectangle.let { it.lowerLeftX - a[0].rectangle.lowerLeftX in 13.9f..14.1f && a[0].rectangle.upperRightY - it.upperRightY in 13.9f..14.1f } }
            // Undo removes only the copy, and the moved rectangle stays at 200.
            onNodeWithContentDescription("Undo").performClick()
            saved(file) { a, _ -> a.size == 1 }
            // After the move the rectangle's centre is (250, 625), so it is selected again there.
            waitUntil(timeoutMillis = 10_000) { drag(250f, 625f); onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithContentDescription("Delete").performClick()
            saved(file) { a, _ -> a.isEmpty() }
            // The first Undo brings back the deleted rectangle at 200, and the second undoes the
            // move, back to 100.
            onNodeWithContentDescription("Undo").performClick()
            saved(file) { a, _ -> a.size == 1 && a[0].rectangle.lowerLeftX in 190f..210f }
            onNodeWithContentDescription("Undo").performClick()
            saved(file) { a, _ -> a.size == 1 && a[0].rectangle.lowerLeftX in 95f..105f }
            // Two Redos replay the move and then the delete, leaving no annotations.
            onNodeWithContentDescription("Redo").performClick()
            onNodeWithContentDescription("Redo").performClick()
            saved(file) { a, _ -> a.isEmpty() }
        }
    }

    @Test
    fun textIsTypedAndEditedInPlace() {
        val file = pdfFile()
        editor(file) {
            onNodeWithContentDescription("Text").performClick()
            // A tap at (100, 600) with the Text tool opens a field to type into.
            drag(100f, 600f)
            waitUntil(timeoutMillis = 5_000) { onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            onNode(hasSetTextAction()).performTextReplacement("Hello")
            // Tapping Edit ends the typing, and the saved page must then hold exactly one
            // annotation, reading "Hello".
            onNodeWithContentDescription("Edit").performClick()
            saved(file) { a, _ -> a.singleOrNull()?.contents == "Hello" }
            onNodeWithContentDescription("Edit").performClick()
            onNodeWithContentDescription("Select").performClick()
            // These are two separate taps, kept apart by drag's clock advance. After the second,
            // the test waits for an editable field on the existing text.
            drag(105f, 595f)
            drag(105f, 595f)
            waitUntil(timeoutMillis = 5_000) { onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            onNode(hasSetTextAction()).performTextReplacement("World")
            onNodeWithContentDescription("Edit").performClick()
            // singleOrNull requires the edit to change the one annotation rather than add a
            // second.
            saved(file) { a, _ -> a.singleOrNull()?.contents == "World" }
        }
    }

    @Test
    fun appliedRedactionRemovesTheTextFromTheSavedFile() {
        val file = pdfFile()
        editor(file) {
            onNodeWithContentDescription("Redact").performClick()
            // The box from (60, 720) to (200, 690) covers the "Secret line" text at baseline 700.
            drag(60f, 720f, 200f, 690f)
            // Marking the area brings up a second node described as "Redact", and the first of the
            // two is tapped.
            waitUntil(timeoutMillis = 5_000) { onAllNodesWithContentDescription("Redact").fetchSemanticsNodes().size == 2 }
            onAllNodesWithContentDescription("Redact")[0].performClick()
            // The check reads the saved document's text rather than its annotations, so the word
            // must be gone from the page content.
            saved(file) { _, doc -> "Secret" !in PDFTextStripper().getText(doc) }
        }
    }
}
