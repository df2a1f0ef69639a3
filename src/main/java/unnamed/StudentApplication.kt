package unnamed

import android.app.Application
import com.google.crypto.tink.Aead
import com.google.crypto.tink.RegistryConfiguration
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.proto.AesGcmKeyFormat
import com.google.crypto.tink.subtle.Hex
import com.google.firebase.FirebaseApp
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The app: holds the objects that the screens share. */
class StudentApplication : Application(), ContainerOwner {

    lateinit var api: ApiService
    lateinit var bootstrapRepository: BootstrapRepository
    lateinit var httpClient: OkHttpClient
    lateinit var liveClient: WebSocketSessionClient
    lateinit var syncSession: SyncSession
    lateinit var tripRepository: TripRepository
    lateinit var liveRepository: LiveRepository

    /** The student's favourites and alerts. */
    val syncService = SyncService()
    lateinit var accountRepository: AccountRepository
    lateinit var topicManager: TopicSubscriptionManager
    lateinit var sessionStore: SessionStore2
    lateinit var registrar: SessionRegistrar

    /** Play's update manager (a stand-in here) and the launcher of its update flow. */
    val updateManager by lazy { hu4(this) }
    val updateLauncher by lazy { AppUpdateLauncher(updateManager) }

    /** The push role of the merged helper (ProviderFactory's kind 7): topics and push texts. */
    val pushHelper = PushNotificationHelper(7)

    /** What the screens' effects reach through CompositionLocals.localProvider. */
    private val appContainer by lazy { Container(liveClient.status) }

    override fun container() = appContainer

    override fun onCreate() {
        super.onCreate()
        httpClient = OkHttpClient.Builder().hostnameVerifier(CertificateHostnameVerifier.INSTANCE).build()
        // The base URL can be pointed at another server (the stand-in in stubs/) with -Dapi.baseUrl.
        api = Retrofit.Builder()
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
        tripRepository = TripRepository(api, bootstrapRepository)
        liveRepository = LiveRepository(bootstrapRepository, syncSession)
        FirebaseApp.initializeApp(this)
        accountRepository = AccountRepository(api, bootstrapRepository)
        val sessionData = StopsSource.create(scope) { File(filesDir, "datastore/session.preferences_pb") }
        val apiCacheData = StopsSource.create(scope) { File(filesDir, "datastore/api_cache.preferences_pb") }
        topicManager = TopicSubscriptionManager(pushHelper, SessionStore(sessionData), ApiCache(apiCacheData), bootstrapRepository, scope)
        val storeData = StopsSource.create(scope) { File(filesDir, "datastore/store.preferences_pb") }
        sessionStore = SessionStore2(storeData, openSessionCipher(), scope)
        val installation = getSharedPreferences("installation", 0)
        val installationId = installation.getString("id", null)
            ?: UUID.randomUUID().toString().also { installation.edit().putString("id", it).apply() }
        registrar = SessionRegistrar(api, sessionStore, installationId)
        // A registered installation gets the school's notices; any other state gets no pushes.
        scope.launch {
            sessionStore.session.filterNotNull().collect { state ->
                topicManager.syncSubscriptions(if (state is Registered) setOf("notices") else emptySet())
            }
        }
    }

    /** The session's AEAD from its keyset, made and stored encrypted under the device key on first use (as ProviderFactory's case 11). */
    private fun openSessionCipher(): SessionCipher {
        AeadConfig.register()
        val builder = KeysetManagerBuilder()
        builder.context = this
        builder.keysetName = "session_keyset"
        builder.prefFileName = "session_keyset_prefs"
        val format = AesGcmKeyFormat.newBuilder().setKeySize(32).build().toByteArray()
        builder.masterKey = KeyWrapper(lm.v("type.googleapis.com/google.crypto.tink.AesGcmKey", g6.G, format))
        builder.masterKeyUri = "android-keystore://schoolbus_student_session"
        val stored = getSharedPreferences("session_keyset_prefs", 0).getString("session_keyset", null)
        if (stored == null) {
            builder.masterAead = builder.readOrGenerateMasterKey()
            builder.keysetManager = builder.generateKeyset()
        } else {
            builder.keysetManager = builder.decryptKeyset(Hex.decode(stored))
        }
        val handle = NotificationParams(builder).getKeysetHandle().handle
        return SessionCipher(handle.getPrimitive(RegistryConfiguration.get(), Aead::class.java))
    }
}
