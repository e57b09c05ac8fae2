/*
 * Sends HTTP requests through one of two lazily built OkHttp clients, one that follows redirects
 * and one that does not, and returns the status, body, headers and final URL as a RawResponse.
 * Each client is created on first use under a lock, cached in a volatile field and then reused by
 * every later call. The request runs on the IO dispatcher, and the whole response body is read
 * into memory before the response is closed.
 */
package com.calrivik.library.network

import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object PooledHttpEngine {
    @Volatile
    var USE_POOLED_ENGINE = true
    private val lock = Any()

    @Volatile
    private var client: OkHttpClient? = null

    @Volatile
    private var noRedirectClient: OkHttpClient? = null

    // Trust inputs recorded when the redirect-following client was built.
    @Volatile
    private var builtFactory: SSLSocketFactory? = null

    @Volatile
    private var builtManager: X509TrustManager? = null

    @Volatile
    private var builtSystemTrust: Boolean = false

    suspend fun execute(
        followRedirects: Boolean,
        body: Any?,
        url: String,
        headers: Map<String, Any>,
        method: String
    ): RawResponse = withContext(Dispatchers.IO) {
        val okClient: OkHttpClient
        // The lock makes the null check and the cache write one step, so two concurrent first
        // calls cannot each build a client.
        synchronized(lock) {
            okClient = if (followRedirects) {
                val cachedClient = client
                if (cachedClient != null) {
                    cachedClient
                } else {
                    val newClient = buildClient(followRedirects = true)
                    client = newClient
                    builtFactory = null
                    builtManager = null
                    builtSystemTrust = false
                    newClient
                }
            } else {
                noRedirectClient ?: buildClient(followRedirects = false).also { noRedirectClient = it }
            }
        }

        // A null body stays null, a ByteArray is sent unchanged, and any other object is sent as
        // its toString() encoded in UTF-8.
        val requestBytes = body?.let {
            when (it) {
                is ByteArray -> it
                is String -> it.toByteArray(Charsets.UTF_8)
                else -> it.toString().toByteArray(Charsets.UTF_8)
            }
        }

        // OkHttp rejects POST, PUT and PATCH without a body, so these methods get an empty body
        // with no content type when none is given.
        val request = Request.Builder()
            .url(url)
            .apply {
                // An Iterable value adds one header line per non-null element, so "Accept" to
                // listOf("a", "b") sends two Accept lines; any other value replaces earlier values
                // with header().
                headers.forEach { (k, v) ->
                    when (v) {
                        is Iterable<*> -> v.forEach { if (it != null) addHeader(k, it.toString()) }
                        else -> if (v != null) header(k, v.toString())
                    }
                }
            }
            .method(
                method,
                requestBytes?.toRequestBody()
                    ?: if (method == "POST" || method == "PUT" || method == "PATCH")
                        ByteArray(0).toRequestBody(null)
                    else null
            )
            .build()

        // execute() blocks, which is why the call runs on Dispatchers.IO; use closes the response
        // on both success and failure.
        okClient.newCall(request).execute().use { response ->
            val responseBody = try {
                response.body.bytes()
            } catch (e: IOException) {
                throw IOException("Failed to read response body from $url", e)
            }

            val responseHeaders = mutableMapOf<String, List<String>>()
            // values(name) gathers every value of a repeated header, such as several Set-Cookie
            // lines, into one list.
            response.headers.names().forEach { name ->
                responseHeaders[name] = response.headers.values(name)
            }

            // response.request reflects the last redirect hop, so finalUrl can differ from url.
            RawResponse(
                statusCode = response.code,
                statusMessage = response.message,
                body = responseBody,
                headers = responseHeaders,
                finalUrl = response.request.url.toString()
            )
        }
    }

    /**
     * Each call builds its own dispatcher and connection pool, so the two clients share no
     * connections; up to 10 idle connections are kept for one minute.
     */
    private fun buildClient(followRedirects: Boolean): OkHttpClient {
        val dispatcher = Dispatcher().apply {
            maxRequestsPerHost = 20
        }
        val connectionPool = ConnectionPool(
            maxIdleConnections = 10,
            keepAliveDuration = 1,
            timeUnit = TimeUnit.MINUTES
        )
        return OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .connectionPool(connectionPool)
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .followRedirects(followRedirects)
            // A caller's Cookie header goes only to the host that it was given for; OkHttp itself
            // drops Authorization on a redirect to another host.
            .addNetworkInterceptor { chain ->
                val request = chain.request()
                // chain.call().request() is the caller's original request, so a redirect from
                // a.com to b.com drops Cookie on the b.com hop.
                chain.proceed(
                    if (request.url.host == chain.call().request().url.host) request
                    else request.newBuilder().removeHeader("Cookie").build()
                )
            }
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
