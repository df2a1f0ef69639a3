package unnamed

import androidx.datastore.preferences.core.Preferences

/** Stand-in for androidx.datastore's State: what one read of a data store gave. */
sealed interface OperationResult

/** DataStore's Data state: the preferences read and the store's version when they were read. */
class StoredData(val value: Preferences, val version: Int) : OperationResult

/** DataStore's ReadException state: the read failed with [error] at [version]. */
class FailedResult(val version: Int, val error: Throwable) : OperationResult

/** Stand-in for DataStore's InterProcessCoordinator.getVersion: the store's write count. */
fun interface FailureHandler {
    operator fun invoke(lockHeld: Boolean): Int
}

/** Stand-in for DataStoreImpl.readDataOrHandleCorruption: reads the stored data, stamped with [version]. */
fun interface OperationRunner {
    fun perform(lockHeld: Boolean, version: FailureHandler): OperationResult
}
