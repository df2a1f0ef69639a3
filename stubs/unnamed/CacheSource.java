package unnamed;

/** Stand-in for Play services' Api: the API that a client connection is for. */
public abstract class CacheSource {
}
