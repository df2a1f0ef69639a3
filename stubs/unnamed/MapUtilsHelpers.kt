package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.math.roundToInt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

// Stand-ins for the library helpers that MapUtils.kt's functions call under the shrinker's letters.

/** Stand-in for kotlin's string concatenation helpers. */
object StringConcat {
    @JvmStatic
    fun concat(first: String, second: String) = first + second

    /** A builder that holds the five parts, for more to be appended. */
    @JvmStatic
    fun concatToBuilder(a: String, b: String, c: String, d: String, e: String): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)
}

/** Stand-in for kotlin's string concatenation helpers, gathered into a second class. */
object StringTemplates {
    /** prefix followed by the number. */
    @JvmStatic
    fun appendNumber(value: Int, prefix: String) = prefix + value

    @JvmStatic
    fun concatWithChar(first: String, second: String, last: Char) = first + second + last
}

/** Stand-in for kotlin's getProgressionLastElement: the last value a progression from start by step reaches without passing end. */
object ProgressionUtil {
    @JvmStatic
    fun getProgressionLastElement(start: Int, end: Int, step: Int) = if (start >= end) end else end - Math.floorMod(end - start, step)
}

/** Stand-in for kotlin's roundToInt. */
object ScopeRoundPainterHelpers {
    /** The stop screen's sync: block run in a scope of its own with the container's server status. */
    @JvmStatic
    fun withServerStatus(source: Container, block: suspend (StateFlow<Any>) -> Unit, continuation: Continuation<Any?>): Any? =
        suspend { coroutineScope { block(source.status) } }.startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    fun roundToInt(value: Float) = value.roundToInt()

    /** Compose UI's painterResource: the drawable of id (the image's painter here). */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer): android.graphics.drawable.Drawable =
        (composer.consume(AndroidLocals.localContext) as android.content.Context).getDrawable(id)!!
}

/** Stand-in for navigation's NavArgument: whether it is nullable and has a default value. */
class NavArgument(@JvmField val isNullable: Boolean, @JvmField val isDefaultValuePresent: Boolean)

/** Stand-in for kotlin's Function1. */
fun interface UnaryFunction : ComposableFunction<Any?, Any?> {
    override fun invoke(value: Any?): Any?
}

/** Stand-in for Compose's Color (its packed value; copy with an alpha, and White). */
class ComposeColor(@JvmField val value: Long) {
    companion object {
        @JvmField
        val white: Long = Color.White.value.toLong()

        /** color with its alpha replaced. */
        @JvmStatic
        fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

/** Stand-in for material3's ShapeKeyTokens. */
enum class ShapeKeyTokens { CornerFull }
