package unnamed;

/**
 * A value holder for Android device and build details. equals, hashCode and toString dereference
 * every field, so all twelve must be non-null.
 */
public final class AndroidClientInfo extends ClientInfo {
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
		if (o == this) {
			return true;
		} else if (!(o instanceof ClientInfo)) {
			return false;
		} else {
			ClientInfo clientInfo = (ClientInfo) o;
			// Fields are compared in declaration order, and the first mismatch ends the check.
			if (this.sdkVersion.equals(((AndroidClientInfo) clientInfo).sdkVersion)
					&& this.model.equals(((AndroidClientInfo) clientInfo).model)
					&& this.hardware.equals(((AndroidClientInfo) clientInfo).hardware)
					&& this.device.equals(((AndroidClientInfo) clientInfo).device)
					&& this.product.equals(((AndroidClientInfo) clientInfo).product)
					&& this.osBuild.equals(((AndroidClientInfo) clientInfo).osBuild)
					&& this.manufacturer.equals(((AndroidClientInfo) clientInfo).manufacturer)
					&& this.fingerprint.equals(((AndroidClientInfo) clientInfo).fingerprint)
					&& this.locale.equals(((AndroidClientInfo) clientInfo).locale)
					&& this.country.equals(((AndroidClientInfo) clientInfo).country)
					&& this.mccMnc.equals(((AndroidClientInfo) clientInfo).mccMnc)
					&& this.applicationBuild.equals(((AndroidClientInfo) clientInfo).applicationBuild)) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public final int hashCode() {
		// Starts with sdkVersion.hashCode() ^ 1000003, then applies h = (h * 1000003) ^
		// field.hashCode() for each later field in declaration order. For sdkVersion 30 the seed
		// is 30 ^ 1000003 = 1000029. The fold is order-sensitive, so swapping two field values
		// changes the hash.
		return (((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.hardware.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003 ^ this.product.hashCode()) * 1000003 ^ this.osBuild.hashCode()) * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.fingerprint.hashCode()) * 1000003 ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode()) * 1000003 ^ this.mccMnc.hashCode()) * 1000003 ^ this.applicationBuild.hashCode();
	}

	@Override
	public final String toString() {
		// Lists every field in declaration order.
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
