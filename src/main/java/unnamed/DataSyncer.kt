/*
 * A view model that keeps a trip's screen state in sync. The init block combines the timetable,
 * the screen state and the sync updates into one shared stream. refresh reloads the trip and its
 * plan, fills in event times for untracked segments through loadLastEventTime, fetches live
 * statuses for legs in progress and writes a new SyncSnapshot into state with compareAndSet. A
 * failure at any step is either written as an error or skipped, so earlier data stays visible.
 */
package unnamed

import java.time.Instant

/**
 * Combines the timetable, the screen [state] and sync updates for [timestamp], and refreshes the
 * trip together with the last event times and live statuses of its legs.
 */
class DataSyncer(
    val timestamp: Long,
    val tripRepository: TripRepository,
    val repository: LiveRepository,
    val sync: SyncService
) : ViewModelResult() {

    /** State shown by the screen: the current [SyncSnapshot], an error and the update time. */
    val state: MutableStateStream = States.mutable(ScreenState(null, null, null))

    /** [state] combined with the timetable and the sync updates, shared in this view model's scope. */
    val combined: StateStream

    init {
        val ks = repository.timetable
        val v1 = sync.updates
        // The CombineTransform holds this view model, which gives it access to state and
        // timestamp.
        val yh = CombineTransform(this, null, 1)
        val arrayOfStateFlow = arrayOf<Stream>(
            ks,
            state,
            v1
        )
        val boV = CombinedStream(arrayOfStateFlow, yh, 2)
        // The initial SyncUiState is read from the current timetable and screen state, so
        // subscribers get a value before any source emits.
        this.combined = StateStreams.share(
            boV,
            FlowUtils.scopeOf(this),
            SubscriptionTimeout(5000L),
            StopDetailState(timestamp, ks.source.value as ScheduleData?, state.value as ScreenState, Preferences())
        )
    }

    /**
     * Loads the trip details of [tripId] and returns the time of its last non-pending event that
     * belongs to [timestamp] (actual time, else planned time), or the failure.
     */
    suspend fun loadLastEventTime(tripId: Long): Outcome {
        val result = SafeCalls.execute(FetchTripDetails(this, tripId, null, 2)) as Outcome
        return when (result) {
            is Success -> {
                val events = (result.value as TripDetails).events
                // findLast picks the latest matching event in list order. Example: A (this source,
                // done, planned 10:00, no actual), B (this source, pending), C (another source)
                // gives A, and so 10:00.
                val last = events.findLast { it.stopId == timestamp && it.status != ArrivalStatus.PENDING }
                var instant: Instant? = null
                if (last != null) {
                    // The actual time wins when present; with no matching event the result is
                    // Success(null).
                    instant = last.arrivedAt ?: last.plannedAt
                }
                Success(instant)
            }

            is Failure -> result
        }
    }

    /** Collects the snapshot source with the sync task; never returns normally. */
    suspend fun observeUpdates(): Nothing {
        // Collection is meant to go on indefinitely, which is why the return type is Nothing.
        FlowUtils.collectForever(SnapshotSource(this, 16), SyncerTask(this, null, 0))
    }

    /**
     * Reloads the trip and its plan, then the last event times of untracked segments and the live
     * statuses of legs in progress, and publishes the new snapshot into [state].
     */
    suspend fun refresh() {
        val tripResult = SafeCalls.execute(SyncerTask(this, null, 1)) as Outcome
        val trip = when (tripResult) {
            is Success -> tripResult.value as TodayTrips
            is Failure -> {
                // Only the error is written and refresh stops, so the previous snapshot and time
                // stay on screen.
                while (true) {
                    val old = state.value
                    val update = ScreenState.withError(old as ScreenState, tripResult.error)
                    if (state.compareAndSet(old, update)) {
                        break
                    }
                }
                return
            }
        }
        val previous = (state.value as ScreenState).data as SyncSnapshot?

        val planResult = SafeCalls.execute(SyncerTask(this, null, 2)) as Outcome
        // When the plan fails to load or comes back null, the previous snapshot's plan is reused.
        val plan = ((planResult as? Success)?.value as TripPlan?) ?: previous?.plan

        val timetable = repository.timetable.source.value as ScheduleData?
        val stopIds = timetable?.getStopArrivals(timestamp)?.map { StopId((it as StopRoute).id) }?.toSet() ?: emptySet()

        // Live statuses always start empty, so legs no longer in progress lose their old status.
        var current = SyncSnapshot(trip, plan, previous?.lastUpdates ?: emptyMap(), emptyMap())

        // Segments at known stops of a tracked type that have no recorded update and no matching leg.
        val candidates = (plan?.records ?: emptyList()).filter { segment ->
            stopIds.contains(StopId(segment.arrivalId)) &&
                SyncSnapshot.trackedTypes.contains(segment.status) &&
                !current.lastUpdates.containsKey(TripKey(segment.tripId))
        }
        // A segment whose id matches a trip leg is skipped. Example: S1 at a known stop with a
        // tracked type and no leg is loaded, while S2 with a leg of the same id is not.
        val untracked = candidates.filter { segment ->
            current.trip.legs.none { it.tripId == segment.tripId }
        }

        val lastUpdates = ArrayList<Pair<TripKey, Any?>>()
        for (id in untracked.map { TripKey(it.tripId) }) {
            // These requests run one after another; a failed lookup simply leaves that segment
            // without an entry.
            val result = loadLastEventTime(id.value)
            val success = result as? Success
            if (success != null) {
                lastUpdates.add(Pair(id, success.value))
            }
        }

        // distinct keeps a leg that appears twice from being fetched twice.
        val inProgressIds = current.trip.legs
            .filter { it.status == StopStatus.IN_PROGRESS }
            .map { TripKey(it.tripId) }
            .distinct()
        val liveStatuses = ArrayList<Pair<TripKey, LiveStatus>>()
        for (id in inProgressIds) {
            val result = SafeCalls.execute(FetchTripDetails(this, id.value, null, 2)) as Outcome
            val details = (result as? Success)?.value as TripDetails?
            val status = details?.liveStatus
            if (status != null) {
                liveStatuses.add(Pair(id, status))
            }
        }

        // Map plus pairs overrides existing keys, though these ids were filtered to be absent from
        // lastUpdates.
        current = SyncSnapshot(current.trip, current.plan, current.lastUpdates + lastUpdates, liveStatuses.toMap())
        while (true) {
            val old = state.value
            // The time comes from the trip loaded at the start of this refresh, and the error is
            // cleared.
            val update = ScreenState(current, null, TimeZones.toLocalTime(trip.updatedAt))
            if (state.compareAndSet(old, update)) {
                break
            }
        }
    }
}
