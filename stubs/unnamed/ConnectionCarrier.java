package unnamed;

import java.io.IOException;
import okhttp3.internal.connection.RealConnection;

/** Stand-in for OkHttp's ExchangeCodec.Carrier (HttpCall): hands on to OkHttp 4's RealConnection. */
public final class ConnectionCarrier implements HttpCall {
    public final RealConnection connection;

    public ConnectionCarrier(RealConnection connection) {
        this.connection = connection;
    }

    @Override
    public void cancel() {
        connection.cancel();
    }

    /** Takes no new exchanges on this connection. */
    @Override
    public void execute() {
        connection.noNewExchanges$okhttp();
    }

    @Override
    public ConnectionRoute request() {
        return new ConnectionRoute(connection.route());
    }

    @Override
    public void onFailure(ActiveCall call, IOException e) {
        connection.trackFailure$okhttp(call.getCall(), e);
    }
}
