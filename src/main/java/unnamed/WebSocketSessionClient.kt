package unnamed

import java.time.Clock
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request

/// Polls the status endpoint and keeps a WebSocket to the gateway open, reconnecting with backoff.
class WebSocketSessionClient(
    val httpClient: OkHttpClient,
    val apiService: ApiService,
    val registry: BootstrapRepository,
    val scope: CoroutineScope,
) {
    val clock: Clock = Clock.systemUTC()

    val backoff: ReconnectBackoff = RandomizedBackoff(Random.Default)

    /**
     * Polling starts with the first subscriber and continues for 5 seconds after the last one
     * leaves. Until the first result arrives, readers see StatusUiState().
     */
    val status: StateFlow<Any> =
        channelFlow<Any> { pollStatus(registry.pollConfig(), this) }
            .stateIn(scope, SharingStarted.WhileSubscribed(5000), StatusUiState())

    /**
     * Up to 64 messages can wait for slow collectors before emit suspends.
     */
    val outbound = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /**
     * The socket opens with the first subscriber and is cancelled as soon as the last one leaves.
     * With no replay, late subscribers miss earlier messages.
     */
    val incoming: SharedFlow<Any> =
        channelFlow<Any> { connect(registry.socketUrl(), this) }
            .shareIn(scope, SharingStarted.WhileSubscribed(), 0)

    /// Fetches the status, reports the outcome, waits the configured interval and repeats.
    suspend fun pollStatus(config: StatusPollConfig, channel: SendChannel<Any>) {
        while (true) {
            when (val result = safeCall { apiService.fetchStatus() }) {
                is Success -> {
                    channel.send(StatusReceived(result.value as StatusSnapshot, clock.instant()))
                    // A success also sends a cleared error, so an earlier failure stops showing.
                    channel.send(StatusUpdate(PollStatus(null)))
                }
                is Failure -> channel.send(StatusUpdate(PollStatus(result.error)))
            }
            // The interval starts after each fetch ends, whatever its result, so fetches never
            // overlap.
            delay(config.intervalSeconds.toDuration(DurationUnit.SECONDS))
        }
    }

    /// Opens the socket and waits for it to end; a failed socket is reopened after a backoff,
    /// a normally ended one stops the loop.
    suspend fun connect(url: String, channel: SendChannel<Any>) {
        var attempt = 0
        while (true) {
            // This suspends until the listener resumes with how the session ended.
            val end = suspendCancellableCoroutine<SessionEnd> { continuation ->
                val listener = SessionSocketListener(channel, this, continuation)
                val webSocket = httpClient.newWebSocket(Request.Builder().url(url).build(), listener)
                // Cancelling the collector closes the socket, so no socket outlives its
                // subscribers.
                continuation.invokeOnCancellation { webSocket.cancel() }
            }
            when (end) {
                SessionEndedNormally -> {
                    channel.send(StatusUpdate(Disconnected))
                    return
                }
                is SessionFailed -> {
                    channel.send(StatusUpdate(Reconnecting(null)))
                    // A socket that had been open starts the backoff again from the first step.
                    val step = if (end.wasOpen) 0 else attempt
                    // Failures before any open go to steps 0, 1, 2. A failure after an open goes
                    // to step 0, and the next goes to step 1.
                    attempt = step + 1
                    val backoff = this.backoff as RandomizedBackoff
                    val delays = ReconnectBackoff.delays
                    // Attempts past the end of the table keep reusing the last delay.
                    val base = delays[step.coerceIn(0, delays.lastIndex)]
                    // The base step is extended by a millisecond count from backoff.random.
                    delay(base + backoff.random.nextJitterMillis().toDuration(DurationUnit.MILLISECONDS))
                }
            }
        }
    }
}
