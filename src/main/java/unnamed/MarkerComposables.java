package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** The app's Google map marker: a marker bitmap at a point, anchored at its bottom centre's anchor height. */
public final class MarkerComposables {
    /** Composes icon at position on the Google map at zIndex; a tap calls onClick (a null onClick takes no taps). */
    public static void marker(MarkerBitmap icon, GeoPoint position, float zIndex, Callback onClick, Composer composer, int changed, int defaults) {
        boolean moved = composer.changed(position);
        Object state = composer.rememberedValue();
        if (moved || state == EmptyMarker.INSTANCE) {
            state = new GoogleMarkerState(new LatLng(position.latitude, position.longitude));
            composer.updateRememberedValue(state);
        }
        boolean iconChanged = composer.changed(icon);
        Object descriptor = composer.rememberedValue();
        if (iconChanged || descriptor == EmptyMarker.INSTANCE) {
            descriptor = IconDescriptors.fromBitmap(icon.bitmap);
            composer.updateRememberedValue(descriptor);
        }
        long anchor = 0x3f00000000000000L | Float.floatToRawIntBits(icon.anchorY) & 0xffffffffL;
        ComposableFunction onTap = onClick == null ? null : marker -> {
            onClick.invoke();
            return true;
        };
        MarkerSupport.googleMarker((GoogleMarkerState) state, null, 1.0F, anchor, (IconDescriptor) descriptor, 0L, false, zIndex, onTap,
                null, null, null, composer, 0, 3072);
    }

    private MarkerComposables() {
    }
}
