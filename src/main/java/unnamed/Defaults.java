/*
 * Holds one shared PushNotificationHelper instance as the interface constant defaultSpec.
 */
package unnamed;

public interface Defaults {
    PushNotificationHelper defaultSpec = new PushNotificationHelper((byte) 26);
}
