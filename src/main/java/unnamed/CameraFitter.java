/*
 * Coroutine body that moves the Kakao map camera to show the points held in MapState. Invoke
 * builds a fresh copy bound to the given continuation through create and runs its invokeSuspend,
 * which reads state.points once. No points leaves the camera untouched, one point is centred at
 * zoom 15, and several points are fitted using the stored padding. Either update is applied to the
 * map held by KakaoMapHolder with CameraAnimation.from(500).
 */
package unnamed;

import com.kakao.vectormap.LatLng;
import com.kakao.vectormap.camera.CameraAnimation;
import com.kakao.vectormap.camera.CameraUpdate;
import com.kakao.vectormap.camera.CameraUpdateFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class CameraFitter extends StateMachine implements BinaryOperation<Object, Object, Object> {
	public final int padding;
	public final MapState state;
	public final KakaoMapHolder mapHolder;

	public CameraFitter(MapState state, int padding, KakaoMapHolder mapHolder, Continuation continuation) {
		super(2, continuation);
		this.state = state;
		this.padding = padding;
		this.mapHolder = mapHolder;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		// A new instance is created per call so the fields of this one are never reused as running
		// state; create ignores the scope argument o.
		CameraFitter fitter = (CameraFitter)create((Continuation)o1, (CoroutineScope)o);
		Unit unit = Unit.INSTANCE;
		fitter.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Continuation continuation, Object obj) {
		int p = this.padding;
		KakaoMapHolder h = this.mapHolder;
		return new CameraFitter(this.state, p, h, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the resumed result carries a failure, before any camera work happens.
		ResultKt.throwOnFailure(result);
		List points = this.state.points;
		if (!points.isEmpty()) {
			CameraUpdate update;
			if (points.size() == 1) {
				GeoPoint point = (GeoPoint) CollectionsKt.first(points);
				LatLng latlng = ArrivalFormatter.toLatLng(point);
				update = CameraUpdateFactory.newCenterPosition(latlng, 15);
			} else {
				// Each GeoPoint is converted with ArrivalFormatter.toLatLng into a list, then
				// copied to an array for fitMapPoints; for example, three stops become a LatLng[3]
				// fitted with this.padding.
				ArrayList<LatLng> list = new ArrayList<LatLng>(CollectionSizes.sizeOrDefault(points, 10));
				Iterator iterator = points.iterator();

				while (iterator.hasNext()) {
					Object item = iterator.next();
					LatLng latlng = ArrivalFormatter.toLatLng((GeoPoint)item);
					list.add(latlng);
				}

				Object[] items = list.toArray(new LatLng[0]);
				LatLng[] array = (LatLng[])items;
				update = CameraUpdateFactory.fitMapPoints(array, this.padding);
			}

			KakaoMapHolder holder = this.mapHolder;
			com.kakao.vectormap.KakaoMap map = holder.map;
			CameraAnimation animation = CameraAnimation.from(500);
			map.moveCamera(update, animation);
		}

		return Unit.INSTANCE;
	}
}
