package unnamed

import java.io.IOException
import java.time.Duration

/** The result of a call to the server: [Success] with its value or [Failure] with its error. */
sealed interface Outcome

class Success(@JvmField val value: Any?) : Outcome

class Failure(@JvmField val error: ApiError) : Outcome

/** Why a call failed. */
sealed class ApiError

/** The server could not be reached or the connection broke. */
data class NetworkError(@JvmField val cause: IOException) : ApiError()

/** The server answered with a body that the app cannot read. */
data class ParseError(@JvmField val cause: Exception) : ApiError()

/** The server answered with a non-2xx status; [retryAfter] is set when it asked to wait. */
data class HttpError(@JvmField val code: Int, @JvmField val body: String?, @JvmField val retryAfter: Duration?) : ApiError()

/** Builds an [HttpError], reading a Retry-After header given in seconds. */
fun httpError(code: Int, body: String?, retryAfter: String?): HttpError =
    HttpError(code, body, retryAfter?.trim()?.toLongOrNull()?.let { Duration.ofSeconds(it) })
