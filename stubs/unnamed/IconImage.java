package unnamed;

/** Stand-in for Compose UI's ImageVector: an icon, known by name. */
public final class IconImage {
    public final String name;

    public IconImage(String name) {
        this.name = name;
    }
}
