package com.calrivik.pdf.ui

import androidx.compose.runtime.ProduceStateScope
import com.calrivik.library.network.NetworkClient
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Page rendering off the main thread, plus a one-shot HTTP request.
 */
class PageLoader(private val document: SafePdfDocument, private val index: Int) {
    /** Renders the page on the IO dispatcher and publishes the result. */
    suspend fun ProduceStateScope<SafeRender?>.loadPage() {
        // The state stays at its prior value until the render finishes.
        withContext(
            Dispatchers.IO) {
                document.renderPageResult(index)

            }.also{ value = it }
    }

    /** One-shot HTTP request. `method` selects the verb (1 = POST, 2 = HEAD,
     *  anything else = GET), `headers` holds alternating name/value fields,
     *  `body` is sent as-is. */
    suspend fun fetch(url: String, method: Int, body: ByteArray?, headers: ByteArray?): Any? {
        val verb = when (method) {
            1 -> "POST"
            2 -> "HEAD"
            else -> "GET"
        }

        // Keeps header order, and a repeated name collects all its values, e.g. "A","1","A","2"
        // gives A to [1, 2].
        val map = linkedMapOf<String, MutableList<String>>()
        // Null or empty headers send an empty map.
        if (headers != null && headers.isNotEmpty()) {
            val r = WireReader(headers)
            while (true) {
                val k = r.nextField() ?: break
                // A name with no value after it is dropped, and reading stops there.
                val value = r.nextField() ?: break
                map.getOrPut(k) { mutableListOf() }.add(value)
            }

        }

        return NetworkClient.execute(url, verb, map, body)
    }
}
