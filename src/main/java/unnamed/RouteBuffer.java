/*
 * Mutable holder of a raw item list plus startMillis and endMillis, both starting at 0.
 */
package unnamed;

import java.util.ArrayList;

public final class RouteBuffer {
    public final ArrayList items = new ArrayList();
    public long startMillis = 0;
    public long endMillis = 0;
}
