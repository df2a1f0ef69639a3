package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import com.schoolbusnow.student.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The stop screen's colours, as packed Compose colours. */
object ColorLongs {
    @JvmField
    val accent = Color(0xFF1565C0).value.toLong()

    @JvmField
    val muted = Color(0xFF757575).value.toLong()
}

/** The stop screen's text styles: the base and the emphasised arrival. */
object TextTokens {
    @JvmField
    val baseToken = TextStyleSpec(14f)

    @JvmField
    val emphasisStyle = TextStyleSpec(16f)
}

/** The app's objects that a screen's effects reach: the server's status as the live client polls it. */
class Container(@JvmField val status: StateFlow<Any>)

/** What CompositionLocals.localProvider holds (the application): the app's [Container]. */
interface ContainerOwner {
    fun container(): Container
}

/** Marks the view model's stop as a favourite or not, in the student's preferences. */
fun DataSyncer.setFavorite(favorite: Boolean) {
    val stop = StopId(timestamp)
    sync.updates.update { it.copy(favorites = if (favorite) it.favorites + stop else it.favorites - stop) }
}

/** The view model's requests that change the student's preferences. */
val DataSyncer.params get() = PreferenceRequests(sync)

/** Alert lead time [minutes] (null: none) for route [tripId] at stop [stopId]. */
class TimestampedRequest(@JvmField val tripId: Long, @JvmField val stopId: Long, @JvmField val minutes: Int?)

/** Alerts for route [tripId] turned on ([force]) or off. */
class ForceRequest(@JvmField val force: Boolean, @JvmField val tripId: Long)

/** Requests applied to the [Preferences] in [sync]. */
class PreferenceRequests(private val sync: SyncService) {
    /** Applies [request] at once, so [continuation] is never resumed later. */
    fun submit(request: Any, continuation: Continuation<*>): Any? {
        sync.updates.update { prefs ->
            when (request) {
                is TimestampedRequest -> TripStopKey(request.tripId, request.stopId).let { key ->
                    prefs.copy(rows = request.minutes?.let { prefs.rows + (key to it) } ?: (prefs.rows - key))
                }
                else -> (request as ForceRequest).let {
                    val trip = TripKey(it.tripId)
                    prefs.copy(alertedTrips = if (it.force) prefs.alertedTrips + trip else prefs.alertedTrips - trip)
                }
            }
        }
        return Unit
    }
}

/** A route's badge (its name on its colour) and a trip's state label. */
object RouteBadges {
    @JvmStatic
    fun badge(name: String, color: Int, modifier: Effect?, composer: Composer, changed: Int) {
        val box = Layouts.startNode(::FrameLayout, modifier ?: ModifierCompanion.INSTANCE, composer)
        box.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = Layouts.px(box.context, 4f).toFloat()
        }
        Layouts.text(name, null, Modifiers.padding(ModifierCompanion.INSTANCE, 6f, 2f), composer)
        composer.endNode()
    }

    @JvmStatic
    fun stateLabel(state: ChipStatus, modifier: Effect?, composer: Composer, changed: Int) {
        Layouts.text(AppUtils.resourcesScope(composer).chipText(state), null, modifier ?: ModifierCompanion.INSTANCE, composer)
    }
}

/**
 * The alert sheet for a route at the stop: a lead time per option (the one set marked), turning
 * the alert off when it is on, and cancel. A choice goes to onConfirm(enabled, minutes).
 */
object StopAlertSheet {
    @JvmStatic
    fun show(
        stopTitle: String, routeName: String, routeColor: Int, options: List<*>, alertMinutes: Int?, alertActive: Boolean,
        onConfirm: BinaryOperation<Any?, Any?, Any?>, onDismiss: Callback, composer: Composer, changed: Int,
    ) {
        val sheet = ParseUtils.testTag(Modifiers.padding(ModifierCompanion.INSTANCE, 16f, 8f), "alert-sheet")
        Layouts.column(sheet, BinaryOperation<Any?, Any?, Any?> { _, _ ->
            Layouts.text(Strings.format(R.string.stop_alert_sheet_title, arrayOf(routeName, stopTitle), composer), null, ModifierCompanion.INSTANCE, composer)
            Layouts.row(Gravity.START, ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
                for (minutes in options) {
                    val label = Strings.format(R.string.stop_alert_minutes, arrayOf(minutes), composer)
                    Layouts.button(if (alertActive && minutes == alertMinutes) "$label \u2713" else label, { onConfirm.invoke(true, minutes) }, ModifierCompanion.INSTANCE, composer)
                }
                null
            }, composer)
            if (alertActive) Layouts.button(Strings.get(R.string.stop_alert_off, composer), { onConfirm.invoke(false, null) }, ModifierCompanion.INSTANCE, composer)
            Layouts.button(Strings.get(R.string.stop_alert_cancel, composer), onDismiss, ModifierCompanion.INSTANCE, composer)
            null
        }, composer)
    }
}
