package unnamed;

/** Stand-in for protobuf-lite's MessageLiteOrBuilder: gives the message's default instance. */
public interface DelegateProvider {
    /** The default instance of the message type. */
    Node getDelegate();
}
