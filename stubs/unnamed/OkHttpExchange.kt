package unnamed

import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.internal.connection.RealCall
import okhttp3.internal.http.ExchangeCodec as OkHttpExchangeCodec
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.ForwardingSink
import okio.ForwardingSource
import okio.Sink
import okio.Source

/**
 * Stand-in for OkHttp's HTTP/1 and HTTP/2 exchange codecs under the ExchangeCodec contract: each step hands on
 * to the call's own OkHttp 4 codec, and its connection is the carrier. Written in Kotlin so that the
 * codec's IOExceptions reach the caller as they are.
 */
class OkHttpCodec(private val codec: OkHttpExchangeCodec) : ExchangeCodec {
    override fun a(message: f6, length: Long) = or3(codec.createRequestBody(message.request, length))

    override fun b(source: md3) = tt3(codec.openResponseBodySource(source.response))

    override fun c(message: f6) = codec.writeRequestHeaders(message.request)

    override fun cancel() = codec.cancel()

    override fun d() = codec.flushRequest()

    /** Whether the response was read to its end; OkHttp 4 keeps an HTTP/2 stream's state to itself. */
    override fun e() = (codec as? Http1ExchangeCodec)?.isClosed ?: false

    override fun f(source: md3) = codec.reportedContentLength(source.response)

    override fun g(flag: Boolean) = codec.readResponseHeaders(flag)?.let(::kd3)

    override fun h() = codec.finishRequest()

    override fun i() = kt3(codec.trailers())

    override fun j() = ConnectionCarrier(codec.connection)
}

/** Stand-in for okhttp3.Request under the shrinker's name: holds the real request. */
class f6(val request: Request)

/** Stand-in for okhttp3.Response under the shrinker's name: holds the real response. */
class md3(val response: Response)

/** Stand-in for okhttp3.Response.Builder under the shrinker's name: holds the real builder. */
class kd3(val builder: Response.Builder)

/** Stand-in for okhttp3.Headers (a response's trailers) under the shrinker's name. */
class kt3(val headers: Headers)

/** Stand-in for okio's Sink under the shrinker's name: writes through to the real sink. */
class or3(delegate: Sink) : ForwardingSink(delegate)

/** Stand-in for okio's Source under the shrinker's name: reads from the real source. */
class tt3(delegate: Source) : ForwardingSource(delegate)

/** Stand-in for okhttp3.Route under a descriptive name: holds the real route. */
class ConnectionRoute(val route: Route)

/** Stand-in for OkHttp's RealCall under a descriptive name: holds the real call. */
class ActiveCall(val call: RealCall)
