package unnamed

import kotlinx.serialization.Serializable

/**
 * The settings screen's version state: this app's version code against the server's
 * [VersionPolicy], which is null until it is known.
 */
data class VersionInfo(val versionCode: Int, val policy: VersionPolicy?) {

    /** This version is older than the oldest one the server still supports. */
    val updateRequired: Boolean
        get() = policy != null && versionCode < policy.minSupportedVersionCode

    /** The name of a newer version that the server offers, or null. */
    val newerVersionName: String?
        get() = policy?.latestVersionName?.takeIf { (policy.latestVersionCode ?: 0) > versionCode }
}

/** The version policy as the server sends it. */
@Serializable
data class VersionPolicyDto(val minSupportedVersionCode: Int, val latestVersionCode: Int? = null, val latestVersionName: String? = null) {
    fun toDomain() = VersionPolicy(minSupportedVersionCode, latestVersionCode, latestVersionName)
}
