/*
 * Builds modifier chains, folds them in order, and applies them to a TextView, checking how
 * element nodes are reused. An equal element takes over the previous node without updating it. A
 * changed element updates the same node and resolves its style. A scope element moves its node
 * from the old bring-into-view requester to the new one.
 */
package unnamed

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModifierNodesTest {

    private val body = TextStyleSpec(14f)

    /**
     * Folds left to right, appending each element to a list that starts empty, which yields the
     * chain's elements in order.
     */
    private fun elements(modifier: Effect): List<Any?> =
        modifier.apply(BinaryOperation<Any?, Any?, Any?> { list, element -> (list as List<*>) + element }, emptyList<Any?>()) as List<Any?>

    /**
     * Only the first `size` slots of the backing array are live. Slots past `size` are spare
     * capacity.
     */
    private fun nodes(requester: BringIntoViewRequesterImpl) = requester.modifiers.content.take(requester.modifiers.size)

    @Test
    fun chainsFoldInOrderAndElementsHandTheirNodesOnUntilTheyChange() {
        val first = BringIntoViewRequesterImpl()
        val lines = NodeKey(body, 2, 5)
        val scope = ScopeElement(first)
        val chain = ModifierCompanion.INSTANCE.then(lines).then(EmptyEffect.INSTANCE).then(scope)
        // Adding the empty effect returns the same chain instance.
        assertSame(chain, chain.then(EmptyEffect.INSTANCE))
        // The fold skips EmptyEffect, and a new ScopeElement over the same requester equals
        // `scope`.
        assertEquals(listOf(lines, ScopeElement(first)), elements(chain))
        assertTrue(chain.matches(ComposableFunction<Any?, Any?> { it is ScopeElement }))

        val view = TextView(RuntimeEnvironment.getApplication())
        // Applying sets the line limits on the view and registers the scope element's node with
        // `first`.
        ViewModifier.applyAll(chain, view)
        val node = lines.node as LineLimitNode
        assertEquals(2, view.minLines)
        assertEquals(5, view.maxLines)
        assertEquals(listOf(scope.node), nodes(first))

        // Equal elements take the node over untouched: the style is not resolved again.
        val again = NodeKey(TextStyleSpec(14f), 2, 5)
        assertEquals(lines.hashCode(), again.hashCode())
        ViewModifier.applyAll(again, view)
        assertSame(node, again.node)
        // resolvedStyle is still null here, so the style is only resolved when a node is updated.
        assertNull(node.resolvedStyle)

        // minLines counts: 2 and 3 lines are different elements, and the node takes the new count.
        val taller = NodeKey(body, 3, 5)
        assertNotEquals(again, taller)
        // minLines takes part in both equality and hashCode.
        assertNotEquals(again.hashCode(), taller.hashCode())
        ViewModifier.applyAll(taller, view)
        assertSame(node, taller.node)
        assertEquals(3, view.minLines)
        assertEquals(body, node.resolvedStyle)
        // The update resolves the style and clears needsUpdate.
        assertFalse(node.needsUpdate)

        // A new requester takes the node from the old one.
        val second = BringIntoViewRequesterImpl()
        ViewModifier.applyAll(ScopeElement(second), view)
        // The node leaves `first`'s list when a ScopeElement over `second` is applied.
        assertEquals(emptyList<Any?>(), nodes(first))
        assertEquals(1, nodes(second).size)
    }
}
