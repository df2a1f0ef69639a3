package unnamed

import android.app.Application
import com.google.firebase.FirebaseApp
import java.util.UUID
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/** The app: holds the objects that the screens share, from its DI component (ProviderFactory's codes). */
class StudentApplication : Application(), ContainerOwner {

    /** The singleton component; built again on each onCreate. */
    lateinit var component: ComponentRegistry

    val api get() = component.apiService.get() as ApiService
    val bootstrapRepository get() = component.bootstrapRepository.get() as BootstrapRepository
    val httpClient get() = component.retrofitClient.get() as OkHttpClient
    val liveClient get() = component.webSocketClient.get() as WebSocketSessionClient
    val accountRepository get() = component.accountRepository.get() as AccountRepository
    val topicManager get() = component.topicSubscriptionManager.get() as TopicSubscriptionManager
    val sessionStore get() = component.sessionStore.get() as SessionStore
    val updateLauncher get() = component.appUpdateLauncher.get() as AppUpdateLauncher

    /** Play's update manager (a stand-in here) behind the launcher. */
    val updateManager get() = updateLauncher.updateTask

    /** The push role of the merged helper (ProviderFactory's kind 7): topics and push texts. */
    val pushHelper get() = topicManager.store!!

    lateinit var syncSession: SyncSession
    lateinit var tripRepository: TripRepository
    lateinit var liveRepository: LiveRepository

    /** The student's favourites and alerts, kept in the session's data store. */
    lateinit var syncService: SyncService
    lateinit var registrar: SessionRegistrar

    /** What the screens' effects reach through CompositionLocals.localProvider. */
    private lateinit var appContainer: Container

    override fun container() = appContainer

    override fun onCreate() {
        super.onCreate()
        component = ComponentRegistry(AppConfig(this))
        appContainer = Container(liveClient.status)
        // The app's scope: the live feed and the status poll are shared on it while someone watches.
        val scope = component.clientHolder.get() as ClientHolder
        syncSession = SyncSession(liveClient, scope)
        tripRepository = TripRepository(api, bootstrapRepository)
        liveRepository = LiveRepository(bootstrapRepository, syncSession)
        FirebaseApp.initializeApp(this)
        val installation = getSharedPreferences("installation", 0)
        val installationId = installation.getString("id", null)
            ?: UUID.randomUUID().toString().also { installation.edit().putString("id", it).apply() }
        registrar = SessionRegistrar(api, sessionStore, installationId)
        syncService = SyncService(component.sessionBinding.get() as Binding)
        // The choices are stored as they change, not the ones just read back.
        val stored = syncService.updates.value
        scope.launch { syncService.updates.dropWhile { it === stored }.collect(syncService::store) }
        // A registered installation gets the school's notices and the pushes that the choices ask
        // for; any other state gets no pushes.
        scope.launch {
            combine(sessionStore.session.filterNotNull(), syncService.updates) { state, prefs -> state to prefs }.collect { (state, prefs) ->
                topicManager.syncSubscriptions(pushTopicsOf(state is Registered, prefs))
            }
        }
    }
}
