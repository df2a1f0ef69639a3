package unnamed;

import java.security.GeneralSecurityException;

/** Stand-in for the shrunk libraries' shared failure helpers (each member says which). */
public final class Errors {
    /** Retrofit's argument failure: the message followed by the value. */
    public static void invalidArgument(String message, Object value) {
        throw new IllegalArgumentException(message + value);
    }

    /** Tink's GeneralSecurityException with the message. */
    public static void securityFailure(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    /** Kotlin's check failure with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    private Errors() {
    }
}
