/*
 * Static helpers that each throw the named unchecked exception with the given message and never
 * return normally.
 */
package unnamed;

public abstract class Preconditions {

	public static final void throwIllegalState(String s) {
		throw new IllegalStateException(s);
	}

	/**
	 * The Void return type lets the call stand where a value is expected.
	 */
	public static final Void throwIllegalStateAsNothing(String s) {
		throw new IllegalStateException(s);
	}

	public static final void throwIllegalArgument(String s) {
		throw new IllegalArgumentException(s);
	}

	public static final Void throwIllegalArgumentAsNothing(String s) {
		throw new IllegalArgumentException(s);
	}

	public static final void throwIndexOutOfBounds(String s) {
		throw new IndexOutOfBoundsException(s);
	}
}
