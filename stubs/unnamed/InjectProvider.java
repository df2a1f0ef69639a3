package unnamed;

/** Stand-in for javax.inject's Provider: `get` gives the bound object. */
public interface InjectProvider {
    Object get();
}
