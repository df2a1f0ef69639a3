package unnamed

import com.google.crypto.tink.Aead
import java.time.Instant
import kotlinx.serialization.Serializable

/** The session's Tink AEAD, from the session keyset. */
class SessionCipher(val aead: Aead)

/** This installation's registration. */
sealed class SessionState

/** Registered to [accountId] since [registeredAt]. */
data class Registered(val accountId: String, val displayName: String, val registeredAt: Instant) : SessionState()

/** The school changed its access code: register again with the new one. */
data object CodeRotated : SessionState()

data object Unregistered : SessionState()

/** Why the server refused a registered session. */
sealed class RegistrationRejection

data object CodeRotatedRejection : RegistrationRejection()

data object UnregisteredRejection : RegistrationRejection()

data object RevokedRejection : RegistrationRejection()

/** The stored form of a session; [kind] is "registered" or "code_rotated". */
@Serializable
data class StoredSession(val kind: String, val accountId: String?, val displayName: String?, val registeredAtMillis: Long?)
