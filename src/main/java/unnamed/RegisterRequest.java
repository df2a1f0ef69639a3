package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/** The body of the registration call: the school's access code and this installation's id. */
public final class RegisterRequest {
    public static final DtoCompanion Companion = new DtoCompanion();
    public final String accessCode;
    public final String installationId;
    public final String appVersion;
    public final String osVersion;

    /**
     * Bit n of seen is set when element n is present: accessCode (1) and installationId (2) are
     * required, appVersion (4) and osVersion (8) stay null when absent.
     */
    public RegisterRequest(int seen, String accessCode, String installationId, String appVersion, String osVersion) {
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RegisterRequestSerializer.INSTANCE.descriptor());
        }
        this.accessCode = accessCode;
        this.installationId = installationId;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
    }
}
