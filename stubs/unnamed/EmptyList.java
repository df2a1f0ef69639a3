package unnamed;

import java.util.List;

/** Stand-in for Kotlin's EmptyList under its own name (the same list as iv0.g). */
public final class EmptyList {
    public static final List INSTANCE = iv0.g;

    private EmptyList() {
    }
}
