package unnamed;

/** Stand-in for firebase-encoders' FieldDescriptor: a named field of an encoded message. */
public final class FieldKeys {
    public final String name;

    private FieldKeys(String name) {
        this.name = name;
    }

    /** The descriptor of the field [name]. */
    public static FieldKeys of(String name) {
        return new FieldKeys(name);
    }
}
