package unnamed;

import kotlin.enums.EnumEntries;

/** Stand-in for kotlin's EnumEntries under the shrinker's name. */
@SuppressWarnings("rawtypes")
public interface SizedCollection extends EnumEntries {
}
