package unnamed

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

// Stand-ins for the Compose UI, foundation and material3 pieces that ScreenContentLambda calls under
// the shrinker's letters; nodes are Android Views, as in the rest of the Compose stand-in.

/** Stand-in for kotlin's Function3: a content lambda taking its scope, the composer and the changed flags. */
interface ScopedContentFunction {
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any?
}

/** Stand-in for a shrunk content scope whose field is a colour (a packed Compose Color). */
class ColorStripScope(@JvmField val color: Long)

/** Stand-in for foundation-layout's ColumnScope. */
interface ColumnScope

/** Stand-in for foundation-layout's Box pieces (an empty Box and the box measure policy). */
object BoxKt {
    @JvmStatic
    fun box(modifier: Effect, composer: Composer, changed: Int) {
        Layouts.startNode(::View, modifier, composer)
        composer.endNode()
    }

    /** Children stacked, each placed by alignment (a View gravity) unless it aligns itself. */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Int, propagateMinConstraints: Boolean) = ClientState { node ->
        node.orientation = LinearLayout.VERTICAL
        node.gravity = alignment
    }
}

/** Stand-in for the app's dimensions (dp): a colour strip's height and the space above and below it. */
object StripDimens {
    @JvmField
    val stripHeight = 4f

    @JvmField
    val stripSpacing = 8f
}

/** Stand-in for Compose UI's Alignment.Horizontal, as a View gravity. */
class HorizontalAlignment(@JvmField val gravity: Int)

/** Stand-in for foundation-layout's HorizontalAlignElement (ColumnScope.align): the node placed across its column by alignment. */
class HorizontalAlignElement(private val alignment: HorizontalAlignment) : ViewModifier() {
    override fun applyTo(view: View) {
        (view.layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(-2, -2).also { view.layoutParams = it }).gravity = alignment.gravity
    }
}

/** Stand-in for foundation's RoundedCornerShape(dp). */
object RoundedCornerShapeKt {
    @JvmStatic
    fun roundedCornerShape(radius: Float) = CardShape(radius)
}

/** Stand-in for ResourcesCompat's per-thread TypedValue, left behind by an inlined getColor. */
object ResourcesCompat {
    @JvmField
    val tempTypedValue = ThreadLocal<TypedValue>()
}

/** Stand-in for Compose UI's TextAlign (3 = Center). */
class TextAlign(@JvmField val value: Int)

/** Stand-in for the app's message line: a text in the body style, padded. */
object MessageLine {
    @JvmStatic
    fun show(text: String, composer: Composer, changed: Int) = Layouts.text(
        text, (composer.consume(ThemeColors.themeColorsKey) as TypographySet).bodyMedium, Modifiers.padding(EmptyEffect.INSTANCE, 16f, 8f), composer,
    )
}

/** Stand-in for material3's CircularProgressIndicator: an indeterminate ProgressBar. */
object ProgressIndicatorKt {
    @JvmStatic
    fun circularProgressIndicator(modifier: Effect, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, defaults: Int) {
        Layouts.startNode(::ProgressBar, modifier, composer)
        composer.endNode()
    }
}
