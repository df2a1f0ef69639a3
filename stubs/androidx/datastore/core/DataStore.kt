package androidx.datastore.core

import kotlinx.coroutines.flow.Flow

/** Stand-in for androidx.datastore's DataStore: a flow of the stored value and atomic updates of it. */
interface DataStore<T> {
    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}
