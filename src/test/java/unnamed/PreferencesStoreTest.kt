/*
 * Checks a DataStore preferences store opened through StopsSource.create over one fixed file in
 * the app's files directory. Edits must persist across a reopen, and the MutablePreferences given
 * to an edit block must be frozen once the block returns. A read failure must surface as
 * IOException on both read and edit, then clear once the path is usable again. Each openStore call
 * builds a new store over the same file, so a second call sees only what reached the disk.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesStoreTest {
    private val file = File(RuntimeEnvironment.getApplication().filesDir, "datastore/test.preferences_pb")
    private val session = stringPreferencesKey("session")
    private val account = stringPreferencesKey("account")

    /**
     * Each call makes a fresh store on its own Default-dispatcher scope over the same file, so
     * reading from a second store proves the data was written out.
     */
    private fun openStore() = StopsSource.create(CoroutineScope(Dispatchers.Default)) { file }

    @Test
    fun preferencesSurviveARestart() = runBlocking<Unit> {
        val store = openStore()
        store.edit {
            it[session] = "encrypted = 1\nline two"
            it[account] = "a-1"
        }
        // The removal comes in a second edit so the reopened store must also report account as
        // null, showing that removals are persisted and not only dropped in memory.
        store.edit { it.remove(account) }
        assertEquals("encrypted = 1\nline two", store.data.first()[session])

        val restarted = openStore().data.first()
        assertEquals("encrypted = 1\nline two", restarted[session])
        assertNull(restarted[account])
    }

    @Test
    fun preferencesGivenBackToTheStoreAreFrozen() = runBlocking<Unit> {
        lateinit var escaped: MutablePreferences
        openStore().edit { escaped = it; it[session] = "s" }
        // Writing through the captured preferences after edit has returned must throw
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { escaped[session] = "changed later" }
    }

    @Test
    fun aFailedReadUnderTheLockIsReportedAndReadAgainNextTime() = runBlocking<Unit> {
        // A directory created at the store's file path makes every read of it fail with
        // IOException.
        file.mkdirs()
        val store = openStore()
        // assertThrows takes a plain block, so the suspending read is wrapped in its own
        // runBlocking.
        assertThrows(IOException::class.java) { runBlocking { store.data.first() } }
        assertThrows(IOException::class.java) { runBlocking { store.edit { it[session] = "s" } } }

        // Once the directory is gone, the same store reads again and the edit succeeds, so the
        // earlier failure was not kept.
        file.delete()
        store.edit { it[session] = "s" }
        assertEquals("s", openStore().data.first()[session])

        val disk = IOException("disk")
        // With an operation that always throws and a version supplier returning 3, the returned
        // flag is true and the result is a FailedResult holding version 3 and the very exception
        // thrown.
        val (failure, locked) = RetryOperation({ _, _ -> throw disk }, { 3 }, true).invoke()
        assertTrue(locked)
        failure as FailedResult
        assertEquals(3, failure.version)
        assertSame(disk, failure.error)
    }
}
