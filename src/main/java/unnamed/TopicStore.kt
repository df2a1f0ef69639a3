/*
 * Keeps the subscribed topics as one newline-joined string preference. Adding or removing reads
 * the current string inside a DataStore edit, decodes it to a set, changes one topic and writes it
 * back.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/** The push topics this installation is subscribed to, kept in the session's data store (one topic a line). */
class TopicStore(private val storage: DataStore<Preferences>) {

    suspend fun loadTopics(): Set<String> = decode(storage.data.first()[KEY_TOPICS])

    suspend fun addTopic(topic: String) {
        // Doing the read inside edit makes it one atomic update; adding a topic that is already
        // present writes the same set.
        storage.edit { it[KEY_TOPICS] = (decode(it[KEY_TOPICS]) + topic).joinToString("\n") }
    }

    suspend fun removeTopic(topic: String) {
        storage.edit { it[KEY_TOPICS] = (decode(it[KEY_TOPICS]) - topic).joinToString("\n") }
    }

    private fun decode(stored: String?): Set<String> = stored?.split("\n")?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()

    companion object {
        val KEY_TOPICS = stringPreferencesKey("push_topics")
    }
}
