package unnamed;

import java.util.Objects;

/** Stand-in for kotlin's Triple, its parts as fields. */
public final class ValueTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueTriple triple && Objects.equals(first, triple.first) && Objects.equals(second, triple.second)
                && Objects.equals(third, triple.third);
    }

    @Override
    public int hashCode() {
        // Objects.hash adds 29791 to Kotlin Triple's hash, so (null, null, null) gives 29791
        // rather than 0.
        return Objects.hash(first, second, third);
    }
}
