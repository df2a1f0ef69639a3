package unnamed

import java.time.Instant
import retrofit2.HttpException

/** Registers this installation with the school's access code, and renews the session, through the server. */
class SessionRegistrar(
    private val api: ApiService,
    private val store: SessionStore,
    private val installationId: String,
) {
    /** Registers with [accessCode]; a code the server refuses (403) gives false and changes nothing. */
    suspend fun register(accessCode: String): Boolean {
        val session = try {
            api.register(RegisterRequest(3, accessCode, installationId, null, null))
        } catch (e: HttpException) {
            if (e.code() == 403) return false
            throw e
        }
        store.saveSession(Registered(session.accountId, session.displayName, Instant.now()))
        return true
    }

    /** Renews a registered session; an account the server no longer knows (401) becomes unregistered. */
    suspend fun renew() {
        val current = store.loadSession() as? Registered ?: return
        try {
            val session = api.renew(current.accountId, RenewRequest())
            store.saveSession(current.copy(displayName = session.displayName))
        } catch (e: HttpException) {
            if (e.code() != 401) throw e
            store.applyRejection(current.accountId, UnregisteredRejection)
        }
    }
}
