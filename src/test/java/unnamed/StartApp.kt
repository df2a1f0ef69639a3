package unnamed

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import com.schoolbusnow.student.R
import com.naver.maps.map.MapView
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.widget.MapWidget
import java.io.File
import java.time.Clock
import java.time.Duration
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The README's start command: starts the backend stand-in, launches MainActivity twice (a first
 * start and a restart), prints what the app did and shows, and saves the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone-sized screen.
@Config(qualifiers = "w411dp-h891dp")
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
        notificationSettings(app)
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
        println("notification choices after restart: departures ${app.syncService.updates.value.alertedTrips}, arrival alerts ${app.syncService.updates.value.rows}")
        walkHome()
        routeAndTrip()
    }

    /**
     * The notification settings, opened from the settings screen as a user would: Route 1's
     * departures and a 5-minute alert at Library are saved; the bus pushes at a school day's 07:33
     * (the backend's clock, for a while); a tap on the arrival's notification; Route 1 unticked.
     */
    private fun notificationSettings(app: StudentApplication) {
        println("== notification settings")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        fun tap(text: String, under: View) = views(under).first { it is TextView && it.text == text }.let { (if (it is Button) it else it.parent.parent as View).performClick() }
        fun edit(vararg taps: Pair<String, String?>) {
            idleUntil { root.findViewWithTag<View>("settings") != null }
            root.findViewWithTag<View>("settings").performClick()
            idleUntil { root.findViewWithTag<View>("row-Notifications") != null }
            root.findViewWithTag<View>("row-Notifications").performClick()
            idleUntil { "When the bus leaves" in texts(root) }
            for ((text, tag) in taps) tap(text, tag?.let { root.findViewWithTag<View>(it) } ?: root)
            shadowOf(Looper.getMainLooper()).idle()
            println("screen texts: " + texts(root).filter { it.isNotEmpty() })
            root.findViewWithTag<View>("save").performClick()
            idleUntil { root.findViewWithTag<View>("row-Notifications") != null }
            controller.get().onBackPressed()
        }
        edit("Route 1" to null, "5 min" to "alert-1-102")
        idleUntil { "departure-1" in FirebaseMessaging.getInstance().topics }
        println("push topics: ${FirebaseMessaging.getInstance().topics}")
        val clock = backend.clock
        backend.clock = Clock.fixed(Instant.parse("2026-12-07T22:33:00Z"), ZoneOffset.UTC)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        println("bus alerts pushed: ${backend.pushBusAlerts()}")
        backend.clock = clock
        notifications.allNotifications.forEach { println("notification: ${it.extras.getString("android.title")}: ${it.extras.getString("android.text")}") }
        val arrival = notifications.allNotifications.first { it.extras.getString("android.title") == "Bus arriving soon" }
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(arrival.contentIntent).savedIntent).setup()
        val tapped = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val opened = tapped.get()
        idleUntil { "Library" in texts(opened.window.decorView) }
        println("tapped the arrival's notification: " + texts(opened.window.decorView).take(2))
        tapped.pause().stop().destroy()
        edit("Route 1" to null)
        idleUntil { "departure-1" !in FirebaseMessaging.getInstance().topics }
        println("push topics after unticking Route 1: ${FirebaseMessaging.getInstance().topics}")
        controller.pause().stop().destroy()
    }

    /**
     * On a school-day morning by the backend's clock: home, Route 1's screen (through its details'
     * timetable button), its running trip with the timeline and the Kakao map,
     * the error beside the timeline while the backend is down and the retry once it is back, a stop,
     * and back home.
     */
    private fun routeAndTrip() {
        println("== route and trip (the backend's clock at Tuesday 07:40 in Seoul)")
        backend.clock = Clock.offset(Clock.systemUTC(), Duration.between(Instant.now(), Instant.parse("2026-12-07T22:40:00Z")))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        fun tap(view: View) = view.performClick().also { idle(1_500) }
        fun button(text: String) = views(root).first { it is TextView && it.text == text }
        fun show(what: String) = println("$what: ${texts(root)}")
        idle(2_000)
        tap(button("Route 1").parent as View)
        tap(root.findViewWithTag("route-details-open"))
        show("route screen")
        tap(views(root).first { it is TextView && it.text.endsWith("Running") })
        idle(2_000)
        show("trip screen")
        val map = root.findViewWithTag<com.kakao.vectormap.MapView>("trip-map").map!!
        println("trip map: centred at ${map.target.latitude}, ${map.target.longitude}, zoom ${map.zoomLevel}, labels " +
            map.labelManager.layer.labels.map { "${if (it.iconResId == R.drawable.ic_bus_marker) "bus" else "stop"} ${it.position.latitude}, ${it.position.longitude}" })
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val port = java.net.URI(backend.baseUrl).port
        backend.dropLiveFeeds()
        backend.stop()
        println("backend stopped")
        tap(root.findViewWithTag("row-Library"))
        show("stop screen")
        activity.onBackPressed()
        idle(1_500)
        show("trip screen again")
        // Its address is free once the app's connections to the stopped server have closed.
        var again: BackendServer
        do again = BackendServer().apply { clock = backend.clock } while (runCatching { again.start(port) }.isFailure.also { if (it) idle(200) })
        println("backend back")
        tap(root.findViewWithTag("retry"))
        show("trip screen after retry")
        activity.onBackPressed()
        idle(1_500)
        tap(root.findViewWithTag("row-Market Square"))
        show("stop screen from the route")
        repeat(2) { activity.onBackPressed(); idle(1_000) }
        show("back home")
        again.stop()
    }

    /** The home screen as a student uses it: a favourite stop, Route 1's details and its timetable, a bus's details; saves the screen. */
    private fun walkHome() {
        println("== home screen")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        // Each wait also lets 300 ms of the map's posted work run.
        fun idleUntil(done: () -> Boolean) {
            unnamed.idleUntil(done)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        }
        fun mapView() = root.findViewWithTag<MapView?>("map")
        fun markers() = mapView()?.map?.overlays.orEmpty().filterIsInstance<Marker>()
        fun tap(label: String) = (views(root).filterIsInstance<TextView>().first { it.text == label }.parent as View).performClick()
        fun camera() = mapView()!!.map.camera.let { "%.4f, %.4f at zoom %.1f".format(it.target.latitude, it.target.longitude, it.zoom) }
        idleUntil { markers().isNotEmpty() }
        val library = markers().first { it.captionText == "Library" }
        library.onClickListener.onClick(library)
        idleUntil { views(root).any { it.contentDescription == "Add this stop to favourites" } }
        views(root).first { it.contentDescription == "Add this stop to favourites" }.performClick()
        controller.get().onBackPressed()
        idleUntil { markers().isNotEmpty() }
        println("home: ${texts(root)}")
        println("camera (All): ${camera()}; controls shown: " +
            views(mapView()!!.controls).filter { it is MapWidget && it.visibility == View.VISIBLE }.map { it.javaClass.simpleName })
        tap("Route 1")
        idleUntil { root.findViewWithTag<View?>("route-details") != null }
        println("Route 1 selected: ${texts(root.findViewWithTag("route-details"))}, camera ${camera()}")
        root.findViewWithTag<View>("route-details-open").performClick()
        idleUntil { texts(root).none { it == "Hanbit Elementary School" } }
        println("its timetable: ${texts(root)}")
        controller.get().onBackPressed()
        idleUntil { markers().isNotEmpty() }
        val bus = markers().firstOrNull { it.zIndex == 10 }
        if (bus == null) {
            println("no bus on the road now")
        } else {
            bus.onClickListener.onClick(bus)
            idleUntil { root.findViewWithTag<View?>("bus-details") != null }
            println("bus tapped: ${texts(root.findViewWithTag("bus-details"))}")
        }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        tap("All")
        idleUntil { root.findViewWithTag<View?>("route-details") == null }
        println("All again: camera ${camera()}")
        controller.pause().stop().destroy()
    }

    /** Idles the main looper for [millis]. */
    private fun idle(millis: Long) {
        val until = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun run(title: String, use: (MainActivity) -> Unit = {}) {
        println("== $title")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idleUntil { activity.scope.coroutineContext[Job]!!.children.none { it.isActive && it != activity.live } }
        // A little longer, for the live feed's first messages.
        idle(2_500)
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
            // The school's times are wall-clock times where the device is: the device is in the school's zone.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Seoul"))
            backend.start()
            System.setProperty("api.baseUrl", backend.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
