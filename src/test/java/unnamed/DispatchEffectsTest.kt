/*
 * Runs DispatchFunction kinds that act on outside state instead of drawing. Kinds 13 and 26 write
 * a GeoPoint into the marker states of two map libraries. Kinds 14 and 28 launch view-model tasks
 * from disposable effects, and kind 2 sends events through an Emitter. Each test invokes the kind
 * directly, then reads the resulting position, flag or channel.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class DispatchEffectsTest {
    /**
     * Effect kinds are invoked with a bare DisposableEffectScope, and the cast requires a
     * DisposableEffectResult back.
     */
    private fun effect(target: Any, kind: Int) =
        DispatchFunction(target, kind.toByte()).invoke(DisposableEffectScope()) as DisposableEffectResult

    @Test
    fun markerWritersMoveGoogleAndNaverStatesToThePoint() {
        val google = GoogleMarkerState(LatLng(0.0, 0.0))
        // Kind 13 copies latitude and longitude from the GeoPoint into the state's position value.
        DispatchFunction(google, 13).invoke(GeoPoint(37.5, 127.0))
        assertEquals(37.5, google.position.value.latitude, 0.0)
        assertEquals(127.0, google.position.value.longitude, 0.0)
        val naver = MarkerPosition(com.naver.maps.geometry.LatLng(0.0, 0.0))
        // Kind 26 does the same for the other library's LatLng, which is held in the state's
        // source value.
        DispatchFunction(naver, 26).invoke(GeoPoint(35.1, 129.0))
        assertEquals(35.1, naver.source.value.latitude, 0.0)
        assertEquals(129.0, naver.source.value.longitude, 0.0)
    }

    @Test
    fun viewModelEffectsLaunchTheirTaskAndLeaveNothingToDispose() {
        val model = Completable()
        model.flag.value = true
        val results = listOf(effect(model, 14), effect(model, 28))
        // Lets everything posted to the main looper run before the effects are disposed.
        ShadowLooper.idleMainLooper()
        results.forEach { it.dispose() }
        // Tasks of kinds 1 and 9 leave the screen's completion as it is.
        assertTrue(model.flag.value)
    }

    @Test
    fun emitterSendsWithoutBlockingAndAWaitingSendIsDeliveredLater() {
        val buffered = Channel<Event>(Channel.UNLIMITED)
        DispatchFunction(Emitter(buffered, CoroutineScope(EmptyCoroutineContext)), 2).invoke(IgnoredEvent)
        // With unlimited room, the event is already in the channel when invoke returns.
        assertSame(IgnoredEvent, buffered.tryReceive().getOrNull())
        // A channel with no room suspends the send; the event reaches the next receiver.
        val rendezvous = Channel<Event>()
        // invoke returns without waiting for a receiver. runBlocking then takes the event once it
        // is delivered.
        DispatchFunction(Emitter(rendezvous, CoroutineScope(EmptyCoroutineContext)), 2).invoke(VersionEvent("7"))
        assertEquals(VersionEvent("7"), runBlocking { rendezvous.receive() })
    }
}
