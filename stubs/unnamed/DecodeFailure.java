package unnamed;

/** Stand-in for kotlin's Result.Failure: the error that runCatching caught. */
public final class DecodeFailure {
    public final Throwable error;

    public DecodeFailure(Throwable error) {
        this.error = error;
    }
}
