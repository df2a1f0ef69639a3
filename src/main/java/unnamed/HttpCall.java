/*
 * Contract for an HTTP call that can be cancelled, executed, report its route and receive
 * failures.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall {
    void cancel();

    void execute();

    ConnectionRoute request();

    void onFailure(ActiveCall call, IOException e);
}
