package unnamed

import android.view.View

// Stand-ins for the Compose UI focus system that MapUtils.kt's focus transactions walk, under the
// shrinker's letters: a tree of layout nodes, each with a chain of modifier nodes, some of them focus targets.

/** Stand-in for Compose UI's FocusStateImpl. */
enum class FocusStatus { Active, ActiveParent, Captured, Inactive }

/** Stand-in for Compose UI's CustomDestinationResult. */
enum class CustomDestinationResult { None, Cancelled, Redirected }

/** Stand-in for Compose UI's focus owner: the active focus target and the host's focus. */
class FocusOwner {
    private var active: FocusTargetNode? = null

    /** The host View's focus: requestOwnerFocus asks for it, which the host always grants here. */
    @JvmField
    val platformFocusOwner = OwnerFocus()

    class OwnerFocus {
        fun requestOwnerFocus() = true
    }

    fun getActiveFocusTargetNode() = active

    fun setActiveFocusTargetNode(node: FocusTargetNode) {
        active = node
    }
}

/** Stand-in for Compose UI's Owner: the root that holds the focus owner. */
class FocusRoot(@JvmField val focusOwner: FocusOwner)

/** Stand-in for Compose UI's NodeChain: its head and tail modifier nodes. */
class NodeChain(@JvmField val head: ModifierNode, @JvmField val tail: ModifierNode)

/** Stand-in for Compose UI's LayoutNode: its modifier nodes, parent and owner. */
class LayoutNode(@JvmField val nodes: NodeChain, private val parent: LayoutNode?, @JvmField val owner: FocusRoot) {
    fun parentNode() = parent
}

/** Stand-in for Compose UI's DelegatingNode (`delegate` = its first delegate). */
open class DelegatingModifierNode : ModifierNode() {
    @JvmField
    var delegate: ModifierNode? = null
}

/** Stand-in for Compose UI's FocusTargetNode: its state, the state change callback (dispatchFocusCallbacks), its focus properties and re-entry guards. */
class FocusTargetNode(@JvmField var layoutNode: LayoutNode?) : ModifierNode() {
    private var state = FocusStatus.Inactive
    private val properties = Properties()

    /** Guards of the exit and enter callbacks; isInteropViewHost marks a node that hosts an Android View (none here). */
    @JvmField
    var isProcessingCustomExit = false

    @JvmField
    var isProcessingCustomEnter = false

    @JvmField
    var isInteropViewHost = false

    /** Called with the previous and the new state after each change; null for none. */
    @JvmField
    var onFocusChanged: ((FocusStatus, FocusStatus) -> Unit)? = null

    /** Stand-in for FocusProperties: the enter and exit callbacks, given a request that they may cancel. */
    class Properties {
        @JvmField
        var onEnter: UnaryFunction = UnaryFunction { }

        @JvmField
        var onExit: UnaryFunction = UnaryFunction { }
    }

    fun getFocusState() = state

    fun fetchFocusProperties() = properties

    fun dispatchFocusCallbacks(previous: FocusStatus, current: FocusStatus) {
        state = current
        onFocusChanged?.invoke(previous, current)
    }
}

/** Stand-in for Compose UI's CancelIndicatingFocusBoundaryScope: a focus request in a direction; `isCanceled` is set when cancelled. */
class CancelIndicatingFocusBoundaryScope(@JvmField val direction: Int) {
    @JvmField
    var isCanceled = false
}

/** Stand-in for Compose UI's focus request results' constants (`Companion` read only for its class's initialisation; `Cancel`, `Redirect` distinct). */
object FocusRequester {
    @JvmField
    val Companion = Unit

    @JvmField
    val Cancel = Any()

    @JvmField
    val Redirect = Any()
}

/** Stand-in for a merged lambda; kind 5 is the focus grant's read-observed block, which has nothing to refresh here. */
class FocusTargetLambda(private val node: FocusTargetNode, kind: Byte) : () -> Unit {
    override fun invoke() {}
}

/** Stand-in for Compose UI's observeReads: runs block (there are no reads to observe here). */
object ReadObserver {
    @JvmStatic
    fun observeReads(node: ModifierNode, block: () -> Unit) = block()
}

/** The focus targets above node, nearest first, found along the layout nodes' chains. */
internal fun focusAncestors(node: FocusTargetNode): List<FocusTargetNode> {
    val found = ArrayList<FocusTargetNode>()
    var modifierNode = node.parent
    var layoutNode = node.layoutNode
    while (layoutNode != null) {
        while (modifierNode != null) {
            if (modifierNode is FocusTargetNode) found.add(modifierNode)
            modifierNode = modifierNode.parent
        }
        layoutNode = layoutNode.parentNode()
        modifierNode = layoutNode?.nodes?.tail
    }
    return found
}

/** Stand-in for a merged class of Compose UI helpers: the owner, layout node, MutableVector's pop, and Color from and to ARGB. */
object ComposeUiHelpers {
    @JvmStatic
    fun requireOwner(node: FocusTargetNode) = node.layoutNode!!.owner

    @JvmStatic
    fun requireLayoutNode(node: FocusTargetNode) = node.layoutNode

    /** Removes and returns the last node of stack; null when there is none. */
    @JvmStatic
    fun pop(stack: MutableVector?): ModifierNode? {
        if (stack == null || stack.size == 0) return null
        val last = stack.content[--stack.size] as ModifierNode
        stack.content[stack.size] = null
        return last
    }

    @JvmStatic
    fun fromArgb(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    @JvmStatic
    fun toArgb(color: Long): Int = Layouts.argb(color)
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
