/*
 * Iterable over one of three sources, chosen by kind: 0 takes an ArrayHolder's values as a list, 1
 * walks a Sequence, and anything else treats source as a Map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class ValueIterable implements Iterable, KMappedMarker {
   public final byte kind;
   public final Object source;

   public ValueIterable(Object source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      byte kind = this.kind;
      Object source = this.source;
      // The source must match the kind, or the cast throws ClassCastException when iterator() is
      // called.
      switch (kind) {
         case 0:
            return new ArrayIterator(LibraryHelpers.asList(((ArrayHolder) source).values));
         case 1:
            Sequence sequenceSource = (Sequence) source;
            return new SequenceIterator(sequenceSource);
         default:
            return new MapIterator((Map) source);
      }
   }
}
