/*
 * Applies one map setting, chosen by kind, when invoked with the binding and a new value. Each
 * case casts both arguments and null-checks the binding. It then either writes a field of map.c or
 * calls a map method, and returns Unit. kind is fixed at construction, so one instance always
 * routes to the same setting.
 */
package unnamed;

import com.naver.maps.map.MapControlsView;
import com.naver.maps.map.NaverMap;

import java.util.Locale;

import kotlin.Unit;

/**
 * The kind selects one map setting. The first argument must always be a MapBinding, and the
 * second argument's type depends on kind: Float, Boolean, Number, Padding, MapType or Locale. A
 * wrong type throws a ClassCastException.
 */
public final class MapSettingsSetter implements BinaryOperation {
    /**
     * Values 0 to 28 pick explicit cases; any other byte, negatives included, falls through to the
     * locale case.
     */
    public final byte kind;
    public final NaverMap map;

    /**
     * Argument order differs from field order: the map comes first and kind second.
     */
    public MapSettingsSetter(NaverMap map, byte kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
            // Every case returns this same shared Unit, so callers can't tell the cases apart by
            // their result.
            case 0: {
                MapBinding scope = (MapBinding)first;
                // FloatValue wraps the dp number; a plain Float would fail this cast.
                float dp = ((FloatValue)second).value;
                // getClass on the cast binding throws NullPointerException for a null binding
                // before anything is written.
                scope.getClass();
                Density density = scope.density;
                // The value arrives in dp and is scaled by the binding's density, so, for example,
                // 4 dp at density 2.5 stores 10 px.
                this.map.c.settingMode = density.toPx(dp);
                return unit;
            }
            case 1: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                // Cases 1 to 5 each store the Boolean into a separate flag field of map.c and
                // change nothing else.
                this.map.c.firstSettingEnabled = enabled;
                return unit;
            }
            case 2: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.secondSettingEnabled = enabled;
                return unit;
            }
            case 3: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.thirdSettingEnabled = enabled;
                return unit;
            }
            case 4: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.fourthSettingEnabled = enabled;
                return unit;
            }
            case 5: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.fifthSettingEnabled = enabled;
                return unit;
            }
            case 6: {
                MapBinding scope = (MapBinding)first;
                // Cases 6 to 8 accept any Number and store its float value, so an Integer 2 is
                // stored as 2.0f; no range check is made.
                float amount = ((Number)second).floatValue();
                scope.getClass();
                this.map.c.smallFactor = amount;
                return unit;
            }
            case 7: {
                MapBinding scope = (MapBinding)first;
                float amount = ((Number)second).floatValue();
                scope.getClass();
                this.map.c.mediumFactor = amount;
                return unit;
            }
            case 8: {
                MapBinding scope = (MapBinding)first;
                float amount = ((Number)second).floatValue();
                scope.getClass();
                this.map.c.largeFactor = amount;
                return unit;
            }
            case 9: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                // Cases 9 to 13 call a setter on map.c instead of writing a field, one setter per
                // control, each with the Boolean as given.
                this.map.c.setPrimaryControlVisible(enabled);
                return unit;
            }
            case 10: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.setScaleVisible(enabled);
                return unit;
            }
            case 11: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.setZoomVisible(enabled);
                return unit;
            }
            case 12: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.setSecondaryControlVisible(enabled);
                return unit;
            }
            case 13: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.setTertiaryControlVisible(enabled);
                return unit;
            }
            case 14: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                MapControlsController settings = this.map.c;
                // The flag is stored in every case, while the logo's click setting is pushed only
                // when a controls view exists.
                settings.sixthSettingEnabled = enabled;
                MapControlsView controlsView = settings.controlsView;
                if(controlsView != null) {
                    controlsView.l.setLogoClickEnabled(enabled);
                }

                return unit;
            }
            case 15: {
                MapBinding scope = (MapBinding)first;
                // Any Number is accepted and truncated by intValue, so 3.9 becomes 3 before
                // reaching setControlGravity.
                int value = ((Number)second).intValue();
                scope.getClass();
                this.map.c.setControlGravity(value);
                return unit;
            }
            case 16: {
                MapBinding scope = (MapBinding)first;
                Padding padding = (Padding)second;
                scope.getClass();
                // padding is null-checked too, so a null Padding throws before any margin is set.
                padding.getClass();
                // Density is read from the binding on each call, so a changed density applies from
                // the next call.
                Density density = scope.density;
                // Left and right are resolved with scope.layoutDirection, while top and bottom are not. Each
                // side is converted to pixels separately.
                this.map.c.setControlMargins(density.toPx(padding.left(scope.layoutDirection)), density.toPx(padding.top()), density.toPx(padding.right(scope.layoutDirection)), density.toPx(padding.bottom()));
                return unit;
            }
            case 17: {
                MapBinding scope = (MapBinding)first;
                int value = ((Number)second).intValue();
                scope.getClass();
                // As in case 15, a Number is truncated to int before it is passed on.
                this.map.u(value);
                return unit;
            }
            case 18: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                // The flag goes to map.g before map.l runs, and both happen on every call, even
                // when the value is unchanged.
                this.map.g.c(enabled);
                this.map.l();
                return unit;
            }
            case 19: {
                MapBinding scope = (MapBinding)first;
                MapType mapType = (MapType)second;
                scope.getClass();
                mapType.getClass();
                // Only the MapType's type field reaches the map; mapType is null-checked first.
                this.map.A(mapType.type);
                return unit;
            }
            case 20: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                // Cases 20 to 25 differ only in the layer group name sent with the flag: building,
                // transit, bike, ctt, landparcel and mountain.
                this.map.w("building", enabled);
                return unit;
            }
            case 21: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.w("transit", enabled);
                return unit;
            }
            case 22: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.w("bike", enabled);
                return unit;
            }
            case 23: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.w("ctt", enabled);
                return unit;
            }
            case 24: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.w("landparcel", enabled);
                return unit;
            }
            case 25: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.w("mountain", enabled);
                return unit;
            }
            case 26: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                // Cases 26 and 27 pass the Boolean straight to map.y and map.B.
                this.map.y(enabled);
                return unit;
            }
            case 27: {
                MapBinding scope = (MapBinding)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.B(enabled);
                return unit;
            }
            case 28: {
                MapBinding scope = (MapBinding)first;
                float amount = ((Number)second).floatValue();
                scope.getClass();
                // Any Number is turned into a float before reaching map.s.
                this.map.s(amount);
                return unit;
            }
            default: {
                // Reached for kind 29 and every value outside 0 to 28. A non-Locale value throws
                // ClassCastException, while null passes the cast and goes on to map.z.
                MapBinding scope = (MapBinding)first;
                Locale locale = (Locale)second;
                scope.getClass();
                this.map.z(locale);
                return unit;
            }
        }
    }
}
