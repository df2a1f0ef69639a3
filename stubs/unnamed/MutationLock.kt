// Stand-in for Compose foundation's MutatorMutex under the shrinker's names: its Mutator is
// Mutation, currentMutator is current and tryMutateOrCancel is takeOver (private in the library).
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

typealias MutationPriority = MutatePriority

class Mutation(val priority: MutationPriority, val job: Job)

class MutationLock {
    val current = AtomicReference<Mutation?>(null)
    val mutex = Mutex()

    /** Makes [mutation] the current one, cancelling the one it interrupts; throws if that one has a higher priority. */
    fun takeOver(mutation: Mutation) {
        while (true) {
            val old = current.get()
            if (old != null && mutation.priority < old.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (current.compareAndSet(old, mutation)) {
                old?.job?.cancel(CancellationException("Mutation interrupted"))
                return
            }
        }
    }
}
