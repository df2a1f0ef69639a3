/*
 * Declares what a codec for one HTTP exchange offers over OkHttp's Request and Response: writing
 * request headers, a body sink and the request's end; reading response headers, a body source and
 * trailers; cancelling; and exposing its ConnectionCarrier.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okio.Sink;

public interface ExchangeCodec {
    Sink createRequestBody(Request message, long length);

    okio.Source openResponseBodySource(Response source);

    /**
     * Only writeRequestHeaders declares a checked IOException. The other methods declare none.
     */
    void writeRequestHeaders(Request message) throws IOException;

    void cancel();

    void flushRequest();

    boolean isResponseComplete();

    long reportedContentLength(Response source);

    Response.Builder readResponseHeaders(boolean flag);

    void finishRequest();

    Headers trailers();

    ConnectionCarrier getCarrier();
}
