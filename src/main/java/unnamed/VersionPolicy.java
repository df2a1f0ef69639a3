/*
 * Immutable value holding a minimum supported version code and an optional latest version code and
 * name. It provides equality, hashing and a readable string over all three fields.
 */
package unnamed;

public final class VersionPolicy {
    public final int minSupportedVersionCode;
    public final Integer latestVersionCode;
    public final String latestVersionName;

    public VersionPolicy(int minSupportedVersionCode, Integer latestVersionCode, String latestVersionName) {
        this.minSupportedVersionCode = minSupportedVersionCode;
        this.latestVersionCode = latestVersionCode;
        this.latestVersionName = latestVersionName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VersionPolicy)) return false;
        VersionPolicy that = (VersionPolicy) other;
        if (minSupportedVersionCode != that.minSupportedVersionCode) return false;
        // The two nullable fields go through areEqual, so two nulls count as equal.
        if (!LibraryHelpers.areEqual(latestVersionCode, that.latestVersionCode)) return false;
        if (!LibraryHelpers.areEqual(latestVersionName, that.latestVersionName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields hash to 0, which keeps the hash consistent with equals; for example, (5,
        // null, null) gives 5, then 155, then 4805.
        int result = Integer.hashCode(minSupportedVersionCode);
        result = 31 * result + (latestVersionCode == null ? 0 : latestVersionCode.hashCode());
        result = 31 * result + (latestVersionName != null ? latestVersionName.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Null fields are printed as the text null.
        return "VersionPolicy(" +
                "minSupportedVersionCode=" + minSupportedVersionCode +
                ", latestVersionCode=" + latestVersionCode +
                ", latestVersionName=" + latestVersionName +
                ")";
    }
}
