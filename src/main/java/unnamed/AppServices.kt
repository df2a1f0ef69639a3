package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import okhttp3.Interceptor
import okhttp3.Response

/** The sign-in data, on its own data store file. */
class AuthStore(val storage: DataStore<Preferences>)

/** The registration data kept beside the push topics, on the session's data store file. */
class Registry(val storage: DataStore<Preferences>)

/** The server's settings as the app knows them. */
class ServiceConfig

/** How failed calls are tried again. */
class RetryPolicy

/** Reports this device to the server for the session. */
class DeviceInfoReporter(val api: ApiService, val sessionStore: SessionStore, val authStore: AuthStore)

/** The live client's state for the screens, with the API. */
class SessionFlowHolder(val api: ApiService, val state: Flow<*>)

/** Makes the app's requests on its scope. */
class RequestFactory(val api: ApiService, val scope: CoroutineScope)

/** Makes the interceptors of the API's calls. */
class InterceptorFactory(val api: ApiService, val config: ServiceConfig)

/** The account's data for the screens: the registration and the push texts' look-ups. */
class AccountRepositoryImpl(val context: Context, val registry: Registry, val accounts: AccountRepository)

/**
 * Adds the session's credentials to each request: a registered installation's account id as a
 * bearer token; an unregistered one's requests go as they are.
 */
class SessionInterceptor(
    val sessionStore: SessionStore,
    val authStore: AuthStore,
    val config: ServiceConfig,
    val cacheDir: ContextProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val session = sessionStore.session.value as? Registered ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + session.accountId).build())
    }
}

/**
 * The app's file suppliers by tag: the data store files (6 the session's, 0 the API cache's, 2 the
 * sign-in's, 1 the encrypted store's) and the HTTP cache folder (3).
 */
class ContextProvider(val context: Context, val kind: Byte) : () -> File {
    override fun invoke(): File = when (kind.toInt()) {
        6 -> dataStoreFile("session")
        0 -> dataStoreFile("api_cache")
        2 -> dataStoreFile("auth")
        1 -> dataStoreFile("store")
        else -> File(context.cacheDir, "http")
    }

    private fun dataStoreFile(name: String) = File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
}
