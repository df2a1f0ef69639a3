/*
 * Exercises background work and how each kind reports its outcome. DispatchingCall hands Retrofit
 * callbacks to an executor function, which here posts them to the main looper. BackgroundTask is
 * run over three different targets: a transport EventScheduler, the emoji font loader and a
 * messaging service. The network tests use MockWebServer; the BackgroundTask tests call run
 * directly, so everything happens on the test thread before the assertions.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessagingService
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskTest {
    /**
     * A minimal Retrofit interface, so DispatchingCall wraps a real call that returns the raw
     * body.
     */
    interface Status {
        @GET("status")
        fun status(): Call<ResponseBody>
    }

    /** Enqueues the call wrapped for main-thread delivery and idles the main looper until the callback ran. */
    private fun deliver(server: MockWebServer, cancelOnArrival: Boolean = false): List<Any> {
        val main = Handler(Looper.getMainLooper())
        val call = Retrofit.Builder().baseUrl(server.url("/")).build().create(Status::class.java).status()
        // Each delivery task goes through this function, and posting it to the main Handler is
        // what moves the callbacks onto the main looper. With cancelOnArrival, the call is
        // canceled just as its result is handed over, before the callback runs.
        val dispatching = DispatchingCall({ task -> if (cancelOnArrival) call.cancel(); main.post(task) }, call)
        val seen = ArrayList<Any>()
        dispatching.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(c: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Each callback checks that it runs on the main looper.
                assertSame(Looper.getMainLooper(), Looper.myLooper())
                // string() reads the whole body and closes it.
                seen += response.body()!!.string()
            }

            override fun onFailure(c: Call<ResponseBody>, t: Throwable) {
                assertSame(Looper.getMainLooper(), Looper.myLooper())
                seen += t
            }
        })
        // idleUntil keeps running the main looper, so the posted task runs on this thread.
        idleUntil { seen.isNotEmpty() }
        return seen
    }

    @Test
    fun retrofitCallbackIsDeliveredOnTheMainLooper() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("running"))
            assertEquals(listOf("running"), deliver(server))
        }
    }

    @Test
    fun canceledOrFailedCallsReachOnFailure() {
        MockWebServer().use { server ->
            // A call canceled after its response arrived reports "Canceled" instead.
            server.enqueue(MockResponse().setBody("late"))
            val canceled = deliver(server, cancelOnArrival = true).single() as IOException
            assertEquals("Canceled", canceled.message)
            // With the server shut down the connection fails, and the failure reaches onFailure as
            // an IOException.
            server.shutdown()
            assertTrue(deliver(server).single() is IOException)
        }
    }

    @Test
    fun transportEventsGoToTheirRegisteredBackendOnly() {
        // Only the name "cct" has a backend, so any other name is refused.
        val scheduler = EventScheduler(mapOf("cct" to BackendImpl()))
        val event = EventData(byteArrayOf(1), mapOf("app" to "student"))
        val outcomes = ArrayList<Exception?>()
        // The outcome is null on success and the exception otherwise.
        BackgroundTask(scheduler, TransportContext("cct"), { outcomes += it }, event).run()
        BackgroundTask(scheduler, TransportContext("missing"), { outcomes += it }, event).run()
        assertEquals(null, outcomes[0])
        assertEquals("Transport backend 'missing' is not registered", (outcomes[1] as IllegalArgumentException).message)
        // Only the event sent to the registered backend was stored. It keeps the caller's metadata
        // and gains an sdk-version entry.
        val (context, stored) = scheduler.events.single()
        assertEquals("cct", context.backendName)
        assertEquals("student", stored.metadata["app"])
        assertTrue(stored.metadata.containsKey("sdk-version"))
    }

    @Test
    fun emojiFontWithoutProviderFailsAndEndsTheExecutor() {
        // The pool has no core threads, and the test expects the task to shut it down once loading
        // fails.
        val executor = ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        var failure: Throwable? = null
        val callbacks = object : Callbacks() {
            // Left empty, because only onLoadFailed is expected on this path.
            override fun onLoaded(fontFamily: android.provider.FontsContract.FontInfo) {}

            override fun onLoadFailed(error: Throwable?) {
                failure = error
            }
        }
        // The failure message is set before run returns, so it can be read right after.
        BackgroundTask(EmojiConfigSource(RuntimeEnvironment.getApplication()), callbacks, executor, 4.toByte()).run()
        assertEquals("EmojiCompat font provider not available on this device.", failure!!.message)
        assertTrue(executor.isShutdown)
    }

    @Test
    fun messagingIntentCompletesItsTaskEvenWhenHandlingFails() {
        val received = ArrayList<String?>()
        val service = object : FirebaseMessagingService() {
            // The handler records the title first, then check throws IllegalStateException because
            // the intent carries no body.
            override fun onMessageReceived(data: Bundle) {
                received += data.getString("gcm.n.title")
                check(data.containsKey("gcm.n.body")) { "no body" }
            }
        }
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.n.title", "Bus 3")
        val completion = CompletionSource()
        // Even though the exception escapes run, the completion source is still marked complete.
        assertThrows(IllegalStateException::class.java) { BackgroundTask(service, message, completion, 5.toByte()).run() }
        assertEquals(listOf("Bus 3"), received)
        assertTrue(completion.complete)
    }
}
