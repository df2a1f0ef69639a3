package unnamed;

/** Stand-in for protobuf-lite's GeneratedMessageLite.Builder: builds one message from its default instance. */
public abstract class ProtoBuilder implements Cloneable {
    /** The default instance of the message being built. */
    public final Node delegate;

    public ProtoBuilder(Node defaultInstance) {
        this.delegate = defaultInstance;
    }

    /** A builder of the same class over the same message. */
    public final Object copy() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
