package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Stand-in for androidx.datastore's DataStoreImpl over the preferences file format: keeps the
 * preferences in [file], reads it under the store's lock through RetryOperation, and replaces the
 * file whole on each update.
 */
class PreferencesFileStore(private val file: File) : Binding, OperationRunner {
    private val lock = Mutex()
    private val state = MutableStateFlow<OperationResult?>(null)
    private var version = 0

    override fun getSource(): Source = object : Source {
        override suspend fun collect(collector: FlowCollector<Preferences>) {
            lock.withLock { if (state.value !is StoredData) read() }
            state.filterNotNull().map { current ->
                when (current) {
                    is FailedResult -> throw current.error
                    is StoredData -> current.value
                }
            }.collect(collector)
        }
    }

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences = lock.withLock {
        val current = when (val stored = state.value as? StoredData ?: read()) {
            is FailedResult -> throw stored.error
            is StoredData -> stored.value
        }
        // Unlike DataStore, which skips the write when the transform returns data equal to the
        // current data, this stub writes the file and bumps the version on every update.
        val next = transform(current)
        withContext(Dispatchers.IO) {
            file.parentFile?.mkdirs()
            val scratch = File(file.path + ".tmp")
            // The scratch file is not synced before the rename, unlike DataStore, which syncs its
            // descriptor after writing.
            scratch.outputStream().use { PreferencesSerializer.writeTo(next, it) }
            if (!scratch.renameTo(file)) throw IOException("could not replace $file")
        }
        version++
        state.value = StoredData(next, version)
        next
    }

    override fun perform(lockHeld: Boolean, version: FailureHandler): OperationResult {
        val read = if (file.exists()) {
            file.inputStream().use(PreferencesSerializer::readFrom)
        } else {
            MutablePreferences(mutableMapOf()).apply { freeze() }
        }
        return StoredData(read, version(lockHeld))
    }

    /** Reads the file with the lock held; a failed read is kept as the state until the next read. */
    private suspend fun read(): OperationResult {
        val result = withContext(Dispatchers.IO) { RetryOperation(this@PreferencesFileStore, { version }, true).invoke().first }
        state.value = result
        return result
    }
}
