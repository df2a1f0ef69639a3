package unnamed

import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.internal.connection.RealCall
import okhttp3.internal.http.ExchangeCodec as OkHttpExchangeCodec
import okhttp3.internal.http1.Http1ExchangeCodec

/**
 * Stand-in for OkHttp's HTTP/1 and HTTP/2 exchange codecs under the ExchangeCodec contract: each step hands on
 * to the call's own OkHttp 4 codec, and its connection is the carrier. Written in Kotlin so that the
 * codec's IOExceptions reach the caller as they are.
 */
class OkHttpCodec(private val codec: OkHttpExchangeCodec) : ExchangeCodec {
    override fun createRequestBody(message: Request, length: Long) = codec.createRequestBody(message, length)

    override fun openResponseBodySource(source: Response) = codec.openResponseBodySource(source)

    override fun writeRequestHeaders(message: Request) = codec.writeRequestHeaders(message)

    override fun cancel() = codec.cancel()

    override fun flushRequest() = codec.flushRequest()

    /** Whether the response was read to its end; OkHttp 4 keeps an HTTP/2 stream's state to itself. */
    override fun isResponseComplete() = (codec as? Http1ExchangeCodec)?.isClosed ?: false

    override fun reportedContentLength(source: Response) = codec.reportedContentLength(source)

    override fun readResponseHeaders(flag: Boolean) = codec.readResponseHeaders(flag)

    override fun finishRequest() = codec.finishRequest()

    override fun trailers() = codec.trailers()

    override fun getCarrier() = ConnectionCarrier(codec.connection)
}

/** Stand-in for okhttp3.Route under a descriptive name: holds the real route. */
class ConnectionRoute(val route: Route)

/** Stand-in for OkHttp's RealCall under a descriptive name: holds the real call. */
class ActiveCall(val call: RealCall)
