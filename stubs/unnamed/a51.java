package unnamed;

/** Stand-in for Compose's FontWeight: {@code g} is the weight, from 1 to 1000. */
public final class a51 {
    /** FontWeight.Normal (400). */
    public static final a51 i = new a51(400);

    /** FontWeight.SemiBold (600), the lightest weight drawn bold. */
    public static final a51 h = new a51(600);
    /** FontWeight.Bold (700). */
    public static final a51 m = new a51(700);

    public final int g;

    public a51(int weight) {
        this.g = weight;
    }
}
