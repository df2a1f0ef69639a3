package unnamed;

/** Stand-in for material-icons' Icons.Default.Refresh. */
public final class BannerIcons {
    public static final IconImage PRIMARY = new IconImage("Refresh");

    private BannerIcons() {
    }
}
