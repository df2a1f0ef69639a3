/*
 * Holds the inputs for one stop's detail screen and turns them into a list of display items. For
 * each route that bootstrap lists for stopId, getArrivals pairs a live ArrivalRecord from the
 * board's plan with a fallback TripRecord from today's trips. The record wins when present;
 * otherwise the fallback trip's status decides the arrival shape. Preferences add the favorite
 * flag and the row number. equals, hashCode and toString treat the four fields as one value.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StopDetailState {
    
    public static final byte $stable;

    static {
        Set keys = SyncSnapshot.trackedTypes;
        $stable = 8;
    }
    
    /**
     * Used both to fetch arrivals from bootstrap and as the stop half of each row key.
     */
    public final long stopId;
    /**
     * May be null, and getArrivals then returns an empty list. hashCode dereferences board and
     * prefs without checks, and getArrivals does the same for board.
     */
    public final ScheduleData bootstrap;
    public final ScreenState board;
    public final Preferences prefs;
    
    /**
     * No argument is checked or copied here.
     */
    public StopDetailState(long stopId, ScheduleData bootstrap, ScreenState board, Preferences preferences) {
        this.stopId = stopId;
        this.bootstrap = bootstrap;
        this.board = board;
        this.prefs = preferences;
    }
    
    /**
     * Builds one StopDetailItem per bootstrap arrival, in bootstrap order. Falls back to EmptyList.INSTANCE
     * when bootstrap or board.value is null.
     */
    public final List getArrivals() {
        ScheduleData bootstrap = this.bootstrap;
        if (bootstrap != null) {
            // The board's data must be a SyncSnapshot or null; any other type throws
            // ClassCastException.
            SyncSnapshot keys = (SyncSnapshot) this.board.data;
            if (keys != null) {
                // The walk time comes from the bootstrap config and is used only by toArrivalTime.
                Duration walkTime = Duration.ofSeconds(bootstrap.config.walkTimeSeconds);
                // trip may be null, which turns off the fallback trip and the delay lookup. plan
                // is read without a null check once there is at least one arrival.
                TodayTrips tripsHolder = keys.trip;
                TripPlan stopsData = keys.plan;
                Preferences prefs = this.prefs;
                long currentStopId = this.stopId;
                List stopArrivals = bootstrap.getStopArrivals(currentStopId);
                
                // The capacity only pre-sizes the list; one item is still added for each arrival.
                List results = new ArrayList(CollectionSizes.sizeOrDefault(stopArrivals, 10));
                for (Object obj : stopArrivals) {
                    StopRoute stopArrival = (StopRoute) obj;
                    
                    // Live record: the first one in plan order whose arrivalId matches this route.
                    // Later matches are ignored, and no match leaves stopStatus null.
                    List stops = stopsData.records;
                    ArrivalRecord stopStatus = null;
                    Iterator it = stops.iterator();
                    while (it.hasNext()) {
                        Object record = it.next();
                        if (StopId.areEqual(((ArrivalRecord) record).arrivalId, stopArrival.id)) {
                            stopStatus = (ArrivalRecord) record;
                            break;
                        }
                    }
                    
                    // Fallback trip, chosen in three tiers over the legs that match this route.
                    // First, the first IN_PROGRESS leg in list order; else the latest-timed leg
                    // that is not SCHEDULED; else the earliest-timed of all matches. Example: one
                    // SCHEDULED leg at 08:00 plus two non-SCHEDULED legs at 07:00 and 09:30 gives
                    // 09:30. With only SCHEDULED legs at 08:00 and 07:00, the result is 07:00.
                    TripRecord firstScheduledTrip = null;
                    if (tripsHolder != null) {
                        Iterable trips = tripsHolder.legs;
                        List filteredTrips = new ArrayList();
                        Iterator it2 = trips.iterator();
                        while (it2.hasNext()) {
                            Object trip = it2.next();
                            if (StopId.areEqual(((TripRecord) trip).arrivalId, stopArrival.id)) {
                                filteredTrips.add(trip);
                            }
                        }
                        Iterator it3 = filteredTrips.iterator();
                        while (it3.hasNext()) {
                            Object trip = it3.next();
                            if (((TripRecord) trip).status == StopStatus.IN_PROGRESS) {
                                firstScheduledTrip = (TripRecord) trip;
                                break;
                            }
                        }
                        if (firstScheduledTrip == null) {
                            List candidates = new ArrayList();
                            for (Object trip : filteredTrips) {
                                if (((TripRecord) trip).status != StopStatus.SCHEDULED) {
                                    candidates.add(trip);
                                }
                            }
                            Iterator it6 = candidates.iterator();
                            if (!it6.hasNext()) {
                                firstScheduledTrip = null;
                            } else {
                                Object maxTrip = it6.next();
                                if (it6.hasNext()) {
                                    Object maxTime = ((TripRecord) maxTrip).time;
                                    do {
                                        Object tripCandidate = it6.next();
                                        Object arrivalTime = ((TripRecord) tripCandidate).time;
                                        // The strict comparison keeps the earlier trip in list
                                        // order when times tie. time must be Comparable, or the
                                        // cast throws.
                                        if (((Comparable) maxTime).compareTo(arrivalTime) < 0) {
                                            maxTrip = tripCandidate;
                                            maxTime = arrivalTime;
                                        }
                                    } while (it6.hasNext());
                                }
                                firstScheduledTrip = (TripRecord) maxTrip;
                            }
                            // Reached only when every matching leg is SCHEDULED or no leg matched;
                            // the result stays null only in the second case.
                            if (firstScheduledTrip == null) {
                                Iterator it7 = filteredTrips.iterator();
                                if (!it7.hasNext()) {
                                    firstScheduledTrip = null;
                                } else {
                                    Object minTrip = it7.next();
                                    if (it7.hasNext()) {
                                        Object minTime = ((TripRecord) minTrip).time;
                                        do {
                                            Object tripCandidate2 = it7.next();
                                            Object arrivalTime2 = ((TripRecord) tripCandidate2).time;
                                            // Ties again keep the trip that appears first.
                                            if (((Comparable) minTime).compareTo(arrivalTime2) > 0) {
                                                minTrip = tripCandidate2;
                                                minTime = arrivalTime2;
                                            }
                                        } while (it7.hasNext());
                                    }
                                    firstScheduledTrip = (TripRecord) minTrip;
                                }
                            }
                        }
                    }
                    
                    ArrivalState arrivalState;
                    if (stopStatus != null) {
                        Integer delayStopResult = stopStatus.remainingStops;
                        StopStatus leftStatus = stopStatus.status;
                        Instant arrivalTimestamp = stopStatus.scheduledTime;
                        long tripId = stopStatus.tripId;
                        int delayValue;
                        // The delay in minutes comes from the first leg with the record's tripId.
                        // No trips, or no matching leg, gives 0.
                        if (tripsHolder != null) {
                            TripRecord tripRecord = null;
                            Iterator it10 = tripsHolder.legs.iterator();
                            while (it10.hasNext()) {
                                Object trip = it10.next();
                                if (TripKey.areEqual(((TripRecord) trip).tripId, tripId)) {
                                    tripRecord = (TripRecord) trip;
                                    break;
                                }
                            }
                            delayValue = tripRecord != null ? tripRecord.delayMinutes : 0;
                        } else {
                            delayValue = 0;
                        }
                        Punctuality predictedDelAdjusted;
                        // leftStatus must be non-null, since a switch on a null enum throws
                        // NullPointerException. IN_PROGRESS measures punctuality from the
                        // scheduled to the predicted time and gives null when there is no
                        // prediction. Every other status uses the leg's delay in minutes.
                        switch (leftStatus) {
                            case IN_PROGRESS: {
                                Instant predictedTimestamp = stopStatus.predictedTime;
                                if (predictedTimestamp != null) {
                                    predictedDelAdjusted = Punctuality.between(arrivalTimestamp, predictedTimestamp);
                                    break;
                                }
                                predictedDelAdjusted = null;
                                break;
                            }
                            default: {
                                predictedDelAdjusted = Punctuality.ofMinutes(delayValue);
                                break;
                            }
                        }
                        Instant plannedTimestampAdjusted;
                        if (leftStatus == StopStatus.SCHEDULED) {
                            // For SCHEDULED, the planned time is moved back by the delay, with the
                            // multiply done in long. Example: 10:15 with a delay of 5 gives 10:10.
                            // Other statuses keep scheduledTime.
                            plannedTimestampAdjusted = arrivalTimestamp.minusSeconds(((long) delayValue) * 60);
                        } else {
                            plannedTimestampAdjusted = arrivalTimestamp;
                        }
                        // Live status for the record's trip; null when the map has no entry for
                        // it.
                        LiveStatus tripRecord1 = keys.liveStatuses.get(new TripKey(tripId));
                        StopStatus predictedTimestamp2 = stopStatus.status;
                        // ARRIVED only when remainingStops is exactly 0; null or any other count,
                        // such as 3, gives PENDING.
                        ArrivalStatus predictedDelay2 = (delayStopResult == null || delayStopResult.intValue() != 0) ? ArrivalStatus.PENDING : ArrivalStatus.ARRIVED;
                        Instant plannedArrivalData = stopStatus.scheduledTime;
                        Instant predictedArrivalData = stopStatus.predictedTime;
                        // Built from the raw scheduled and predicted times, not the delay-adjusted
                        // planned time, together with the plan's reference and the walk time.
                        ArrivalTime arrivalData = StopDetailKt.toArrivalTime(new ArrivalData(predictedTimestamp2, predictedDelay2, plannedArrivalData, predictedArrivalData, tripRecord1), stopsData.reference, walkTime);
                        
                        ChipStatus.Companion arrivalInfoHolder = ChipStatus.Companion;
                        arrivalInfoHolder.getClass();
                        ChipStatus arrivalInfo = ChipStatus.create(predictedTimestamp2, predictedDelAdjusted);
                        // Only a positive stop count is passed on: 4 stays 4, while null, 0 or a
                        // negative value becomes null.
                        Integer stopDataResult = (delayStopResult == null || delayStopResult.intValue() <= 0) ? null : delayStopResult;
                        
                        ZoneId zoneId = TimeZones.ZONE;
                        // The displayed clock time uses the delay-adjusted planned time from
                        // above.
                        LocalTime arrivalLocalTime = TimeZones.toLocalTime(plannedTimestampAdjusted);
                        arrivalState = new ArrivalEstimate(arrivalData, arrivalInfo, predictedDelAdjusted, stopDataResult, arrivalLocalTime);
                    } else {
                        ChipStatus.Companion tripStatusInfoHolder = null;
                        if (firstScheduledTrip == null) {
                            // There is no live record and no leg matching this route.
                            arrivalState = NoTripToday.INSTANCE;
                        } else {
                            StopStatus firstTripStatus = firstScheduledTrip.status;
                            // Branches on the declaration position of StopStatus, so reordering
                            // its constants changes which shape is built. 0 gives NoMoreTrips, and
                            // 1 and 2 give a clock-time estimate. 3 to 5 give fixed arrival
                            // singletons, each with a chip for the status, and any other position
                            // fails.
                            switch (firstTripStatus.ordinal()) {
                                case 0:
                                    arrivalState = NoMoreTrips.INSTANCE;
                                    break;
                                case 1:
                                case 2:
                                    Map record4 = keys.lastUpdates;
                                    long scheduledTime = firstScheduledTrip.tripId;
                                    // The lookup key is the trip id, and stored values must be
                                    // Instant or the cast throws.
                                    Instant foundScheduledTime = (Instant) record4.get(new TripKey(scheduledTime));
                                    
                                    // A trip with no entry in tripTimes still loads, with its
                                    // time at this stop (the status line formats the time).
                                    LocalTime scheduledTimeInstant = TimeZones.toLocalTime(foundScheduledTime != null ? foundScheduledTime : firstScheduledTrip.time);
                                    
                                    TimeArrival scheduledTimeArrival = new TimeArrival(scheduledTimeInstant);
                                    
                                    tripStatusInfoHolder = ChipStatus.Companion;
                                    tripStatusInfoHolder.getClass();
                                    ChipStatus scheduledArrivalInfo = ChipStatus.create(firstTripStatus, null);
                                    
                                    arrivalState = new ArrivalEstimate(scheduledTimeArrival, scheduledArrivalInfo, null, null, null);
                                    break;
                                case 3:
                                    tripStatusInfoHolder = ChipStatus.Companion;
                                    tripStatusInfoHolder.getClass();
                                    ChipStatus delayArrivalInfo = ChipStatus.create(firstTripStatus, null);
                                    CanceledArrival delayedArrival = CanceledArrival.INSTANCE;
                                    arrivalState = new ArrivalEstimate(delayedArrival, delayArrivalInfo, null, null, null);
                                    break;
                                case 4:
                                    tripStatusInfoHolder = ChipStatus.Companion;
                                    tripStatusInfoHolder.getClass();
                                    ChipStatus attentionNeededArrivalInfo = ChipStatus.create(firstTripStatus, null);
                                    
                                    AbortedArrival cancelledArrival = AbortedArrival.INSTANCE;
                                    arrivalState = new ArrivalEstimate(cancelledArrival, attentionNeededArrivalInfo, null, null, null);
                                    break;
                                case 5:
                                    tripStatusInfoHolder = ChipStatus.Companion;
                                    tripStatusInfoHolder.getClass();
                                    ChipStatus skippedArrivalInfo = ChipStatus.create(firstTripStatus, null);
                                    NotOperatedArrival skippedArrival = NotOperatedArrival.INSTANCE;
                                    arrivalState = new ArrivalEstimate(skippedArrival, skippedArrivalInfo, null, null, null);
                                    break;
                                default:
                                    ErrorLogger.fail();
                                    // Returning null here drops the whole list, not just this
                                    // item.
                                    return null;
                            }
                        }
                    }
                    // Row numbers are keyed by route id and stop id together, so one route's row
                    // is looked up separately for each stop.
                    TripStopKey arrivalKey = new TripStopKey(stopArrival.id, currentStopId);
                    Set favorites = prefs.favorites;
                    StopId stopId10 = new StopId(stopArrival.id);
                    // Favorites hold route ids wrapped as StopId.
                    boolean contains = favorites.contains(stopId10);
                    String actualDestination;
                    String direction;
                    // The destination comes from the live record when it has one, even if the
                    // fallback trip differs. Otherwise it comes from the fallback trip, whose
                    // destination may itself be null.
                    if (stopStatus != null && (actualDestination = stopStatus.destination) != null) {
                        direction = actualDestination;
                    } else if (firstScheduledTrip != null) {
                        direction = firstScheduledTrip.destination;
                    } else {
                        direction = null;
                    }
                    // null when no row is stored for this route at this stop.
                    Integer row = prefs.rows.get(arrivalKey);
                    results.add(new StopDetailItem(stopArrival.id, stopArrival.name, stopArrival.color, direction, arrivalState, row, contains));
                }
                return results;
            }
        }
        // Reached when bootstrap or the board's data is null.
        return EmptyList.INSTANCE;
    }
        
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StopDetailState)) {
            return false;
        }
        StopDetailState stopDetailUiState = (StopDetailState) other;
        // stopId is compared through StopId.areEqual, and the other fields through
        // LibraryHelpers.areEqual.
        if (!StopId.areEqual(this.stopId, stopDetailUiState.stopId)) {
            return false;
        }
        if (!LibraryHelpers.areEqual(this.bootstrap, stopDetailUiState.bootstrap)) {
            return false;
        }
        if (!LibraryHelpers.areEqual(this.board, stopDetailUiState.board)) {
            return false;
        }
        return LibraryHelpers.areEqual(this.prefs, stopDetailUiState.prefs);
    }
    
    @Override
    public final int hashCode() {
        int iHashCode = Long.hashCode(this.stopId) * 31;
        ScheduleData bootstrap = this.bootstrap;
        // Equivalent to ((h(stopId) * 31 + h(bootstrap)) * 31 + h(board)) * 31 + h(prefs), with 0
        // for a null bootstrap. board and prefs must be non-null.
        return this.prefs.hashCode() + ((this.board.hashCode() + ((iHashCode + (bootstrap == null ? 0 : bootstrap.hashCode())) * 31)) * 31);
    }
    
    @Override
    public final String toString() {
        long j = this.stopId;
        // stopId is printed through StopId.format rather than as a raw long.
        return "StopDetailUiState(stopId=" + StopId.format(j) + ", bootstrap=" + this.bootstrap + ", board=" + this.board + ", prefs=" + this.prefs + ")";
    }
    
}
