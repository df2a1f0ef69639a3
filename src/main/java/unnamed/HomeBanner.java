package unnamed;

/**
 * The home screen's banner: a closed day, connecting, the server out of reach, or offline with a
 * retry button that runs onRetry. HomeBannerContent composes it; its restart re-enters here.
 */
public final class HomeBanner {
    public static void show(ArrivalNotice state, Callback onRetry, Composer composer, int changed) {
        composer.startRestartGroup(-1306532140);
        new HomeBannerContent(state, onRetry).invoke(composer, changed);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HomeBannerContent(state, onRetry, changed);
        }
    }

    private HomeBanner() {
    }
}
