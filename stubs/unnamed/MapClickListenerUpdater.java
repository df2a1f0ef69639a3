package unnamed;

/**
 * Stand-in for naver-map-compose's MapClickListenerUpdater, which sets on the map the click
 * listeners that its NaverMap composable provides; no caller here provides any, so it sets none.
 */
public final class MapClickListenerUpdater {
    /** Composes the updater. */
    public static void emit(int changed, Composer composer) {
        composer.startReplaceableGroup(-1474009366);
        composer.endReplaceableGroup(false);
    }

    private MapClickListenerUpdater() {
    }
}
