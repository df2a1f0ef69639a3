package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Stand-ins for Compose ui-unit and ui-graphics value-class text that Java cannot call by name.

/** Stand-in for Compose's Dp.toString. */
object DpFormat {
    /** The value as Compose prints a Dp, e.g. "1.0.dp". */
    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()
}

/** Compose's Color.toString of a packed color. */
fun colorText(color: Long): String = Color(color.toULong()).toString()
