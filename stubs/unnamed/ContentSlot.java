package unnamed;

import java.util.LinkedHashMap;

/** Stand-in for navigation-compose's NavGraph: each destination's content, by its route class. */
public final class ContentSlot {
    private final LinkedHashMap<Class<?>, ComposableLambda> destinations = new LinkedHashMap<>();

    /** Adds the destination of routeClass (NavGraphBuilder.composable). */
    public ContentSlot composable(Class<?> routeClass, ComposableLambda content) {
        destinations.put(routeClass, content);
        return this;
    }

    /** The content of entry's destination. */
    public ComposableLambda contentOf(BackStackEntry entry) {
        ComposableLambda content = destinations.get(entry.route.getClass());
        if (content == null) {
            throw new IllegalArgumentException("No destination for route " + entry.route);
        }
        return content;
    }
}
