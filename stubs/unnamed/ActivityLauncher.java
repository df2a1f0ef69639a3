package unnamed;

/** Stand-in for androidx.activity's ActivityResultLauncher of IntentSenderRequests. */
public interface ActivityLauncher {
    void launch(IntentSenderRequest request);
}
