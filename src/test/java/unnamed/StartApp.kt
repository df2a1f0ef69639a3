package unnamed

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The README's start command: starts the backend stand-in, launches MainActivity twice (a first
 * start and a restart), prints what the app did and shows, and saves the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as StudentApplication
        run("first start") { activity ->
            println("session: ${runBlocking { app.sessionStore.loadSession() }}")
            // The code entry, filled in as a user would: a short code, one the school doesn't have, then its own.
            for (code in listOf("HANBI", "HANBIT9Z", "HANBIT3A")) {
                val root = activity.window.decorView
                idleUntil { root.findViewWithTag<View>("code") != null }
                root.findViewWithTag<EditText>("code").setText(code)
                val before = texts(root)
                root.findViewWithTag<View>("submit").performClick()
                // Until the answer: another error under the field (title, code, button, error), or the code screen gone.
                idleUntil { root.findViewWithTag<View>("code") == null || texts(root).size == 4 && texts(root) != before }
                println("code $code: ${texts(root)}")
            }
        }
        runBlocking {
            println("session: ${app.sessionStore.loadSession()}")
            withTimeout(5_000) { while ("notices" !in FirebaseMessaging.getInstance().topics) delay(20) }
        }
        println("push topics: ${FirebaseMessaging.getInstance().topics}, notices pushed: ${backend.pushNotices()}")
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
            println("notification: ${it.extras.getString("android.title")}: ${it.extras.getString("android.text")}")
        }
        // A restart: the app's objects are built again over the same files, as in a new process.
        app.onCreate()
        run("second start") { activity ->
            val root = activity.window.decorView
            root.findViewWithTag<View>("settings").performClick()
            idleUntil { texts(root).any { it.startsWith("Version") } }
            println("settings: ${texts(root)}")
            activity.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("session after restart: ${runBlocking { app.sessionStore.loadSession() }}")
    }

    /** Idles the main looper until [done], for at most 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun run(title: String, use: (MainActivity) -> Unit = {}) {
        println("== $title")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.scope.coroutineContext[Job]!!.children.any { it.isActive && it != activity.live } &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A little longer, for the live feed's first messages.
        val liveUntil = System.currentTimeMillis() + 2_500
        while (System.currentTimeMillis() < liveUntil) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // What the last work changed is composed on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        use(activity)
        ShadowLog.getLogsForTag("MainActivity").forEach { println("app: ${it.msg}") }
        ShadowLog.clear()
        val data = (activity.application as StudentApplication).bootstrapRepository.bootstrapFlow.value
        println("bootstrap held: " +
            (data?.let { "version ${it.version}, ${it.routes.size} routes, ${it.stops.size} stops" } ?: "none"))
        val root = activity.window.decorView
        println("screen texts: " + texts(root))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        controller.pause().stop().destroy()
    }

    companion object {
        private val backend = BackendServer()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend.start()
            System.setProperty("api.baseUrl", backend.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
