package com.calrivik.pdf

import java.io.ByteArrayOutputStream
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts

/** The bytes of a PDF that [build] makes. */
fun pdf(build: PDDocument.() -> Unit): ByteArray =
    PDDocument().use { it.build(); ByteArrayOutputStream().also { out -> it.save(out) }.toByteArray() }

/** A Letter page with one line of Helvetica 12 per string, from (72, 700) down by 20. */
fun PDDocument.textPage(vararg lines: String): PDPage = PDPage(PDRectangle.LETTER).also { page ->
    addPage(page)
    PDPageContentStream(this, page).use { cs ->
        cs.beginText()
        cs.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
        cs.newLineAtOffset(72f, 700f)
        for (line in lines) { cs.showText(line); cs.newLineAtOffset(0f, -20f) }
        cs.endText()
    }
}
