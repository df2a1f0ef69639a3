package unnamed

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import com.kakao.vectormap.camera.CameraAnimation
import com.kakao.vectormap.camera.CameraUpdateFactory
import com.kakao.vectormap.label.Label
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.naver.maps.map.BoundsUpdate
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.overlay.OverlayImage
import com.schoolbusnow.student.R
import java.io.IOException
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/** The DI component's view models: each made from the app's objects, with the route its creation callback gives. */
class AppViewModelFactory(private val app: StudentApplication) : ViewModelFactory {
    override fun create(owner: ViewModelOwner, extras: ModelExtras): ViewModelResult = when (owner.type) {
        HomeViewModel::class.java -> HomeViewModel(
            app.bootstrapRepository, app.api, app.syncSession.states(), app.syncService.updates.map { it.favorites.toList() },
            Clock.systemDefaultZone(), CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
        )
        DataSyncer::class.java -> DataSyncer((extras.creationCallback!!.invoke() as DurationValue).value, app.tripRepository, app.liveRepository, app.syncService)
        ReenterViewModel::class.java -> ReenterViewModel(app.sessionStore, app.api)
        // A refused code is the server's 403; an unreachable server, or another answer, is a network error.
        CodeViewModel::class.java -> CodeViewModel { code ->
            try {
                if (app.registrar.register(code)) null else HttpError(403, null, null)
            } catch (e: IOException) {
                NetworkError(e)
            } catch (e: HttpException) {
                NetworkError(IOException(e))
            }
        }
        TrackingModel::class.java -> TrackingModel(extras.creationCallback!!.invoke() as TrackingRoute, app.api)
        TripDetailsViewModel::class.java -> TripDetailsViewModel(
            app.tripRepository, TripReference((extras.creationCallback!!.invoke() as SavedValue).busRunId), app.syncSession.states(),
        )
        NotificationSettingsViewModel::class.java -> NotificationSettingsViewModel(app.bootstrapRepository, app.syncService)
        else -> Completable()
    }
}

/** The app's view-model factory. */
val StudentApplication.viewModelFactory: ViewModelFactory
    get() = AppViewModelFactory(this)

/** The settings screen's view model: this app's version against the server's policy, and re-entering the school's access code. */
class ReenterViewModel(@JvmField val sessionStore: SessionStore, api: ApiService) : ViewModelResult() {
    @JvmField val uiState = MutableStateFlow(VersionInfo(4, null))

    init {
        // The policy stays unknown while the server can't be reached.
        viewModelScope.launch {
            try {
                uiState.value = VersionInfo(4, api.fetchVersionPolicy().toDomain())
            } catch (e: IOException) {
            } catch (e: HttpException) {
            }
        }
    }
}

/** The route screen's view model: the route it shows, and as its state ([reload]) the outcome of fetching the route's trips today. */
class TrackingModel(@JvmField val route: TrackingRoute, api: ApiService) :
    ResettableViewModel({ safeCall { api.fetchToday().trips.filter { it.routeId == route.routeId } } })

/** The view model of a screen whose one action completes it. */
class Completable : ViewModelResult() {
    /** Whether the screen was completed. */
    @JvmField val flag = MutableStateFlow(false)
}

/** The home screen and the screens that DestinationContentLambda shows. */
object NavScreens {
    /**
     * The home screen: the school's name and a settings button, the route chips (a tap filters
     * by the chip), the selected route's and bus's details, the banner, the map (a stop's tap
     * opens it, a bus's tap selects it) and the favourite stops. onOpen navigates to the route
     * object that it is handed: a stop's id, a TrackingRoute.
     */
    @JvmStatic
    fun NavScreen(onOpen: ComposableFunction<Any?, Any?>, onSettings: Callback, modifier: Effect?, composer: Composer, changed: Int) {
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
                    ToggleButtons.iconToggle(chip.selected, Callback { model.filter.value = chip.filter }, label, ModifierCompanion.INSTANCE, true,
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
                details(lines, "route-details", 10, Callback { onOpen.invoke(TrackingRoute(route.id)) }, composer)
            }
            composer.endReplaceableGroup(false)
            composer.startReplaceableGroup(-1857282100)
            state?.vehicle?.let { bus ->
                val lines = listOfNotNull(
                    "${bus.name} · ${bus.routeName}",
                    statusWords(bus.status, bus.ride, bus.minutesSinceReport, formatter),
                    nextStopWords(bus.nextStop, bus.stopsRemaining, formatter, composer),
                )
                details(lines, "bus-details", 11, Callback { onOpen.invoke(TrackingRoute(bus.routeId)) }, composer)
            }
            composer.endReplaceableGroup(false)
            composer.startReplaceableGroup(-1857281063)
            state?.notice?.let { HomeBanner.show(it, Callback { model.refreshToday() }, composer, 0) }
            composer.endReplaceableGroup(false)
            val onBus = ComposableFunction<Any?, Any?> {
                model.selectedVehicle.value = SelectedVehicle((it as ScheduleItem).id)
                null
            }
            HomeMap.show(state?.map, onOpen, onBus, composer)
            // Today's trips (route, departure, status), or the content pieces for none and for loading.
            when (val trips = state?.trips) {
                null -> ScreenContentLambda(13).invoke(null, composer, 0)
                is TripsList -> if (trips.rows.isEmpty()) ScreenContentLambda(7).invoke(null, composer, 0) else for (row in trips.rows) {
                    composer.startReplaceableGroup(row.tripId.toInt())
                    val status = row.chip?.let { formatter.chipText(it) } ?: ""
                    val text = "${row.routeName} ${StatusTextFormatter.formatTime(row.departure)} $status"
                    Layouts.text(text, null, ParseUtils.testTag(ModifierCompanion.INSTANCE, "trip-${row.tripId}"), composer)
                    composer.endReplaceableGroup(false)
                }
                else -> {}
            }
            if (state != null && state.favorites.isEmpty()) ScreenContentLambda(9).invoke(null, composer, 0)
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
    private fun details(lines: List<String>, tag: String, piece: Int, onOpen: Callback, composer: Composer) {
        Layouts.column(ParseUtils.testTag(ModifierCompanion.INSTANCE, tag), BinaryOperation<Any?, Any?, Any?> { _, _ ->
            for (line in lines) Layouts.text(line, null, ModifierCompanion.INSTANCE, composer)
            val content = TintSpec(BinaryOperation<Any?, Any?, Any?> { c, _ -> ScreenContentLambda(piece.toByte()).invoke(null, c, 0) })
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

    /**
     * The access-code screen: the code field, the submit button (codeViewModel::submit) and the last
     * submission's error; once the code is taken, onRegistered.
     */
    @JvmStatic
    fun showSingle(onRegistered: ComposableFunction<Any?, Any?>, modifier: Effect?, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(-1857270112)
        val owner = ViewModelOwners.current(composer)!!
        val model = ViewModels.resolve(CodeViewModel::class, owner, null, ViewModelProviders.factoryFor(owner, composer), ExtrasEmpty.EMPTY, composer) as CodeViewModel
        val state = FlowStates.collectAsState(model.state, composer).value as CodeState
        if (state.registered) Handler(Looper.getMainLooper()).post { onRegistered.invoke(null) }
        Layouts.column(modifier ?: ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
            Layouts.text(Strings.get(R.string.code_title, composer), ThemeColors.colorOf(TypographyKey.TitleMedium, composer), ModifierCompanion.INSTANCE, composer)
            val created = composer.inserting
            val field = Layouts.startNode({ EditText(it) }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "code"), composer) as EditText
            if (created) field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(text: Editable) = model.state.update { it.copy(code = text.toString()) }
            })
            composer.endNode()
            val submit = ActionRunner(0, model, CodeViewModel::class.java, "submit", "submit()V", 0, 0)
            Layouts.button(Strings.get(R.string.code_submit, composer), submit, ParseUtils.testTag(ModifierCompanion.INSTANCE, "submit"), composer)
            val error = when (val error = state.error) {
                null -> null
                EmptyItems -> R.string.code_error_length
                is HttpError -> R.string.code_error_refused
                else -> R.string.code_error_unreachable
            }
            composer.startReplaceableGroup(-1857268215)
            if (error != null) Layouts.text(Strings.get(error, composer), null, ModifierCompanion.INSTANCE, composer)
            composer.endReplaceableGroup(false)
            null
        }, composer)
        composer.endReplaceableGroup(false)
    }

    /**
     * The notification-permission explainer: continuing completes it (onComplete) and, from API 33,
     * asks for the permission to post notifications, then goes back; back goes back.
     */
    @JvmStatic
    fun showPair(onComplete: ComposableFunction<Any?, Any?>, onBack: ComposableFunction<Any?, Any?>, composer: Composer, changed: Int) {
        ScreenContentLambda(21).invoke(null, composer, 0)
        val launcher = LauncherUtils.rememberLauncher(ResultContract(2), ComposableFunction<Any?, Any?> { onBack.invoke(null) }, composer)
        Layouts.button(Strings.get(R.string.action_continue, composer), Callback {
            onComplete.invoke(null)
            if (Build.VERSION.SDK_INT >= 33) launcher.launch(Manifest.permission.POST_NOTIFICATIONS) else onBack.invoke(null)
        }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "continue"), composer)
        Layouts.button(Strings.get(R.string.action_back, composer), Callback { onBack.invoke(null) }, ModifierCompanion.INSTANCE, composer)
    }

    /**
     * The route screen: the route's name, today's trips on it with their status (a tap opens the
     * trip) or the no-trip piece, the route map's button (the trip screen of the route's trip today),
     * the route's stops with their times on that trip (a tap opens the stop) and the notices piece.
     * The trips load through ActionRunner's kind 7, again by the retry after a failure.
     */
    @JvmStatic
    fun RouteTrackingPanel(
        tracker: TrackingModel, onStop: ComposableFunction<Any?, Any?>, onTrip: ComposableFunction<Any?, Any?>, onBack: Callback,
        onMap: ComposableFunction<Any?, Any?>, composer: Composer, changed: Int,
    ) {
        composer.startReplaceableGroup(-1329145902)
        val app = (composer.consume(AndroidLocals.localContext) as Context).applicationContext as StudentApplication
        val data = FlowStates.collectAsState(app.bootstrapRepository.bootstrapFlow, composer).value as ScheduleData?
        val route = data?.routes?.firstOrNull { it.id == tracker.route.routeId }
        val load = boundAction(tracker, ResettableViewModel::class.java, "reload", 7, composer)
        AppUtils.launchedEffect(tracker, null, BinaryOperation<Any?, Any?, Any?> { _, _ -> load.invoke() }, composer)
        val outcome = FlowStates.collectAsState(tracker.state, composer).value
        val trips = ((outcome as? Success)?.value as List<*>?).orEmpty().filterIsInstance<TodayDto.TripDto>()
        // The route's trip today: the first that has not ended, else the day's last.
        val current = trips.firstOrNull { it.status != "ended" } ?: trips.lastOrNull()
        Layouts.column(ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
            Layouts.button(Strings.get(R.string.action_back, composer), onBack, ModifierCompanion.INSTANCE, composer)
            Layouts.text(route?.name ?: "", ThemeColors.colorOf(TypographyKey.TitleMedium, composer), ModifierCompanion.INSTANCE, composer)
            composer.startReplaceableGroup(-1329144011)
            when {
                outcome === IdleState -> ScreenContentLambda(13).invoke(null, composer, 0)
                outcome is Failure -> failed(outcome.error, load, composer)
                trips.isEmpty() -> ScreenContentLambda(23).invoke(null, composer, 0)
            }
            composer.endReplaceableGroup(false)
            val formatter = AppUtils.resourcesScope(composer)
            for (trip in trips) {
                composer.startReplaceableGroup(trip.id.toInt())
                val status = formatter.chipText(ChipStatus.create(app.tripRepository.statusOf(trip.status), null))
                val text = "${trip.stopTimes.firstOrNull()?.time ?: ""} $status"
                Layouts.button(text, Callback { onTrip.invoke(trip.id) }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "trip-${trip.id}"), composer)
                composer.endReplaceableGroup(false)
            }
            composer.startReplaceableGroup(-1329142279)
            if (current != null) {
                val label = TintSpec(BinaryOperation<Any?, Any?, Any?> { c, _ -> ScreenContentLambda(22).invoke(null, c, 0) })
                Buttons.outlinedButton(Callback { onMap.invoke(SavedValue(current.id)) }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "route-map"), true, null, null, null, null, label, composer, 0, 0)
            }
            composer.endReplaceableGroup(false)
            for (stop in route?.stops.orEmpty()) {
                composer.startReplaceableGroup(stop.stopId.toInt())
                val time = current?.stopTimes?.firstOrNull { it.stopId == stop.stopId }?.time
                TitledRow.show(data?.stops?.get(StopId(stop.stopId))?.name ?: "", ComposableFunction<Any?, Any?> { onStop.invoke(stop.stopId) }, time, composer, 0, 0)
                composer.endReplaceableGroup(false)
            }
            ScreenContentLambda(25).invoke(null, composer, 0)
            null
        }, composer)
        composer.endReplaceableGroup(false)
    }

    /** [model]'s bound action [name] (ActionRunner's [kind]), remembered for the view model. */
    @JvmStatic
    fun boundAction(model: ViewModelResult, owner: Class<*>, name: String, kind: Int, composer: Composer): Callback {
        val changed = composer.changed(model)
        var action = composer.rememberedValue()
        if (changed || action === EmptyMarker.INSTANCE) {
            action = ActionRunner(0, model, owner, name, "$name()V", 0, kind.toByte())
            composer.updateRememberedValue(action)
        }
        return action as Callback
    }

    /** A load's [error] and the retry that runs [retry]. */
    @JvmStatic
    fun failed(error: ApiError, retry: Callback, composer: Composer) {
        Layouts.text(Strings.get(if (error is NetworkError) R.string.error_network else R.string.load_failed, composer), null, ModifierCompanion.INSTANCE, composer)
        val label = TintSpec(BinaryOperation<Any?, Any?, Any?> { c, _ -> ScreenContentLambda(12).invoke(null, c, 0) })
        Buttons.outlinedButton(retry, ParseUtils.testTag(ModifierCompanion.INSTANCE, "retry"), true, null, null, null, null, label, composer, 0, 0)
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
            val recenter = TintSpec(BinaryOperation<Any?, Any?, Any?> { c, _ -> ScreenContentLambda(5).invoke(null, c, 0) })
            Buttons.outlinedButton(Callback { camera.move(fit) }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "recenter"), true, null, null, null, null, recenter, composer, 0, 0)
        }
        composer.endReplaceableGroup(false)
    }
}

/**
 * The trip screen: the trip's timeline (each stop with its time and status; a tap opens the stop),
 * the error of the last load beside it with a retry, and the Kakao map of its stops and bus; back
 * returns. Its loads run through ActionRunner's kind 8 (the view model's refresh).
 */
object StartServicePanelKt {
    @JvmStatic
    fun StartServicePanel(busRunId: Long, onStop: ComposableFunction<Any?, Any?>, onBack: Callback, modifier: Effect?, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(-2017430671)
        val owner = ViewModelOwners.current(composer)!!
        val extras = LibraryHelpers.withExtras(ExtrasEmpty.EMPTY, Callback { SavedValue(busRunId) })
        val model = ViewModels.resolve(TripDetailsViewModel::class, owner, null, ViewModelProviders.factoryFor(owner, composer), extras, composer) as TripDetailsViewModel
        val refresh = NavScreens.boundAction(model, RefreshController::class.java, "refresh", 8, composer)
        AppUtils.launchedEffect(model, null, BinaryOperation<Any?, Any?, Any?> { _, _ -> refresh.invoke() }, composer)
        val state = FlowStates.collectAsState(model.state, composer).value as ScreenState
        val bus = FlowStates.collectAsState(model.bus, composer).value as GeoPoint?
        val events = (state.data as TripDetails?)?.events.orEmpty()
        val app = (composer.consume(AndroidLocals.localContext) as Context).applicationContext as StudentApplication
        val stops = (FlowStates.collectAsState(app.bootstrapRepository.bootstrapFlow, composer).value as ScheduleData?)?.stops
        Layouts.column(modifier ?: ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
            Layouts.button(Strings.get(R.string.action_back, composer), onBack, ModifierCompanion.INSTANCE, composer)
            composer.startReplaceableGroup(-2017428460)
            state.error?.let { NavScreens.failed(it, refresh, composer) }
            composer.endReplaceableGroup(false)
            for (event in events) {
                composer.startReplaceableGroup(event.seq)
                TitledRow.show(event.name, ComposableFunction<Any?, Any?> { onStop.invoke(event.stopId) }, timelineText(event, composer), composer, 0, 0)
                composer.endReplaceableGroup(false)
            }
            TripMap.show(events.mapNotNull { stops?.get(StopId(it.stopId))?.location }, bus, composer)
            null
        }, composer)
        composer.endReplaceableGroup(false)
    }

    /** A timeline stop's status and time: passed when the bus has left it, at the stop once it arrived, else due when expected (or planned). */
    @JvmStatic
    fun timelineText(event: TimelineStopDto, composer: Composer): String = when {
        event.departedAt != null -> Strings.format(R.string.arrival_passed_at, arrayOf(StatusTextFormatter.formatTime(TimeZones.toLocalTime(event.departedAt))), composer)
        event.arrivedAt != null -> Strings.get(R.string.arrival_arrived, composer)
        else -> Strings.format(R.string.arrival_scheduled, arrayOf(StatusTextFormatter.formatTime(TimeZones.toLocalTime(event.expectedAt ?: event.plannedAt))), composer)
    }
}

/**
 * The trip screen's Kakao map: MapViewLambda's effect runs it with the screen, CameraFitter fits its
 * camera to the trip's stops, and the trip's bus is shown and followed (the camera goes to it when it
 * leaves the view) until the user moves the camera.
 */
object TripMap {
    private class Holder(context: Context) {
        val mapView = DispatchFunction(com.kakao.vectormap.MapView(context), 15.toByte()).invoke(context) as com.kakao.vectormap.MapView
        val isMapReady = mutableStateOf(false)
        val isFollowing = mutableStateOf(true)
        val visibleRange = mutableStateOf<Pair<com.kakao.vectormap.LatLng, com.kakao.vectormap.LatLng>?>(null)
        val lastCameraInteraction = mutableStateOf<Long?>(null)
        val mapHolder = KakaoMapHolder()
        var labelled: List<GeoPoint> = emptyList()
        var bus: Label? = null
    }

    @JvmStatic
    fun show(stops: List<GeoPoint>, bus: GeoPoint?, composer: Composer) {
        composer.startReplaceableGroup(-1152840195)
        val context = composer.consume(AndroidLocals.localContext) as Context
        var holder = composer.rememberedValue()
        if (holder === EmptyMarker.INSTANCE) {
            holder = Holder(context)
            composer.updateRememberedValue(holder)
        }
        holder as Holder
        Layouts.startNode({ holder.mapView }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "trip-map"), composer)
        composer.endNode()
        holder.mapView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Layouts.px(context, 200f))
        val effect = MapViewLambda(holder.mapView, (context as Provider).lifecycle, holder.isMapReady, holder.isFollowing, context, holder.visibleRange, holder.lastCameraInteraction)
        ComposeEffectHelpers.disposableEffect(holder.mapView, ComposableFunction<Any?, Any?> { effect.invoke(it) }, composer)
        val map = if (holder.isMapReady.value) holder.mapView.map else null
        holder.mapHolder.map = map
        val layer = map?.labelManager?.layer
        if (layer != null && stops != holder.labelled) {
            stops.forEach { layer.addLabel(LabelOptions.from(ArrivalFormatter.toLatLng(it)).setStyles(LabelStyle.from(R.drawable.ic_stop_marker))) }
            holder.labelled = stops
        }
        AppUtils.launchedEffect(stops, map, CameraFitter(MapState(if (map != null) stops else emptyList()), Layouts.px(context, 32f), holder.mapHolder, null), composer)
        // The bus goes over the stops, once they are on the map.
        if (layer != null && bus != null && holder.labelled.isNotEmpty()) {
            holder.bus?.moveTo(ArrivalFormatter.toLatLng(bus)) ?: run { holder.bus = layer.addLabel(LabelOptions.from(ArrivalFormatter.toLatLng(bus)).setStyles(LabelStyle.from(R.drawable.ic_bus_marker))) }
            if (holder.lastCameraInteraction.value != null) holder.isFollowing.value = false
            val range = holder.visibleRange.value
            if (holder.isFollowing.value && range != null &&
                (bus.latitude !in range.first.latitude..range.second.latitude || bus.longitude !in range.first.longitude..range.second.longitude)
            ) {
                map.moveCamera(CameraUpdateFactory.newCenterPosition(ArrivalFormatter.toLatLng(bus), map.zoomLevel), CameraAnimation.from(500))
            }
        }
        composer.endReplaceableGroup(false)
    }
}
