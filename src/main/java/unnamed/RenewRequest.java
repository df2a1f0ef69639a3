/*
 * A serializable request body carrying an app version and an OS version. The no-argument
 * constructor fills appVersion from a fixed string and osVersion from Build.VERSION.RELEASE of the
 * running device. The three-argument constructor builds it from serialized data, using a presence
 * mask. equals and hashCode both accept null fields, so two requests with the same pair of values,
 * nulls included, are equal and hash alike.
 */
package unnamed;

import android.os.Build;
import kotlinx.serialization.Serializable;

@Serializable
public final class RenewRequest {
    public static final RenewRequestCompanion Companion = new RenewRequestCompanion();
    public final String appVersion;
    public final String osVersion;

    /**
     * Deserialisation constructor. Bit 0 of seen marks appVersion as present and bit 1 marks
     * osVersion, and an absent field becomes null. For example, seen = 2 gives appVersion null and
     * osVersion the given one.
     */
    public RenewRequest(int seen, String appVersion, String osVersion) {
        if ((seen & 1) == 0) {
            this.appVersion = null;
        } else {
            this.appVersion = appVersion;
        }
        if ((seen & 2) == 0) {
            this.osVersion = null;
        } else {
            this.osVersion = osVersion;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RenewRequest)) {
            return false;
        }
        RenewRequest renewRequest = (RenewRequest) other;
        if (LibraryHelpers.areEqual(this.appVersion, renewRequest.appVersion)) {
            return LibraryHelpers.areEqual(this.osVersion, renewRequest.osVersion);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0, so two null fields hash to 0, and only appVersion is
        // multiplied by 31.
        int hashCode = (this.appVersion == null ? 0 : this.appVersion.hashCode()) * 31;
        return hashCode + (this.osVersion != null ? this.osVersion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RenewRequest(appVersion=" + this.appVersion + ", osVersion=" + this.osVersion + ")";
    }

    public RenewRequest() {
        String RELEASE = Build.VERSION.RELEASE;
        this.appVersion = "0.2.2";
        this.osVersion = RELEASE;
    }
}
