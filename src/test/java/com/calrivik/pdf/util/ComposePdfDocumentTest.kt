/*
 * Builds a ComposePdfDocument from a two-page PDF, a JPEG and non-PDF bytes, then reorders the
 * pages. It checks a rendered width and, after saving and closing, every saved page size.
 */
package com.calrivik.pdf.util

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposePdfDocumentTest {
    @Test
    fun appendsMovesAndSavesPages() = runBlocking {
        // Two pages told apart by their widths, 100 and 200 points.
        val twoPages = PDDocument().use { d ->
            d.addPage(PDPage(PDRectangle(100f, 100f))); d.addPage(PDPage(PDRectangle(200f, 100f)))
            ByteArrayOutputStream().also { d.save(it) }.toByteArray()
        }
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val doc = ComposePdfDocument.create()
        assertEquals(2, doc.appendPdf(twoPages))
        assertEquals(1, doc.appendImage(jpeg, 40, 20))
        assertEquals(0, doc.appendPdf("no PDF".toByteArray()))
        // The order starts as [100, 200, image]. Moving index 2 to 0 gives [image, 100, 200], and
        // moving index 1 to 2 then gives [image, 200, 100], so page 1 renders 200 wide.
        doc.movePage(2, 0)
        doc.movePage(1, 2)
        assertEquals(200f, doc.renderPage(1)!!.width)

        val saved = doc.save()!!
        doc.close()
        assertTrue(doc.closed && doc.handle == 0L)
        val widths = Loader.loadPDF(saved).use { d -> d.pages.map { it.mediaBox.width to it.mediaBox.height } }
        // The image page is 595 wide and half as high, the same 2:1 ratio as the 40 by 20 picture.
        assertEquals(listOf(595f to 297.5f, 200f to 100f, 100f to 100f), widths)
    }
}
