package unnamed;

import kotlinx.serialization.SerializationException;

/** Stand-in for kotlinx.serialization.json's JsonDecodingException. */
public final class JsonDecodingException extends SerializationException {
    /**
     * Unlike kotlinx's, this also takes a cause.
     */
    public JsonDecodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
