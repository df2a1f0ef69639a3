package unnamed

import android.app.Application
import com.google.firebase.FirebaseApp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The app: holds the objects that the screens share. */
class StudentApplication : Application() {

    lateinit var bootstrapRepository: BootstrapRepository
    lateinit var httpClient: OkHttpClient
    lateinit var liveClient: WebSocketSessionClient
    lateinit var syncSession: SyncSession
    lateinit var accountRepository: AccountRepository
    lateinit var topicManager: TopicSubscriptionManager

    /** The push role of the merged helper (ProviderFactory's kind 7): topics and push texts. */
    val pushHelper = PushNotificationHelper(7)

    override fun onCreate() {
        super.onCreate()
        httpClient = OkHttpClient.Builder().hostnameVerifier(CertificateHostnameVerifier.INSTANCE).build()
        // The base URL can be pointed at another server (the stand-in in stubs/) with -Dapi.baseUrl.
        val api = Retrofit.Builder()
            .baseUrl(System.getProperty("api.baseUrl", "https://api.app.example/api/v1/"))
            .client(httpClient)
            .addConverterFactory(appJson.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ApiService::class.java)
        bootstrapRepository = BootstrapRepository(api, filesDir, Dispatchers.IO)
        // The app's scope: the live feed and the status poll are shared on it while someone watches.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        liveClient = WebSocketSessionClient(httpClient, api, bootstrapRepository, scope)
        syncSession = SyncSession(liveClient, scope)
        FirebaseApp.initializeApp(this)
        accountRepository = AccountRepository(api, bootstrapRepository)
        val sessionData = StopsSource.create(scope) { File(filesDir, "datastore/session.preferences_pb") }
        val apiCacheData = StopsSource.create(scope) { File(filesDir, "datastore/api_cache.preferences_pb") }
        topicManager = TopicSubscriptionManager(pushHelper, SessionStore(sessionData), ApiCache(apiCacheData), bootstrapRepository, scope)
    }
}
