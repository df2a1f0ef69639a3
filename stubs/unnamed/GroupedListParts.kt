package unnamed

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import java.text.Collator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Stand-ins for the Compose UI, foundation and material3 pieces that composeGroupedList (MapUtils.kt)
// calls under the shrinker's letters; nodes are Android Views, as in the rest of the Compose stand-in.

/** Stand-in for ComposeUiNode's constructor and setters (the node factory; measure policy, locals, key hash, the deactivated-node check and modifier setters). */
object ComposeUiNodeSetters {
    @JvmField
    val nodeConstructor = NodeFactory(ComposeNodes.nodeFactory::create)

    @JvmField
    val setMeasurePolicy: NodeSetter = ComposeNodes.setState

    @JvmField
    val setCompositionLocalMap: NodeSetter = ComposeNodes.setLocalMap

    @JvmField
    val setCompositeKeyHash: NodeSetter = ComposeNodes.setKeyHash

    /** A View is never a deactivated node: nothing to check. */
    @JvmField
    val applyOnDeactivatedNodeAssertion = NodeSetter { _, _ -> }

    @JvmField
    val setModifier: NodeSetter = ComposeNodes.setEffect
}

/** Stand-in for foundation's Arrangement (Top: no space between), RectangleShape and Image. */
object ArrangementShapeAndImage {
    @JvmField
    val top = SpacedArrangement(0f, false, null)

    @JvmField
    val rectangleShape = CardShape(0f)

    /** foundation's Image: painter in an ImageView (the alignment and scale arguments, here null, are the View's own). */
    @JvmStatic
    fun image(painter: Drawable, modifier: Effect, contentDescription: String?, alignment: Any?, alpha: Float, composer: Composer, changed: Int, defaults: Int) {
        val image = Layouts.startNode(::ImageView, modifier, composer) as ImageView
        image.setImageDrawable(painter)
        image.contentDescription = contentDescription
        composer.endNode()
    }
}

/** Stand-in for Compose UI's Alignment as View gravity. */
object GravityAlignments {
    @JvmField
    val start = Gravity.START

    @JvmField
    val topStart = Gravity.TOP or Gravity.START

    @JvmField
    val center = Gravity.CENTER

    @JvmField
    val centerHorizontally = HorizontalAlignment(Gravity.CENTER_HORIZONTAL)

    /** BoxScope.align: modifier, then the node placed by alignment in its box. */
    @JvmStatic
    fun align(modifier: Effect, alignment: Int): Effect = modifier.then(object : ViewModifier() {
        override fun applyTo(view: View) {
            layoutParams(view).gravity = alignment
        }
    })

    @JvmField
    val centerVertically = Gravity.CENTER_VERTICAL
}

/** Stand-in for foundation-layout's size modifiers (fillMaxWidth, height, size and heightIn's minimum). */
object SizeModifiers {
    @JvmField
    val fillMaxWidth = FillElement()

    /** modifier, then height dp high. */
    @JvmStatic
    fun height(modifier: Effect, height: Float): Effect = modifier.then(object : ViewModifier() {
        override fun applyTo(view: View) {
            layoutParams(view).height = Layouts.px(view.context, height)
        }
    })

    /** modifier, then size dp wide and high. */
    @JvmStatic
    fun size(modifier: Effect, size: Float): Effect = modifier.then(object : ViewModifier() {
        override fun applyTo(view: View) {
            layoutParams(view).apply { width = Layouts.px(view.context, size); height = width }
        }
    })

    /** modifier, then at least minHeight dp high (flags is R8's default-argument mask). */
    @JvmStatic
    fun heightIn(modifier: Effect, minHeight: Float, flags: Int): Effect = modifier.then(object : ViewModifier() {
        override fun applyTo(view: View) {
            view.minimumHeight = Layouts.px(view.context, minHeight)
        }
    })
}

/** Stand-in for foundation-layout's FillElement (here fillMaxWidth only). */
class FillElement : ViewModifier() {
    override fun applyTo(view: View) {
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }
}

/** The node's layout parameters, made (wrapping its content) when it has none yet. */
private fun layoutParams(view: View): LinearLayout.LayoutParams {
    if (view.layoutParams == null) {
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }
    return view.layoutParams as LinearLayout.LayoutParams
}

/** Stand-in for a merged semantics lambda; kind 23 marks the node as a heading. */
class HeadingSemanticsLambda(kind: Byte) : UnaryFunction {
    override fun invoke(value: Any?): Any? {
        (value as View).isAccessibilityHeading = true
        return Unit
    }
}

/** Stand-in for foundation's Modifier.toggleable: a tap on the View calls onValueChange with the other value. */
object ToggleableAndHeaderIcon {
    /** The notification explainer's header icon. */
    @JvmStatic
    fun headerIcon(changed: Int, composer: Composer) {
        val icon = Layouts.startNode(::ImageView, EmptyEffect.INSTANCE, composer) as ImageView
        icon.setImageResource(android.R.drawable.ic_popup_reminder)
        composer.endNode()
    }

    @JvmStatic
    fun toggleable(modifier: Effect, value: Boolean, role: Role, onValueChange: UnaryFunction): Effect = modifier.then(object : ViewModifier() {
        override fun applyTo(view: View) {
            view.setOnClickListener { onValueChange.invoke(!value) }
        }
    })
}

/** Stand-in for a merged lambda; kind 1 hands a grouped list's toggled item and its new value to onToggle. */
class ItemToggleLambda(private val onToggle: TwoArgFunction, private val item: Any?, kind: Byte) : UnaryFunction {
    override fun invoke(value: Any?): Any? = onToggle.invoke(item, value)
}

/** Stand-in for a merged class: kotlinx.coroutines' coroutineScope, kotlin's areEqual and compareValues of ints, and material3's Checkbox. */
object CheckboxAndKotlinHelpers {
    /** kotlinx.coroutines' coroutineScope(block), called with the caller's continuation. */
    @JvmStatic
    fun coroutineScope(block: suspend (CoroutineScope) -> Unit, continuation: Continuation<Any?>): Any? =
        suspend { coroutineScope { block(this) } }.startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?) = first == second

    @JvmStatic
    fun compareValues(first: Int, second: Int) = first.compareTo(second)

    /** A CheckBox showing checked; with no onCheckedChange it is not clickable itself (its row is). */
    @JvmStatic
    fun checkbox(checked: Boolean, onCheckedChange: UnaryFunction?, enabled: Boolean, modifier: Effect?, composer: Composer, changed: Int) {
        val box = Layouts.startNode(::CheckBox, modifier ?: EmptyEffect.INSTANCE, composer) as CheckBox
        box.isChecked = checked
        box.isClickable = onCheckedChange != null
        composer.endNode()
    }
}

/** Stand-in for the app's two-line text: the title, with the subtitle under it when there is one. */
object TwoLineText {
    @JvmStatic
    fun show(title: String, subtitle: String?, modifier: Effect?, composer: Composer, changed: Int) {
        Layouts.column(modifier ?: EmptyEffect.INSTANCE, BinaryOperation<Any?, Any?, Any?> { _, _ ->
            Layouts.text(title, null, EmptyEffect.INSTANCE, composer)
            if (subtitle != null) {
                Layouts.text(subtitle, null, EmptyEffect.INSTANCE, composer)
            }
        }, composer)
    }
}

/** Stand-in for a merged class: Compose's DisposableEffect and SideEffect, a dialog's title, the category header text, focus's active child and Hilt's EntryPoints.get. */
object ComposeEffectHelpers {
    /** A dialog's title, in the title style. */
    @JvmStatic
    fun dialogTitle(title: String, composer: Composer, changed: Int) =
        Layouts.text(title, (composer.consume(ThemeColors.themeColorsKey) as TypographySet).titleLarge, EmptyEffect.INSTANCE, composer)

    /** An app composable of unknown content (only a content case that no screen here shows calls it): it emits nothing. */
    @JvmStatic
    fun unknownContent(changed: Int, composer: Composer) {
    }

    /** The header of a category of the grouped list, from the app's strings. */
    @JvmStatic
    fun categoryTitles(composer: Composer) = CategoryTitles(composer.composition.host.context)

    /** Compose's DisposableEffect(key): runs effect when first composed and again when key changes, disposing the last run first. */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: ComposableFunction<Any?, Any?>, composer: Composer) {
        composer.startReplaceableGroup(-1371986847)
        val changed = composer.changed(key)
        if (changed || composer.rememberedValue() === EmptyMarker.INSTANCE) {
            composer.updateRememberedValue(DisposableEffectImpl(effect))
        }
        composer.endReplaceableGroup(false)
    }

    /** Compose's SideEffect: runs effect (after this pass's changes, which the stand-in has made already). */
    @JvmStatic
    fun sideEffect(effect: () -> Any?, composer: Composer) {
        effect()
    }

    /** Hilt's EntryPoints.get: the entry point of type that the application's component is. */
    @JvmStatic
    fun getEntryPoint(type: Class<*>, application: android.app.Application): Any? = type.cast(application)

    /** The focus target directly under node on the path to the active one (focus's activeChild), or null. */
    @JvmStatic
    fun activeChild(node: FocusTargetNode): FocusTargetNode? {
        var child = ComposeUiHelpers.requireOwner(node).focusOwner.getActiveFocusTargetNode() ?: return null
        while (true) {
            val parent = focusAncestors(child).firstOrNull() ?: return null
            if (parent === node) return child
            child = parent
        }
    }

    /** The strings of the grouped list's category headers. */
    class CategoryTitles(private val context: android.content.Context) {
        fun titleOf(category: ItemCategory): String = context.getString(category.title)
    }
}

/** Stand-in for a merged comparator; kind 1 orders selectable items by title under collator. */
class TitleComparator(private val collator: Collator, kind: Byte) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?) =
        collator.compare((first as SelectableItem).title, (second as SelectableItem).title)
}

/** The restart block of composeGroupedList (MapUtils.kt). */
class GroupedListRestartBlock(private val groups: ArrayList<*>, private val selectedIds: Set<*>, private val onToggle: TwoArgFunction, private val changed: Int) :
    BinaryOperation<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        composeGroupedList(groups, selectedIds, onToggle, composer as Composer, Recomposition.updateChangedFlags(changed or 1))
        return Unit
    }
}
