package unnamed;

public final class VectorizedKeyframeSpecElementInfo {
   public final VectorValue vectorValue;
   public final EasingCurve easing;

   public VectorizedKeyframeSpecElementInfo(VectorValue vectorValue, EasingCurve easing) {
      this.vectorValue = vectorValue;
      this.easing = easing;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof VectorizedKeyframeSpecElementInfo)) {
         return false;
      } else {
         VectorizedKeyframeSpecElementInfo info = (VectorizedKeyframeSpecElementInfo) other;
         if (!Objects2.equal(this.vectorValue, info.vectorValue)) {
            return false;
         } else {
            return Objects2.equal(this.easing, info.easing);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Both fields are dereferenced directly, so hashing needs them non-null even if equals
      // tolerates null.
      int result = this.vectorValue.hashCode() * 31;
      return (result + this.easing.hashCode()) * 31;
   }

   @Override
   public final String toString() {
      // The arc mode is fixed text, not a field, so it plays no part in equals or hashCode.
      return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
   }
}
