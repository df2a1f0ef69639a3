package unnamed;

/** Stand-in for javax.inject's Provider under the shrinker's name: `get` gives the bound object. */
public interface InjectProvider {
    Object get();
}
