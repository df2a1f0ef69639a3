package unnamed;

/** Stand-in for the unidentified library interface that DefaultStyled extends; it has no members. */
public interface StyleSource {
}
