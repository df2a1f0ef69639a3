package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

/**
 * Builds instances through the captured InstanceCreator and Type, with kind choosing between two
 * static helpers.
 */
public final class CreatorConstructor implements ObjectConstructor {
    public final byte kind;
    public final InstanceCreator $creator;
    public final Type $type;

    public CreatorConstructor(final InstanceCreator $creator, final Type $type, final byte kind) {
        this.kind = kind;
        this.$creator = $creator;
        this.$type = $type;
    }

    @Override
    public final Object construct() {
        // Only kind 0 goes to g; every other value goes to i, with the same creator and type.
        switch (kind) {
            case 0: {
                return ConstructorConstructor.g(this.$creator, this.$type);
            }
            default: {
                return ConstructorConstructor.i(this.$creator, this.$type);
            }
        }
    }
}
