/*
 * Drives the app's Compose host, a navigation container, a back-gesture controller and an alert
 * dialog inside a real MainActivity under Robolectric. host hands a lambda to
 * ComposeViewHost.setContent as the content and idles so the first composition is finished; text
 * builds a TintSpec slot that draws one text. Composables are called as plain functions, with the
 * Composer and their trailing integer arguments passed explicitly, and every state change is
 * followed by an idle so that recomposition runs before the views are read.
 */
package unnamed

import android.app.Dialog
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ComposeHostTest {

    /**
     * The controller is kept so that a test can later pause, stop and destroy the activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host(content: (Composer) -> Unit): LifecycleComposition {
        // The content lambda gets the Composer as its first argument; the second is ignored.
        val wrapped = ComposeViewHost.setContent(activity, BinaryOperation<Any?, Any?, Any?> { c, _ -> content(c as Composer) })
        idle()
        return wrapped
    }

    private fun text(value: String) = TintSpec(BinaryOperation<Any?, Any?, Any?> { c, _ ->
        Layouts.text(value, null, ModifierCompanion.INSTANCE, c as Composer)
    })

    @Test
    fun hostsContentThroughLifecycleCompositionAndRecomposesOnClick() {
        // Because the subtitle reads a snapshot state, changing it schedules a recomposition.
        val taps = mutableStateOf(0)
        // The callback gets the row's title and adds its length, so tapping "Stop A" adds 6.
        val tapped = ComposableFunction<Any?, Any?> { title -> taps.value += (title as String).length }
        val wrapped = host { TitledRow.show("Stop A", tapped, "Tapped ${taps.value}", it, 0, 0) }
        assertEquals(listOf("Stop A", "Tapped 0"), texts(wrapped.view))
        val row = wrapped.view.findViewWithTag<View>("row-Stop A")

        // The click only changes state; the new subtitle appears after the idle below.
        row.performClick()
        idle()
        assertEquals(listOf("Stop A", "Tapped 6"), texts(wrapped.view))
        // The row's views are kept and updated, not made again.
        assertTrue(row === wrapped.view.findViewWithTag<View>("row-Stop A"))

        // The restart block of a row composes it by itself; the default leaves the subtitle out.
        val alone = host { TitledRowContent("Stop B", tapped, "unused", 0, 4).invoke(it, 0) }
        assertEquals(listOf("Stop B"), texts(alone.view))

        // Destroying the activity disposes the composition and takes its views away.
        controller.pause().stop().destroy()
        assertTrue(alone.disposed)
        assertEquals(0, alone.view.childCount)
    }

    private data class Home(val name: String)
    private data class StopRoute(val stopId: Long)

    @Test
    fun navigationRecomposesThroughContentLambdaAndBackPopsThroughBackCallbackController() {
        /**
         * The back stack starts at Home, and navigate pushes a new route onto it.
         */
        val navController = StateHolder(Home("home"))
        var exits = 0
        /**
         * Counts how often the host's root lambda runs.
         */
        var rootPasses = 0
        /**
         * Each destination is registered by its route class, and toRoute rebuilds the route object
         * from the back stack entry.
         */
        val graph = ContentSlot()
            .composable(Home::class.java, ComposableLambda { _, entry, c, _ ->
                TitledRow.show((AppUtils.toRoute(entry as BackStackEntry, Home::class) as Home).name,
                    ComposableFunction<Any?, Any?> { navController.navigate(StopRoute(11)) }, null, c as Composer, 0, 4)
            })
            .composable(StopRoute::class.java, ComposableLambda { _, entry, c, _ ->
                val route = AppUtils.toRoute(entry as BackStackEntry, StopRoute::class) as StopRoute
                TitledRow.show("stop ${route.stopId}", ComposableFunction<Any?, Any?> {}, null, c as Composer, 0, 4)
            })
        val wrapped = host {
            rootPasses++
            StateContent.render(navController, Callback { exits++ }, graph, text("Top"), it, 0, 0)
        }
        assertEquals(listOf("Top", "home"), texts(wrapped.view))

        wrapped.view.findViewWithTag<View>("row-home").performClick()
        idle()
        assertEquals(listOf("Top", "stop 11"), texts(wrapped.view))
        // Only the frame that read the back stack was composed again, through its restart block.
        assertEquals(1, rootPasses)

        /**
         * A back key down-and-up pair is handled by the navigation, which pops back to home
         * without calling the exit callback.
         */
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertEquals(listOf("Top", "home"), texts(wrapped.view))
        assertEquals(0, exits)
        /**
         * With only home left on the stack, back reaches the exit callback.
         */
        activity.onBackPressed()
        idle()
        assertEquals(1, exits)
    }

    @Test
    fun backGestureEventsReachTheCollectorUntilCancelled() {
        val seen = mutableListOf<Float>()
        var completed = 0
        var cancelled = 0
        // The controller launches its collection in the activity's coroutine context.
        val holder = object : ClientHolder {
            override val coroutineContext = activity.scope.coroutineContext
        }
        val controller = BackCallbackController(holder, CallbackConfig(true))
        // The collector takes the Continuation as an explicit argument, and
        // startCoroutineUninterceptedOrReturn runs the suspend block on it, returning
        // COROUTINE_SUSPENDED while the collection waits.
        controller.collector = BinaryOperation<Any?, Continuation<Unit>, Any?> { events, continuation ->
            suspend {
                try {
                    @Suppress("UNCHECKED_CAST")
                    (events as Flow<BackEventData>).collect { seen += it.progress }
                    completed++
                    Unit
                } catch (e: CancellationException) {
                    cancelled++
                    throw e
                }
            }.startCoroutineUninterceptedOrReturn(continuation)
        }

        controller.onBackStarted()
        controller.forwardEvent(BackEventData(0.25f))
        idle()
        // Cancelling the pending gesture makes the collector see a CancellationException after it
        // has received the 0.25 event.
        controller.cancelPending()
        idle()
        assertEquals(listOf(0.25f), seen)
        assertEquals(1 to 0, cancelled to completed)

        controller.onBackStarted()
        controller.forwardEvent(BackEventData(0.5f))
        // After restart the collector has received 0.5 and finished normally, which the completed
        // count shows.
        controller.restart()
        idle()
        assertEquals(listOf(0.25f, 0.5f), seen)
        assertEquals(1 to 1, cancelled to completed)

        // Disabling during a gesture cancels it; a disabled controller starts none.
        controller.onBackStarted()
        idle()
        controller.setEnabledState(false)
        idle()
        assertEquals(2, cancelled)
        controller.onBackStarted()
        // A disabled controller opens no channel for a new gesture.
        assertNull(controller.channel)
    }

    @Test
    fun alertDialogShowsItsPartsAndIsDismissedThroughItsRequest() {
        val open = mutableStateOf(true)
        var confirmed = 0
        val confirm = TintSpec(BinaryOperation<Any?, Any?, Any?> { c, _ ->
            Layouts.button("OK", Callback { confirmed++ }, ModifierCompanion.INSTANCE, c as Composer)
        })
        host {
            // The conditional dialog sits in its own replaceable group, so switching open adds or
            // removes the whole group.
            it.startReplaceableGroup(1)
            if (open.value) {
                // Passes the dismiss request first, then the confirm button, the title and the
                // text slots; the trailing values are passed as they stand.
                MapOverlayComposables.ContentScaffold(Callback { open.value = false }, confirm, ModifierCompanion.INSTANCE, null, text("Alert set"),
                    text("10 min before arrival"), CardShape(28f), 0xFFFFFFFFL shl 32, 0L, 0L, 0L, ArrivalValue(true), it, 0, 0)
            }
            it.endReplaceableGroup(false)
        }
        // The dialog is a platform Dialog, found through ShadowDialog.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val root = dialog.findViewById<ViewGroup>(android.R.id.content)!!
        assertEquals(listOf("Alert set", "10 min before arrival", "OK"), texts(root))

        // findViewsWithText fills the list, and single requires exactly one view with the text OK.
        val buttons = ArrayList<View>().also { root.findViewsWithText(it, "OK", View.FIND_VIEWS_WITH_TEXT) }
        buttons.single().performClick()
        assertEquals(1, confirmed)

        // The back key asks for dismissal; the dialog goes when the content stops composing it.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        // Idling runs the recomposition with open set to false, which removes the dialog.
        idle()
        assertFalse(open.value)
        assertFalse(dialog.isShowing)
    }
}
