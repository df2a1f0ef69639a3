package unnamed

import android.view.Gravity
import com.schoolbusnow.student.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The notification settings of [data]'s routes and stops under the student's [prefs]: the routes
 * grouped as the grouped list shows them, those whose departures are notified, the arrival alerts
 * (a lead time per route and stop), each route's stops, and the lead times to choose from.
 */
fun notificationSettingsOf(data: ScheduleData?, prefs: Preferences): NotificationSettingsUi {
    val stopsByRoute = LinkedHashMap<SelectableItem, List<SelectableItem>>()
    for (route in data?.routes ?: emptyList()) {
        stopsByRoute[SelectableItem(route.id, route.name, null, ItemCategory.ROUTES)] = route.stops.sortedBy { it.index }
            .mapNotNull { data?.stops?.get(StopId(it.stopId)) }.map { SelectableItem(it.id, it.name, null, ItemCategory.STOPS) }
    }
    val arrivals = prefs.rows.map { (key, minutes) -> TimestampedRequest(key.tripId, key.stopId, minutes) }
    return NotificationSettingsUi(
        groupByCategory(ArrayList(stopsByRoute.keys)), prefs.alertedTrips.mapTo(LinkedHashSet()) { IdKey(it.value) }, arrivals,
        AlertRoutes(stopsByRoute), data?.config?.alertOptions ?: listOf(3, 5, 10),
    )
}

/**
 * The push topics of an installation: none unless [registered]; else the school's notices, each
 * route's departures that [prefs] notify, and each arrival alert with its lead time.
 */
fun pushTopicsOf(registered: Boolean, prefs: Preferences): Set<String> = if (!registered) emptySet() else
    setOf("notices") + prefs.alertedTrips.map { "departure-${it.value}" } + prefs.rows.map { (key, minutes) -> "arrival-${key.tripId}-${key.stopId}-$minutes" }

/** The notification settings screen's view model: [state] holds the choices as edited; [save] stores them. */
class NotificationSettingsViewModel(bootstrap: BootstrapRepository, private val sync: SyncService) : ViewModelResult() {
    val state = MutableStateFlow(notificationSettingsOf(bootstrap.bootstrapFlow.value, sync.updates.value))

    /** Notifies the departures of [route] or not. */
    fun setDepartures(route: SelectableItem, on: Boolean) = state.update {
        val departure = if (on) it.departure + IdKey(route.id) else it.departure - IdKey(route.id)
        NotificationSettingsUi(it.groups, departure, it.arrivals, it.alertRoutes, it.leadOptions)
    }

    /** Sets the arrival alert of route [routeId] at stop [stopId] to [minutes] before, or none when null. */
    fun setArrival(routeId: Long, stopId: Long, minutes: Int?) = state.update {
        val others = it.arrivals.filterNot { alert -> (alert as TimestampedRequest).tripId == routeId && alert.stopId == stopId }
        NotificationSettingsUi(it.groups, it.departure, if (minutes == null) others else others + TimestampedRequest(routeId, stopId, minutes), it.alertRoutes, it.leadOptions)
    }

    /** Stores the choices with the student's other preferences. */
    fun save() = sync.updates.update { prefs ->
        val ui = state.value
        prefs.copy(
            alertedTrips = ui.departure.mapTo(LinkedHashSet()) { TripKey((it as IdKey).id) },
            rows = ui.arrivals.associate { (it as TimestampedRequest).let { alert -> TripStopKey(alert.tripId, alert.stopId) to alert.minutes!! } },
        )
    }
}

/**
 * The notification settings screen (DestinationContentLambda's case 6): the routes whose departures
 * are notified, ticked in the grouped list; each route's stops with the lead times of an arrival
 * alert (a tap on the chosen one clears it); save, which stores the choices, and cancel, each
 * followed by onBack.
 */
object NotificationSettingsScreen {
    @JvmStatic
    fun show(onBack: ComposableFunction<Any?, Any?>, modifier: Effect?, composer: Composer) {
        val owner = ViewModelOwners.current(composer) ?: return
        val extras = (owner as? HasDefaultExtras)?.defaultExtras() ?: ExtrasEmpty.EMPTY
        val model = ViewModels.resolve(NotificationSettingsViewModel::class, owner, null, ViewModelProviders.factoryFor(owner, composer), extras, composer)
            as NotificationSettingsViewModel
        val ui = FlowStates.collectAsState(model.state, composer).value as NotificationSettingsUi
        Layouts.column(Modifiers.padding(modifier ?: ModifierCompanion.INSTANCE, 16f, 8f), BinaryOperation<Any?, Any?, Any?> { _, _ ->
            Layouts.text(Strings.get(R.string.notifications_title, composer), TextTokens.emphasisStyle, ModifierCompanion.INSTANCE, composer)
            Layouts.text(Strings.get(R.string.notifications_departures, composer), null, ModifierCompanion.INSTANCE, composer)
            composeGroupedList(ui.groups, ui.departure, TwoArgFunction { route, on -> model.setDepartures(route as SelectableItem, on as Boolean) }, composer as Composer, 0)
            Layouts.text(Strings.get(R.string.notifications_arrivals, composer), null, ModifierCompanion.INSTANCE, composer)
            for ((route, stops) in ui.alertRoutes.stopsByRoute) {
                route as SelectableItem
                Layouts.text(route.title, null, ModifierCompanion.INSTANCE, composer)
                for (stop in stops as List<*>) {
                    stop as SelectableItem
                    val chosen = ui.arrivals.firstOrNull { (it as TimestampedRequest).tripId == route.id && it.stopId == stop.id }?.let { (it as TimestampedRequest).minutes }
                    Layouts.text(stop.title, null, ModifierCompanion.INSTANCE, composer)
                    Layouts.row(Gravity.START, ParseUtils.testTag(ModifierCompanion.INSTANCE, "alert-${route.id}-${stop.id}"), BinaryOperation<Any?, Any?, Any?> { _, _ ->
                        for (minutes in ui.leadOptions) {
                            val label = Strings.format(R.string.notifications_lead, arrayOf(minutes), composer)
                            Layouts.button(if (minutes == chosen) "$label \u2713" else label,
                                { model.setArrival(route.id, stop.id, if (minutes == chosen) null else minutes as Int) }, ModifierCompanion.INSTANCE, composer)
                        }
                        null
                    }, composer)
                }
            }
            Layouts.row(Gravity.END, ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
                Buttons.outlinedButton({ onBack.invoke(null) }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "cancel"), true, null, null, null, null,
                    TintSpec(BinaryOperation<Any?, Any?, Any?> { c, _ -> ScreenContentLambda(17).invoke(null, c, 0) }), composer, 0, 0)
                Buttons.filledButton({ model.save(); onBack.invoke(null) }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "save"), true, null, null, null, null,
                    TintSpec(BinaryOperation<Any?, Any?, Any?> { c, _ -> ScreenContentLambda(16).invoke(null, c, 0) }), composer, 0)
                null
            }, composer)
            null
        }, composer)
    }
}
