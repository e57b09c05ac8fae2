/*
 * Runs HTTP requests that carry no body. execute opens the response through HttpUrlEngine, reads
 * the whole body on the IO dispatcher, and copies the status, headers, final URL and bytes into a
 * RawResponse.
 */
package com.calrivik.library.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Thin HTTP client built on the platform networking stack.
 */
object NetworkClient {

    /**
     * Performs an HTTP request without a body on the IO dispatcher.
     */
    internal suspend fun execute(
        method: String,
        url: String,
        headers: Map<String, Any?>,
        followRedirects: Boolean,
    ): RawResponse {
        // Opening and reading both happen inside withContext, so the blocking I/O runs on
        // Dispatchers.IO. Any IOException from either step reaches the caller.
        val result = withContext(Dispatchers.IO) {
            val response = HttpUrlEngine.openResponse(
                url = url,
                method = method,
                bodyBytes = null,
                headers = headers,
                sslSocketFactory = null,
                followRedirects = followRedirects
            )
            HttpUrlEngine.InternalResult(
                status = response.statusCode,
                statusMessage = response.statusMessage,
                headers = response.headers,
                bodyBytes = HttpUrlEngine.readBody(response),
                finalUrl = response.finalUrl,
            )
        }
        // The HTTP work has finished by this point; this only moves fields from InternalResult
        // into RawResponse.
        return RawResponse(
            statusCode = result.status,
            statusMessage = result.statusMessage,
            finalUrl = result.finalUrl,
            headers = result.headers,
            body = result.bodyBytes,
        )
    }
}
