/*
 * Holds the arguments for one SurfaceComposable.surface call and passes them on each time it is
 * invoked with a Composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurfaceContentLambda implements TwoArgFunction {
    public final SurfaceModel model;
    public final SurfaceContentSlot content;
    public final float value;
    public final Function0<Object> action;
    public final byte defaults;

    public SurfaceContentLambda(SurfaceModel model, SurfaceContentSlot content, float value, Function0<Object> action, int changed, int defaults) {
        this.model = model;
        this.content = content;
        this.value = value;
        this.action = action;
        // The int is narrowed to a byte, so values 0 to 127 are kept as they are, while 200 is
        // stored as -56.
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The flags come from the constant 393 on every call, independent of any stored field.
        int changedFlags = ComposeFlags.updateChangedFlags(393);
        // defaults widens back to int with sign extension, so a stored -56 reaches SurfaceComposable.surface as -56.
        SurfaceComposable.surface(this.model, content, this.value, action, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
