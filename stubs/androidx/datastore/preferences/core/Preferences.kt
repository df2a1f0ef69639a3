package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore
import java.io.InputStream
import java.io.OutputStream
import java.util.Properties

/** Stand-in for androidx.datastore's Preferences: values by typed key. */
abstract class Preferences {
    /** A preference's name; keys of the same name are equal. */
    data class Key<T>(val name: String)

    abstract operator fun <T> get(key: Key<T>): T?

    abstract fun asMap(): Map<Key<*>, Any>

    fun toMutablePreferences(): MutablePreferences = MutablePreferences(asMap().toMutableMap())
}

/** Preferences that an edit may change until the data store freezes them. */
class MutablePreferences(private val values: MutableMap<Key<*>, Any>) : Preferences() {
    private var frozen = false

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return values[key] as T?
    }

    override fun asMap(): Map<Key<*>, Any> = values.toMap()

    operator fun <T> set(key: Key<T>, value: T) {
        checkNotFrozen()
        if (value == null) values.remove(key) else values[key] = value
    }

    fun <T> remove(key: Key<T>): T? {
        checkNotFrozen()
        @Suppress("UNCHECKED_CAST")
        return values.remove(key) as T?
    }

    fun freeze() {
        frozen = true
    }

    private fun checkNotFrozen() = check(!frozen) { "Preferences given back to the data store can no longer change" }
}

fun stringPreferencesKey(name: String): Preferences.Key<String> = Preferences.Key(name)

/** Changes the stored preferences in one atomic update. */
suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    updateData { it.toMutablePreferences().apply { transform(this) } }

/** Stand-in for androidx.datastore's preferences file format: string preferences as a properties file. */
object PreferencesSerializer {
    fun readFrom(input: InputStream): Preferences {
        val stored = Properties().apply { load(input) }
        val values = stored.stringPropertyNames().associateTo(mutableMapOf<Preferences.Key<*>, Any>()) {
            stringPreferencesKey(it) to stored.getProperty(it)
        }
        return MutablePreferences(values).apply { freeze() }
    }

    fun writeTo(preferences: Preferences, output: OutputStream) {
        val stored = Properties()
        preferences.asMap().forEach { (key, value) -> stored.setProperty(key.name, value.toString()) }
        stored.store(output, null)
    }
}
