package unnamed;

/**
 * Adds count() to u71; it is the only member declared here.
 */
public interface Countable extends u71 {
    int count();
}
