package unnamed;

/** Stand-in for Firebase datatransport's abstract AndroidClientInfo, the base of its value class. */
public abstract class ClientInfo {
}
