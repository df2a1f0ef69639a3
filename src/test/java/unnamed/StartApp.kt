package unnamed

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
        run("first start")
        runBlocking {
            println("session: ${app.sessionStore.loadSession()}")
            println("registered with HANBIT-3A: ${app.registrar.register("HANBIT-3A")}")
            withTimeout(5_000) { while ("notices" !in FirebaseMessaging.getInstance().topics) delay(20) }
        }
        println("push topics: ${FirebaseMessaging.getInstance().topics}, notices pushed: ${backend.pushNotices()}")
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
            println("notification: ${it.extras.getString("android.title")}: ${it.extras.getString("android.text")}")
        }
        // A restart: the app's objects are built again over the same files, as in a new process.
        app.onCreate()
        run("second start")
        println("session after restart: ${runBlocking { app.sessionStore.loadSession() }}")
    }

    private fun run(title: String) {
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
