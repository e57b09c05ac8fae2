package com.calrivik.library.ocr

import android.graphics.Bitmap
import android.graphics.PointF
import com.calrivik.library.ml.RecognizedLine
import java.io.File
import java.nio.file.Files

/**
 * Recognises the text of page images with the tesseract command (Debian's tesseract-ocr) and its
 * [language] data. Lines come back in reading order; their corners (PointF, image pixels) run top-left,
 * top-right, bottom-right, bottom-left.
 */
class OcrEngine(private val language: String = "eng") {
    private val workDir: File = Files.createTempDirectory("ocr").toFile()

    fun recognize(bitmap: Bitmap): List<RecognizedLine> {
        val image = File.createTempFile("page", ".png", workDir)
        try {
            image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val process = ProcessBuilder("tesseract", image.path, "stdout", "-l", language, "tsv")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            // TSV columns: level, page, block, paragraph, line, word, left, top, width, height, confidence, text.
            val words = process.inputStream.bufferedReader().readLines()
                .map { it.split('\t') }
                .filter { it.size == 12 && it[0] == "5" && it[11].isNotBlank() }
            process.waitFor()
            return words.groupBy { it.subList(2, 5) }.values.map { line ->
                val box = line.map { it.subList(6, 10).map(String::toInt) }
                val left = box.minOf { it[0] }.toFloat()
                val top = box.minOf { it[1] }.toFloat()
                val right = box.maxOf { it[0] + it[2] }.toFloat()
                val bottom = box.maxOf { it[1] + it[3] }.toFloat()
                RecognizedLine(
                    line.joinToString(" ") { it[11] },
                    line.map { it[10].toFloat() }.average().toFloat() / 100f,
                    arrayListOf(PointF(left, top), PointF(right, top), PointF(right, bottom), PointF(left, bottom)),
                    false,
                )
            }
        } finally {
            image.delete()
        }
    }

    fun close() {
        workDir.deleteRecursively()
    }
}
