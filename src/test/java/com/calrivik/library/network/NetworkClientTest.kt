/*
 * Tests the two HTTP paths, NetworkClient.execute and PooledHttpEngine.execute, against a local
 * HttpServer that the class starts once and stops after the last test. Each request path maps to
 * one fixed behaviour: a redirect, an echo of the method or the credential headers, a compressed
 * body, a 404, or a body cut short. Most tests go through `get`, which blocks on the suspend call
 * and prefixes `base`, so `start` must have run before any of them.
 */
package com.calrivik.library.network

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.util.zip.DeflaterOutputStream
import java.util.zip.GZIPOutputStream
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric's runner: outside its sandbox kotlinx.coroutines loads android-all's android.os.Build,
// whose failed start breaks the Robolectric tests that follow in the same JVM.
@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {
    companion object {
        /**
         * The plain text that every compressed route encodes; the decode test compares each
         * decoded body with it.
         */
        private const val TEXT = "compressed body compressed body compressed body"

        // TEXT as made by `brotli -c -q 11`.
        private val BROTLI = "1f2e00f81da9539fbb70f9362656646d0592579db45303c463772602"
            .chunked(2).map { it.toInt(16).toByte() }.toByteArray()

        private lateinit var server: HttpServer
        private lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun start() {
            // Port 0 lets the system pick a free port, and a backlog of 0 takes the system
            // default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            // One context at the root catches every path, so `route` alone decides the answer by
            // path.
            server.createContext("/") { route(it) }
            server.start()
            base = "http://127.0.0.1:${server.address.port}"
        }

        /**
         * stop(0) shuts down at once without waiting for open exchanges.
         */
        @AfterClass
        @JvmStatic
        fun stop() = server.stop(0)

        private fun route(ex: HttpExchange) {
            when (ex.requestURI.path) {
                "/moved" -> redirect(ex, 302, "/final")
                "/see-other" -> redirect(ex, 303, "/final")
                "/loop" -> redirect(ex, 302, "/loop")
                "/same-host" -> redirect(ex, 302, "/credentials")
                "/other-host" -> redirect(ex, 302, "http://localhost:${server.address.port}/credentials")
                // Answers with the Authorization and Cookie headers it was sent.
                "/credentials" -> send(ex, 200, listOf("Authorization", "Cookie").joinToString("|") { ex.requestHeaders.getFirst(it) ?: "" }.toByteArray())
                // Answers with the method it was asked with.
                "/final" -> send(ex, 200, ex.requestMethod.toByteArray())
                "/gzip" -> send(ex, 200, encode(TEXT) { GZIPOutputStream(it) }, "gzip")
                "/deflate" -> send(ex, 200, encode(TEXT) { DeflaterOutputStream(it) }, "deflate")
                "/br" -> send(ex, 200, BROTLI, "br")
                "/cut" -> {
                    // A chunked body whose connection drops after its first 5 bytes.
                    ex.sendResponseHeaders(200, 0)
                    // A response length of 0 makes the body chunked, so the client cannot know in
                    // advance how long it is.
                    ex.responseBody.write("hello".toByteArray())
                    ex.responseBody.flush()
                    // The throw ends the exchange after the flushed 5 bytes and before the chunked
                    // body is finished.
                    throw IOException("connection dropped")
                }
                else -> send(ex, 404, "no such page".toByteArray())
            }
        }

        private fun redirect(ex: HttpExchange, code: Int, location: String) {
            // The Location is sent as given, so "/final" stays relative.
            ex.responseHeaders.add("Location", location)
            send(ex, code, ByteArray(0))
        }

        private fun send(ex: HttpExchange, code: Int, body: ByteArray, encoding: String? = null) {
            if (encoding != null) ex.responseHeaders.add("Content-Encoding", encoding)
            // A length of -1 means no body; passing 0 for an empty body would start a chunked one
            // instead.
            ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            // Closing the response stream ends the exchange.
            ex.responseBody.use { it.write(body) }
        }

        private fun encode(text: String, wrap: (ByteArrayOutputStream) -> java.io.OutputStream): ByteArray {
            val out = ByteArrayOutputStream()
            // The compressor must be closed before toByteArray so that its final block and trailer
            // are in the output.
            wrap(out).use { it.write(text.toByteArray()) }
            return out.toByteArray()
        }

        /**
         * Blocks on the suspend call so that plain tests can use it; redirects are followed and
         * GET is used unless asked otherwise.
         */
        private fun get(path: String, followRedirects: Boolean = true, method: String = "GET") = runBlocking {
            NetworkClient.execute(method, base + path, emptyMap(), followRedirects)
        }
    }

    @Test
    fun networkClientFollowsRedirectsOnlyWhenAsked() {
        // "/moved" answers 302 to "/final", which echoes the method, so the body "GET" proves the
        // redirect was followed.
        val followed = get("/moved")
        assertEquals(200, followed.statusCode)
        assertEquals("$base/final", followed.finalUrl)
        assertEquals("GET", String(followed.body))

        // Without following, the 302 itself comes back, with its Location header as a list of
        // values.
        val kept = get("/moved", followRedirects = false)
        assertEquals(302, kept.statusCode)
        assertEquals(listOf("/final"), kept.headers["Location"])

        // 303 turns the request into a GET; past 5 redirects the redirect itself comes back.
        assertEquals("GET", String(get("/see-other", method = "POST").body))
        assertEquals(302, get("/loop").statusCode)
    }

    @Test
    fun pooledEngineFollowsRedirectsOnlyWhenAsked() = runBlocking {
        // The same checks run through the pooled engine with redirects on, then off.
        val followed = PooledHttpEngine.execute(true, null, "$base/moved", emptyMap(), "GET")
        assertEquals(200, followed.statusCode)
        assertEquals("$base/final", followed.finalUrl)
        assertEquals("GET", String(followed.body))

        val kept = PooledHttpEngine.execute(false, null, "$base/moved", emptyMap(), "GET")
        assertEquals(302, kept.statusCode)
        assertEquals(listOf("/final"), kept.headers["Location"])
    }

    @Test
    fun credentialsFollowARedirectOnlyToTheSameHost() = runBlocking {
        val credentials = mapOf("Authorization" to "Bearer t", "Cookie" to "id=1")
        for (pooled in listOf(false, true)) {
            // Picks the client by `pooled`, so both clients get the same two checks.
            suspend fun fetch(path: String) = String(
                if (pooled) PooledHttpEngine.execute(true, null, base + path, credentials, "GET").body
                else NetworkClient.execute("GET", base + path, credentials, true).body
            )
            assertEquals("Bearer t|id=1", fetch("/same-host"))
            // "|" means both echoed headers were empty: after a redirect to another host neither
            // Authorization nor Cookie was sent.
            assertEquals("|", fetch("/other-host"))
        }
    }

    @Test
    fun decodesGzipDeflateAndBrotliBodies() {
        for (path in listOf("/gzip", "/deflate", "/br")) {
            // The path is the assertion message, so a failure names the encoding that broke.
            assertEquals(TEXT, String(get(path).body), path)
        }
    }

    @Test
    fun readsTheBodyOfAnErrorStatus() {
        // A 404 does not throw; its body is still read.
        val response = get("/nowhere")
        assertEquals(404, response.statusCode)
        assertEquals("no such page", String(response.body))
    }

    @Test
    fun reportsABodyThatEndsEarly() {
        val e = assertFailsWith<IOException> { get("/cut") }
        // The message ends with the count of bytes that arrived before the drop, here the 5 bytes
        // of "hello".
        assertTrue(e.message!!.endsWith("after 5 bytes"), e.message)
        // The cause is the underlying IOException and not a BodyReadException.
        assertTrue(e.cause is IOException && e.cause !is BodyReadException)
    }
}
