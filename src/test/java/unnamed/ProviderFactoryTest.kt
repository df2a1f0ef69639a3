/*
 * Starts a BackendServer before each test, sets api.baseUrl to its address and calls
 * StudentApplication.onCreate, so the app's objects are built against that server. One test checks
 * that the component and the app's fields share the same instances and that a bootstrap refresh
 * gets data. The other checks that the shared OkHttpClient sends an Authorization header only once
 * a registration has stored a session.
 */
package unnamed

import backend.BackendServer
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProviderFactoryTest {

    private val backend = BackendServer()
    private val app = RuntimeEnvironment.getApplication() as StudentApplication

    @Before
    fun startBackend() {
        backend.start()
        // The property is set before onCreate so the objects built there pick up this server's
        // address.
        System.setProperty("api.baseUrl", backend.baseUrl)
        app.onCreate()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun appObjectsAreTheComponentsSingletonsAndReachTheServer() {
        val component = app.component
        // Two get() calls must return the same object, so apiService is held as a single instance.
        assertSame(component.apiService.get(), component.apiService.get())
        assertSame(app.bootstrapRepository, app.liveClient.registry)
        assertSame(app.sessionStore, (component.deviceInfoReporter.get() as DeviceInfoReporter).sessionStore)
        val data = runBlocking { app.bootstrapRepository.refresh(); app.bootstrapRepository.bootstrapFlow.value }
        assertNotNull(data)
    }

    @Test
    fun sessionInterceptorAddsTheAccountOnceRegistered() {
        val client = app.httpClient
        MockWebServer().use { server ->
            repeat(2) { server.enqueue(MockResponse()) }
            // Sends one request through the app's client to the mock server and returns the
            // Authorization header it carried; two responses are enqueued, one for each call.
            fun authorization(): String? {
                client.newCall(Request.Builder().url(server.url("/")).build()).execute().close()
                return server.takeRequest().getHeader("Authorization")
            }
            assertNull(authorization())
            runBlocking {
                app.registrar.register("HANBIT3A")
                // The session is polled every 20 ms until it becomes Registered, failing after 5
                // seconds.
                withTimeout(5_000) { while (app.sessionStore.session.value !is Registered) delay(20) }
            }
            // After registration, the header is "Bearer " followed by the stored session's
            // accountId.
            assertEquals("Bearer " + (app.sessionStore.session.value as Registered).accountId, authorization())
        }
    }
}
