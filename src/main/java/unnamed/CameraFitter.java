package unnamed;

import com.kakao.vectormap.LatLng;
import com.kakao.vectormap.camera.CameraAnimation;
import com.kakao.vectormap.camera.CameraUpdate;
import com.kakao.vectormap.camera.CameraUpdateFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CameraFitter extends StateMachine implements BinaryOperation {
	public final int padding;
	public final MapState state;
	public final MapHolder mapHolder;

	/**
	 * Captures map state, padding and map holder. create copies them onto a new continuation.
	 */
	public CameraFitter(MapState state, int padding, MapHolder mapHolder, sf0 continuation) {
		super(2, continuation);
		this.state = state;
		this.padding = padding;
		this.mapHolder = mapHolder;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		CameraFitter fitter = (CameraFitter)create((sf0)o1, (DensityScope)o);
		we4 unit = we4.a;
		// invoke runs the body immediately and returns unit.
		fitter.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final sf0 create(sf0 continuation, Object obj) {
		int p = this.padding;
		MapHolder h = this.mapHolder;
		return new CameraFitter(this.state, p, h, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultUtils.checkResult(result);
		List points = this.state.points;
		// With no points the camera is left where it is.
		if (!points.isEmpty()) {
			CameraUpdate update;
			if (points.size() == 1) {
				GeoPoint point = (GeoPoint) ListUtils.first(points);
				LatLng latlng = ArrivalFormatter.toLatLng(point);
				// A single point centres the map at zoom level 15, because there is no extent to
				// fit.
				update = CameraUpdateFactory.newCenterPosition(latlng, 15);
			} else {
				ArrayList<LatLng> list = new ArrayList<LatLng>(CollectionSizes.sizeOrDefault(points, 10));
				Iterator iterator = points.iterator();

				while (iterator.hasNext()) {
					Object item = iterator.next();
					LatLng latlng = ArrivalFormatter.toLatLng((GeoPoint)item);
					list.add(latlng);
				}

				Object[] items = list.toArray(new LatLng[0]);
				LatLng[] array = (LatLng[])items;
				// Two or more points are fitted into view, keeping the padding from the edges.
				update = CameraUpdateFactory.fitMapPoints(array, this.padding);
			}

			MapHolder holder = this.mapHolder;
			com.kakao.vectormap.KakaoMap map = holder.map;
			// The camera move is animated over 500 ms. mapHolder.map must be set whenever points
			// is non-empty.
			CameraAnimation animation = CameraAnimation.from(500);
			map.moveCamera(update, animation);
		}

		return we4.a;
	}
}
