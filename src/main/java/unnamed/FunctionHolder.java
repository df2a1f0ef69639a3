/*
 * Holds an optional function and compares holders by the identity of that function, not by its
 * equals.
 */
package unnamed;

public final class FunctionHolder {
	public final ComposableFunction function;

	public FunctionHolder(ComposableFunction transform, int mask) {
		// If bit 0 of mask is set, transform is discarded and null is stored; for example, mask 1
		// or 3 gives null, while mask 0 or 2 keeps transform.
		int defaultBit = mask & 1;
		if (defaultBit != 0) {
			transform = null;
		}

		this.function = transform;
	}

	@Override
	public final boolean equals(Object obj) {
		boolean result;
		if (this != obj) {
			sameFunction: {
				if (obj instanceof FunctionHolder) {
					result = this.function == ((FunctionHolder)obj).function;
					if (result) {
						break sameFunction;
					}
				}

				result = false;
				return result;
			}
		}

		result = true;
		return result;
	}

	@Override
	public final int hashCode() {
		ComposableFunction current = this.function;
		int functionHash;
		if (current != null) {
			functionHash = current.hashCode();
		} else {
			functionHash = 0;
		}

		// A null function hashes to 0; otherwise the function's own hash is multiplied by
		// 28629151, wrapping on overflow.
		return functionHash * 28629151;
	}
}
