package unnamed;

/** The routes whose arrival alerts the notification settings screen shows (NotificationSettingsUi). */
public final class AlertRoutes {
}
