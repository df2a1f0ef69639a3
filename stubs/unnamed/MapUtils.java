package unnamed;

/**
 * Stand-in for Tink's Key, the base of legacy proto keys. MapUtilsBase (MapUtils.kt) is the same
 * base under its other names (idOrNull, descriptor) and is to be joined to this class.
 */
public abstract class MapUtils {
    /** The key id that the key's output prefix carries, or null. */
    public abstract Integer getCode();

    /** The key's parameters. */
    public abstract fw2 getModule();

    /** Play Core's requestAppUpdateInfo().await() on the update manager (its task is complete at once): the update info. */
    public static Object await(hu4 manager) {
        return manager.info;
    }
}
