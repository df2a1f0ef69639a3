package unnamed;

import java.io.IOException;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okio.Sink;

public interface ExchangeCodec {
    Sink a(Request message, long length);

    okio.Source b(Response source);

    /**
     * Only c declares a checked IOException. The other methods declare none.
     */
    void c(Request message) throws IOException;

    void cancel();

    void d();

    boolean e();

    long f(Response source);

    Response.Builder g(boolean flag);

    void h();

    Headers i();

    ConnectionCarrier j();
}
