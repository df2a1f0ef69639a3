package unnamed

import android.view.View

// Stand-ins for the Compose UI focus system that MapUtils.kt's focus transactions walk, under the
// shrinker's letters: a tree of layout nodes, each with a chain of modifier nodes, some of them focus targets.

/** Stand-in for Compose UI's FocusStateImpl. */
enum class FocusStatus { Active, ActiveParent, Captured, Inactive }

/** Stand-in for Compose UI's CustomDestinationResult. */
enum class CustomDestinationResult { None, Cancelled, Redirected }

/** Stand-in for Compose UI's focus owner (`f` = the active focus target, `i` sets it, `a` the host). */
class FocusOwner {
    private var active: FocusTargetNode? = null

    /** The host View's focus: `C` asks for it, which the host always grants here. */
    @JvmField
    val a = OwnerFocus()

    class OwnerFocus {
        fun C() = true
    }

    fun f() = active

    fun i(node: FocusTargetNode) {
        active = node
    }
}

/** Stand-in for Compose UI's Owner: the root that holds the focus owner. */
class FocusRoot(@JvmField val focusOwner: FocusOwner)

/** Stand-in for Compose UI's NodeChain: its head (`f`) and tail (`e`) modifier nodes. */
class NodeChain(@JvmField val f: ModifierNode, @JvmField val e: ModifierNode)

/** Stand-in for Compose UI's LayoutNode: its modifier nodes (`L`), parent (`w`) and owner. */
class LayoutNode(@JvmField val L: NodeChain, private val parent: LayoutNode?, @JvmField val owner: FocusRoot) {
    fun w() = parent
}

/** Stand-in for Compose UI's DelegatingNode (`v` = its first delegate). */
open class DelegatingModifierNode : ModifierNode() {
    @JvmField
    var v: ModifierNode? = null
}

/** Stand-in for Compose UI's FocusTargetNode: its state (`S0`), the state change callback (`O0`), its focus properties (`P0`) and re-entry guards. */
class FocusTargetNode(@JvmField var layoutNode: LayoutNode?) : ModifierNode() {
    private var state = FocusStatus.Inactive
    private val properties = Properties()

    /** Guards of the exit (`w`) and enter (`x`) callbacks; `u` is set while a custom exit runs. */
    @JvmField
    var w = false

    @JvmField
    var x = false

    @JvmField
    var u = false

    /** Called with the previous and the new state after each change; null for none. */
    @JvmField
    var onFocusChanged: ((FocusStatus, FocusStatus) -> Unit)? = null

    /** Stand-in for FocusProperties: the enter (`j`) and exit (`k`) callbacks, given a request that they may cancel. */
    class Properties {
        @JvmField
        var j: UnaryFunction = UnaryFunction { }

        @JvmField
        var k: UnaryFunction = UnaryFunction { }
    }

    fun S0() = state

    fun P0() = properties

    fun O0(previous: FocusStatus, current: FocusStatus) {
        state = current
        onFocusChanged?.invoke(previous, current)
    }
}

/** Stand-in for Compose UI's CancelIndicatingFocusBoundaryScope: a focus request in a direction; `b` is set when cancelled. */
class CancelIndicatingFocusBoundaryScope(@JvmField val direction: Int) {
    @JvmField
    var b = false
}

/** Stand-in for Compose UI's focus request results' constants (`b` read only for its class's initialisation; `c`, `d` distinct). */
object FocusRequester {
    @JvmField
    val b = Unit

    @JvmField
    val c = Any()

    @JvmField
    val d = Any()
}

/** Stand-in for a merged lambda; kind 5 is the focus grant's read-observed block, which has nothing to refresh here. */
class FocusTargetLambda(private val node: FocusTargetNode, kind: Byte) : () -> Unit {
    override fun invoke() {}
}

/** Stand-in for Compose UI's observeReads: runs block (there are no reads to observe here). */
object ReadObserver {
    @JvmStatic
    fun N(node: ModifierNode, block: () -> Unit) = block()
}

/** The focus targets above node, nearest first, found along the layout nodes' chains. */
internal fun focusAncestors(node: FocusTargetNode): List<FocusTargetNode> {
    val found = ArrayList<FocusTargetNode>()
    var modifierNode = node.k
    var layoutNode = node.layoutNode
    while (layoutNode != null) {
        while (modifierNode != null) {
            if (modifierNode is FocusTargetNode) found.add(modifierNode)
            modifierNode = modifierNode.k
        }
        layoutNode = layoutNode.w()
        modifierNode = layoutNode?.L?.e
    }
    return found
}

/** Stand-in for a merged class of Compose UI helpers: the owner (`T`), layout node (`S`), MutableVector's pop (`M`), and Color from and to ARGB (`j`, `X`). */
object ComposeUiHelpers {
    @JvmStatic
    fun T(node: FocusTargetNode) = node.layoutNode!!.owner

    @JvmStatic
    fun S(node: FocusTargetNode) = node.layoutNode

    /** Removes and returns the last node of stack; null when there is none. */
    @JvmStatic
    fun M(stack: MutableVector?): ModifierNode? {
        if (stack == null || stack.size == 0) return null
        val last = stack.content[--stack.size] as ModifierNode
        stack.content[stack.size] = null
        return last
    }

    @JvmStatic
    fun j(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    @JvmStatic
    fun X(color: Long): Int = Layouts.argb(color)
}

/** Stand-in for foundation-layout's LayoutOrientation. */
enum class LayoutOrientation { Horizontal, Vertical }

/** Stand-in for Compose UI's onFocusChanged element: callback gets whether the View has focus. */
class FocusChangedElement(private val callback: UnaryFunction) : ViewModifier() {
    override fun applyTo(view: View) {
        view.setOnFocusChangeListener { _, hasFocus -> callback.invoke(hasFocus) }
    }
}

/** Stand-in for Compose UI's onFocusEvent element: callback gets whether the View has focus. */
class FocusEventElement(private val callback: UnaryFunction) : ViewModifier() {
    override fun applyTo(view: View) {
        view.setOnFocusChangeListener { _, hasFocus -> callback.invoke(hasFocus) }
    }
}

/** Stand-in for Compose UI's focusProperties element: the View can take focus and callback gets it to set more. */
class FocusPropertiesElement(private val callback: UnaryFunction) : ViewModifier() {
    override fun applyTo(view: View) {
        view.isFocusable = true
        callback.invoke(view)
    }
}
