package com.calrivik.library.network

import java.io.InputStream

/**
 * A response whose status and headers are read and whose body is still to be read from [stream].
 */
internal class OpenResponse(
    val statusCode: Int,
    val statusMessage: String,
    val headers: LinkedHashMap<String, List<String>>,
    val finalUrl: String,
    val stream: InputStream,
    val contentLength: Long?,
    val isIdentityEncoding: Boolean,
)
