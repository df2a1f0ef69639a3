package unnamed

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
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
        notificationSettings(app)
        // A restart: the app's objects are built again over the same files, as in a new process.
        app.onCreate()
        run("second start")
        println("session after restart: ${runBlocking { app.sessionStore.loadSession() }}")
        println("notification choices after restart: departures ${app.syncService.updates.value.alertedTrips}, arrival alerts ${app.syncService.updates.value.rows}")
    }

    /**
     * The notification settings, opened through the settings screen's callback for them: Route 1's
     * departures and a 5-minute alert at Library are saved; the bus pushes at a school day's 07:33
     * (the backend's clock, for a while); a tap on the arrival's notification; Route 1 unticked.
     */
    private fun notificationSettings(app: StudentApplication) {
        println("== notification settings")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigator = TabContentThrottler(StateHolder(SettingsRoute))
        val graph = ContentSlot()
            .composable(SettingsRoute::class.java, ScreenContentLambda2(navigator, 5))
            .composable(NotificationSettingsRoute::class.java, ScreenContentLambda2(navigator, 6))
        val root = ComposeViewHost.setContent(activity, BinaryOperation<Any?, Any?, Any?> { c, _ ->
            StateContent.render(navigator.navController, Effect2 { }, graph, null, c as Composer, 0, 8)
        }).view
        fun idleUntil(condition: () -> Boolean) = withDeadline { shadowOf(Looper.getMainLooper()).idle(); condition() }
        fun tap(text: String, under: View) = views(under).first { it is TextView && it.text == text }.let { (if (it is Button) it else it.parent.parent as View).performClick() }
        fun edit(vararg taps: Pair<String, String?>) {
            TabComposableCallback(navigator, 14).invoke(null)
            idleUntil { "Notifications" in texts(root) }
            for ((text, tag) in taps) tap(text, tag?.let { root.findViewWithTag<View>(it) } ?: root)
            shadowOf(Looper.getMainLooper()).idle()
            println("screen texts: " + texts(root).filter { it.isNotEmpty() })
            root.findViewWithTag<View>("save").performClick()
            idleUntil { navigator.navController.currentEntry().route == SettingsRoute }
        }
        edit("Route 1" to null, "5 min" to "alert-1-102")
        withDeadline { "departure-1" in FirebaseMessaging.getInstance().topics }
        println("push topics: ${FirebaseMessaging.getInstance().topics}")
        val clock = backend.clock
        backend.clock = Clock.fixed(Instant.parse("2026-12-07T22:33:00Z"), ZoneOffset.UTC)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        println("bus alerts pushed: ${backend.pushBusAlerts()}")
        backend.clock = clock
        notifications.allNotifications.forEach { println("notification: ${it.extras.getString("android.title")}: ${it.extras.getString("android.text")}") }
        val arrival = notifications.allNotifications.first { it.extras.getString("android.title") == "Bus arriving soon" }
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(arrival.contentIntent).savedIntent).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val opened = controller.get()
        withDeadline { shadowOf(Looper.getMainLooper()).idle(); "Library" in texts(opened.window.decorView) }
        println("tapped the arrival's notification: " + texts(opened.window.decorView).take(2))
        controller.pause().stop().destroy()
        edit("Route 1" to null)
        withDeadline { "departure-1" !in FirebaseMessaging.getInstance().topics }
        println("push topics after unticking Route 1: ${FirebaseMessaging.getInstance().topics}")
    }

    /** Waits up to 10 seconds for [condition]. */
    private fun withDeadline(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(10)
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
