/*
 * Value holder pairing an animation vector with its easing, with equality and hashing over both
 * fields and a text form that also prints a fixed arc mode.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;

public final class VectorizedKeyframeSpecElementInfo {
   public final AnimationVector vectorValue;
   public final Easing easing;

   public VectorizedKeyframeSpecElementInfo(AnimationVector vectorValue, Easing easing) {
      this.vectorValue = vectorValue;
      this.easing = easing;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance short-circuits; otherwise the fields compare with
      // LibraryHelpers.areEqual, vector first.
      if (other == this) {
         return true;
      } else if (!(other instanceof VectorizedKeyframeSpecElementInfo)) {
         return false;
      } else {
         VectorizedKeyframeSpecElementInfo info = (VectorizedKeyframeSpecElementInfo) other;
         if (!LibraryHelpers.areEqual(this.vectorValue, info.vectorValue)) {
            return false;
         } else {
            return LibraryHelpers.areEqual(this.easing, info.easing);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is (vectorValue.hashCode() * 31 + easing.hashCode()) * 31, so hashes 2 and 3 give
      // (62 + 3) * 31 = 2015; both fields are dereferenced, so they must be non-null.
      int result = this.vectorValue.hashCode() * 31;
      return (result + this.easing.hashCode()) * 31;
   }

   @Override
   public final String toString() {
      return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
   }
}
