package unnamed;

/** Stand-in for Compose foundation's BringIntoViewRequesterImpl: the nodes (`a`) that its requests reach. */
public final class ox {
    public final fg2 a = new fg2(new gd2[16]);
}
