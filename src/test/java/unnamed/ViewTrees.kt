package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The views of the tree under [view], itself first, in drawing order. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The texts that the tree under [view] shows, in order. */
fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

/** The app's navigator, as AppRoot remembers it in [activity]'s composition. */
fun navigator(activity: android.app.Activity): TabContentThrottler {
    val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeViewHost
    val root = Composer::class.java.getDeclaredField("root").apply { isAccessible = true }.get(host.composition.composer)
    fun find(group: Composer.Group): TabContentThrottler? =
        group.slots.firstNotNullOfOrNull { it as? TabContentThrottler } ?: group.children.values.firstNotNullOfOrNull(::find)
    return find(root as Composer.Group)!!
}

/** The app pointed at [backend], its objects built again, and registered with the school's code (else a start asks for it). */
fun registeredApp(backend: BackendServer): StudentApplication = (RuntimeEnvironment.getApplication() as StudentApplication).apply {
    System.setProperty("api.baseUrl", backend.baseUrl)
    onCreate()
    runBlocking { registrar.register("HANBIT3A") }
}

/** Idles the main looper (once at least) until [condition] holds, for 10 seconds at most; whether it holds. */
fun idleUntil(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val holds = condition()
        if (holds || System.currentTimeMillis() >= deadline) return holds
        Thread.sleep(10)
    }
}

/** Idles the main looper until [condition] holds, then checks it; a failure names [what] and the texts under [root]. */
fun await(root: View, what: String, condition: () -> Boolean) = assertTrue("$what in ${texts(root)}", idleUntil(condition))

/** Waits (5 seconds at most) until FCM's stand-in holds exactly the [expected] topics. */
fun awaitTopics(expected: Set<String>) = runBlocking {
    withTimeout(5_000) { while (FirebaseMessaging.getInstance().topics != expected) delay(20) }
}
