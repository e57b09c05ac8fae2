/*
 * Sends HTTP requests over HttpURLConnection and reads each response body into one byte array.
 * openResponse runs one connection per hop, following up to five redirects by hand and rewriting
 * the method, body and headers between hops. It then picks the error or input stream, wraps it in
 * a brotli, gzip or deflate decoder, and returns an OpenResponse whose stream is still open.
 * readBody must then be called on that OpenResponse: it drains the stream through drainFully and
 * turns a BodyReadException into an IOException that names the final URL and how many bytes were
 * read.
 */
package com.calrivik.library.network

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL
import java.util.LinkedHashMap
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

import org.brotli.dec.BrotliInputStream

/**
 * A minimal HTTP client built on [java.net.HttpURLConnection]
 */
internal abstract class HttpUrlEngine {
    internal companion object {
        /**
         * Zero-length array returned for empty bodies and used as the backing data of the empty
         * stream when no body stream could be obtained.
         */
        val EMPTY_BYTES = ByteArray(0)

        /**
         * Reads the stream to EOF and returns every byte. Content-Length is used only for identity
         * encoding, because with compression the header counts encoded bytes while the stream
         * yields decoded ones. Any read failure is rethrown as BodyReadException carrying the byte
         * count reached so far.
         */
        fun drainFully(stream: InputStream, contentLength: Long?, isIdentityEncoding: Boolean): ByteArray {
            val expected = if (isIdentityEncoding) contentLength else null

            val sniffed: ByteArray?
            val sniffMax: Int
            var totalRead: Long = 0

            // A declared length of 1 to 1,048,576 gets one buffer of exactly that size. For
            // example, Content-Length 5000 allocates 5000 bytes, and an EOF after 3000 returns
            // copyOf(3000). Unknown, zero or larger lengths skip this step and go straight to the
            // chunk loop.
            if (expected != null && expected > 0 && expected <= 1_048_576) {
                sniffMax = expected.toInt()
                sniffed = ByteArray(sniffMax)
                var filled = 0
                while (filled < sniffMax) {
                    val n = try {
                        stream.read(sniffed, filled, sniffMax - filled)
                    } catch (e: Exception) {
                        throw BodyReadException(totalRead, e)
                    }
                    if (n < 0) break
                    filled += n
                    totalRead += n
                }
                // When the buffer filled completely, execution falls through to the chunk loop so
                // that bytes beyond the declared length are still read.
                if (filled < sniffMax) {
                    // EOF came early: the body is in the sniff buffer prefix.
                    return sniffed.copyOf(filled)
                }
            } else {
                sniffMax = 0
                sniffed = null
            }

            val chunkSize = 65536
            val tail: MutableList<ByteArray> = ArrayList()
            var tailTotal: Long = 0
            // Each round first reads a single byte, so a stream that has already ended costs no 64
            // KiB allocation. Bulk reads then fill the rest of the chunk.
            while (true) {
                val first = try {
                    stream.read()
                } catch (e: Exception) {
                    throw BodyReadException(totalRead, e)
                }
                if (first < 0) break
                totalRead += 1
                val chunk = ByteArray(chunkSize)
                chunk[0] = first.toByte()
                var filled = 1
                while (filled < chunkSize) {
                    val n = try {
                        stream.read(chunk, filled, chunkSize - filled)
                    } catch (e: Exception) {
                        throw BodyReadException(totalRead, e)
                    }
                    if (n < 0) break
                    filled += n
                    totalRead += n
                }
                // Only the short final chunk is trimmed; full chunks are stored without copying.
                val out = if (filled == chunkSize) chunk else chunk.copyOf(filled)
                tail.add(out)
                tailTotal += filled
                // A short chunk means EOF was hit inside it. A full chunk loops again, and the
                // next single-byte read decides whether more data exists. For example, a
                // 65536-byte body gives one full chunk, then that read returns -1.
                if (filled < chunkSize) break
            }

            // The exact-length buffer with nothing after it is returned without copying. Likewise,
            // a single tail chunk below is returned as is.
            if (sniffed != null && tailTotal == 0L) return sniffed
            if (sniffed == null) {
                return when (tail.size) {
                    0 -> EMPTY_BYTES
                    1 -> tail[0]
                    else -> mergeChunks(null, 0, tail, tailTotal)
                }
            }
            // The body ran past Content-Length, so the extra bytes are appended. For example,
            // sniffMax 1000 plus 20 trailing bytes gives a 1020-byte array.
            return mergeChunks(sniffed, sniffMax, tail, tailTotal)
        }

        /**
         * Concatenates the first headLen bytes of head and then each chunk in list order. A
         * combined size above Int.MAX_VALUE throws IllegalStateException through error().
         */
        private fun mergeChunks(
            head: ByteArray?,
            headLen: Int,
            chunks: List<ByteArray>,
            tailTotal: Long,
        ): ByteArray {
            val total = headLen + tailTotal
            if (total > Int.MAX_VALUE) {
                error("Response body of $total bytes cannot be returned as a single array")
            }
            val out = ByteArray(total.toInt())
            var pos = 0
            if (head != null) {
                System.arraycopy(head, 0, out, 0, headLen)
                pos = headLen
            }
            for (chunk in chunks) {
                System.arraycopy(chunk, 0, out, pos, chunk.size)
                pos += chunk.size
            }
            return out
        }

        /**
         * Only BodyReadException is translated here; its cause becomes the cause of the new
         * IOException.
         */
        internal fun readBody(response: OpenResponse): ByteArray =
            try {
                drainFully(response.stream, response.contentLength, response.isIdentityEncoding)
            } catch (e: BodyReadException) {
                throw IOException(
                    "Failed to read response body from ${response.finalUrl} " +
                        "after ${e.bytesRead} bytes",
                    e.cause,
                )
            }

        /**
         * Loops until a response that is not followed, returning it with its body stream unread.
         * sslSocketFactory is applied only when the connection is HTTPS.
         */
        internal fun openResponse(
            url: String,
            method: String,
            bodyBytes: ByteArray?,
            headers: Map<String, Any?>,
            sslSocketFactory: SSLSocketFactory?,
            followRedirects: Boolean,
        ): OpenResponse {
            var currentUrl = url
            var currentMethod = method
            var currentBody = bodyBytes
            var currentHeaders = headers
            var redirectCount = 0

            while (true) {
                // Each loop pass is one hop on a fresh connection. Timeouts are in milliseconds:
                // 30 s to connect and 60 s to read.
                val connection = (URL(currentUrl).openConnection() as HttpURLConnection).apply {
                    connectTimeout = 30_000
                    readTimeout = 60_000
                    instanceFollowRedirects = false  // We follow redirects manually
                    useCaches = false
                    doInput = true
                    // doOutput is enabled only when there is a body, which is what later allows
                    // outputStream to be opened.
                    doOutput = currentBody != null
                }

                val effectiveSsl = sslSocketFactory
                if (effectiveSsl != null && connection is HttpsURLConnection) {
                    connection.sslSocketFactory = effectiveSsl
                }

                // setRequestMethod throws ProtocolException for names outside the set it accepts,
                // which triggers the reflective path below.
                try {
                    connection.requestMethod = currentMethod
                } catch (e: java.net.ProtocolException) {
                    // Custom methods are rejected by setRequestMethod, so set the 'method'
                    // field reflectively, walking up the class hierarchy until it is found.
                    var declaredOnImpl = false
                    var cls: Class<*>? = connection.javaClass
                    // Stops at the first class in the hierarchy whose declared "method" field can
                    // be set, or when the superclass chain ends at null.
                    while (cls != null && !declaredOnImpl) {
                        try {
                            val fld = cls.getDeclaredField("method")
                            fld.isAccessible = true
                            fld.set(connection, currentMethod)
                            declaredOnImpl = true
                        } catch (ex: Exception) {
                            cls = cls.superclass
                        }
                    }
                    if (!declaredOnImpl) {
                        // The connection may wrap the real implementation in a 'delegate'
                        // field; set the method on that object instead.
                        try {
                            // This path is tried only when no class in the hierarchy had a
                            // settable "method" field. If it fails too, the error surfaces as
                            // ProtocolException with the reflective failure's message.
                            val delegateField = connection.javaClass.getDeclaredField("delegate")
                            delegateField.isAccessible = true
                            val delegate = delegateField.get(connection)
                            val methodField = delegate.javaClass.getDeclaredField("method")
                            methodField.isAccessible = true
                            methodField.set(delegate, currentMethod)
                        } catch (ex: Exception) {
                            throw ProtocolException(
                                "Cannot set custom method $currentMethod: ${ex.message}",
                            )
                        }
                    }
                }

                // Iterable values are added as repeated headers; other values replace the header
                currentHeaders.forEach { (key, value) ->
                    when (value) {
                        is Iterable<*> -> {
                            // Null elements are skipped. For example, listOf("a", null, "b") sends
                            // two header lines.
                            value.forEach { if (it != null) connection.addRequestProperty(key, it.toString()) }
                        }
                        null -> { /* no-op */ }
                        else -> connection.setRequestProperty(key, value.toString())
                    }
                }

                // Fixed-length mode declares the body size up front. If it throws, chunked mode is
                // tried with 0, which means the default chunk size. If that also throws, the
                // connection's default buffering is left in place.
                currentBody?.let { body: ByteArray ->
                    try {
                        connection.setFixedLengthStreamingMode(body.size)
                    } catch (e: Exception) {
                        try {
                            connection.setChunkedStreamingMode(0)
                        } catch (e: Exception) {
                        }
                    }

                    // The body must be written before responseCode is read, because reading
                    // responseCode completes the request.
                    connection.outputStream.use { stream: OutputStream ->
                        stream.write(body)
                    }
                }

                // Reading responseCode performs the exchange. On failure the connection is
                // disconnected and the error rethrown as an IOException naming the URL.
                val responseCode = try {
                    connection.responseCode
                } catch (e: Exception) {
                    connection.disconnect()
                    throw IOException("Failed to connect to $currentUrl: ${e.message}", e)
                }

                val responseMessage = connection.responseMessage ?: ""

                val responseHeaders = LinkedHashMap<String, List<String>>()
                // HttpURLConnection lists the status line under a null key; dropping it leaves
                // only named headers.
                connection.headerFields.forEach { (key, values) ->
                    if (key != null) {
                        responseHeaders[key] = values
                    }
                }

                // With instanceFollowRedirects off, this is the URL of the current hop.
                val resolvedUrl = connection.url.toString()

                // Covers 301 through 308 except 304. After five followed redirects, or when
                // Location is missing, the redirect response itself is returned to the caller.
                if (followRedirects && responseCode in 301..308 && responseCode != 304 && redirectCount < 5) {
                    var locationHeader = connection.getHeaderField("Location") ?: connection.getHeaderField("location")
                    if (locationHeader != null) {
                        // Handle relative locations
                        val baseUrl = URL(currentUrl)
                        // A relative Location is resolved against the current URL. For example,
                        // "next" against a path ending in "/dir/page" becomes "/dir/next".
                        val redirectUrl = URL(baseUrl, locationHeader)
                        currentUrl = redirectUrl.toString()
                        // Credentials go only to the host that they were given for.
                        if (!redirectUrl.host.equals(baseUrl.host, ignoreCase = true)) {
                            // Authorization and Cookie are matched ignoring case. Once removed
                            // they stay removed for every later hop, even one that returns to the
                            // first host.
                            currentHeaders = currentHeaders.filterKeys {
                                !it.equals("Authorization", ignoreCase = true) && !it.equals("Cookie", ignoreCase = true)
                            }
                        }

                        // Only 303 switches to GET and drops the body; the other followed codes
                        // resend the same method and body.
                        if (responseCode == 303) {
                            currentMethod = "GET"
                            currentBody = null
                        }

                        redirectCount++
                        // Close stream to release resource before following redirect
                        try {
                            // Errors from fetching or closing this stream are ignored because the
                            // connection is disconnected right after.
                            connection.inputStream?.close()
                        } catch (e: Exception) {
                        }
                        connection.disconnect()
                        continue
                    }
                }

                // Retrieve body stream safely:
                // If response code >= 400, attempt to read errorStream. If errorStream is null, fallback to inputStream.
                var stream: InputStream? = null
                try {
                    // For 4xx and 5xx, errorStream is preferred because inputStream throws for
                    // those codes. Any exception leaves stream null, which becomes an empty body
                    // below.
                    if (responseCode >= 400) {
                        stream = connection.errorStream ?: connection.inputStream
                    } else {
                        stream = connection.inputStream
                    }
                } catch (e: Exception) {
                    // If exception occurs, pass an EmptyStream.
                }

                // Parse Content-Encoding
                val contentEncoding = connection.getHeaderField("Content-Encoding")
                    ?: connection.getHeaderField("content-encoding")
                // True when the header is absent, blank or "identity", ignoring case and
                // surrounding spaces. It controls whether drainFully uses Content-Length.
                val isIdentity = contentEncoding == null || contentEncoding.trim().lowercase(Locale.ROOT).let { enc ->
                    enc.isEmpty() || enc == "identity"
                }

                // A missing or non-numeric Content-Length becomes null.
                val contentLength = connection.getHeaderField("Content-Length")?.toLongOrNull()

                // Wrap stream if compressed
                if (stream != null) {
                    val encoding = connection.getHeaderField("Content-Encoding")
                        ?: connection.getHeaderField("content-encoding")
                    if (encoding != null) {
                        val enc = encoding.lowercase(Locale.ROOT)
                        // Substrings are checked in the order br, gzip, deflate, so only the first
                        // match is decoded. An unrecognised encoding, or a decoder whose
                        // constructor throws (GZIPInputStream reads its header there), leaves the
                        // raw stream.
                        if (enc.contains("br")) {
                            try {
                                // The buffer makes only bulk reads: org.brotli:dec 0.1.2 drops the
                                // bytes left from a read() when a bulk read reaches the end.
                                stream = BrotliInputStream(stream).buffered()
                            } catch (e: Throwable) {
                                // Ignore brotli decompression init exception, fallback to raw stream.
                            }
                        } else if (enc.contains("gzip")) {
                            try {
                                stream = GZIPInputStream(stream)
                            } catch (e: Exception) {
                                // Ignore gzip decompression init exception
                            }
                        } else if (enc.contains("deflate")) {
                            try {
                                // HTTP deflate is zlib-wrapped, so the Inflater reads the zlib header.
                                stream = InflaterInputStream(stream, Inflater())
                            } catch (e: Exception) {
                                // Ignore deflate decompression init exception
                            }
                        }
                    }
                }

                // With no stream, the connection is disconnected at once and an empty in-memory
                // stream is returned. Otherwise the connection is handed over together with the
                // stream instead of being closed here.
                val finalStream = if (stream == null) {
                    connection.disconnect()
                    ByteArrayInputStream(EMPTY_BYTES)
                } else {
                    ResponseBodyStream(stream, connection)
                }

                return OpenResponse(
                    statusCode = responseCode,
                    statusMessage = responseMessage,
                    headers = responseHeaders,
                    finalUrl = resolvedUrl,
                    stream = finalStream,
                    contentLength = contentLength,
                    isIdentityEncoding = isIdentity,
                )
            }
        }
    }

    /**
     * Fully read response: bodyBytes already holds the whole body, and finalUrl is the URL of the
     * last hop.
     */
    internal data class InternalResult(
        val status: Int,
        val statusMessage: String,
        val headers: LinkedHashMap<String, List<String>>,
        val bodyBytes: ByteArray,
        val finalUrl: String,
    )
}
