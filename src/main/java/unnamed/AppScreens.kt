package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.runtime.RememberObserver
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.MapView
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
        NotificationSettingsViewModel::class.java -> NotificationSettingsViewModel(app.bootstrapRepository, app.syncService)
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
     * by the chip), the banner, the map (a stop's tap hands its id to onStop) and the favourite
     * stops (likewise).
     */
    @JvmStatic
    fun NavScreen(onStop: ComposableFunction<Any?, Any?>, onSettings: Effect2, modifier: Effect?, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(-1857284417)
        val owner = ViewModelOwners.current(composer)!!
        val model = ViewModels.resolve(HomeViewModel::class, owner, null, ViewModelProviders.factoryFor(owner, composer), ExtrasEmpty.EMPTY, composer) as HomeViewModel
        val state = FlowStates.collectAsState(model.state, composer).value as ScheduleState?
        Layouts.column(modifier ?: ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
            Layouts.row(Gravity.START, ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
                Layouts.text(state?.schoolName ?: "", ThemeColors.colorOf(TypographyKey.TitleMedium, composer), ModifierCompanion.INSTANCE, composer)
                Layouts.button(Strings.get(R.string.settings_title, composer), onSettings, ParseUtils.testTag(ModifierCompanion.INSTANCE, "settings"), composer)
                null
            }, composer)
            Layouts.row(Gravity.START, ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
                for (chip in state?.chips.orEmpty()) {
                    composer.startReplaceableGroup(chip.filter.hashCode())
                    Layouts.button(chipLabel(chip, composer), Effect2 { model.filter.value = chip.filter }, ModifierCompanion.INSTANCE, composer)
                    composer.endReplaceableGroup(false)
                }
                null
            }, composer)
            composer.startReplaceableGroup(-1857281063)
            state?.notice?.let { HomeBanner.show(it, Effect2 { model.refreshToday() }, composer, 0) }
            composer.endReplaceableGroup(false)
            HomeMap.show(state?.map, onStop, composer)
            // Today's trips (route, departure, status), or the content pieces for none and for loading.
            val formatter = AppUtils.resourcesScope(composer)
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
                TitledRow.show(favorite.name, ComposableFunction<Any?, Any?> { onStop.invoke(favorite.stopId) }, favorite.nextBus?.headsign, composer, 0, 0)
                composer.endReplaceableGroup(false)
            }
            null
        }, composer)
        composer.endReplaceableGroup(false)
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

/** The home map: a NAVER map View in the screen, whose overlays MapOverlayLambda composes from the map content. */
object HomeMap {
    private class Holder(context: Context) : RememberObserver {
        val mapView = DispatchFunction(MapView(context), 25.toByte()).invoke(context) as MapView
        val host = ComposeViewHost(context).also { it.composition.composer.applier = MapHolder(mapView.map) }
        val school = image(context, R.drawable.ic_school_marker)
        val stop = image(context, R.drawable.ic_stop_marker)
        val bus = image(context, R.drawable.ic_bus_marker)
        var centered = false

        override fun onRemembered() {}

        override fun onForgotten() = host.composition.dispose()

        override fun onAbandoned() = host.composition.dispose()
    }

    private fun image(context: Context, id: Int): OverlayImage {
        val drawable = context.getDrawable(id)!!
        val bitmap = Bitmap.createBitmap(Layouts.px(context, 24f), Layouts.px(context, 24f), Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return OverlayImage.fromBitmap(bitmap)
    }

    @JvmStatic
    fun show(content: MapContent?, onStop: ComposableFunction<Any?, Any?>, composer: Composer) {
        composer.startReplaceableGroup(-480218934)
        var holder = composer.rememberedValue()
        if (holder === EmptyMarker.INSTANCE) {
            holder = Holder(composer.consume(AndroidLocals.localContext) as Context)
            composer.updateRememberedValue(holder)
        }
        holder as Holder
        Layouts.startNode({ holder.mapView }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "map"), composer)
        composer.endNode()
        holder.mapView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Layouts.px(holder.mapView.context, 240f))
        if (content != null) {
            val school = CameraPosition(LatLng(content.schoolLocation.latitude, content.schoolLocation.longitude), 14.0)
            if (!holder.centered) {
                holder.mapView.map.moveCamera(school)
                holder.centered = true
            }
            // The recenter button brings the camera back to the school.
            val recenter = TintSpec(BinaryOperation<Any?, Any?, Any?> { c, _ -> ScreenContentLambda(5).e(null, c, 0) })
            Buttons.outlinedButton(Effect2 { holder.mapView.map.moveCamera(school) }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "recenter"), true, null, null, null, null, recenter, composer, 0, 0)
            val overlays = MapOverlayLambda(content, holder.school, holder.stop, ComposableFunction<Any?, Any?> { onStop.invoke((it as StopItem).id) }, "", holder.bus, null)
            // The map's own composition takes the overlays after this pass.
            Handler(Looper.getMainLooper()).post { holder.host.composition.setContent(overlays) }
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
