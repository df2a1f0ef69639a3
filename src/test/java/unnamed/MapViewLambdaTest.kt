/*
 * Tests two MapViewLambda forms. One is a disposable effect that ties a map view's readiness,
 * resume state and camera range to a lifecycle and to Compose state holders until it is forgotten.
 * The other is a navigation transition spec whose z-index for the entering entry depends on
 * whether the move is forward, a pop, or a predictive back. The first test's order matters: the
 * lifecycle must be resumed before onRemembered, and the checks after onForgotten rely on the
 * observer having been removed.
 */
package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.mutableStateOf
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.compose.animation.ExitTransition as AnimationExitTransition

@RunWith(RobolectricTestRunner::class)
class MapViewLambdaTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * A minimal lifecycle owner, whose LifecycleRef is built around itself.
     */
    private class Owner : Provider {
        private val lifecycle = LifecycleRef(this)
        override fun getLifecycle() = lifecycle
    }

    /**
     * Every event is at y = 100 with downTime 0, so a drag differs only in x.
     */
    private fun touch(action: Int, x: Float) = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100f, 0)

    @Test
    fun kakaoMapRunsWithTheScreenUntilTheEffectIsDisposed() {
        val lifecycle = Owner().lifecycle
        lifecycle.handleEvent(LifecycleEvent.ON_CREATE)
        // The lifecycle is resumed before the effect runs, so the map starts out resumed.
        lifecycle.handleEvent(LifecycleEvent.ON_RESUME)
        val mapView = MapView(context)
        val ready = mutableStateOf(false)
        val following = mutableStateOf(true)
        val range = mutableStateOf<Pair<LatLng, LatLng>?>(null)
        val lastInteraction = mutableStateOf<Long?>(null)
        // Each invocation builds a MapViewLambda over the same map view and state holders, and
        // runs it with the effect scope.
        val effect = DisposableEffectImpl(UnaryFunction { MapViewLambda(mapView, lifecycle, ready, following, context, range, lastInteraction).invoke(it) })

        // Running the effect body marks the map ready and writes the visible range into the range
        // state.
        effect.onRemembered()
        assertTrue(ready.value)
        assertTrue(mapView.resumed)
        // The west longitude of the first visible range, to compare after the drag.
        val west = range.value!!.first.longitude
        assertNull(lastInteraction.value)

        // A drag to the right pans the camera west and counts as the user's camera move.
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)
            .forEach { (action, x) -> mapView.onTouchEvent(touch(action, x)) }
        // The 100 px drag to the right moves the west edge to a smaller longitude.
        assertTrue(range.value!!.first.longitude < west)
        assertNotNull(lastInteraction.value)

        lifecycle.handleEvent(LifecycleEvent.ON_PAUSE)
        // While the effect is active, the lifecycle's pause reaches the map view.
        assertFalse(mapView.resumed)
        effect.onForgotten()
        assertFalse(ready.value)
        assertFalse(following.value)
        // Disposal clears the readiness, the following flag and the map itself.
        assertNull(mapView.map)
        lifecycle.handleEvent(LifecycleEvent.ON_RESUME)
        // After disposal the lifecycle no longer drives the map, so resuming it changes nothing.
        assertFalse(mapView.resumed)
    }

    @Test
    fun aPopOrBackGestureDrawsTheEnteringEntryBelow() {
        val navController = StateHolder("home")
        val inPredictiveBack = mutableStateOf(false)
        var shown = listOf<BackStackEntry>()
        // Reads `shown` each time it is queried, so reassigning `shown` changes what the spec
        // treats as visible.
        val visibleEntries = object : ObservableValue {
            override val value: Any get() = shown
        }
        val enter = object : ComposableFunction<Any?, Any?> {
            override fun invoke(scope: Any?): Any = EnterTransition(fadeIn())
        }
        val exit = object : ComposableFunction<Any?, Any?> {
            override fun invoke(scope: Any?): Any = ExitTransition(fadeOut())
        }
        // NavHost's sizeTransform is null unless the app gives one.
        val spec = MapViewLambda(MutableObjectFloatMap<String>(), navController.composeNavigator, enter, exit, null, visibleEntries, inPredictiveBack)
        // Wraps a from/to pair in a TransitionScope and unwraps the ContentTransform that the spec
        // returns.
        fun transform(from: BackStackEntry, to: BackStackEntry) = (spec.invoke(object : TransitionScope {
            override val initialState: Any? = from
            override val targetState: Any? = to
        }) as ContentTransform).transform

        val home = navController.currentEntry()
        navController.navigate("settings")
        val settings = navController.currentEntry()
        shown = listOf(home, settings)
        // Forward navigation draws the entering settings entry above home, at z 1.
        assertEquals(1f, transform(home, settings).targetContentZIndex)
        navController.popBackStack()
        // After a pop, the entering home entry gets z 0, below the settings entry that is leaving.
        assertEquals(0f, transform(settings, home).targetContentZIndex)

        // Navigating again creates a new entry, so `again` is not the same entry as `settings`.
        navController.navigate("settings")
        val again = navController.currentEntry()
        shown = listOf(home, again)
        assertEquals(1f, transform(home, again).targetContentZIndex)
        inPredictiveBack.value = true
        // With the predictive-back flag set, a move back to home gets z 0 even though the back
        // stack has not been popped.
        assertEquals(0f, transform(again, home).targetContentZIndex)

        // An entry no longer shown is left without animation.
        val none = transform(settings, home)
        // `settings` is no longer in `shown`, so its exit is None and its target z is 0.
        assertEquals(0f, none.targetContentZIndex)
        assertSame(AnimationExitTransition.None, none.initialContentExit)
    }
}
