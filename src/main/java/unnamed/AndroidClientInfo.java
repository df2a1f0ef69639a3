/*
 * Immutable record of Android device and app build details with value semantics. Equals compares
 * all twelve fields in declaration order using null-tolerant Objects.equals. HashCode folds the
 * same twelve fields with the multiplier 1000003, and toString lists them in the same order.
 * Nothing is derived or validated: every field holds exactly what the constructor received.
 * Keeping one field order across all three methods keeps equal objects hashing alike and the text
 * output predictable.
 */
package unnamed;

import java.util.Objects;

/**
 * A value holder for Android device and build details. Any field may be null.
 */
public final class AndroidClientInfo extends ClientInfo {
	/**
	 * Boxed Integer, so it can be null like the string fields; Objects.hashCode maps a null here
	 * to 0.
	 */
	public final Integer sdkVersion;
	public final String model;
	public final String hardware;
	public final String device;
	public final String product;
	public final String osBuild;
	public final String manufacturer;
	public final String fingerprint;
	public final String locale;
	public final String country;
	public final String mccMnc;
	public final String applicationBuild;

	/**
	 * Assigns each argument to the field of the same name without checks, so any mix of nulls is
	 * accepted.
	 */
	public AndroidClientInfo(
		Integer sdkVersion,
		String model,
		String hardware,
		String device,
		String product,
		String osBuild,
		String manufacturer,
		String fingerprint,
		String locale,
		String country,
		String mccMnc,
		String applicationBuild) {
		this.sdkVersion = sdkVersion;
		this.model = model;
		this.hardware = hardware;
		this.device = device;
		this.product = product;
		this.osBuild = osBuild;
		this.manufacturer = manufacturer;
		this.fingerprint = fingerprint;
		this.locale = locale;
		this.country = country;
		this.mccMnc = mccMnc;
		this.applicationBuild = applicationBuild;
	}

	@Override
	public final boolean equals(Object o) {
		// Identity shortcut; otherwise the argument must at least be a ClientInfo before the field
		// comparison runs.
		if (o == this) {
			return true;
		} else if (!(o instanceof ClientInfo)) {
			return false;
		} else {
			ClientInfo clientInfo = (ClientInfo) o;
			// Fields are compared in declaration order and evaluation stops at the first
			// difference; Objects.equals treats two nulls as equal and a null as unequal to any
			// value.
			if (Objects.equals(this.sdkVersion, ((AndroidClientInfo) clientInfo).sdkVersion)
					&& Objects.equals(this.model, ((AndroidClientInfo) clientInfo).model)
					&& Objects.equals(this.hardware, ((AndroidClientInfo) clientInfo).hardware)
					&& Objects.equals(this.device, ((AndroidClientInfo) clientInfo).device)
					&& Objects.equals(this.product, ((AndroidClientInfo) clientInfo).product)
					&& Objects.equals(this.osBuild, ((AndroidClientInfo) clientInfo).osBuild)
					&& Objects.equals(this.manufacturer, ((AndroidClientInfo) clientInfo).manufacturer)
					&& Objects.equals(this.fingerprint, ((AndroidClientInfo) clientInfo).fingerprint)
					&& Objects.equals(this.locale, ((AndroidClientInfo) clientInfo).locale)
					&& Objects.equals(this.country, ((AndroidClientInfo) clientInfo).country)
					&& Objects.equals(this.mccMnc, ((AndroidClientInfo) clientInfo).mccMnc)
					&& Objects.equals(this.applicationBuild, ((AndroidClientInfo) clientInfo).applicationBuild)) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public final int hashCode() {
		// Starts from hash(sdkVersion) ^ 1000003, then for each later field multiplies by 1000003
		// and XORs in that field's hash, letting int overflow wrap; two instances with every field
		// null therefore always produce the same value.
		return (((((((((((Objects.hashCode(this.sdkVersion) ^ 1000003) * 1000003 ^ Objects.hashCode(this.model)) * 1000003 ^ Objects.hashCode(this.hardware)) * 1000003 ^ Objects.hashCode(this.device)) * 1000003 ^ Objects.hashCode(this.product)) * 1000003 ^ Objects.hashCode(this.osBuild)) * 1000003 ^ Objects.hashCode(this.manufacturer)) * 1000003 ^ Objects.hashCode(this.fingerprint)) * 1000003 ^ Objects.hashCode(this.locale)) * 1000003 ^ Objects.hashCode(this.country)) * 1000003 ^ Objects.hashCode(this.mccMnc)) * 1000003 ^ Objects.hashCode(this.applicationBuild);
	}

	@Override
	public final String toString() {
		// Produces AndroidClientInfo{sdkVersion=..., model=..., ..., applicationBuild=...};
		// StringBuilder.append prints a null field as the text null.
		StringBuilder builder = new StringBuilder("AndroidClientInfo{sdkVersion=");
		builder.append(this.sdkVersion);
		builder.append(", model=");
		builder.append(this.model);
		builder.append(", hardware=");
		builder.append(this.hardware);
		builder.append(", device=");
		builder.append(this.device);
		builder.append(", product=");
		builder.append(this.product);
		builder.append(", osBuild=");
		builder.append(this.osBuild);
		builder.append(", manufacturer=");
		builder.append(this.manufacturer);
		builder.append(", fingerprint=");
		builder.append(this.fingerprint);
		builder.append(", locale=");
		builder.append(this.locale);
		builder.append(", country=");
		builder.append(this.country);
		builder.append(", mccMnc=");
		builder.append(this.mccMnc);
		builder.append(", applicationBuild=");
		builder.append(this.applicationBuild);
		builder.append("}");
		return builder.toString();
	}
}
