/*
 * Checks the hostname verifier of the app's OkHttpClient against a generated certificate whose
 * names are a wildcard, a mixed-case host, an IPv4 address and an IPv6 address. The SSLSession is
 * a dynamic proxy that answers only getPeerCertificates and returns null for every other method.
 * The verifier therefore gets nothing but the peer certificate to match against.
 */
package unnamed

import java.lang.reflect.Proxy
import javax.net.ssl.SSLSession
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CertificateHostnameVerifierTest {

    private val verifier = (RuntimeEnvironment.getApplication() as StudentApplication).httpClient.hostnameVerifier
    private val certificate = HeldCertificate.Builder()
        .addSubjectAlternativeName("*.example.com")
        .addSubjectAlternativeName("api.School.test")
        .addSubjectAlternativeName("10.0.0.1")
        .addSubjectAlternativeName("::1")
        .build().certificate

    /** A TLS session whose peer presents [certificate]. */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSLSession::class.java)) { _, method, _ ->
        if (method.name == "getPeerCertificates") arrayOf(certificate) else null
    } as SSLSession

    private fun verified(vararg hosts: String) = hosts.map { verifier.verify(it, session) }

    @Test
    fun appClientMatchesWildcardsNamesAndAddresses() {
        // Matching ignores case and a trailing dot, and the full IPv6 form matches the
        // certificate's compressed ::1.
        assertEquals(listOf(true, true, true, true), verified("bus.example.com", "API.school.test.", "10.0.0.1", "0:0:0:0:0:0:0:1"))
    }

    @Test
    fun rejectsHostsOutsideTheCertificate() {
        // A wildcard covers one label only; other addresses, empty or dotted names and non-ASCII hosts fail.
        assertEquals(
            listOf(false, false, false, false, false, false),
            verified("a.bus.example.com", "example.com", "10.0.0.2", "", ".example.com", "bús.example.com"),
        )
    }
}
