package unnamed

import java.io.IOException
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import retrofit2.HttpException

/** What the status poll shows before its first result. */
class StatusUiState

/** How often the status is polled; it comes with the bootstrap. */
class StatusPollConfig(val intervalSeconds: Int)

/** The server's status, as the status endpoint sends it; [serverTime] is epoch ms. */
@Serializable
data class StatusSnapshot(val serverTime: Long, val version: String, val inService: Boolean, val runningTrips: Int) {
    fun toDomain() = ServiceStatus(instantOf(serverTime), version, inService, runningTrips)
}

/** The server's status: its clock, its data version, whether today has service and how many buses run. */
data class ServiceStatus(val serverTime: Instant, val version: String, val inService: Boolean, val runningTrips: Int)

/** A status that the poll fetched, and when it arrived. */
data class StatusReceived(val status: StatusSnapshot, val receivedAt: Instant)

/** A change of the poll's error ([PollStatus]) or of the socket's [ConnectionState]. */
data class StatusUpdate(val status: Any)

/** The last poll's error, or null once a poll succeeded. */
data class PollStatus(val error: ApiError?)

/** How a socket session ended. */
sealed interface SessionEnd

/** Closed by either side with the normal close code: the session is over. */
data object SessionEndedNormally : SessionEnd

/** The socket failed or was dropped; [wasOpen] tells whether it had opened first. */
data class SessionFailed(val wasOpen: Boolean) : SessionEnd

/** The steps to wait before reopening a failed socket. */
interface ReconnectBackoff {
    companion object {
        val delays = listOf(1, 2, 5, 10, 30).map { it.seconds }
    }
}

/** A backoff whose steps are lengthened by a random jitter. */
class RandomizedBackoff(val random: Random) : ReconnectBackoff

/**
 * Passes what a live socket reports into [channel]: [Connected] on open, each message decoded
 * (a snapshot as a [VehicleSnapshot]), a [SocketFailed] on failure, and resumes [continuation]
 * with how the session ended.
 */
class SessionSocketListener(
    val channel: SendChannel<Any>,
    val client: WebSocketSessionClient,
    val continuation: CancellableContinuation<SessionEnd>,
) : WebSocketListener() {

    @Volatile
    private var opened = false

    override fun onOpen(webSocket: WebSocket, response: Response) {
        opened = true
        channel.trySendBlocking(StatusUpdate(Connected))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message = try {
            appJson.decodeFromString(BaseMessage.serializer(), text)
        } catch (e: SerializationException) {
            ErrorReporter.instance.reportFormatted(e, "live feed: unreadable message %s", text)
            return
        }
        channel.trySendBlocking(
            if (message is SnapshotMessage) {
                VehicleSnapshot(instantOf(message.serverTime), ArrayList(message.vehicles), ArrayList(message.trips))
            } else {
                message
            }
        )
    }

    /** Answers the server's close. */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        end(if (code == 1000) SessionEndedNormally else SessionFailed(opened))
    }

    /** A refused handshake says why (401, 403, 426); anything else is a broken connection. */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val error = when (response?.code) {
            401 -> AuthRejected
            403 -> AccessRevoked
            426 -> ProtocolUnsupported
            else -> if (t is java.net.UnknownHostException) NetworkUnavailable else SocketBroken(t)
        }
        channel.trySendBlocking(SocketFailed(error))
        end(SessionFailed(opened))
    }

    private fun end(end: SessionEnd) {
        if (continuation.isActive) continuation.resume(end)
    }
}

/** Runs a call to the server, giving [Success] with its value or [Failure] with why it failed. */
suspend fun safeCall(call: suspend () -> Any?): Outcome = try {
    Success(call())
} catch (e: CancellationException) {
    throw e
} catch (e: IOException) {
    Failure(NetworkError(e))
} catch (e: HttpException) {
    Failure(httpError(e.code(), e.response()?.errorBody()?.string(), e.response()?.headers()?.get("Retry-After")))
} catch (e: SerializationException) {
    Failure(ParseError(e))
}

/** The instant of [epochMillis]. */
fun instantOf(epochMillis: Long): Instant = Instant.ofEpochMilli(epochMillis)
