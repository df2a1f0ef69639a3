package unnamed

// Stand-ins for kotlin.sequences' asSequence, FilteringSequence and its iterator, handing on to kotlin's own.

/** Stand-in for Iterable.asSequence (kind 0). */
@Suppress("UNUSED_PARAMETER")
class IterableSequence(private val items: Iterable<Any?>, kind: Byte) : Sequence<Any?> {
    override fun iterator() = items.iterator()
}

/** Stand-in for kotlin's FilteringSequence: items whose [predicate] answers [sendWhen]. */
class FilteredSequence(val source: Sequence<Any?>, val sendWhen: Boolean, val predicate: ComposableFunction<Any?, Boolean>) : Sequence<Any?> {
    override fun iterator() = source.filter { predicate.invoke(it) == sendWhen }.iterator()
}

/** Stand-in for FilteringSequence's iterator. */
class FilteredIterator(sequence: FilteredSequence) : Iterator<Any?> by sequence.iterator()
