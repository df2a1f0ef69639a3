/*
 * Keeps this installation's session as one encrypted preferences entry. encodeSession turns a
 * state into JSON, encrypts it with the Tink AEAD and the fixed associated data, then
 * Base64-encodes it; decodeSession reverses those steps. Unregistered is never written: it is the
 * absence of the entry, so clearing and rejections remove the key. The session flow mirrors
 * storage, decoding on every change.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.Instant
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Preferences-backed session store; the stored entry is encrypted JSON in Base64.
 */
class SessionStore(
    val storage: DataStore<Preferences>,
    val cipher: SessionCipher,
    scope: CoroutineScope,
) {
    companion object {
        val KEY_SESSION = stringPreferencesKey("session")
        /**
         * Encryption and decryption must use the same associated data; if it changes, every stored
         * entry fails to decrypt and reads as Unregistered.
         */
        val AEAD_ADDITIONAL_DATA = "com.example.app/session".toByteArray(Charsets.UTF_8)
    }

    /**
     * Holds null until DataStore's first emission, so null means not yet read, which is distinct
     * from Unregistered.
     */
    val session: StateFlow<SessionState?> =
        storage.data
            .map { prefs -> prefs[KEY_SESSION]?.let { decodeSession(it) } ?: Unregistered }
            .stateIn(scope, SharingStarted.Eagerly, null)

    suspend fun clearSession() {
        storage.edit { it.remove(KEY_SESSION) }
    }

    suspend fun loadSession(): SessionState {
        val encrypted = storage.data.first()[KEY_SESSION]
        if (encrypted != null) {
            return decodeSession(encrypted)
        }
        return Unregistered
    }

    /// Stores the state that follows from a rejected registration; other rejections change nothing.
    suspend fun applyRejection(
        accountId: String,
        reason: RegistrationRejection,
    ) {
        val next = when (reason) {
            CodeRotatedRejection -> CodeRotated
            UnregisteredRejection, RevokedRejection -> Unregistered
            else -> return
        }
        storage.edit { prefs ->
            val current = prefs[KEY_SESSION]?.let { decodeSession(it) }
            // The stored entry is read inside the edit, and changes only if it still belongs to
            // accountId; a session registered meanwhile for another account is kept.
            if (current is Registered && current.accountId == accountId) {
                if (next == Unregistered) {
                    prefs.remove(KEY_SESSION)
                } else {
                    prefs[KEY_SESSION] = encodeSession(next)
                }
            }
        }
    }

    fun decodeSession(wrapped: String): SessionState {
        return try {
            // Bad Base64, failed decryption, unreadable JSON, or a registered entry missing
            // accountId or registeredAtMillis all reach the catch and yield Unregistered; an
            // unknown kind also gives Unregistered.
            val data = cipher.aead.decrypt(Base64.getDecoder().decode(wrapped), AEAD_ADDITIONAL_DATA)
            val stored = JsonConfig.json.decodeFromString(StoredSession.serializer(), String(data, Charsets.UTF_8))
            when (stored.kind) {
                "registered" ->
                    Registered(
                        requireNotNull(stored.accountId),
                        stored.displayName ?: "",
                        Instant.ofEpochMilli(requireNotNull(stored.registeredAtMillis)),
                    )

                "code_rotated" -> CodeRotated
                else -> Unregistered
            }
        } catch (e: Exception) {
            Logger.default.warn(e, "stored session unreadable; registering again")
            Unregistered
        }
    }

    fun encodeSession(state: SessionState): String {
        val stored = when (state) {
            is Registered ->
                StoredSession(
                    "registered",
                    state.accountId,
                    state.displayName,
                    state.registeredAt.toEpochMilli(),
                )

            CodeRotated -> StoredSession("code_rotated", null, null, null)

            // Callers must remove KEY_SESSION instead of encoding Unregistered, as clearSession
            // and applyRejection do.
            Unregistered -> error("Unregistered is stored as no entry")
        }
        val plainSession = JsonConfig.json.encodeToString(StoredSession.serializer(), stored).toByteArray(Charsets.UTF_8)
        return Base64.getEncoder().encodeToString(cipher.aead.encrypt(plainSession, AEAD_ADDITIONAL_DATA))
    }

    suspend fun saveSession(session: Registered) {
        // Encrypts before the edit, so an encryption error throws without touching storage.
        val encoded = encodeSession(session)
        storage.edit { it[KEY_SESSION] = encoded }
    }
}
