/*
 * Wraps a 64-bit value that packs two floats, x in the upper 32 bits and y in the lower 32, with
 * equality and hashing on the raw bits.
 */
package unnamed;

public final class DpOffset {
	public final long packedValue;

	public DpOffset(long packedValue) {
		this.packedValue = packedValue;
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof DpOffset) {
			long otherValue = ((DpOffset)other).packedValue;
			return this.packedValue == otherValue;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.packedValue);
	}

	@Override
	public final String toString() {
		long value = this.packedValue;
		// packed sentinel marking an unspecified offset
		if (value == 9205357640488583168L) {
			return "DpOffset.Unspecified";
		}

		// The halves are reinterpreted as float bit patterns, not numerically converted, so each
		// half must hold a float's raw bits.
		float x = Float.intBitsToFloat((int)(value >> 32));
		float y = Float.intBitsToFloat((int)(value & 0xFFFFFFFFL));

		return "(" + DpFormat.format(x) + ", " + DpFormat.format(y) + ")";
	}
}
