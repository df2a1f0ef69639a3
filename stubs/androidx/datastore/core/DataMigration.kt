package androidx.datastore.core

/** Stand-in for androidx.datastore's DataMigration: moves data into the store before its first read. */
interface DataMigration<T> {
    suspend fun shouldMigrate(currentData: T): Boolean

    suspend fun migrate(currentData: T): T

    suspend fun cleanUp()
}
