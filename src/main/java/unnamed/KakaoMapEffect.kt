package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.kakao.vectormap.GestureType
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.MapLifeCycleCallback
import com.kakao.vectormap.MapView
import com.kakao.vectormap.camera.CameraPosition

/** The Kakao map's lifecycle callback: once the map ends, normally or by an error, it is no longer ready and the camera no longer follows the bus. */
class StateListener(
    private val isMapReady: MutableState<Boolean>,
    private val isFollowing: MutableState<Boolean>,
) : MapLifeCycleCallback() {

    override fun onMapDestroy() = ended()

    override fun onMapError(error: Exception) {
        Log.w(TAG, "Kakao map failed", error)
        ended()
    }

    private fun ended() {
        isMapReady.value = false
        isFollowing.value = false
    }

    private companion object {
        const val TAG = "KakaoMap"
    }
}

/**
 * The Kakao map's ready callback: marks the map ready, and keeps the corners it shows (south-west,
 * north-east) and the time of the user's last camera gesture as the camera moves.
 */
class ContextListener(
    private val context: Context,
    private val visibleRange: MutableState<Pair<LatLng, LatLng>?>,
    private val lastCameraInteraction: MutableState<Long?>,
    private val isMapReady: MutableState<Boolean>,
) : KakaoMapReadyCallback(), KakaoMap.OnCameraMoveEndListener {

    override fun onMapReady(kakaoMap: KakaoMap) {
        kakaoMap.setOnCameraMoveEndListener(this)
        visibleRange.value = corners(kakaoMap, kakaoMap.target, kakaoMap.zoomLevel)
        isMapReady.value = true
    }

    override fun onCameraMoveEnd(kakaoMap: KakaoMap, cameraPosition: CameraPosition, gestureType: GestureType) {
        visibleRange.value = corners(kakaoMap, cameraPosition.position, cameraPosition.zoomLevel)
        if (gestureType != GestureType.Unknown) {
            lastCameraInteraction.value = System.currentTimeMillis()
        }
    }

    /** The corners of the view around center; before it is laid out the map fills the screen. */
    private fun corners(map: KakaoMap, center: LatLng, zoom: Int): Pair<LatLng, LatLng> {
        val metrics = context.resources.displayMetrics
        val halfWidth = (map.view.width.takeIf { it > 0 } ?: metrics.widthPixels) / 2.0 / KakaoMap.scale(zoom)
        val halfHeight = (map.view.height.takeIf { it > 0 } ?: metrics.heightPixels) / 2.0 / KakaoMap.scale(zoom)
        return LatLng.from(center.latitude - halfHeight, center.longitude - halfWidth) to
            LatLng.from(center.latitude + halfHeight, center.longitude + halfWidth)
    }
}

/** The Kakao map's lifecycle observer: the map runs while the screen is resumed. */
class MapViewListener(private val mapView: MapView, @JvmField val kind: Byte) : LifecycleListener {
    override fun onLifecycleEvent(source: Provider, event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.ON_RESUME -> mapView.resume()
            LifecycleEvent.ON_PAUSE -> mapView.pause()
            else -> {}
        }
    }
}

/** The Kakao map effect's onDispose result: stops observing the lifecycle and finishes the map. */
class MapViewHandle(
    private val lifecycle: LifecycleRef,
    private val observer: MapViewListener,
    private val mapView: MapView,
    @JvmField val kind: Byte,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
        mapView.finish()
    }
}
