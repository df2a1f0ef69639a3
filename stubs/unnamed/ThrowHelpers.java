package unnamed;

import kotlinx.serialization.UnknownFieldException;

/** Stand-in for library throw helpers that the shrinker gathered into one class. */
public final class ThrowHelpers {
    /** Throws kotlinx.serialization's UnknownFieldException for an element index. */
    public static void throwUnknownFieldException(int index) {
        throw new UnknownFieldException(index);
    }

    /** Fails with a GeneralSecurityException (Tink's checks). */
    public static void throwGeneralSecurityException(String message) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException(message);
    }

    /** Throws kotlin's NoWhenBranchMatchedException. */
    public static void throwNoWhenBranchMatchedException() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Fails with IllegalStateException of message followed by value. */
    public static void throwIllegalStateException(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
