package unnamed;

/** Stand-in for kotlin's Ref.ObjectRef: value is its element. */
public final class Target {
    public Object value;
}
