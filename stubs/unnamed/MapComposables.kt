package unnamed

// Stand-ins for naver-map-compose's NaverMap composable and maps-compose's GoogleMap composable
// (neither is served); the NAVER map stand-in View is the one renderer here, under both.

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import com.naver.maps.map.MapView
import com.naver.maps.map.NaverMap
import java.util.Locale

/** A map View in the screen and, once its map is ready, a composition of its own on the map (MapApplier). */
private class MapComposition(context: Context) : RememberObserver {
    val mapView = DispatchFunction(MapView(context), 25.toByte()).invoke(context) as MapView
    /** The composable's latest arguments, which the map's composition reads (rememberUpdatedState). */
    val arguments = Array(7) { mutableStateOf<Any?>(null) }
    var host: ComposeViewHost? = null
    var forgotten = false

    /** Composes content on the map once it is ready (newComposition after awaitMap). */
    fun start(content: (NaverMap) -> BinaryOperation<*, *, *>): MapComposition {
        mapView.getMapAsync(MapReadyListener { map ->
            if (!forgotten) {
                host = ComposeViewHost(mapView.context).also {
                    it.composition.composer.applier = MapHolder(map)
                    it.composition.setContent(content(map))
                }
            }
        })
        return this
    }

    override fun onRemembered() {}

    override fun onForgotten() {
        forgotten = true
        host?.composition?.dispose()
    }

    override fun onAbandoned() = onForgotten()
}

/** The map of this call site, shown in the screen, its composition started by start the first time. */
private fun rememberMap(modifier: Effect, composer: Composer, start: (MapComposition) -> MapComposition): MapComposition {
    var holder = composer.rememberedValue()
    if (holder === EmptyMarker.INSTANCE) {
        holder = start(MapComposition(composer.consume(AndroidLocals.localContext) as Context))
        composer.updateRememberedValue(holder)
    }
    holder as MapComposition
    emitAsIs(holder.mapView, modifier, composer)
    return holder
}

/** Emits view with the views under it as they are, the map's controls among them (AndroidView: the composition does not rearrange a factory's views). */
private fun emitAsIs(view: View, modifier: Effect, composer: Composer) {
    Layouts.startNode({ view }, modifier, composer)
    if (view is ViewGroup) {
        for (index in 0 until view.childCount) emitAsIs(view.getChildAt(index), ModifierCompanion.INSTANCE, composer)
    }
    composer.endNode()
}

/**
 * Stand-in for naver-map-compose's NaverMap composable: the map's composition runs
 * MapOptionsComposable over the latest arguments (rememberUpdatedState), which binds the camera
 * state and sets the properties and UI settings on the map, then composes content.
 */
object NaverMapCompose {
    @JvmStatic
    fun NaverMap(
        modifier: Effect, cameraPositionState: MapConfig, properties: MapOptions, uiSettings: UiSettings, locale: Locale?, contentPadding: Padding,
        content: BinaryOperation<*, *, *>, composer: Composer,
    ) {
        composer.startReplaceableGroup(-1247285537)
        val holder = rememberMap(modifier, composer) { holder ->
            val states = holder.arguments
            holder.start { MapOptionsComposable(states[0], states[1], states[2], states[3], states[4], states[5], states[6]) }
        }
        val states = holder.arguments
        states[0].value = cameraPositionState
        states[1].value = contentPadding
        states[3].value = locale
        states[4].value = properties
        states[5].value = uiSettings
        states[6].value = content
        composer.endReplaceableGroup(false)
    }
}

/**
 * Stand-in for maps-compose's GoogleMap composable: a GoogleMap (`GoogleMap`) over the map View, whose
 * map-click listener is set through SetOnMapClickListenerFunction (null: none); the camera state
 * is bound to the map View's camera, and content is composed on the map.
 */
object GoogleMapCompose {
    @JvmStatic
    fun GoogleMap(modifier: Effect, cameraPositionState: MapConfig, onMapClick: OnMapClickListener?, content: BinaryOperation<*, *, *>, composer: Composer) {
        composer.startReplaceableGroup(-1890121440)
        val holder = rememberMap(modifier, composer) { holder ->
            val states = holder.arguments
            holder.start { map ->
                val googleMap = GoogleMap()
                BinaryOperation<Any?, Any?, Any?> { c, _ ->
                    SetOnMapClickListenerFunction.SET_ON_MAP_CLICK_LISTENER.invoke(googleMap, states[1].value)
                    (states[0].value as MapConfig).let { if (it.map !== map) it.setMap(map) }
                    (states[2].value as BinaryOperation<Any?, Any?, Any?>).invoke(c, 0)
                }
            }
        }
        holder.arguments[0].value = cameraPositionState
        holder.arguments[1].value = onMapClick
        holder.arguments[2].value = content
        composer.endReplaceableGroup(false)
    }
}
