/*
 * Pairs Resources with a Theme as a key value. equals requires exactly the same class, compares
 * resources with equals, so resources must be non-null, and compares theme with Objects.equals,
 * which allows a null theme. hashCode combines both through Objects.hash, matching equals.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourceThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourceThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ResourceThemeKey.class != other.getClass()) {
            return false;
        }
        ResourceThemeKey resourceThemeKey = (ResourceThemeKey) other;
        return this.resources.equals(resourceThemeKey.resources) && Objects.equals(this.theme, resourceThemeKey.theme);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}
