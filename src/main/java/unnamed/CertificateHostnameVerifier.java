/*
 * Verifies that a TLS peer certificate covers the hostname being connected to. Verify rejects
 * non-ASCII hostnames, takes the first peer certificate and hands it to matchesCertificate, which
 * follows one of two paths. An IP literal is canonicalised and compared with the certificate's
 * iPAddress subject alternative names (type 7). Any other name is lowercased and matched against
 * the dNSName entries (type 2) by verifyHostname, which allows only a single leading wildcard
 * label. An SSLException or an unparsable name list yields false rather than an exception.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * Matches a hostname against the IP address or DNS subject alternative names of the peer certificate.
 */
public final class CertificateHostnameVerifier implements HostnameVerifier {
	/**
	 * Holds no state, so one shared instance serves all callers.
	 */
	public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

	@Override
	public final boolean verify(String hostname, SSLSession session) {
		// Checked before touching the session, so a non-ASCII name fails without reading any
		// certificate.
		if (!isAscii(hostname)) {
			return false;
		}
		try {
			Certificate[] peerCertificates = session.getPeerCertificates();
			// Only the first certificate in the chain is checked; anything other than an
			// X509Certificate makes the cast throw ClassCastException.
			Certificate peerCertificate = peerCertificates[0];
			peerCertificate.getClass();
			X509Certificate certificate = (X509Certificate) peerCertificate;
			return matchesCertificate(hostname, certificate);
		} catch (SSLException ignored) {
			return false;
		}
	}

	public static boolean matchesCertificate(String hostname, X509Certificate certificate) {
		List<String> subjectAltNames;
		boolean matched;
		hostname.getClass();
		if (HostAddresses.IP_ADDRESS.matches(hostname)) {
			String ipAddress = HostAddresses.canonicalHost(hostname);
			// IP literals are matched only against IP-address entries, and both sides go through
			// HostAddresses.canonicalHost before areEqual, so canonical forms are compared.
			subjectAltNames = getSubjectAltNames(certificate, 7);
			if (!subjectAltNames.isEmpty()) {
				Iterator iterator = subjectAltNames.iterator();

				// Loops until an entry matches (true) or the entries run out (false); an empty
				// list returns false without looping.
				do {
					if (!iterator.hasNext()) {
						return false;
					}

					String altName = (String)iterator.next();
					matched = LibraryHelpers.areEqual(ipAddress, HostAddresses.canonicalHost(altName));
				} while (!matched);

				return true;
			} else {
				return false;
			}
		} else {
			String normalizedHostname = hostname;
			// only ASCII hostnames are lowercased
			if (isAscii(hostname)) {
				Locale US = Locale.US;
				US.getClass();
				normalizedHostname = hostname.toLowerCase(US);
				normalizedHostname.getClass();
			}
			subjectAltNames = getSubjectAltNames(certificate, 2);
			if (!subjectAltNames.isEmpty()) {
				Iterator iterator = subjectAltNames.iterator();

				do {
					if (!iterator.hasNext()) {
						return false;
					}

					String altName = (String)iterator.next();
					matched = verifyHostname(normalizedHostname, altName);
				} while (!matched);

				return true;
			} else {
				return false;
			}
		}
	}

	private static boolean verifyHostname(String hostname, String pattern) {
		boolean matched = false;
		// Rejects an empty name, a leading dot or a trailing double dot on either side, and a null
		// or empty pattern, before any matching.
		if (hostname.length() != 0 && !StringPrefixes.startsWith(hostname, ".", false) && !hostname.endsWith("..") && pattern != null && pattern.length() != 0 && !StringPrefixes.startsWith(pattern, ".", false) && !pattern.endsWith("..")) {
			String hostnameWithDot = hostname;
			// Appending a dot makes both names absolute, so example.com and example.com. compare
			// as the same name.
			if (!hostname.endsWith(".")) {
				hostnameWithDot = hostname + '.';
			}

			String patternWithDot = pattern;
			if (!pattern.endsWith(".")) {
				patternWithDot = pattern + '.';
			}

			String normalizedPattern = patternWithDot;
			if (isAscii(patternWithDot)) {
				Locale US = Locale.US;
				US.getClass();
				normalizedPattern = patternWithDot.toLowerCase(US);
				normalizedPattern.getClass();
			}

			if (!StringSearch.contains(normalizedPattern, "*", false)) {
				return hostnameWithDot.equals(normalizedPattern);
			} else if (StringPrefixes.startsWith(normalizedPattern, "*.", false) && StringSearch.indexOf(normalizedPattern, '*', 1, 4) == -1) {
				// A hostname shorter than the pattern cannot fill the wildcard label; for example,
				// example.com. (12 chars) against *.example.com. (14 chars) fails here.
				if (hostnameWithDot.length() < normalizedPattern.length()) {
					return false;
				} else if ("*.".equals(normalizedPattern)) {
					return false;
				} else {
					String suffix = normalizedPattern.substring(1);
					if (!hostnameWithDot.endsWith(suffix)) {
						return false;
					} else {
						// Example: a.example.com. minus the suffix .example.com. gives suffixStart
						// 1 with no dot before it, so it matches; b.a.example.com. gives
						// suffixStart 3 with a dot at index 1, so it fails.
						int suffixStart = hostnameWithDot.length() - suffix.length();
						// the wildcard must not span more than one label
						if (suffixStart > 0) {
							if (StringSearch.lastIndexOf(hostnameWithDot, '.', suffixStart - 1, 4) != -1) {
								return matched;
							}
						}

						matched = true;
						return matched;
					}
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Collects the string values of subject alternative names of the given type. Null entries,
	 * entries shorter than 2 and entries of other types are skipped. With no names or a parse
	 * failure it returns EmptyList.INSTANCE.
	 */
	public static List getSubjectAltNames(X509Certificate certificate, int type) {
		try {
			Collection subjectAltNames = certificate.getSubjectAlternativeNames();
			if (subjectAltNames == null) {
				return EmptyList.INSTANCE;
			} else {
				ArrayList result = new ArrayList();
				Iterator iterator = subjectAltNames.iterator();

				while(true) {
					List entry;
					Object name;
					do {
						do {
							do {
								if (!iterator.hasNext()) {
									return result;
								}

								// Per X509Certificate.getSubjectAlternativeNames, element 0 of
								// each entry is the Integer name type and element 1 is its value.
								entry = (List)iterator.next();
							} while(entry == null);
						} while(entry.size() < 2);
					} while(!LibraryHelpers.areEqual(entry.get(0), type));

					name = entry.get(1);
					if (name != null) {
						result.add((String) name);
					}
				}
			}
		} catch (CertificateParsingException e) {
			return EmptyList.INSTANCE;
		}
	}

	/**
	 * Returns whether the UTF-8 byte length of the string equals its char count.
	 */
	public static boolean isAscii(String value) {
		int length = value.length();
		int endIndex = value.length();
		if (endIndex >= 0) {
			if (endIndex > value.length()) {
				String message = Snippets.builderWith(endIndex, "endIndex > string.length: ", " > ").append(value.length()).toString();
				throw new IllegalArgumentException(message.toString());
			}
			// Counts UTF-8 bytes: 1 below U+0080, 2 below U+0800, 4 for a valid surrogate pair
			// (skipping the low half too), 1 for a lone surrogate, else 3.
			long byteCount = 0L;
			int index = 0;
			while (index < endIndex) {
				char current = value.charAt(index);
				if (current < '\u0080') {
					byteCount += 1L;
				} else {
					long charBytes;
					if (current < '\u0800') {
						charBytes = 2L;
					} else {
						if (current >= '\ud800' && current <= '\udfff') {
							int nextIndex = index + 1;
							char next;
							if (nextIndex < endIndex) {
								next = value.charAt(nextIndex);
							} else {
								next = '\0';
							}
							if (current <= '\udbff' && next >= '\udc00' && next <= '\udfff') {
								byteCount += 4L;
								index += 2;
								continue;
							}
							byteCount += 1L;
							index = nextIndex;
							continue;
						}
						charBytes = 3L;
					}
					byteCount += charBytes;
				}
				index++;
			}
			// Equal only when every char took exactly one byte; for example, host is 4 chars and 4
			// bytes, while hé is 2 chars and 3 bytes.
			return length == (int) byteCount;
		}
		ArgumentErrors.report(Snippets.textWith(endIndex, "endIndex < beginIndex: ", " < 0"));
		return false;
	}
}
