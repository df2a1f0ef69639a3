package unnamed;

import com.naver.maps.map.MapControlsView;
import com.naver.maps.map.NaverMap;

import java.util.Locale;

/**
 * The kind selects one map setting. The first argument must always be a MapSettingsScope, and the
 * second argument's type depends on kind: Float, Boolean, Number, Padding, MapType or Locale. A
 * wrong type throws a ClassCastException.
 */
public final class MapSettingsSetter implements BinaryOperation {
    public final byte kind;
    public final NaverMap map;

    public MapSettingsSetter(NaverMap map, byte kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
            case 0: {
                MapSettingsScope scope = (MapSettingsScope)first;
                float dp = ((FloatValue)second).value;
                // The getClass call only forces a NullPointerException on a null scope.
                scope.getClass();
                Density density = scope.density;
                // The value arrives in dp and is stored in pixels using the scope's density.
                this.map.c.c = density.toPx(dp);
                return unit;
            }
            case 1: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.d = enabled;
                return unit;
            }
            case 2: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.e = enabled;
                return unit;
            }
            case 3: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.f = enabled;
                return unit;
            }
            case 4: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.g = enabled;
                return unit;
            }
            case 5: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.h = enabled;
                return unit;
            }
            case 6: {
                MapSettingsScope scope = (MapSettingsScope)first;
                // Taking a Number lets any boxed numeric type be passed, and it is narrowed to
                // float.
                float amount = ((Number)second).floatValue();
                scope.getClass();
                this.map.c.i = amount;
                return unit;
            }
            case 7: {
                MapSettingsScope scope = (MapSettingsScope)first;
                float amount = ((Number)second).floatValue();
                scope.getClass();
                this.map.c.j = amount;
                return unit;
            }
            case 8: {
                MapSettingsScope scope = (MapSettingsScope)first;
                float amount = ((Number)second).floatValue();
                scope.getClass();
                this.map.c.k = amount;
                return unit;
            }
            case 9: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.a(enabled);
                return unit;
            }
            case 10: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.f(enabled);
                return unit;
            }
            case 11: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.g(enabled);
                return unit;
            }
            case 12: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.b(enabled);
                return unit;
            }
            case 13: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.c.c(enabled);
                return unit;
            }
            case 14: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                MapControlsController settings = this.map.c;
                // The flag is stored even when no controls view is attached, and it is pushed to
                // the view only if one exists.
                settings.r = enabled;
                MapControlsView controlsView = settings.b;
                if(controlsView != null) {
                    controlsView.l.setLogoClickEnabled(enabled);
                }

                return unit;
            }
            case 15: {
                MapSettingsScope scope = (MapSettingsScope)first;
                int value = ((Number)second).intValue();
                scope.getClass();
                this.map.c.d(value);
                return unit;
            }
            case 16: {
                MapSettingsScope scope = (MapSettingsScope)first;
                Padding padding = (Padding)second;
                scope.getClass();
                padding.getClass();
                Density density = scope.density;
                // Left and right are resolved with scope.zoom, while top and bottom are not. Each
                // side is converted to pixels separately.
                this.map.c.e(density.toPx(padding.left(scope.zoom)), density.toPx(padding.top()), density.toPx(padding.right(scope.zoom)), density.toPx(padding.bottom()));
                return unit;
            }
            case 17: {
                MapSettingsScope scope = (MapSettingsScope)first;
                int value = ((Number)second).intValue();
                scope.getClass();
                this.map.u(value);
                return unit;
            }
            case 18: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.g.c(enabled);
                // l() runs right after the change so the map applies it. Keep this order.
                this.map.l();
                return unit;
            }
            case 19: {
                MapSettingsScope scope = (MapSettingsScope)first;
                MapType mapType = (MapType)second;
                scope.getClass();
                mapType.getClass();
                this.map.A(mapType.type);
                return unit;
            }
            case 20: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                // Cases 20 to 25 toggle map layers by these exact string names.
                this.map.w("building", enabled);
                return unit;
            }
            case 21: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.w("transit", enabled);
                return unit;
            }
            case 22: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.w("bike", enabled);
                return unit;
            }
            case 23: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.w("ctt", enabled);
                return unit;
            }
            case 24: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.w("landparcel", enabled);
                return unit;
            }
            case 25: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.w("mountain", enabled);
                return unit;
            }
            case 26: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.y(enabled);
                return unit;
            }
            case 27: {
                MapSettingsScope scope = (MapSettingsScope)first;
                boolean enabled = ((Boolean)second).booleanValue();
                scope.getClass();
                this.map.B(enabled);
                return unit;
            }
            case 28: {
                MapSettingsScope scope = (MapSettingsScope)first;
                float amount = ((Number)second).floatValue();
                scope.getClass();
                this.map.s(amount);
                return unit;
            }
            // Every kind not listed above, including any value over 28, lands here and expects a
            // Locale.
            default: {
                MapSettingsScope scope = (MapSettingsScope)first;
                Locale locale = (Locale)second;
                scope.getClass();
                this.map.z(locale);
                return unit;
            }
        }
    }
}
