package unnamed;

/** Stand-in for androidx.core's ContentInfoCompat: pasted, dropped or autofilled content. */
public final class ContentInfoCompat {
    public final ContentInfoCompatImpl compat;

    public ContentInfoCompat(ContentInfoCompatImpl compat) {
        this.compat = compat;
    }
}
