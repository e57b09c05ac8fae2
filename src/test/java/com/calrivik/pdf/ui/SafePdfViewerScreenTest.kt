/*
 * Opens PDFs in the viewer that MainActivity shows for an ACTION_VIEW intent. It checks opening,
 * reopening, zooming, searching, following links, saving and sharing. viewer keeps the current
 * activity in Compose state, so a test can start a fresh activity on another Uri, or on the same
 * one, mid-run. waitForPages and waitForText hold the test until the screen has settled. Effects
 * outside the screen are read from Robolectric's started-activity queue, from AppMessages and from
 * the written files.
 */
package com.calrivik.pdf.ui

import com.calrivik.pdf.pdf
import com.calrivik.pdf.textPage
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.HostFiles
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import com.calrivik.library.util.AppMessages
import com.calrivik.pdf.MainActivity
import com.calrivik.pdf.util.PdfNative
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem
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

/** The viewer as MainActivity shows it on an ACTION_VIEW intent, on PDFs made with PDFBox. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SafePdfViewerScreenTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Each call writes the bytes to a new temporary file and returns its file Uri.
     */
    private fun file(bytes: ByteArray): Uri = Uri.fromFile(tmp.newFile().apply { writeBytes(bytes) })


    /**
     * Every call builds a new MainActivity through its start-up callbacks, as a fresh launch on
     * [uri] would.
     */
    private fun activity(uri: Uri) =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup().get()

    /** Shows MainActivity on [uri]; [show] swaps in a new activity (a new start) on another Uri. */
    private fun viewer(uri: Uri, test: ComposeUiTest.(show: (Uri) -> Unit) -> Unit) = runComposeUiTest {
        val current = mutableStateOf(activity(uri))
        // Keying on the activity drops everything the old content remembered when show swaps
        // activities, so the new one composes from scratch.
        setContent { key(current.value) { current.value.content!!() } }
        test { current.value = activity(it) }
    }

    /**
     * Waits up to 10 seconds for a node whose text matches [text].
     */
    private fun ComposeUiTest.waitForText(text: String) = waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun ComposeUiTest.waitForPages() {
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasContentDescription("Page 1")).fetchSemanticsNodes().isNotEmpty() }
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun opensPdfsAsksForThePasswordAndNamesFilesItCannotShow() {
        // The viewer is asked for the user password, "pw".
        val locked = pdf { textPage("secret page"); protect(StandardProtectionPolicy("owner", "pw", AccessPermission())) }
        viewer(file("just text".toByteArray())) { show ->
            waitForText("This file is not a PDF.")
            // Bytes that begin like a PDF header but hold nothing else get a different message
            // from a file that is not a PDF at all.
            show(file("%PDF-1.7 but broken".toByteArray()))
            waitForText("The PDF could not be opened.")
            show(file(locked))
            waitForText("This PDF is password protected. Please enter the password.")
            onNode(hasSetTextAction()).performTextInput("wrong")
            onNodeWithText("OK").performClick()
            waitForText("Incorrect password.")
            // Replacing the text clears the wrong attempt before the right password is sent.
            onNode(hasSetTextAction()).performTextReplacement("pw")
            onNodeWithText("OK").performClick()
            waitForPages()
            onNodeWithContentDescription("Page 1").assertIsDisplayed()
        }
    }

    @Test
    fun reopensAtTheLastPageReadAndZoomsOnDoubleTap() {
        val uri = file(pdf { repeat(5) { textPage("page $it") } })
        viewer(uri) { show ->
            waitForPages()
            // The scrolling list is the one that contains page 1, and index 3 is the fourth page.
            onNode(hasScrollToIndexAction() and hasAnyDescendant(hasContentDescription("Page 1"))).performScrollToIndex(3)
            waitForIdle()
            // A new activity on the same Uri has to reopen at page 4, where the previous one was
            // left.
            show(uri)
            waitUntil(timeoutMillis = 10_000) { onAllNodes(hasContentDescription("Page 4")).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithContentDescription("Page 4").assertIsDisplayed()
            // The page's drawn width, zoom included.
            fun width() = onNodeWithContentDescription("Page 4").fetchSemanticsNode().layoutInfo.coordinates
                .let { it.localToRoot(Offset(it.size.width.toFloat(), 0f)).x - it.localToRoot(Offset.Zero).x }
            // The width comes from the root positions of the node's two edges, which include any
            // zoom transform, unlike the node's layout size.
            val before = width()
            onNode(hasScrollToIndexAction() and hasAnyDescendant(hasContentDescription("Page 4"))).performTouchInput { doubleClick(center) }
            waitForIdle()
            // A double tap at the centre must double the drawn width, within 1%.
            assertEquals(2f, width() / before, 0.01f)
        }
    }

    @Test
    fun searchCountsMatchesStepsThemAndMatchesCase() {
        // Ignoring case, "apple" occurs four times: three times on page 1 and once on page 3. With
        // match case on, only the two lowercase ones remain.
        viewer(file(pdf { textPage("apple Apple APPLE"); textPage("pear"); textPage("apple pie") })) {
            waitForPages()
            onNodeWithContentDescription("Search").performClick()
            onNode(hasSetTextAction()).performTextInput("apple")
            waitForText("1/4")
            onNodeWithContentDescription("Next").performClick()
            onNodeWithText("2/4").assertExists()
            // The match-case switch is the only toggleable node.
            onNode(isToggleable()).performClick()
            waitForText("1/2")
            onNodeWithContentDescription("Next").performClick()
            onNodeWithText("2/2").assertExists()
            // The second lowercase match is on page 3, so stepping to it scrolls that page into
            // view.
            waitUntil(timeoutMillis = 10_000) { runCatching { onNodeWithContentDescription("Page 3").assertIsDisplayed() }.isSuccess }
        }
    }

    @Test
    fun outlineAndLinksGoToTheirPagesAndWebLinksToTheSystem() {
        val uri = file(pdf {
            val pages = listOf(textPage("links"), textPage("two"), textPage("three"))
            // On page 1 the web link covers 72..172 by 690..710 and the page link 72..172 by
            // 600..620. The taps at (100, 700) and (100, 610) fall inside them.
            pages[0].annotations = listOf(
                PDAnnotationLink().apply { rectangle = PDRectangle(72f, 690f, 100f, 20f); action = PDActionURI().apply { this.uri = "https://example.org/" } },
                PDAnnotationLink().apply { rectangle = PDRectangle(72f, 600f, 100f, 20f); action = PDActionGoTo().apply { destination = PDPageFitDestination().apply { page = pages[2] } } },
            )
            // Each outline item points at a page by its index in pages, so "Chapter 2" leads to
            // the second page.
            fun item(title: String, page: Int) = PDOutlineItem().apply { this.title = title; setDestination(pages[page]) }
            documentCatalog.documentOutline = PDDocumentOutline().apply { addLast(item("Chapter 2", 1)); addLast(item("Chapter 3", 2)) }
        })
        viewer(uri) {
            waitForPages()
            // A tap at a point of the page given in PDF points (y up, Letter size).
            fun tapPage(x: Float, y: Float) = onNodeWithContentDescription("Page 1").run {
                val size = fetchSemanticsNode().size
                // x scales by width/612, and y is flipped and scaled by height/792.
                performTouchInput { click(Offset(size.width * x / 612f, size.height * (792f - y) / 792f)) }
            }
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var started: Intent? = null
            // The tap is retried until an activity start is recorded, and nextStartedActivity
            // removes that start from Robolectric's queue.
            waitUntil(timeoutMillis = 10_000) { tapPage(100f, 700f); started = app.nextStartedActivity; started != null }
            assertEquals(Intent.ACTION_VIEW, started!!.action)
            assertEquals("https://example.org/", started!!.dataString)
            // With no app for the link's scheme, the tap does nothing.
            app.checkActivities(true)
            // Nothing is asserted here; the tap only has to complete without an exception.
            tapPage(100f, 700f)
            waitForIdle()

            // The page link targets the third page, shown as "Page 3".
            tapPage(100f, 610f)
            waitUntil(timeoutMillis = 10_000) { runCatching { onNodeWithContentDescription("Page 3").assertIsDisplayed() }.isSuccess }

            onNodeWithContentDescription("Menu").performClick()
            onNodeWithText("Chapter 2").performClick()
            waitUntil(timeoutMillis = 10_000) { runCatching { onNodeWithContentDescription("Page 2").assertIsDisplayed() }.isSuccess }
        }
    }

    @Test
    fun savesAsProtectsAndShares() {
        val uri = file(pdf { textPage("keep me") })
        val copy = File(tmp.root, "copy.pdf")
        val locked = File(tmp.root, "locked.pdf")
        val messages = mutableListOf<String>()
        // The collector starts before the viewer on an unconfined dispatcher, so each message is
        // added as soon as it is emitted. It is cancelled once the viewer has finished.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { AppMessages.messages.collect { messages += it.text } }
        viewer(uri) {
            waitForPages()
            HostFiles.create = { Uri.fromFile(copy) }
            onNodeWithContentDescription("More").performClick()
            onNodeWithText("Save as").performClick()
            waitUntil(timeoutMillis = 10_000) { messages.isNotEmpty() }
            // Save as must produce exactly one message, "PDF saved".
            assertEquals(listOf("PDF saved"), messages)
            // The plain copy must open without a password, while the protected one must require
            // it.
            assertEquals(PdfNative.PASSWORD_NONE, PdfNative.pdfPasswordState(copy.readBytes()))

            HostFiles.create = { Uri.fromFile(locked) }
            onNodeWithContentDescription("More").performClick()
            onNodeWithText("Protect with a password").performClick()
            onNode(hasSetTextAction()).performTextInput("pw")
            onNodeWithText("Protect").performClick()
            // A file that does not exist yet reports length 0, so the wait ends once bytes have
            // arrived.
            waitUntil(timeoutMillis = 10_000) { locked.length() > 0 }
            assertEquals(PdfNative.PASSWORD_REQUIRED, PdfNative.pdfPasswordState(locked.readBytes()))

            onNodeWithContentDescription("Share").performClick()
            // Sharing starts an ACTION_SEND whose stream is the Uri the viewer was opened on, not
            // one of the saved copies.
            val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, share.action)
            assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) == uri)
        }
        collector.cancel()
    }
}
