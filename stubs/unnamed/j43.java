package unnamed;

import com.google.crypto.tink.internal.PrimitiveConstructor;

/** Stand-in for Tink's PrimitiveConstructor: holds the real one, made from a key class, primitive class and function. */
public final class j43 {
    public final PrimitiveConstructor constructor;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public j43(Class keyClass, Class primitiveClass, PrimitiveConstructor.PrimitiveConstructionFunction function) {
        this.constructor = PrimitiveConstructor.create(function, keyClass, primitiveClass);
    }
}
