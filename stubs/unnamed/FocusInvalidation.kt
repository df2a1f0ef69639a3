package unnamed

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.collection.MutableScatterSet

// Stand-ins for the Compose UI focus invalidation that ActionRunner's kind 3 runs (FocusStatus is FocusParts.kt's).

/** Stand-in for Compose UI's Modifier.Node as the focus invalidation walks it. */
open class TreeNode {
    @JvmField var kindSet = 0
    @JvmField var aggregateChildKindSet = 0
    @JvmField var parent: TreeNode? = null
    @JvmField var isAttached = false
}

/** Stand-in for Compose UI's NodeChain: its head and tail modifier nodes. */
class NodeList(@JvmField val head: TreeNode, @JvmField val tail: TreeNode)

/** Stand-in for Compose UI's LayoutNode: its modifier nodes and parent. */
class HostNode(@JvmField val nodes: NodeList?, private val parent: HostNode?) {
    fun parentNode() = parent
}

/** Stand-in for Compose UI's FocusTargetNode on its layout node [host]. */
class FocusTarget(@JvmField val host: HostNode, private var state: FocusStatus) : TreeNode() {
    @JvmField val node: TreeNode = this

    fun getFocusState() = state

    /** Sets the state ([invalidateFocus] re-reads the focus properties, which are fixed here). */
    fun setFocusState(value: FocusStatus) {
        state = value
    }

    fun invalidateFocus() {}

    companion object {
        /** The focus state of [target]. */
        @JvmStatic
        fun resolve(target: FocusTarget) = target.getFocusState()
    }
}

/** Stand-in for Compose UI's FocusEventModifierNode. */
fun interface FocusEventListener {
    fun onFocusEvent(status: FocusStatus)
}

/** A holder of the focus target whose state is fetched. */
class FocusHolder(@JvmField val target: FocusTarget)

/** Stand-in for Compose UI's FocusOwnerImpl: its root target and the active one. */
class FocusCoordinator(@JvmField val root: FocusTarget) {
    @JvmField var active: FocusTarget? = null

    fun getActiveTarget() = active

    fun clearFocus() {
        active = null
        root.setFocusState(FocusStatus.Inactive)
    }
}

/** Stand-in for Compose UI's FocusInvalidationManager: the queued targets and event nodes. */
class FocusInvalidator(@JvmField val coordinator: FocusCoordinator) {
    @JvmField val targets = MutableScatterSet<Any>()
    @JvmField val eventNodes = MutableScatterSet<Any>()
    @JvmField var scheduled = false
}

/** Stand-in for Compose UI's requireLayoutNode. */
object NodeUtils {
    @JvmStatic
    fun requireHost(target: FocusTarget) = target.host
}

/** Stand-in for androidx.core's ContentCaptureSessionCompat: a session and its View. */
class ContentCaptureSessionCompat(@JvmField val session: ContentCaptureSession, @JvmField val view: View)

/** Stand-in for androidx.core's ViewCompat content capture call of API 30. */
object ContentCaptureApi30 {
    @JvmStatic
    fun prepare(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}

/** Stand-in for androidx.core's ViewCompat content capture call of API 29. */
object ContentCaptureHelper {
    @JvmStatic
    fun getSession(view: View): ContentCaptureSession? = view.contentCaptureSession
}
