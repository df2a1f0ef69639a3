/*
 * Single-method callback interface that receives a NaverMap instance.
 */
package unnamed;

import com.naver.maps.map.NaverMap;

public interface MapReadyListener {
	void onMapReady(NaverMap naverMap);
}
