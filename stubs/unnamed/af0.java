package unnamed;

/** Stand-in for androidx.core's ContentInfoCompat: pasted, dropped or autofilled content. */
public final class af0 {
    public final ze0 a;

    public af0(ze0 compat) {
        this.a = compat;
    }
}
