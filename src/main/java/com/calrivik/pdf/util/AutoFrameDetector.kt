package com.calrivik.pdf.util

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import com.calrivik.pdf.model.Quadrilateral
import kotlin.math.abs
import kotlin.math.max

/**
 * Finds the document in a photo: the image is thresholded (Otsu) at a reduced size, each light region is
 * a candidate, and the largest one's four extreme corners give the quadrilateral.
 */
object AutoFrameDetector {
    private const val SIZE = 256

    fun detect(bitmap: Bitmap): Quadrilateral? {
        val scale = max(1f, max(bitmap.width, bitmap.height) / SIZE.toFloat())
        val w = (bitmap.width / scale).toInt().coerceAtLeast(1)
        val h = (bitmap.height / scale).toInt().coerceAtLeast(1)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val gray = IntArray(w * h) { i ->
            val p = pixels[((i / w) * scale).toInt() * bitmap.width + ((i % w) * scale).toInt()]
            (299 * (p shr 16 and 0xFF) + 587 * (p shr 8 and 0xFF) + 114 * (p and 0xFF)) / 1000
        }
        val threshold = otsu(gray)
        // Light regions, 4-connected; one that touches all four sides is the background, not a page.
        val seen = BooleanArray(w * h)
        val contours = mutableListOf<List<Pair<Int, Int>>>()
        val queue = IntArray(w * h)
        for (start in gray.indices) {
            if (seen[start] || gray[start] <= threshold) continue
            var head = 0
            var tail = 0
            queue[tail++] = start
            seen[start] = true
            val points = mutableListOf<Pair<Int, Int>>()
            var sides = 0
            while (head < tail) {
                val i = queue[head++]
                val x = i % w
                val y = i / w
                points.add(x to y)
                if (x == 0) sides = sides or 1
                if (y == 0) sides = sides or 2
                if (x == w - 1) sides = sides or 4
                if (y == h - 1) sides = sides or 8
                for (n in intArrayOf(if (x > 0) i - 1 else -1, if (x < w - 1) i + 1 else -1, i - w, i + w)) {
                    if (n in gray.indices && !seen[n] && gray[n] > threshold) {
                        seen[n] = true
                        queue[tail++] = n
                    }
                }
            }
            if (sides != 15) contours.add(sortCorners(points))
        }
        val best = contours.sortedWith(AutoFrameComparator(4)).firstOrNull() ?: return null
        // Specks are no page: the page must cover at least a twentieth of the picture.
        if (contourArea(best) < w * h / 20.0) return null
        val corners = best.map { (x, y) -> Offset((x + 0.5f) / w, (y + 0.5f) / h) }
        return Quadrilateral(corners[0], corners[1], corners[2], corners[3])
    }

    /** Area enclosed by the points in order (shoelace). */
    @JvmStatic
    fun contourArea(points: List<Pair<Int, Int>>): Double {
        var sum = 0.0
        for (i in points.indices) {
            val (x0, y0) = points[i]
            val (x1, y1) = points[(i + 1) % points.size]
            sum += x0.toDouble() * y1 - x1.toDouble() * y0
        }
        return abs(sum) / 2
    }

    /** Top-left (least x + y), top-right (most x − y), bottom-right (most x + y), bottom-left (least x − y). */
    private fun sortCorners(points: List<Pair<Int, Int>>): List<Pair<Int, Int>> {
        val bySum = AutoFrameComparator(0)
        val byDifference = AutoFrameComparator(3)
        return listOf(points.minWith(bySum), points.maxWith(byDifference), points.maxWith(bySum), points.minWith(byDifference))
    }

    /** The threshold that best splits the histogram into two classes. */
    private fun otsu(gray: IntArray): Int {
        val histogram = IntArray(256)
        gray.forEach { histogram[it]++ }
        val total = gray.size.toDouble()
        val sumAll = histogram.indices.sumOf { it.toDouble() * histogram[it] }
        var sumBelow = 0.0
        var below = 0.0
        var best = 0.0
        var threshold = 127
        for (t in 0 until 256) {
            below += histogram[t]
            if (below == 0.0 || below == total) continue
            sumBelow += t.toDouble() * histogram[t]
            val meanBelow = sumBelow / below
            val meanAbove = (sumAll - sumBelow) / (total - below)
            val between = below * (total - below) * (meanBelow - meanAbove) * (meanBelow - meanAbove)
            if (between > best) {
                best = between
                threshold = t
            }
        }
        return threshold
    }
}

fun detectQuadrilateral(bitmap: Bitmap): Quadrilateral? = AutoFrameDetector.detect(bitmap)
