package unnamed;

/**
 * Stand-in for kotlin's FunctionReferenceImpl under the shrinker's name: what a function reference
 * refers to. (kotlin's own class can't be the base here: its Function type clashes with TwoArgFunction's.)
 */
public abstract class x71 {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;

    public x71(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
