/*
 * Speaks real HTTP/1.1 to a MockWebServer through OkHttpCodec, an ExchangeCodec wrapping OkHttp's
 * Http1ExchangeCodec. The fields open a raw socket to the server and build a cleartext Route and a
 * RealConnection for it, and the codec reads and writes that socket's streams directly. One test
 * walks a request through headers, body and trailers, then reports a failure through the carrier.
 * The other checks that a bad status line and a closed socket both surface as IOExceptions.
 */
package unnamed

import java.io.IOException
import java.net.InetSocketAddress
import java.net.ProtocolException
import java.net.ProxySelector
import java.net.Socket
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Route
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealConnectionPool
import okhttp3.internal.http1.Http1ExchangeCodec
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.buffer
import okio.sink
import okio.source
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ExchangeCodecTest {
    private val server = MockWebServer().apply { start() }
    /**
     * Connected when the test instance is built, so each test has its own socket. close shuts it
     * and the server after every test.
     */
    private val socket = Socket(server.hostName, server.port)
    private val client = OkHttpClient()
    private val route = Route(
        Address(
            server.hostName, server.port, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
            Authenticator.NONE, null, listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault(),
        ),
        java.net.Proxy.NO_PROXY,
        InetSocketAddress(server.hostName, server.port),
    )
    /**
     * The pool arguments allow one idle connection kept for one minute.
     */
    private val connection = RealConnection(RealConnectionPool(TaskRunner.INSTANCE, 1, 1, TimeUnit.MINUTES), route)
    private val codec = codecOver(socket)
    private val request = Request.Builder().url(server.url("/api/bootstrap")).header("If-None-Match", "\"v1\"").build()

    private fun codecOver(socket: Socket): ExchangeCodec =
        OkHttpCodec(Http1ExchangeCodec(client, connection, socket.source().buffer(), socket.sink().buffer()))

    @After
    fun close() {
        socket.close()
        server.shutdown()
    }

    @Test
    fun anHttpCallGoesThroughTheCodec() {
        server.enqueue(MockResponse().setBody("{\"routes\":[]}").setHeader("ETag", "\"v2\""))
        codec.writeRequestHeaders(request)
        codec.finishRequest()
        // readResponseHeaders returns a builder, so the request is attached before build.
        val response = codec.readResponseHeaders(false).request(request).build()
        assertEquals(200, response.code)
        assertEquals("\"v2\"", response.header("ETag"))
        // The body {"routes":[]} is 13 bytes long.
        assertEquals(13L, codec.reportedContentLength(response))
        // The response counts as complete only after the body source has been read to the end.
        assertFalse(codec.isResponseComplete())
        assertEquals("{\"routes\":[]}", codec.openResponseBodySource(response).buffer().readUtf8())
        assertTrue(codec.isResponseComplete())
        assertEquals(0, codec.trailers().size)
        // The server received the conditional header the codec wrote.
        assertEquals("\"v1\"", server.takeRequest().getHeader("If-None-Match"))

        val carrier = codec.getCarrier()
        assertSame(route, carrier.request().route)
        assertFalse(connection.noNewExchanges)
        carrier.onFailure(ActiveCall(RealCall(client, request, false)), IOException("reset"))
        // A failure reported through the carrier marks the connection so that it takes no new
        // exchanges.
        assertTrue(connection.noNewExchanges)
    }

    @Test
    fun aBadResponseOrAClosedSocketFailsWithTheCodecsIOException() {
        server.enqueue(MockResponse().setStatus("HTTP/1.1 abc Fine"))
        codec.writeRequestHeaders(request)
        codec.finishRequest()
        // A non-numeric status code makes header parsing throw ProtocolException, which is a
        // subtype of IOException.
        assertThrows(ProtocolException::class.java) { codec.readResponseHeaders(false) }

        val other = Socket(server.hostName, server.port)
        val closed = codecOver(other)
        other.close()
        closed.writeRequestHeaders(request)
        // Writing the headers does not fail on the closed socket. Finishing the request does, and
        // throws an IOException.
        assertThrows(IOException::class.java) { closed.finishRequest() }
    }
}
