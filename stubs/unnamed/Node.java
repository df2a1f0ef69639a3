package unnamed;

/** Stand-in for protobuf-lite's GeneratedMessageLite: a message that a builder is made from. */
public abstract class Node {
}
