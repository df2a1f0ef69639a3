package unnamed

// Stand-ins for maps-compose (Google Maps in Compose) and play-services-maps pieces; the map
// stand-in View (the NAVER one) is the one renderer here, so Google's markers and lines are drawn on it.

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.model.LatLng
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.PolylineOverlay

/** Stand-in for maps-compose's MarkerState: a marker's position, as snapshot state. */
class GoogleMarkerState(position: LatLng) {
    @JvmField
    val position: MutableState<LatLng> = mutableStateOf(position)
}

/** Stand-in for play-services-maps' BitmapDescriptor under the name MapOverlayLambda gives it: a marker's picture (ProtoHolder is the same). */
class IconDescriptor(@JvmField val bitmap: Bitmap) : ProtoHolder(ProtoWrapper(bitmap))

/** Stand-in for play-services-maps' BitmapDescriptorFactory. */
object IconDescriptors {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): IconDescriptor = IconDescriptor(bitmap)
}

/** Stand-in for play-services-maps' PatternItem: a dash (kind 0) or a gap (kind 1) of a length in pixels. */
open class PatternItemSpec(@JvmField val length: Float, @JvmField val kind: Byte)

/** Stand-in for play-services-maps' Dash and Gap (merged by the shrinker). */
class DashGapItem(length: Float, kind: Byte) : PatternItemSpec(length, kind)

private fun naver(point: LatLng) = com.naver.maps.geometry.LatLng(point.latitude, point.longitude)

/** Stand-in for maps-compose's Polyline composable. */
object PolylineComposables {
    /** Composes a line through points, width pixels wide in color (a Compose colour), dashed by pattern, at zIndex; taps go to onClick. */
    @JvmStatic
    fun polyline(
        points: List<LatLng>, color: Long, endCap: Any?, pattern: List<PatternItemSpec>?, startCap: Any?, geodesic: Boolean,
        width: Float, zIndex: Float, onClick: ComposableFunction<Any?, Any?>?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val holder = composer.applier as MapHolder
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(Callback {
                val line = PolylineOverlay()
                line.setZIndex(zIndex.toInt())
                line.j(holder.map)
                line.k(MarkerListener(holder, line, 5.toByte()))
                OverlayHandle(line, onClick, null)
            })
        } else {
            composer.useNode()
        }
        MapNodeBinder.setUpdate({ node, value -> (node as OverlayHandle).overlay.setCoords((value as List<LatLng>).map(::naver)) }, composer, points)
        MapNodeBinder.setUpdate({ node, value -> (node as OverlayHandle).overlay.setColor(ColorConversions.toArgb(value as Long)) }, composer, color)
        MapNodeBinder.setUpdate({ node, value -> (node as OverlayHandle).overlay.setWidth(Math.round(value as Float)) }, composer, width)
        MapNodeBinder.setUpdate({ node, value ->
            (node as OverlayHandle).overlay.setPattern(*(value as List<PatternItemSpec>?).orEmpty().map { Math.round(it.length) }.toIntArray())
        }, composer, pattern)
        MapNodeBinder.setUpdate({ node, value -> (node as OverlayHandle).onClick = value as ComposableFunction<*, *>? }, composer, onClick)
        composer.endGroup(true)
    }
}

/** The shrinker's bucket for maps-compose's Marker composable and the app's GeoPoint to NAVER LatLng helper. */
object MarkerSupport {
    /** The NAVER SDK's point at point. */
    @JvmStatic
    fun toNaverLatLng(point: GeoPoint) = com.naver.maps.geometry.LatLng(point.latitude, point.longitude)

    /**
     * Composes a marker at state's position with icon, its anchor packed as two floats (x high), at
     * zIndex; taps go to onClick. Anchor, draggable, flat and icon reach the marker through its
     * binder (MapOperation's kinds 0, 2, 4 and 6); the stand-in draws it opaque and upright, without info windows.
     */
    @JvmStatic
    fun googleMarker(
        state: GoogleMarkerState, contentDescription: String?, alpha: Float, anchor: Long, icon: IconDescriptor, infoWindowAnchor: Long,
        flat: Boolean, zIndex: Float, onClick: ComposableFunction<Any?, Any?>?, onInfoWindowClick: Any?, onInfoWindowClose: Any?,
        onInfoWindowLongClick: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val holder = composer.applier as MapHolder
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(Callback {
                val marker = Marker()
                marker.setZIndex(zIndex.toInt())
                marker.j(holder.map)
                marker.k(MarkerListener(holder, marker, 3.toByte()))
                MapHandle(RemoteHolder(RemoteProxy(marker)), onClick)
            })
        } else {
            composer.useNode()
        }
        MapNodeBinder.setUpdate({ node, value -> (node as MapHandle).marker.setPosition(naver(value as LatLng)) }, composer, state.position.value)
        MapNodeBinder.setUpdate(MapOperation(0.toByte()), composer, Offset(anchor))
        MapNodeBinder.setUpdate(MapOperation(2.toByte()), composer, false)
        MapNodeBinder.setUpdate(MapOperation(4.toByte()), composer, flat)
        MapNodeBinder.setUpdate(MapOperation(6.toByte()), composer, icon)
        MapNodeBinder.setUpdate({ node, value -> (node as MapHandle).onClick = value as ComposableFunction<*, *>? }, composer, onClick)
        composer.endGroup(true)
    }
}
