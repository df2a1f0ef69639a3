package unnamed

import kotlinx.serialization.json.Json

/** The app's JSON format: fields the app does not know are skipped, so newer servers still parse. */
val appJson = Json { ignoreUnknownKeys = true }

/** A "#RRGGBB" colour; group 1 holds the six hex digits. */
val hexColorRegex = Regex("#([0-9A-Fa-f]{6})")

/** The app's JSON format under the name the session store uses. */
object JsonConfig {
    val json = appJson
}

/** The app's JSON format as Retrofit's converter takes it. */
object JsonDefaults {
    @JvmField
    val json = JsonFormat(appJson)
}
