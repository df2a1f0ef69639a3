package unnamed

// Stand-ins for the small library pieces that MapOperation's lambdas call.

/** Stand-in for Compose UI's IntrinsicMeasurable: its min and max intrinsic sizes for a given other side. */
interface ZoomCalculator {
    /** minIntrinsicWidth(height). */
    fun scale(height: Int): Int
    /** maxIntrinsicWidth(height). */
    fun offset(height: Int): Int
    /** minIntrinsicHeight(width). */
    fun clamp(width: Int): Int
    /** maxIntrinsicHeight(width). */
    fun round(width: Int): Int
}

/** Stand-in for a parameterless composable whose body the first commit does not hold: it composes nothing. */
object StateRegistry {
    @JvmStatic
    fun register(changed: Int, composer: Composer) {}
}

/** Stand-in for a second parameterless composable whose body the first commit does not hold: it composes nothing. */
object StateUnregistry {
    @JvmStatic
    fun unregister(changed: Int, composer: Composer) {}
}

/** Stand-in for Compose UI's TextUnit, boxed. */
class Dimension(@JvmField val value: Long) {
    companion object {
        /** The size in a packed TextUnit. */
        @JvmStatic
        fun toFloat(value: Long) = TextSizes.toFloat(value)
    }
}

/** Stand-in for kotlin's toList under a grab-bag name. */
object ListUtils {
    /** kotlin's Iterable.toList. */
    @JvmStatic
    fun toList(items: Iterable<*>) = items.toList()
}
