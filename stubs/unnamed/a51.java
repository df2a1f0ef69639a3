package unnamed;

/** Stand-in for Compose's FontWeight: {@code g} is the weight, from 1 to 1000. */
public final class a51 {
    /** FontWeight.Normal (400). */
    public static final a51 i = new a51(400);

    public final int g;

    public a51(int weight) {
        this.g = weight;
    }
}
