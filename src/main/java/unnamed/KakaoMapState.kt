package unnamed

import com.kakao.vectormap.KakaoMap

/** The points that the Kakao map's camera is fitted to (one point is centred on). */
class MapState(@JvmField val points: List<GeoPoint>)

/** The Kakao map once it is ready; null until then. */
class KakaoMapHolder {
    @JvmField var map: KakaoMap? = null
}
