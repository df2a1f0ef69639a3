package unnamed;

/** Stand-in for androidx.core's ContentInfoCompat: pasted, dropped or autofilled content. */
public final class ContentInfoCompat {
    public final ContentInfoCompatImpl a;

    public ContentInfoCompat(ContentInfoCompatImpl compat) {
        this.a = compat;
    }
}
