/*
 * Holds one Android AttributionSource, set at construction, in a public final field.
 */
package unnamed;

import android.content.AttributionSource;

public final class AttributionWrapper {
    public final AttributionSource source;

    public AttributionWrapper(AttributionSource source) {
        this.source = source;
    }
}
