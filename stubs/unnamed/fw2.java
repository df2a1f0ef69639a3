package unnamed;

import com.google.crypto.tink.Parameters;

/** Stand-in for Tink's Parameters: the code's `a()` is Tink's hasIdRequirement. */
public abstract class fw2 extends Parameters {
    /** Whether keys with these parameters carry an id requirement (output prefix). */
    public abstract boolean a();

    @Override
    public final boolean hasIdRequirement() {
        return a();
    }
}
