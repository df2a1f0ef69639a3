package unnamed;

import kotlin.Function;

/**
 * Adds count() to Function; it is the only member declared here.
 */
public interface Countable extends Function<Object> {
    int count();
}
