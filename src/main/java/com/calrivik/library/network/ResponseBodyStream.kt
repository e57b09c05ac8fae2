package com.calrivik.library.network

import java.io.FilterInputStream
import java.io.InputStream
import java.net.HttpURLConnection

/** A response body that also releases its connection when closed. */
internal class ResponseBodyStream(
    stream: InputStream,
    private val connection: HttpURLConnection,
) : FilterInputStream(stream) {
    override fun close() {
        try {
            super.close()
        } finally {
            connection.disconnect()
        }
    }
}
