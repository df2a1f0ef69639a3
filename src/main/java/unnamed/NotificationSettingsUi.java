/*
 * Immutable holder of notification settings screen data: a group list, a departure set, an arrival
 * list, alert routes and lead options. Equals compares field by field, hashCode combines all five
 * with multiplier 31, and toString lists all five.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class NotificationSettingsUi {
	public final ArrayList groups;
	public final Set departure;
	public final List arrivals;
	public final AlertRoutes alertRoutes;
	public final List leadOptions;

	public NotificationSettingsUi(ArrayList groups, Set departure, List arrivals, AlertRoutes alertRoutes, List leadOptions) {
		// Calling getClass on a null argument throws NullPointerException, which rejects a null
		// departure, alertRoutes or leadOptions up front. Groups and arrivals are not checked
		// here, but equals and hashCode call methods on them, so they must be non-null too.
		departure.getClass();
		alertRoutes.getClass();
		leadOptions.getClass();
		this.groups = groups;
		this.departure = departure;
		this.arrivals = arrivals;
		this.alertRoutes = alertRoutes;
		this.leadOptions = leadOptions;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof NotificationSettingsUi)) return false;
		NotificationSettingsUi other = (NotificationSettingsUi) o;
		if (!groups.equals(other.groups)) return false;
		if (!LibraryHelpers.areEqual(departure, other.departure)) return false;
		if (!arrivals.equals(other.arrivals)) return false;
		if (!LibraryHelpers.areEqual(alertRoutes, other.alertRoutes)) return false;
		if (!LibraryHelpers.areEqual(leadOptions, other.leadOptions)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		return leadOptions.hashCode() + (alertRoutes.hashCode() + Snippets.hashInto(arrivals, (departure.hashCode() + (groups.hashCode() * 31)) * 31, 31)) * 31;
	}

	@Override
	public final String toString() {
		return "NotificationSettingsUi(groups=" + groups + ", departure=" + departure + ", arrivals=" + arrivals + ", alertRoutes=" + alertRoutes + ", leadOptions=" + leadOptions + ")";
	}
}
