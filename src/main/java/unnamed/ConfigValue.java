/*
 * Immutable triple of two long values and a set of flags with value equality; the constructor's
 * maxNoiseUs argument is stored in maxAllowedDelay.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
	public final long delta;
	public final long maxAllowedDelay;
	public final Set flags;

	public ConfigValue(long delta, long maxNoiseUs, Set flags) {
		this.delta = delta;
		this.maxAllowedDelay = maxNoiseUs;
		this.flags = flags;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ConfigValue)) return false;
		ConfigValue other = (ConfigValue) o;
		if (this.delta != other.delta) return false;
		if (this.maxAllowedDelay != other.maxAllowedDelay) return false;
		// The flags set must be non-null, because both equals and hashCode call methods on it.
		return this.flags.equals(other.flags);
	}

	@Override
	public final int hashCode() {
		long a = this.delta;
		long b = this.maxAllowedDelay;
		// Each long is folded to an int as its high half XOR its low half, then the three parts
		// are combined with the multiplier 1000003.
		return (((int)(a >>> 32 ^ a) ^ 1000003) * 1000003 ^ (int)(b >>> 32 ^ b)) * 1000003 ^ this.flags.hashCode();
	}

	@Override
	public final String toString() {
		long a = this.delta;
		long b = this.maxAllowedDelay;
		Set c = this.flags;

		return "ConfigValue{delta=" + a + ", maxAllowedDelay=" + b + ", flags=" + c + "}";
	}
}
