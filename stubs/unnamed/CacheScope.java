package unnamed;

/** Stand-in for Play services' Api.ApiOptions: the options that a client connection is made with. */
public interface CacheScope {
}
