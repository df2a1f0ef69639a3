package unnamed

import java.time.Clock
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The home screen's view model: [state] is ScheduleStateLoader run over the bootstrap, today's
 * schedule, the live state, the favourite stops and the selection (filter, bus, and the clock,
 * which ticks every [tickMillis]). Today's schedule is fetched on start and by [refreshToday].
 */
class HomeViewModel(
    private val repository: BootstrapRepository,
    private val api: ApiService,
    live: Flow<SyncState>,
    favorites: Flow<List<StopId>>,
    private val clock: Clock,
    private val scope: CoroutineScope,
    private val tickMillis: Long = 30_000,
) : ViewModelResult() {

    val filter = MutableStateFlow<Filter>(AllFilter)
    val selectedVehicle = MutableStateFlow<SelectedVehicle?>(null)
    private val status = MutableStateFlow<ScheduleStatus>(NoStatus)

    private val now = flow {
        while (true) {
            emit(clock.instant())
            delay(tickMillis)
        }
    }

    private val selection = combine(filter, selectedVehicle, now) { filter, vehicle, now -> ValueTriple(filter, vehicle, now) }

    val state: StateFlow<ScheduleState?> =
        combine(repository.bootstrapFlow, status, live, favorites, selection) { data, status, session, favoriteStops, selection ->
            val loader = ScheduleStateLoader(null)
            loader.data = data
            loader.status = status
            loader.session = session
            loader.favoriteStops = favoriteStops
            loader.selection = selection
            loader.invokeSuspend(Unit) as ScheduleState?
        }.stateIn(scope, SharingStarted.Eagerly, null)

    init {
        refreshToday()
    }

    /** Fetches today's schedule; a failed fetch keeps the schedule known so far. */
    fun refreshToday() = scope.launch {
        val result = safeCall { api.fetchToday() }
        if (result is Success) status.value = statusOf(result.value as TodayDto)
    }

    /** Today's service, or none when [today] lies outside the bootstrap's service period. */
    private suspend fun statusOf(today: TodayDto): ScheduleStatus {
        val period = repository.ensureLoaded()?.trips
        val date = today.serviceDate
        if (period != null && (date < LocalDate.parse(period.start) || date > LocalDate.parse(period.end))) return UnscheduledStatus
        return ScheduledStatus(ScheduleDetails(date, today.trips, today.nextServiceDate, today.noServiceReason))
    }
}
