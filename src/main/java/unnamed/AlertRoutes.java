package unnamed;

import java.util.Map;

/** The routes whose arrival alerts the notification settings screen shows (NotificationSettingsUi). */
public final class AlertRoutes {
    /** Each route's item, in the bootstrap's order, with the items of its stops in the route's order. */
    public final Map stopsByRoute;

    public AlertRoutes(Map stopsByRoute) {
        this.stopsByRoute = stopsByRoute;
    }
}
