/*
 * Checks that PdfStateStore.restore reads the comma-separated state saved under the Uri's string
 * in "pdf_viewer_state".
 */
package com.calrivik.pdf

import android.content.Context
import android.net.Uri
import androidx.pdf.compose.PdfViewerState
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PdfStateStoreTest {
    @Test
    fun restoreNeedsAllFourFieldsAndReturnsToTheSavedPoint() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("file:///docs/a.pdf")
        val prefs = context.getSharedPreferences("pdf_viewer_state", Context.MODE_PRIVATE)

        // commit writes at once, so restore sees it; with only three fields restore gives null.
        prefs.edit().putString(uri.toString(), "1.5,2,30.0").commit()
        assertNull(PdfStateStore.restore(context, uri))

        prefs.edit().putString(uri.toString(), "1.5,2,30.0,40.0").commit()
        val state = PdfViewerState()
        // restore returns a function that puts the saved position into a viewer state: page 2, x
        // 30, y 40.
        PdfStateStore.restore(context, uri)!!.invoke(state)
        val point = state.position!!
        assertEquals(Triple(2, 30f, 40f), Triple(point.pageNum, point.x, point.y))
    }
}
