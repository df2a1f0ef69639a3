package unnamed;

import java.io.IOException;

public interface ExchangeCodec {
    or3 a(f6 message, long length);

    tt3 b(md3 source);

    /**
     * Only c declares a checked IOException. The other methods declare none.
     */
    void c(f6 message) throws IOException;

    void cancel();

    void d();

    boolean e();

    long f(md3 source);

    kd3 g(boolean flag);

    void h();

    kt3 i();

    ConnectionCarrier j();
}
