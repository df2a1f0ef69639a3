package unnamed

// Stand-ins for the iterators of kotlin's asIterable family and sequences; each hands on to kotlin's own.

/** Iterates a list made over an array (ValueIterable kind 0). */
class ArrayIterator(list: List<Any?>) : Iterator<Any?> by list.iterator()

/** Iterates a sequence (ValueIterable kind 1). */
class SequenceIterator(sequence: Sequence<Any?>) : Iterator<Any?> by sequence.iterator()

/** Iterates a map's entries (ValueIterable's other kinds). */
class MapIterator(map: Map<Any?, Any?>) : Iterator<Map.Entry<Any?, Any?>> by map.entries.iterator()

/** Stand-in for kotlin.sequences' DistinctSequence iterator (MappedIterable kind 0): items whose key is new. */
@Suppress("UNCHECKED_CAST")
class KindZeroIterator(sequence: MappedIterable) :
    Iterator<Any?> by (sequence.source as Sequence<Any?>).distinctBy(sequence.transform as (Any?) -> Any?).iterator()

/** Stand-in for kotlin.sequences' TransformingSequence iterator (MappedIterable kind 1): each item transformed. */
@Suppress("UNCHECKED_CAST")
class KindOneIterator(sequence: MappedIterable) :
    Iterator<Any?> by (sequence.source as Sequence<Any?>).map(sequence.transform as (Any?) -> Any?).iterator()
