package unnamed;

/** Stand-in for Compose runtime's Composer under the shrinker's name: the Composer itself (its letter-named calls come with the files that make them). */
public class g81 extends Composer {
    public g81(Composition composition) {
        super(composition);
    }
}
