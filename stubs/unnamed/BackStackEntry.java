package unnamed;

/** Stand-in for navigation's NavBackStackEntry: one visit of a destination, with its route and the route's arguments. */
public final class BackStackEntry implements ViewModelStoreOwner {
    /** The view models of this visit; they end when the entry leaves the back stack. */
    public final ModelStore store = new ModelStore();

    /** The route object, which holds the arguments (navigation keeps them in a bundle made from it). */
    public final Object route;

    /** A key of its own, as navigation gives every entry. */
    public final String id = java.util.UUID.randomUUID().toString();

    /** navigation's NavBackStackEntryImpl of this entry: its destination, arguments and saved state. */
    public final EntryState state;
    public final EntryState owner;
    /** The destination this entry visits. */
    public final Destination destination;

    public BackStackEntry(Object route) {
        this.route = route;
        this.state = this.owner = new EntryState(route);
        this.destination = state.destination;
    }

    @Override
    public ModelStore getViewModelStore() {
        return store;
    }
}
