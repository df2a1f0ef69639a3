/*
 * Immutable composite key of source, scope and name whose hash is computed once in the
 * constructor; equals compares the three parts through Equality.same, so keys built from equal
 * parts find the same map entry.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
   public final CacheSource source;
   public final CacheScope scope;
   public final String name;
   /**
    * Precomputed Arrays.hashCode of source, scope and name in that order; with all three null it
    * is ((1*31+0)*31+0)*31+0 = 29791.
    */
   public final int hash;

   @Override
   public final boolean equals(Object other) {
      if (other != null) {
         if (other != this) {
            if (!(other instanceof CacheKey)) {
               return false;
            }

            CacheKey key = (CacheKey) other;
            if (!Equality.same(this.source, key.source)) {
               return false;
            }

            if (!Equality.same(this.scope, key.scope)) {
               return false;
            }

            if (!Equality.same(this.name, key.name)) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   public CacheKey(CacheSource source, CacheScope scope, String name) {
      this.source = source;
      this.scope = scope;
      this.name = name;
      this.hash = Arrays.hashCode(new Object[]{source, scope, name});
   }
}
