/*
 * Draws a school-bus map as composable content, choosing one of three renderers by kind. Kind 0
 * places routes, stops, the school and buses on a Google map, kind 2 does the same with Naver
 * overlays, and kind 1 only forwards its stored pieces to MapScreenContent.render. The two map
 * renderers follow one flow: keep routes with two or more points, draw each by its RouteLineStyle,
 * then group stops and buses by id, cache icons and click callbacks in the composer's remembered
 * slots, and pass each bus's new location to MarkerAnimation.animateTo with a reader and writer
 * over its remembered marker position.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.naver.maps.map.overlay.OverlayImage;
import com.schoolbusnow.student.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;

public final class MapOverlayLambda implements BinaryOperation {
    /**
     * Selects the branch of invoke: the first constructor sets 1, the second 0, and the third 2,
     * which the default case handles.
     */
    public final byte kind;
    /**
     * The value fields are typed Object because each kind stores different things in them. invoke
     * casts them back per kind, so each field must hold what its kind's branch expects.
     */
    public final Object source;
    public final Object overlay;
    public final Object label;
    /**
     * Kinds 0 and 2 wrap callback in the stop click callbacks; kind 1 passes it as the first
     * argument to render.
     */
    public final ComposableFunction callback;
    public final Object text;
    public final Object extra;
    /**
     * Kinds 0 and 2 use state as the bus-click function; kind 1 holds a Callback there.
     */
    public final Function state;

    /**
     * Kind 1 keeps the content and effects and hands them, with `callback`, to MapScreenContent.render
     * on every call.
     */
    public MapOverlayLambda(ComposableFunction source, BinaryOperation intRange, Callback effect2, Callback scopedEffect, TintSpec tintSpec, TintSpec tint, PixelSpec pixel, int i) {
        this.kind = 1;
        this.callback = source;
        this.source = intRange;
        this.overlay = effect2;
        this.state = scopedEffect;
        this.label = tintSpec;
        this.extra = tint;
        this.text = pixel;
    }

    /**
     * Kind 0 draws routes, stops, the school and buses with Google Maps LatLng values. `school` is
     * stored in `text` and given to buildMapLabel as the ETA text, not used for the school marker.
     */
    public MapOverlayLambda(MapContent map, Density density, ComposableFunction onBusClick, MapConfigState isRotationEnabled, Context context, String school, ComposableFunction forceMarkerUpdate) {
        // The parameter onBusClick is stored in callback, which invoke wraps for stop clicks, and
        // forceMarkerUpdate is stored in state, which invoke uses for bus clicks.
        this.kind = 0;
        this.source = map;
        this.overlay = density;
        this.callback = onBusClick;
        this.label = isRotationEnabled;
        this.extra = context;
        this.text = school;
        this.state = forceMarkerUpdate;
    }

    /**
     * Builds kind 2 for Naver overlays. As the default case of invoke reads them: overlay is the
     * map content, tint the school image, style the stop image, effect the stop-click function,
     * forEach the text given to buildMapLabel, markerLabel the bus image and element the bus-click
     * function.
     */
    public MapOverlayLambda(MapContent overlay, OverlayImage tint, OverlayImage style, ComposableFunction effect, String forEach, OverlayImage markerLabel, ComposableFunction element) {
        this.kind = 2;
        this.source = overlay;
        this.overlay = tint;
        this.label = style;
        this.callback = effect;
        this.text = forEach;
        this.extra = markerLabel;
        this.state = element;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // rememberedValue returns this marker when a slot holds nothing yet. Each cached value
        // below is therefore built on first composition, and again only when its change checks
        // report a new input.
        EmptyMarker empty = ComposerConstants.EMPTY;
        ComposableFunction callback = this.callback;
        // Both map branches return Unit after drawing or skipping; only the unmatched-style path
        // returns null.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MapContent data = (MapContent) source;
                Density density = (Density) overlay;
                MapConfigState configState = (MapConfigState) label;
                Context context = (Context) extra;
                String labelText = (String) text;
                ComposableFunction onBusClick = (ComposableFunction) state;
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                // When the composer reports that nothing changed and skipping is allowed, the else
                // branch calls skipToEnd and keeps the previous output instead of redrawing.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.startGroup(-2013064337);
                    // Routes, stops, school name, school location and buses are read from data on
                    // every pass. Only icons, marker states and callbacks are cached.
                    List routes = data.routes;
                    String schoolName = data.schoolName;
                    // only routes with at least two points can be drawn as a line
                    ArrayList drawable = new ArrayList<>();
                    int routeCount = routes.size();
                    // For example, routes with 5, 1 and 2 points give two drawable routes; the
                    // one-point route is dropped before any group is opened for it.
                    for (int index = 0; index < routeCount; index++) {
                        Object item = routes.get(index);
                        if (((RouteRow) item).path.size() >= 2) {
                            drawable.add(item);
                        }
                    }
                    int drawableCount = drawable.size();
                    for (int index = 0; index < drawableCount; index++) {
                        RouteRow route = (RouteRow) drawable.get(index);
                        // Keying the group by route.id ties what is composed inside it to that
                        // route, not to its index in the filtered list.
                        composer.startKeyedGroup(1911906080, route.id);
                        Iterable points = route.path;
                        // Capacity comes from CollectionSizes.sizeOrDefault, with 10 as the
                        // fallback. Each GeoPoint becomes a Google LatLng with the same latitude
                        // and longitude.
                        ArrayList latLngs = new ArrayList<>(CollectionSizes.sizeOrDefault(points, 10));
                        for (GeoPoint point : (Iterable<GeoPoint>) points) {
                            latLngs.add(new LatLng(point.latitude, point.longitude));
                        }
                        // resolveRouteStyle picks the drawing: a solid route is one patterned
                        // line, and an outlined route is two lines over the same points.
                        RouteLineStyle style = MapUtilsKt.resolveRouteStyle(route);
                        if (style instanceof SolidRouteLine) {
                            composer.startGroup(-860290540);
                            long color = ((SolidRouteLine) style).color;
                            // Width and both pattern lengths are given in dp and turned into
                            // pixels through density, so the line keeps its size across screen
                            // densities.
                            float width = density.dpToPx(4.0F);
                            PolylineComposables.polyline(latLngs, color, null,
                                    CollectionUtils.listOf(new PatternItemSpec[]{new DashGapItem(density.dpToPx(10.0F), (byte) 0), new DashGapItem(density.dpToPx(6.0F), (byte) 1)}),
                                    null, false, width, 0.0F, null, composer, 0, 0, 7098);
                            composer.endGroup(false);
                        } else {
                            // Only SolidRouteLine and OutlinedRouteLine are handled. Any other style closes
                            // its group and calls ErrorLogger.noBranchMatched, and null is returned
                            // only if that call returns.
                            if (!(style instanceof OutlinedRouteLine)) {
                                composer.startGroup(1911909321);
                                composer.endGroup(false);
                                ErrorLogger.noBranchMatched();
                                return null;
                            }
                            composer.startGroup(-859905923);
                            OutlinedRouteLine outlined = (OutlinedRouteLine) style;
                            float lineWidth = outlined.width;
                            // The outline line is 2 dp wider than the fill line over the same
                            // points. For example, width 4 gives a 6 dp outline around a 4 dp
                            // fill, with 1 dp of outline on each side. The fill call passes 1.0F
                            // where the outline call passes 0.0F.
                            PolylineComposables.polyline(latLngs, outlined.outlineColor, null, null, null, false, density.dpToPx(2.0F + lineWidth), 0.0F, null, composer, 0, 0, 7162);
                            PolylineComposables.polyline(latLngs, outlined.color, null, null, null, false, density.dpToPx(lineWidth), 1.0F, null, composer, 0, 48, 5114);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                    // Closes the routes group before the stops open their own, so each section's
                    // calls stay in separate groups.
                    composer.endGroup(false);
                    composer.startGroup(-2013034910);
                    List stops = data.stops;
                    int stopCount = stops.size();
                    // Each stop's calls are grouped under its id, so its cached icon and callback
                    // follow that stop and not its list position.
                    for (int index = 0; index < stopCount; index++) {
                        StopItem stop = (StopItem) stops.get(index);
                        composer.startKeyedGroup(-602583001, stop.id);
                        // The config value is read so that a change to it is tracked. A stop's
                        // label shows when stop.onRoute or this value is true.
                        boolean configValue = (Boolean) configState.getValue();
                        // The change checks cover both the stop object and the config value, so
                        // the icon is rebuilt when either changes and reused otherwise.
                        boolean iconChanged = composer.changed(stop) | composer.changedFlag(configValue);
                        Object icon = composer.rememberedValue();
                        if (iconChanged || icon == empty) {
                            icon = MapUtilsKt.createStopMarker(context, stop, stop.onRoute || (Boolean) configState.getValue());
                            composer.updateRememberedValue(icon);
                        }
                        MarkerBitmap stopIcon = (MarkerBitmap) icon;
                        GeoPoint position = stop.location;
                        // The click callback is cached against both the stop-click function and
                        // the stop, so a new function or a new stop replaces it.
                        boolean clickChanged = composer.changed(callback) | composer.changedInstance(stop);
                        Object onClick = composer.rememberedValue();
                        if (clickChanged || onClick == empty) {
                            onClick = new ItemClickCallback(callback, stop, (byte) 15);
                            composer.updateRememberedValue(onClick);
                        }
                        MarkerComposables.marker(stopIcon, position, 2.0F, (Callback) onClick, composer, 392, 0);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    // The school icon is cached against schoolName only: a new name rebuilds it,
                    // and the same name reuses the cached bitmap.
                    boolean nameChanged = composer.changed(schoolName);
                    Object schoolIcon = composer.rememberedValue();
                    if (nameChanged || schoolIcon == empty) {
                        schoolIcon = MapUtilsKt.createIconMarker(context, R.drawable.ic_school_marker, 32.0F, schoolName, 0.0F, 112);
                        composer.updateRememberedValue(schoolIcon);
                    }
                    // The school marker takes no click callback, and its position is read from
                    // data.schoolLocation on each pass without caching.
                    MarkerComposables.marker((MarkerBitmap) schoolIcon, data.schoolLocation, 5.0F, null, composer, 392, 8);
                    List buses = data.buses;
                    int busCount = buses.size();
                    for (int index = 0; index < busCount; index++) {
                        ScheduleItem bus = (ScheduleItem) buses.get(index);
                        long busId = bus.id;
                        GeoPoint busPosition = bus.location;
                        // Grouping by the bus id keeps this bus's remembered marker state, reader,
                        // writer and icons tied to that id rather than to its index in buses.
                        composer.startKeyedGroup(-1443322192, busId);
                        Object remembered = composer.rememberedValue();
                        // The marker state is created once, from the bus's first location, and is
                        // not reset from bus.location here. Later positions reach it through
                        // MarkerAnimation.animateTo and the writer.
                        if (remembered == empty) {
                            GoogleMarkerState created = new GoogleMarkerState(new LatLng(busPosition.latitude, busPosition.longitude));
                            composer.updateRememberedValue(created);
                            remembered = created;
                        }
                        GoogleMarkerState markerState = (GoogleMarkerState) remembered;
                        // Reader and writer are cached against the marker state instance, which
                        // stays the same once remembered, so each is normally built once per bus.
                        boolean readerChanged = composer.changedInstance(markerState);
                        Object reader = composer.rememberedValue();
                        if (readerChanged || reader == empty) {
                            reader = new StateReader(markerState, (byte) 14);
                            composer.updateRememberedValue(reader);
                        }
                        Callback currentPosition = (Callback) reader;
                        boolean writerChanged = composer.changedInstance(markerState);
                        Object writer = composer.rememberedValue();
                        if (writerChanged || writer == empty) {
                            writer = new DispatchFunction(markerState, (byte) 13);
                            composer.updateRememberedValue(writer);
                        }
                        // animateTo receives the new bus position, plus a StateReader and a
                        // DispatchFunction built over the remembered marker state to read and
                        // write its position.
                        MarkerAnimation.animateTo(busPosition, currentPosition, (ComposableFunction) writer, composer, 0);
                        // buildMapLabel combines the bus with labelText into the style data. The
                        // bitmap is rebuilt only when that data differs from the last one, and the
                        // descriptor only when the bitmap differs.
                        BusMarkerData busStyle = MapUtilsKt.buildMapLabel(bus, labelText);
                        boolean styleChanged = composer.changed(busStyle);
                        Object iconValue = composer.rememberedValue();
                        if (styleChanged || iconValue == empty) {
                            iconValue = MapUtilsKt.createBusMarker(context, busStyle);
                            composer.updateRememberedValue(iconValue);
                        }
                        MarkerBitmap busIcon = (MarkerBitmap) iconValue;
                        boolean descriptorChanged = composer.changed(busIcon);
                        Object descriptorValue = composer.rememberedValue();
                        if (descriptorChanged || descriptorValue == empty) {
                            descriptorValue = IconDescriptors.fromBitmap(busIcon.bitmap);
                            composer.updateRememberedValue(descriptorValue);
                        }
                        IconDescriptor descriptor = (IconDescriptor) descriptorValue;
                        // anchor packed as two floats: x = 0.5f in the high bits, y in the low bits
                        long anchor = 0x3f00000000000000L | Float.floatToRawIntBits(busIcon.anchorY) & 0xffffffffL;
                        // The bus click callback is cached against both the bus-click function and
                        // the bus.
                        boolean busClickChanged = composer.changed(onBusClick) | composer.changedInstance(bus);
                        Object busClick = composer.rememberedValue();
                        if (busClickChanged || busClick == empty) {
                            busClick = new ItemClickCallback(onBusClick, bus, (byte) 0);
                            composer.updateRememberedValue(busClick);
                        }
                        // googleMarker receives the remembered markerState, not bus.location,
                        // together with the packed anchor, the cached descriptor and the cached
                        // click callback.
                        MarkerSupport.googleMarker(markerState, null, 0.0F, anchor, descriptor, 0L, false, 10.0F, (ComposableFunction) busClick, null, null, null, composer, 0, 3072);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToEnd();
                }
                return unit;
            }
            case 1: {
                BinaryOperation content = (BinaryOperation) source;
                Callback first = (Callback) overlay;
                Callback second = (Callback) state;
                TintSpec tint = (TintSpec) label;
                TintSpec secondTint = (TintSpec) extra;
                PixelSpec pixel = (PixelSpec) text;
                ComposeContext composer = (ComposeContext) composerArg;
                // The flags for render are computed from the constant 1, not from changedArg.
                int flags = ComposeFlags.updateChangedFlags(1);
                // render gets callback first, then the content, the two Callbacks, the two tints
                // and the pixel spec, all as the kind 1 constructor stored them.
                MapScreenContent.render(this.callback, content, first, second, tint, secondTint, pixel, composer, flags);
                return unit;
            }
            default: {
                // The default branch serves kind 2 and follows kind 0 with Naver types.
                // Coordinates come from MarkerSupport.toNaverLatLng, and markers are drawn by
                // OverlayDrawer.draw from images instead of bitmaps.
                MapContent data = (MapContent) source;
                OverlayImage schoolImage = (OverlayImage) overlay;
                OverlayImage stopImage = (OverlayImage) label;
                String labelText = (String) text;
                OverlayImage busImage = (OverlayImage) extra;
                ComposableFunction onBusClick = (ComposableFunction) state;
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.startGroup(1446764031);
                    List routes = data.routes;
                    GeoPoint schoolPosition = data.schoolLocation;
                    // only routes with at least two points can be drawn as a path
                    ArrayList drawable = new ArrayList<>();
                    int routeCount = routes.size();
                    for (int index = 0; index < routeCount; index++) {
                        Object item = routes.get(index);
                        if (((RouteRow) item).path.size() >= 2) {
                            drawable.add(item);
                        }
                    }
                    int drawableCount = drawable.size();
                    for (int index = 0; index < drawableCount; index++) {
                        RouteRow route = (RouteRow) drawable.get(index);
                        // Each route's calls are grouped under route.id, as in kind 0.
                        composer.startKeyedGroup(-432648964, route.id);
                        Iterable points = route.path;
                        ArrayList latLngs = new ArrayList<>(CollectionSizes.sizeOrDefault(points, 10));
                        for (GeoPoint point : (Iterable<GeoPoint>) points) {
                            latLngs.add(MarkerSupport.toNaverLatLng(point));
                        }
                        RouteLineStyle style = MapUtilsKt.resolveRouteStyle(route);
                        if (style instanceof SolidRouteLine) {
                            composer.startGroup(-432643735);
                            // Here dash and gap are passed as 10 dp and 6 dp values; the
                            // default mask leaves the cap, join, zoom range and listener at their
                            // defaults.
                            LibraryHelpers.pathOverlay(latLngs, 4.0F, ((SolidRouteLine) style).color, new FloatValue[]{new FloatValue(10.0F), new FloatValue(6.0F)}, null, null,
                                    false, false, 0.0, false, 0, null, composer, 0, 4080);
                            composer.endGroup(false);
                        } else {
                            // A style that is neither solid nor outlined is handled as in kind 0.
                            if (!(style instanceof OutlinedRouteLine)) {
                                composer.startGroup(-432645754);
                                composer.endGroup(false);
                                ErrorLogger.noBranchMatched();
                                return null;
                            }
                            composer.startGroup(-432634612);
                            OutlinedRouteLine outlined = (OutlinedRouteLine) style;
                            // An outlined route here is a single PathSupport.outlinedPath call
                            // given the width, fill colour and outline colour, rather than two
                            // separate lines as in kind 0.
                            PathSupport.outlinedPath(latLngs, outlined.width, 1.0F, outlined.color, outlined.outlineColor, 0L, 0L, 0.0F, false, false, 0.0, false, 0, null,
                                    composer, 0, 16352);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    composer.startGroup(1446790591);
                    List stops = data.stops;
                    int stopCount = stops.size();
                    for (int index = 0; index < stopCount; index++) {
                        StopItem stop = (StopItem) stops.get(index);
                        long stopId = stop.id;
                        GeoPoint position = stop.location;
                        composer.startKeyedGroup(2006333866, stopId);
                        // Stop marker positions are cached against the stop location, so a moved
                        // stop gets a new MarkerPosition. Bus positions below are created only
                        // once and then animated.
                        boolean positionChanged = composer.changed(position);
                        Object remembered = composer.rememberedValue();
                        if (positionChanged || remembered == empty) {
                            remembered = new MarkerPosition(MarkerSupport.toNaverLatLng(position));
                            composer.updateRememberedValue(remembered);
                        }
                        MarkerPosition markerState = (MarkerPosition) remembered;
                        String caption = stop.name;
                        // onRoute sets the caption minimum zoom to 0, otherwise it is 14. A
                        // dimmed stop is drawn at alpha 0.3.
                        double captionMinZoom = stop.onRoute ? 0.0 : 14.0;
                        float alpha = stop.isDimmed ? 0.3F : 1.0F;
                        boolean clickChanged = composer.changed(callback) | composer.changedInstance(stop);
                        Object onClick = composer.rememberedValue();
                        if (clickChanged || onClick == empty) {
                            onClick = new ItemClickCallback(callback, stop, (byte) 29);
                            composer.updateRememberedValue(onClick);
                        }
                        // Stops are drawn 18 by 18 with stopImage, with the stop name as caption,
                        // the computed caption zoom and alpha, and the cached click callback.
                        OverlayDrawer.draw(markerState, stopImage, 0L, 18.0F, 18.0F, 0L, caption, 0L, 0L, 0L, captionMinZoom, 0.0, 0L, 0L, 0L, 0.0, null, alpha,
                                0.0F, false, false, false, 0.0, false, 0, 0, (ComposableFunction) onClick, composer, 8, 0, 0, 2143287204, 511);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    // The school's MarkerPosition is cached against schoolPosition and rebuilt
                    // when that changes. The school is drawn 32 by 32 with schoolImage, its name
                    // as caption and no click callback.
                    boolean schoolChanged = composer.changed(schoolPosition);
                    Object schoolState = composer.rememberedValue();
                    if (schoolChanged || schoolState == empty) {
                        schoolState = new MarkerPosition(MarkerSupport.toNaverLatLng(schoolPosition));
                        composer.updateRememberedValue(schoolState);
                    }
                    OverlayDrawer.draw((MarkerPosition) schoolState, schoolImage, 0L, 32.0F, 32.0F, 0L, data.schoolName, 0L, 0L, 0L, 0.0, 0.0, 0L, 0L, 0L, 0.0, null,
                            0.0F, 0.0F, false, false, false, 0.0, false, 5, 0, null, composer, 8, 0, 100663296,
                            2147483556, 895);
                    List buses = data.buses;
                    int busCount = buses.size();
                    for (int index = 0; index < busCount; index++) {
                        ScheduleItem bus = (ScheduleItem) buses.get(index);
                        long busId = bus.id;
                        GeoPoint busPosition = bus.location;
                        composer.startKeyedGroup(1544385266, busId);
                        // As in kind 0, the bus MarkerPosition is made once from the first
                        // location and afterwards moved only through animateTo's writer.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new MarkerPosition(MarkerSupport.toNaverLatLng(busPosition));
                            composer.updateRememberedValue(remembered);
                        }
                        MarkerPosition markerState = (MarkerPosition) remembered;
                        boolean readerChanged = composer.changedInstance(markerState);
                        Object reader = composer.rememberedValue();
                        if (readerChanged || reader == empty) {
                            reader = new StateReader(markerState, (byte) 24);
                            composer.updateRememberedValue(reader);
                        }
                        Callback currentPosition = (Callback) reader;
                        boolean writerChanged = composer.changedInstance(markerState);
                        Object writer = composer.rememberedValue();
                        if (writerChanged || writer == empty) {
                            writer = new DispatchFunction(markerState, (byte) 26);
                            composer.updateRememberedValue(writer);
                        }
                        MarkerAnimation.animateTo(busPosition, currentPosition, (ComposableFunction) writer, composer, 0);
                        // Tint, angle, caption and alpha are taken from buildMapLabel, using
                        // labelText, on every recomposition.
                        BusMarkerData busStyle = MapUtilsKt.buildMapLabel(bus, labelText);
                        long tintColor = busStyle.color;
                        float angle = busStyle.rotation;
                        String caption = busStyle.label;
                        float alpha = busStyle.alpha;
                        boolean busClickChanged = composer.changed(onBusClick) | composer.changedInstance(bus);
                        Object busClick = composer.rememberedValue();
                        if (busClickChanged || busClick == empty) {
                            busClick = new ItemClickCallback(onBusClick, bus, (byte) 1);
                            composer.updateRememberedValue(busClick);
                        }
                        // Buses are drawn 34 by 34 from busImage at the remembered markerState.
                        // Unlike kind 0, no bitmap is cached, because the tint and caption go
                        // straight to OverlayDrawer.draw.
                        OverlayDrawer.draw(markerState, busImage, tintColor, 34.0F, 34.0F, 0L, caption, 0L, 0L, 0L, 0.0, 0.0, 0L, 0L, 0L, 0.0, null, alpha,
                                angle, true, false, false, 0.0, false, 10, 0, (ComposableFunction) busClick, composer, 8, 24576, 100663296,
                                2118123424, 383);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToEnd();
                }
                return unit;
            }
        }
    }
}
