package com.calrivik.library.network

/**
 * A finished HTTP exchange: status line, headers, the whole body and the URL that answered it.
 */
class RawResponse(
    val statusCode: Int,
    val statusMessage: String,
    val finalUrl: String,
    val headers: Map<String, List<String>>,
    val body: ByteArray,
)
