package unnamed;

import android.os.RemoteException;

/** Stand-in for Google Maps' RuntimeRemoteException helper. */
public final class RuntimeRemoteExceptions {
    /** Fails with the remote failure, unchecked. */
    public static void rethrow(RemoteException e) {
        throw new RuntimeException(e);
    }

    private RuntimeRemoteExceptions() {
    }
}
