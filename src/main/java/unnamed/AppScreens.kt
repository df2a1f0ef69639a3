package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.naver.maps.map.BoundsUpdate
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.overlay.OverlayImage
import com.schoolbusnow.student.R
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The DI component's view models: each made from the app's objects, with the route its creation callback gives. */
class AppViewModelFactory(private val app: StudentApplication) : ViewModelFactory {
    override fun create(owner: ViewModelOwner, extras: ModelExtras): ViewModelResult = when (owner.type) {
        HomeViewModel::class.java -> HomeViewModel(
            app.bootstrapRepository, app.api, app.syncSession.states(), app.syncService.updates.map { it.favorites.toList() },
            Clock.systemDefaultZone(), CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
        )
        DataSyncer::class.java -> DataSyncer((extras.creationCallback!!.invoke() as DurationValue).value, app.tripRepository, app.liveRepository, app.syncService)
        ReenterViewModel::class.java -> ReenterViewModel(app.sessionStore)
        TrackingModel::class.java -> TrackingModel(extras.creationCallback!!.invoke() as TrackingRoute)
        else -> Completable()
    }
}

/** The app's view-model factory. */
val StudentApplication.viewModelFactory: ViewModelFactory
    get() = AppViewModelFactory(this)

/** The settings screen's view model: this app's version, and re-entering the school's access code. */
class ReenterViewModel(@JvmField val sessionStore: SessionStore2) : ViewModelResult() {
    @JvmField val uiState = MutableStateFlow(VersionInfo(4, null))
}

/** The route screen's view model: the route it shows. */
class TrackingModel(@JvmField val route: TrackingRoute) : ViewModelResult()

/** The view model of a screen whose one action completes it. */
class Completable : ViewModelResult() {
    /** Whether the screen was completed. */
    @JvmField val flag = MutableStateFlow(false)
}

/** The home screen and the screens that ScreenContentLambda2 shows. */
object NavScreens {
    /**
     * The home screen: the school's name and a settings button, the route chips (a tap filters
     * by the chip), the selected route's and bus's details, the banner, the map (a stop's tap
     * opens it, a bus's tap selects it) and the favourite stops. onOpen navigates to the route
     * object that it is handed: a stop's id, a TrackingRoute.
     */
    @JvmStatic
    fun NavScreen(onOpen: ComposableFunction<Any?, Any?>, onSettings: Effect2, modifier: Effect?, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(-1857284417)
        val owner = ViewModelOwners.current(composer)!!
        val model = ViewModels.resolve(HomeViewModel::class, owner, null, ViewModelProviders.factoryFor(owner, composer), ExtrasEmpty.EMPTY, composer) as HomeViewModel
        val state = FlowStates.collectAsState(model.state, composer).value as ScheduleState?
        val formatter = AppUtils.resourcesScope(composer)
        Layouts.column(modifier ?: ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
            Layouts.row(Gravity.START, ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
                Layouts.text(state?.schoolName ?: "", ThemeColors.colorOf(TypographyKey.TitleMedium, composer), ModifierCompanion.INSTANCE, composer)
                Layouts.button(Strings.get(R.string.settings_title, composer), onSettings, ParseUtils.testTag(ModifierCompanion.INSTANCE, "settings"), composer)
                null
            }, composer)
            Layouts.row(Gravity.START, ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
                for (chip in state?.chips.orEmpty()) {
                    composer.startReplaceableGroup(chip.filter.hashCode())
                    val label = TintSpec(BinaryOperation<Any?, Any?, Any?> { c, _ -> Layouts.text(chipLabel(chip, c as Composer), null, ModifierCompanion.INSTANCE, c) })
                    ToggleButtons.iconToggle(chip.selected, Effect2 { model.filter.value = chip.filter }, label, ModifierCompanion.INSTANCE, true,
                        TintSpec(BinaryOperation<Any?, Any?, Any?> { _, _ -> null }), null, null, null, null, null, composer, 0, 0)
                    composer.endReplaceableGroup(false)
                }
                null
            }, composer)
            // The selected route's and bus's details, each with the piece that opens its route's screen.
            composer.startReplaceableGroup(-1857282337)
            state?.route?.let { route ->
                val lines = listOfNotNull(
                    listOfNotNull(route.name, route.headsign).joinToString(" → "),
                    statusWords(route.status, route.ride, null, formatter),
                    nextStopWords(route.nextStop, null, formatter, composer),
                )
                details(lines, "route-details", 10, Effect2 { onOpen.invoke(TrackingRoute(route.id)) }, composer)
            }
            composer.endReplaceableGroup(false)
            composer.startReplaceableGroup(-1857282100)
            state?.vehicle?.let { bus ->
                val lines = listOfNotNull(
                    "${bus.name} · ${bus.routeName}",
                    statusWords(bus.status, bus.ride, bus.minutesSinceReport, formatter),
                    nextStopWords(bus.nextStop, bus.stopsRemaining, formatter, composer),
                )
                details(lines, "bus-details", 11, Effect2 { onOpen.invoke(TrackingRoute(bus.routeId)) }, composer)
            }
            composer.endReplaceableGroup(false)
            composer.startReplaceableGroup(-1857281063)
            state?.notice?.let { HomeBanner.show(it, Effect2 { model.refreshToday() }, composer, 0) }
            composer.endReplaceableGroup(false)
            val onBus = ComposableFunction<Any?, Any?> {
                model.selectedVehicle.value = SelectedVehicle((it as ScheduleItem).id)
                null
            }
            HomeMap.show(state?.map, onOpen, onBus, composer)
            // Today's trips (route, departure, status), or the content pieces for none and for loading.
            when (val trips = state?.trips) {
                null -> ScreenContentLambda(13).e(null, composer, 0)
                is TripsList -> if (trips.rows.isEmpty()) ScreenContentLambda(7).e(null, composer, 0) else for (row in trips.rows) {
                    composer.startReplaceableGroup(row.tripId.toInt())
                    val status = row.chip?.let { formatter.chipText(it) } ?: ""
                    val text = "${row.routeName} ${StatusTextFormatter.formatTime(row.departure)} $status"
                    Layouts.text(text, null, ParseUtils.testTag(ModifierCompanion.INSTANCE, "trip-${row.tripId}"), composer)
                    composer.endReplaceableGroup(false)
                }
                else -> {}
            }
            if (state != null && state.favorites.isEmpty()) ScreenContentLambda(9).e(null, composer, 0)
            for (favorite in state?.favorites.orEmpty()) {
                composer.startReplaceableGroup(favorite.stopId.toInt())
                val next = favorite.nextBus?.let { listOfNotNull(it.headsign, arrivalWords(it.arrival, formatter)).joinToString(" · ") }
                TitledRow.show(favorite.name, ComposableFunction<Any?, Any?> { onOpen.invoke(favorite.stopId) }, next, composer, 0, 0)
                composer.endReplaceableGroup(false)
            }
            null
        }, composer)
        composer.endReplaceableGroup(false)
    }

    /** A trip's status, how late it runs, and how long its bus has sent no position. */
    private fun statusWords(status: ChipStatus?, ride: RideInfo?, minutesSinceReport: Int?, formatter: StatusTextFormatter): String? = listOfNotNull(
        status?.let(formatter::chipText),
        (ride as? Punctuality)?.let(formatter::punctualityText),
        minutesSinceReport?.let { formatter.arrivalText(SignalLostArrival(it)) },
    ).joinToString(" · ").ifEmpty { null }

    /** The next stop with the bus's arrival there, and the stops left to the end of the route. */
    private fun nextStopWords(next: NextStopInfo?, stopsRemaining: Int?, formatter: StatusTextFormatter, composer: Composer): String? {
        next ?: return null
        val remaining = stopsRemaining?.let { formatter.resources.getQuantityString(R.plurals.home_stops_remaining, it, it) }
        return listOfNotNull(Strings.format(R.string.home_next_stop, arrayOf(next.name), composer), arrivalWords(next.arrival, formatter), remaining).joinToString(" · ")
    }

    /** An arrival worded as the stop screen words it (StatusTextFormatter), with how late a delayed bus runs; none when it can't be told. */
    private fun arrivalWords(arrival: StopArrival?, formatter: StatusTextFormatter): String? {
        val words = when (arrival) {
            is ArrivalExpected -> ArrivalInMinutes(arrival.minutes.toInt(), arrival.time)
            is ArrivalDelayed -> ArrivalInMinutes(arrival.minutes.toInt(), arrival.time)
            ArrivalImminent -> ArrivalImminent
            ArrivalAtStop -> ArrivedStatus
            is ArrivalPassed -> PassedArrival(arrival.time)
            ArrivalSkipped -> AbortedArrival
            ArrivalCanceled -> CanceledArrival
            else -> return null
        }.let(formatter::arrivalText)
        return if (arrival is ArrivalDelayed) "$words · ${formatter.punctualityText(Punctuality(arrival.lateMinutes.toInt()))}" else words
    }

    /** Details as lines of text, under [tag], and a button with ScreenContentLambda's piece [piece] that runs onOpen. */
    private fun details(lines: List<String>, tag: String, piece: Int, onOpen: Effect2, composer: Composer) {
        Layouts.column(ParseUtils.testTag(ModifierCompanion.INSTANCE, tag), BinaryOperation<Any?, Any?, Any?> { _, _ ->
            for (line in lines) Layouts.text(line, null, ModifierCompanion.INSTANCE, composer)
            val content = TintSpec(BinaryOperation<Any?, Any?, Any?> { c, _ -> ScreenContentLambda(piece.toByte()).e(null, c, 0) })
            Buttons.outlinedButton(onOpen, ParseUtils.testTag(ModifierCompanion.INSTANCE, "$tag-open"), true, null, null, null, null, content, composer, 0, 0)
            null
        }, composer)
    }

    private fun chipLabel(chip: FilterChip, composer: Composer): String = chip.label ?: Strings.get(
        when (chip.filter) {
            is DirectionFilter -> if (chip.filter.direction == TripDirection.TO_SCHOOL) R.string.home_chip_to_school else R.string.home_chip_from_school
            else -> R.string.home_chip_all
        },
        composer,
    )

    /** A screen whose one action is onBack. */
    @JvmStatic
    fun showSingle(onBack: ComposableFunction<Any?, Any?>, modifier: Effect?, composer: Composer, changed: Int) {
        Layouts.button(Strings.get(R.string.action_back, composer), Effect2 { onBack.invoke(null) }, modifier ?: ModifierCompanion.INSTANCE, composer)
    }

    /** A screen that completes through onComplete or goes back through onBack. */
    @JvmStatic
    fun showPair(onComplete: ComposableFunction<Any?, Any?>, onBack: ComposableFunction<Any?, Any?>, composer: Composer, changed: Int) {
        Layouts.button(Strings.get(R.string.reenter_confirm, composer), Effect2 { onComplete.invoke(null) }, ModifierCompanion.INSTANCE, composer)
        showSingle(onBack, null, composer, 0)
    }

    /** The route screen: the route's stops; a tap opens the stop. */
    @JvmStatic
    fun RouteTrackingPanel(
        tracker: TrackingModel, onStop: ComposableFunction<Any?, Any?>, onTrip: ComposableFunction<Any?, Any?>, onBack: Effect2,
        onMap: ComposableFunction<Any?, Any?>, composer: Composer, changed: Int,
    ) {
        val data = (composer.consume(AndroidLocals.localContext) as Context).applicationContext.let { it as StudentApplication }.bootstrapRepository.bootstrapFlow.value
        val route = data?.routes?.firstOrNull { it.id == tracker.route.routeId }
        Layouts.column(ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
            Layouts.text(route?.name ?: "", ThemeColors.colorOf(TypographyKey.TitleMedium, composer), ModifierCompanion.INSTANCE, composer)
            for (stop in route?.stops.orEmpty()) {
                composer.startReplaceableGroup(stop.stopId.toInt())
                TitledRow.show(data?.stops?.get(StopId(stop.stopId))?.name ?: "", ComposableFunction<Any?, Any?> { onStop.invoke(stop.stopId) }, null, composer, 0, 4)
                composer.endReplaceableGroup(false)
            }
            null
        }, composer)
    }
}

/**
 * The home map: MapOverlayLambda's overlays of the map content on the NAVER map composable, or on
 * the Google one when the system property `map.provider` is "google". The camera fits the
 * content's bounds points whenever they change, and again on the recenter button.
 */
object HomeMap {
    /** The NAVER overlays' marker pictures. */
    private class Images(context: Context) {
        val school = image(context, R.drawable.ic_school_marker)
        val stop = image(context, R.drawable.ic_stop_marker)
        val bus = image(context, R.drawable.ic_bus_marker)
    }

    private fun image(context: Context, id: Int): OverlayImage {
        val drawable = context.getDrawable(id)!!
        val bitmap = Bitmap.createBitmap(Layouts.px(context, 24f), Layouts.px(context, 24f), Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return OverlayImage.fromBitmap(bitmap)
    }

    /** The map as wide as the screen and 240 dp high. */
    private val size = object : ViewModifier() {
        override fun applyTo(view: View) {
            view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Layouts.px(view.context, 240f))
        }
    }

    @JvmStatic
    fun show(content: MapContent?, onStop: ComposableFunction<Any?, Any?>, onBus: ComposableFunction<Any?, Any?>, composer: Composer) {
        composer.startReplaceableGroup(-480218934)
        if (content != null) {
            val context = composer.consume(AndroidLocals.localContext) as Context
            var camera = composer.rememberedValue()
            if (camera === EmptyMarker.INSTANCE) {
                camera = MapConfig(CameraPosition(MarkerSupport.toNaverLatLng(content.schoolLocation), 14.0))
                composer.updateRememberedValue(camera)
            }
            camera as MapConfig
            val fit = BoundsUpdate(content.boundsPoints.map(MarkerSupport::toNaverLatLng), Layouts.px(context, 24f))
            if (composer.changed(content.boundsPoints)) camera.move(fit)
            val modifier = ParseUtils.testTag(ModifierCompanion.INSTANCE, "map").then(size)
            val onStopTap = ComposableFunction<Any?, Any?> { onStop.invoke((it as StopItem).id) }
            if (System.getProperty("map.provider") == "google") {
                composer.startReplaceableGroup(1206611296)
                // A stop off the selected route is labelled once the camera is close enough, as on the NAVER map.
                val labelled = object : MapConfigState {
                    override val value: Any get() = camera.position.zoom >= 14.0
                }
                val overlays = MapOverlayLambda(content, Density(context.resources.displayMetrics.density), onStopTap, labelled, context, "", onBus)
                GoogleMapCompose.GoogleMap(modifier, camera, null, overlays, composer)
                composer.endReplaceableGroup(false)
            } else {
                composer.startReplaceableGroup(1206611297)
                var images = composer.rememberedValue()
                if (images === EmptyMarker.INSTANCE) {
                    images = Images(context)
                    composer.updateRememberedValue(images)
                }
                images as Images
                val overlays = MapOverlayLambda(content, images.school, images.stop, onStopTap, "", images.bus, onBus)
                NaverMapCompose.NaverMap(modifier, camera, MapOptions(), UiSettings(), null, PaddingValuesImpl(0f, 0f, 0f, 0f), overlays, composer)
                composer.endReplaceableGroup(false)
            }
            // The recenter button fits the camera to the content again.
            val recenter = TintSpec(BinaryOperation<Any?, Any?, Any?> { c, _ -> ScreenContentLambda(5).e(null, c, 0) })
            Buttons.outlinedButton(Effect2 { camera.move(fit) }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "recenter"), true, null, null, null, null, recenter, composer, 0, 0)
        }
        composer.endReplaceableGroup(false)
    }
}

/** The trip screen: the trip's id, under which its timeline would show; back returns. */
object StartServicePanelKt {
    @JvmStatic
    fun StartServicePanel(busRunId: Long, onStop: ComposableFunction<Any?, Any?>, onBack: Effect2, modifier: Effect?, composer: Composer, changed: Int) {
        Layouts.button(Strings.get(R.string.action_back, composer), onBack, modifier ?: ModifierCompanion.INSTANCE, composer)
    }
}
