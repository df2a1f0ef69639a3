package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

/**
 * Builds instances through the captured InstanceCreator and Type; kind tells the type creator (0)
 * from the raw type creator, which build alike.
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
        switch (kind) {
            case 0: {
                return this.$creator.createInstance(this.$type);
            }
            default: {
                return this.$creator.createInstance(this.$type);
            }
        }
    }
}
