/*
 * Runtime-visible annotation whose with element names a serializer class, defaulting to
 * KSerializer itself.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializerOverride {
    Class with() default KSerializer.class;
}
