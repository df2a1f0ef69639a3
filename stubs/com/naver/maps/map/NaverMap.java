package com.naver.maps.map;

import com.naver.maps.map.overlay.Overlay;
import java.util.ArrayList;
import java.util.Locale;
import unnamed.MapControlsController;

/**
 * Stand-in for the NAVER Maps SDK's NaverMap: keeps the camera, the settings and the overlays of
 * one MapView, which draws them. Members keep the SDK's shrunk letters where the callers use them.
 */
public final class NaverMap {
    /** The view that shows this map. */
    public final MapView view;
    /** The UI settings (gestures, controls, logo). */
    public final MapControlsController c;
    /** The camera listeners. */
    public final CameraListeners e = new CameraListeners();
    /** The map's widgets' listeners, told the reason of each camera update. */
    public final ArrayList<unnamed.MapUpdateListener> updateListeners = new ArrayList<>();
    /** The indoor map switch. */
    public final Indoor g = new Indoor();
    /** The overlays on the map, in the order they were added. */
    public final ArrayList<Overlay> overlays = new ArrayList<>();
    /** The content padding: left, top, right, bottom, in pixels. */
    public int[] contentPadding = new int[4];
    public CameraPosition camera = new CameraPosition(new com.naver.maps.geometry.LatLng(37.5666, 126.9784), 14.0);
    public double minZoom = 0.0;
    public double maxZoom = 21.0;
    public int backgroundColor = 0xFFF8F4F0;
    public String mapType = "Basic";
    public Locale locale;
    public boolean nightMode;
    public final ArrayList<String> enabledLayerGroups = new ArrayList<>();

    /** The camera listeners: [b] are told of every move, [c] when the camera comes to rest. */
    public static final class CameraListeners {
        public final ArrayList<OnCameraChangeListener> b = new ArrayList<>();
        public final ArrayList<OnCameraIdleListener> c = new ArrayList<>();
    }

    /** Whether indoor maps are shown. */
    public static final class Indoor {
        public boolean enabled;

        /** Shows or hides indoor maps. */
        public void c(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** Told of every camera move, with its reason and whether it is animated. */
    public interface OnCameraChangeListener {
        void onCameraChange(int reason, boolean animated);
    }

    /** Told when the camera comes to rest. */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    NaverMap(MapView view, MapControlsView controls) {
        this.view = view;
        this.c = new MapControlsController(view.getContext(), controls);
    }

    /** The content padding. */
    public int[] f() {
        return contentPadding;
    }

    /** The height of the map view in pixels. */
    public int g() {
        return view.getHeight();
    }

    /** The width of the map view in pixels. */
    public int k() {
        return view.getWidth();
    }

    /** Redraws the map after a change of its indoor switch. */
    public void l() {
        view.invalidate();
    }

    /** Moves the camera, within the zoom limits, tells the listeners and redraws. */
    public void moveCamera(CameraPosition position) {
        camera = new CameraPosition(position.target, Math.max(minZoom, Math.min(maxZoom, position.zoom)));
        for (OnCameraChangeListener listener : new ArrayList<>(e.b)) {
            listener.onCameraChange(0, false);
        }
        for (unnamed.MapUpdateListener listener : new ArrayList<>(updateListeners)) {
            listener.onUpdate(0);
        }
        for (OnCameraIdleListener listener : new ArrayList<>(e.c)) {
            listener.onCameraIdle();
        }
        view.invalidate();
    }

    /** Moves the camera as update says, then tells its finish callback. */
    public void moveCamera(unnamed.CameraUpdateRequest update) {
        moveCamera(update.invoke(this).position);
        if (update.callback != null) {
            update.callback.onCameraUpdateFinish();
        }
    }

    /** Sets the frame rate limit; the stand-in draws only when something changes. */
    public void u(int fps) {
    }

    /** Sets the map type by the name of the SDK's MapType. */
    public void A(String type) {
        mapType = type;
        view.invalidate();
    }

    /** Shows or hides a layer group. */
    public void w(String group, boolean enabled) {
        enabledLayerGroups.remove(group);
        if (enabled) {
            enabledLayerGroups.add(group);
        }
    }

    /** Turns lite mode on or off; the stand-in always draws simply. */
    public void y(boolean enabled) {
    }

    /** Turns night mode on or off. */
    public void B(boolean enabled) {
        nightMode = enabled;
        view.invalidate();
    }

    /** Sets the height of 3D buildings; the stand-in draws no buildings. */
    public void s(float height) {
    }

    /** Sets the language of the map's labels. */
    public void z(Locale locale) {
        this.locale = locale;
    }
}
