package unnamed;

import kotlin.text.Regex;
import okhttp3.internal.HostnamesKt;

/** Stand-in for OkHttp's host address helpers: the IP-literal check and the canonical host form. */
public final class HostAddresses {
    /** Matches strings that can be parsed as an IPv4 or IPv6 address literal. */
    public static final Regex IP_ADDRESS = new Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    /** Returns the canonical form of a host name or IP literal, or null if it is not valid. */
    public static String canonicalHost(String host) {
        return HostnamesKt.toCanonicalHost(host);
    }
}
