package unnamed;

/**
 * Keeps one Throwable in a final field so it can be passed on as a value.
 */
public final class ThrowableHolder {
    public final Throwable throwable;

    public ThrowableHolder(Throwable th) {
        this.throwable = th;
    }
}
