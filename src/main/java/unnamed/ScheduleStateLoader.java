/*
 * Builds one ScheduleState for display from a schedule snapshot, a schedule status, a sync
 * session, the favorite stop ids, and a triple of filter, selected vehicle and current instant.
 * invokeSuspend copies the five input fields into locals and wraps them in a ScheduleContext. From
 * that point a ScheduleResolver built on the context supplies the data, active filter, today's
 * trips, vehicles keyed by trip, the clock and the staleness window. From these it derives, in
 * order, the filter chips, the map content, a notice, the trips section, the favorite-stop
 * arrivals, the selected route's details and the selected vehicle's details, then packs them into
 * the returned ScheduleState. The fields must be set before invokeSuspend runs. If a status,
 * filter, connection state or arrival falls outside the handled cases, the method returns null
 * instead of a ScheduleState.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs as a coroutine body whose five inputs arrive through the public fields below. The one
 * method does all of its work without suspending.
 */
public final class ScheduleStateLoader extends CoroutineLambda implements SixArgFunction {
    public ScheduleData data;
    public ScheduleStatus status;
    public SyncState session;
    /**
     * Holds StopId values; the favorites section iterates it through context.favoriteStops and
     * looks each one up in the schedule's stop map.
     */
    public List favoriteStops;
    /**
     * Holds the filter, selected vehicle and current instant as first, second and third.
     * invokeSuspend casts them in exactly that order, so a triple built in another order fails
     * with a ClassCastException.
     */
    public ValueTriple selection;

    public ScheduleStateLoader(CoroutineContinuation continuation) {
        super(6, continuation);
    }

    /**
     * Derives every section from a single resolver, so chips, map, trips and details all agree on
     * the same filter, clock and trip list. Sections only read shared locals and never write back,
     * so their order does not change their contents.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ScheduleData data = this.data;
        ScheduleStatus status = this.status;
        SyncState session = this.session;
        List favoriteStops = this.favoriteStops;
        ValueTriple selection = this.selection;
        // The resumption result goes through throwOnFailure before any input is unpacked, so a
        // failed result stops the method before any state is built.
        ResultHelpers.throwOnFailure(result);
        Filter selectedFilter = (Filter) selection.first;
        SelectedVehicle selectedVehicle = (SelectedVehicle) selection.second;
        Instant now = (Instant) selection.third;
        ScheduleContext context = new ScheduleContext(data, status, session, favoriteStops, selectedFilter, selectedVehicle, now);
        // Later code reads the resolved values (data, filter, trips, byTrip, now, staleAfter) from
        // the resolver instead of the raw inputs. The session, status, favorite stops and selected
        // vehicle are still read from the context.
        ScheduleResolver resolver = new ScheduleResolver(context);
        ScheduleData bootstrap = resolver.data;
        Iterable routes;
        String schoolName;
        // Without schedule data the school name stays null and routes falls back to the shared
        // empty list. The route-chip loop then adds nothing, and only the three fixed chips are
        // returned.
        if (bootstrap != null) {
            schoolName = bootstrap.school.name;
            routes = bootstrap.routes;
        } else {
            routes = null;
            schoolName = null;
        }
        EmptyListObject emptyList = EmptyListObject.INSTANCE;
        if (routes == null) {
            routes = emptyList;
        }

        // Filter chips: all routes, each direction, then one chip per route
        FilterChip[] chips = new FilterChip[3];
        Filter filter = resolver.filter;
        AllFilter allFilter = AllFilter.INSTANCE;
        // Selection is decided by value equality against the resolver's filter. For that reason
        // the direction comparisons below build fresh DirectionFilter instances rather than
        // reusing the chip's own filter object.
        boolean allSelected = LibraryHelpers.areEqual(filter, allFilter);
        chips[0] = new FilterChip(allFilter, null, null, allSelected);
        TripDirection toSchool = TripDirection.TO_SCHOOL;
        DirectionFilter toSchoolFilter = new DirectionFilter(toSchool);
        boolean toSchoolSelected = LibraryHelpers.areEqual(filter, new DirectionFilter(toSchool));
        chips[1] = new FilterChip(toSchoolFilter, null, null, toSchoolSelected);
        TripDirection fromSchool = TripDirection.FROM_SCHOOL;
        DirectionFilter fromSchoolFilter = new DirectionFilter(fromSchool);
        boolean fromSchoolSelected = LibraryHelpers.areEqual(filter, new DirectionFilter(fromSchool));
        chips[2] = new FilterChip(fromSchoolFilter, null, null, fromSchoolSelected);
        List chipList = CollectionUtils.listOf(chips);
        // The list is presized from the size of routes, with 10 used when sizeOrDefault cannot
        // read a size.
        int routeCount = CollectionSizes.sizeOrDefault(routes, 10);
        ArrayList routeChips = new ArrayList<>(routeCount);
        // Each route gets a chip carrying its name and color. The chip is marked selected only
        // when the active filter equals a RouteFilter with that route's id.
        for (AgencyRoute route : (Iterable<AgencyRoute>) routes) {
            long routeId = route.id;
            RouteFilter routeChipFilter = new RouteFilter(routeId);
            String routeName = route.name;
            int color = route.color;
            ColorValue colorValue = new ColorValue(color);
            boolean selected = LibraryHelpers.areEqual(filter, new RouteFilter(routeId));
            routeChips.add(new FilterChip(routeChipFilter, routeName, colorValue, selected));
        }
        // The fixed chips always come first, followed by the route chips in data order. For
        // example, schedule data with two routes yields five chips: all, to school, from school,
        // then the two routes.
        ArrayList allChips = CollectionOps.plus(chipList, routeChips);

        Duration staleAfter = resolver.staleAfter;
        Instant resolvedNow = resolver.now;
        Map vehicles = resolver.byTrip;
        Iterable trips = resolver.trips;
        Filter activeFilter = resolver.filter;
        MapContent mapContent;
        // Map content exists only when schedule data exists. Without data the map section is null,
        // while the other sections still get built.
        if (bootstrap != null) {
            ArrayList allRoutes = bootstrap.routes;
            LinkedHashMap stops = bootstrap.stops;
            Viewport school = bootstrap.school;
            GeoPoint schoolLocation = school.location;
            ArrayList visibleRoutes = new ArrayList<>();
            int allRouteCount = allRoutes.size();
            int routeIndex = 0;
            // A DirectionFilter keeps only the routes running in its direction, while the all
            // filter and a route filter keep every route. For example, routes [A to school, B from
            // school] under FROM_SCHOOL leave [B].
            while (routeIndex < allRouteCount) {
                Object item = allRoutes.get(routeIndex);
                routeIndex++;
                TripDirection direction = ((AgencyRoute) item).direction;
                DirectionFilter directionFilter;
                if (filter instanceof DirectionFilter) {
                    directionFilter = (DirectionFilter) filter;
                } else {
                    directionFilter = null;
                }
                if (directionFilter == null || directionFilter.direction == direction) {
                    visibleRoutes.add(item);
                }
            }
            RouteFilter selectedRouteFilter;
            if (activeFilter instanceof RouteFilter) {
                selectedRouteFilter = (RouteFilter) activeFilter;
            } else {
                selectedRouteFilter = null;
            }
            // A route id that findRoute cannot find leaves selectedRoute null. The stop flags and
            // the camera then behave as if no route were selected, even though row and marker
            // styles still dim by the filter's id.
            AgencyRoute selectedRoute;
            if (selectedRouteFilter != null) {
                selectedRoute = bootstrap.findRoute(selectedRouteFilter.routeId);
            } else {
                selectedRoute = null;
            }
            // Holds the StopIds served by the selected route, or the shared empty set otherwise.
            // Because it is never null, the contains checks on stop items need no null guard.
            Set servedStops;
            if (selectedRoute != null) {
                ArrayList selectedRouteStops = selectedRoute.stops;
                HashSet stopSet = new HashSet<>();
                servedStops = stopSet;
                int stopCount = selectedRouteStops.size();
                int stopIndex = 0;
                while (stopIndex < stopCount) {
                    Object item = selectedRouteStops.get(stopIndex);
                    stopIndex++;
                    long stopId = ((RouteStop) item).stopId;
                    stopSet.add(new StopId(stopId));
                }
            } else {
                servedStops = null;
            }
            if (servedStops == null) {
                servedStops = EmptySetObject.INSTANCE;
            }

            int rowCapacity = CollectionSizes.sizeOrDefault(visibleRoutes, 10);
            ArrayList routeRows = new ArrayList<>(rowCapacity);
            int visibleCount = visibleRoutes.size();
            int visibleIndex = 0;
            RowStyle selectedStyle;
            RowStyle dimmedStyle;
            RowStyle style;
            // The style constants are reassigned at the top of every pass, before the exit check.
            // After the loop, style is therefore NORMAL no matter what the last row used. The
            // vehicle-marker loop relies on this as its default style.
            while (true) {
                selectedStyle = RowStyle.SELECTED;
                style = RowStyle.NORMAL;
                dimmedStyle = RowStyle.DIMMED;
                if (visibleIndex >= visibleCount) {
                    break;
                }
                Object item = visibleRoutes.get(visibleIndex);
                visibleIndex++;
                AgencyRoute route = (AgencyRoute) item;
                // Collects this route's trips by comparing route ids. The list is scanned once per
                // visible route, and each scan walks every trip.
                ArrayList routeTrips = new ArrayList<>();
                for (Object trip : trips) {
                    if (RouteId.areEqual(((TodayTrip) trip).routeId, route.id)) {
                        routeTrips.add(trip);
                    }
                }
                // True when the route has trips and every one of them is canceled or aborted
                boolean allCanceled;
                // The inner do-while stops at the first trip whose state is neither CANCELED nor
                // ABORTED and sets false. Running off the end of the list sets true, and an empty
                // list is handled first as false. For example, [CANCELED, ABORTED] gives true,
                // [CANCELED, SCHEDULED] gives false, and [] gives false.
                check: {
                    if (!routeTrips.isEmpty()) {
                        scan: {
                            if (!routeTrips.isEmpty()) {
                                int tripCount = routeTrips.size();
                                int tripIndex = 0;
                                TripState state;
                                do {
                                    if (tripIndex >= tripCount) {
                                        break scan;
                                    }
                                    Object trip = routeTrips.get(tripIndex);
                                    tripIndex++;
                                    state = ((TodayTrip) trip).state;
                                } while (state == TripState.CANCELED || state == TripState.ABORTED);
                                allCanceled = false;
                                break check;
                            }
                        }
                        allCanceled = true;
                    } else {
                        allCanceled = false;
                    }
                }
                long id = route.id;
                int color = route.color;
                List path = route.path;
                // Rows stay NORMAL unless the filter is a RouteFilter. In that case the matching
                // route is SELECTED and every other visible route is DIMMED.
                if (filter instanceof RouteFilter) {
                    if (RouteId.areEqual(((RouteFilter) filter).routeId, id)) {
                        style = selectedStyle;
                    } else {
                        style = dimmedStyle;
                    }
                }
                routeRows.add(new RouteRow(id, color, path, style, allCanceled));
            }

            // Gathers the stops of all visible routes in route order, converts them to StopIds,
            // and deduplicates them through a LinkedHashSet, which keeps first-seen order. A stop
            // shared by two routes therefore appears once, at its first position.
            ArrayList visibleRouteStops = new ArrayList<>();
            int routeStopsCount = visibleRoutes.size();
            int routeStopsIndex = 0;
            while (routeStopsIndex < routeStopsCount) {
                Object item = visibleRoutes.get(routeStopsIndex);
                routeStopsIndex++;
                Lists.addAll(visibleRouteStops, ((AgencyRoute) item).stops);
            }
            int stopIdCapacity = CollectionSizes.sizeOrDefault(visibleRouteStops, 10);
            ArrayList stopIds = new ArrayList<>(stopIdCapacity);
            int visibleStopCount = visibleRouteStops.size();
            int visibleStopIndex = 0;
            while (visibleStopIndex < visibleStopCount) {
                Object item = visibleRouteStops.get(visibleStopIndex);
                visibleStopIndex++;
                long stopId = ((RouteStop) item).stopId;
                stopIds.add(new StopId(stopId));
            }
            Iterable uniqueStopIds = CollectionOps.toSet(new LinkedHashSet<>(stopIds));
            ArrayList stopRecords = new ArrayList<>();
            // Ids with no entry in the schedule's stop map are dropped, so the stop item list can
            // be shorter than the id set.
            for (StopId stopId : (Iterable<StopId>) uniqueStopIds) {
                long value = stopId.value;
                Stop record = (Stop) stops.get(stopId);
                if (record != null) {
                    stopRecords.add(record);
                }
            }
            int stopItemCapacity = CollectionSizes.sizeOrDefault(stopRecords, 10);
            ArrayList stopItems = new ArrayList<>(stopItemCapacity);
            int recordCount = stopRecords.size();
            int recordIndex = 0;
            while (recordIndex < recordCount) {
                Object item = stopRecords.get(recordIndex);
                recordIndex++;
                Stop record = (Stop) item;
                long id = record.id;
                String name = record.name;
                GeoPoint location = record.location;
                // offRoute is true only when a route is selected and this stop is not on it.
                // onRoute is true only for stops of the selected route. For example, if the
                // selected route serves stops {1, 2}, stop 3 gets (true, false) and stop 1 gets
                // (false, true). With no selection, both flags are false.
                boolean offRoute = selectedRoute != null && !servedStops.contains(new StopId(id));
                long recordId = record.id;
                boolean onRoute = servedStops.contains(new StopId(recordId));
                stopItems.add(new StopItem(id, name, location, offRoute, onRoute));
            }

            // The color map covers all routes, not just the visible ones, and starts at capacity
            // 16 or more. The markers below look up their color in it by RouteId.
            int capacity = LibraryHelpers.mapCapacity(CollectionSizes.sizeOrDefault(allRoutes, 10));
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap routeColors = new LinkedHashMap<>(initialCapacity);
            int colorCount = allRoutes.size();
            int colorIndex = 0;
            while (colorIndex < colorCount) {
                Object item = allRoutes.get(colorIndex);
                colorIndex++;
                AgencyRoute route = (AgencyRoute) item;
                long id = route.id;
                RouteId routeId = new RouteId(id);
                int color = route.color;
                routeColors.put(routeId, new ColorValue(color));
            }

            // A vehicle on a known route uses the same direction rule as the routes, so a route
            // filter still shows the vehicles of every known route. A vehicle whose route
            // findRoute cannot find is shown only under the all filter.
            Iterable vehicleValues = (Iterable) vehicles.values();
            ArrayList visibleVehicles = new ArrayList<>();
            for (Object item : vehicleValues) {
                Object vehicleItem;
                Object kept = vehicleItem = item;
                AgencyRoute vehicleRoute = bootstrap.findRoute(((Vehicle) vehicleItem).routeId);
                boolean visible;
                if (vehicleRoute != null) {
                    TripDirection direction = vehicleRoute.direction;
                    DirectionFilter directionFilter;
                    if (filter instanceof DirectionFilter) {
                        directionFilter = (DirectionFilter) filter;
                    } else {
                        directionFilter = null;
                    }
                    visible = directionFilter == null || directionFilter.direction == direction;
                } else {
                    visible = LibraryHelpers.areEqual(activeFilter, allFilter);
                }
                if (visible) {
                    visibleVehicles.add(kept);
                }
            }
            // Markers come out in the order OrderBy imposes. Stale and dimmed flags do not affect
            // that order.
            Iterable sortedVehicles = CollectionOps.sortedWith(visibleVehicles, new OrderBy((byte) 11));
            int markerCapacity = CollectionSizes.sizeOrDefault(sortedVehicles, 10);
            ArrayList busMarkers = new ArrayList<>(markerCapacity);
            for (Vehicle vehicle : (Iterable<Vehicle>) sortedVehicles) {
                long id = vehicle.id;
                long routeId = vehicle.routeId;
                String name = vehicle.name;
                GeoPoint location = vehicle.location;
                Double heading = vehicle.heading;
                ColorValue colorValue = (ColorValue) routeColors.get(new RouteId(routeId));
                // fallback color for vehicles whose route is unknown
                int color = colorValue != null ? colorValue.value : -14787642;
                // A marker is stale when ArrivalFormatter.isOverdue reports the vehicle overdue
                // against the resolver's clock and staleness window. The same test is repeated for
                // the selected vehicle further down.
                boolean stale = ArrivalFormatter.isOverdue(vehicle, resolvedNow, staleAfter);
                RowStyle vehicleStyle;
                // Without a RouteFilter, markers take the NORMAL style left over from the row
                // loop. With one, markers of the filtered route are SELECTED and all others are
                // DIMMED. Only the dimmed flag reaches ScheduleItem.
                if (!(filter instanceof RouteFilter)) {
                    vehicleStyle = style;
                } else {
                    vehicleStyle = RouteId.areEqual(((RouteFilter) filter).routeId, routeId) ? selectedStyle : dimmedStyle;
                }
                busMarkers.add(new ScheduleItem(id, name, location, heading, color, stale, vehicleStyle == dimmedStyle));
            }

            // Points the map camera has to fit
            Iterable shownRoutes = selectedRoute != null ? CollectionUtils.listOfOne(selectedRoute) : visibleRoutes;
            // For each shown route, the points are its path followed by the locations of its stops
            // that exist in the stop map. Stops missing from the map add no point.
            ArrayList points = new ArrayList<>();
            // cameraPoints starts as an alias of points. With no selected route, plusElement adds
            // the school location so the camera also fits the school. A selected route leaves the
            // school out, so the camera frames just that route.
            List cameraPoints = points;
            for (AgencyRoute route : (Iterable<AgencyRoute>) shownRoutes) {
                List path = route.path;
                ArrayList routeStopList = route.stops;
                ArrayList stopLocations = new ArrayList<>();
                int routeStopCount = routeStopList.size();
                int routeStopIndex = 0;
                while (routeStopIndex < routeStopCount) {
                    Object item = routeStopList.get(routeStopIndex);
                    routeStopIndex++;
                    long stopId = ((RouteStop) item).stopId;
                    Stop record = (Stop) stops.get(new StopId(stopId));
                    GeoPoint location;
                    if (record != null) {
                        location = record.location;
                    } else {
                        location = null;
                    }
                    if (location != null) {
                        stopLocations.add(location);
                    }
                }
                Lists.addAll(points, CollectionOps.plus(path, stopLocations));
            }
            if (selectedRoute == null) {
                cameraPoints = CollectionOps.plusElement(cameraPoints, schoolLocation);
            }
            // If the routes supply no points, the bounds fall back to the school location alone,
            // so the bounds list is never empty.
            List boundsPoints = cameraPoints.isEmpty() ? CollectionUtils.listOfOne(schoolLocation) : cameraPoints;
            String name = school.name;
            mapContent = new MapContent(routeRows, stopItems, busMarkers, schoolLocation, name, boundsPoints);
        } else {
            mapContent = null;
        }

        // The banner first checks the resolver's schedule status. A scheduled day with no entries
        // becomes a ClosedNotice carrying the reopen date and note, and that notice takes
        // precedence over any connection state. A null status or a day with entries falls through
        // to the connection checks.
        ScheduledStatus scheduleStatus = resolver.scheduleStatus;
        ArrivalNotice notice;
        banner: {
            if (scheduleStatus != null) {
                ScheduleDetails details = scheduleStatus.details;
                ClosedDay closedDay;
                if (!details.entries.isEmpty()) {
                    closedDay = null;
                } else {
                    LocalDate reopenDate = details.reopenDate;
                    String note = details.note;
                    closedDay = new ClosedDay(reopenDate, note);
                }
                if (closedDay != null) {
                    notice = new ClosedNotice(closedDay);
                    break banner;
                }
            }
            Connecting idle = Connecting.INSTANCE;
            ConnectionState tracking = resolver.alias;
            boolean isIdle = LibraryHelpers.areEqual(tracking, idle);
            NoSchedule noSchedule = NoSchedule.INSTANCE;
            // Connecting, or reconnecting with no error, gives NoSchedule. An offline device gives
            // NoArrival, and any other error a TimeArrival. Connected, disconnected and closed
            // show no notice. Any other state goes to ErrorLogger.unreachable, and the method
            // returns null.
            if (!isIdle) {
                if (!(tracking instanceof Reconnecting)) {
                    if (!LibraryHelpers.areEqual(tracking, Connected.INSTANCE)
                            && !LibraryHelpers.areEqual(tracking, Disconnected.INSTANCE)
                            && !LibraryHelpers.areEqual(tracking, Closed.INSTANCE)) {
                        ErrorLogger.unreachable();
                        // Leaving here makes the whole method return null, so no partial
                        // ScheduleState is produced.
                        return null;
                    }
                    notice = null;
                } else {
                    // Only a Reconnecting state carries an error. A null error, meaning a
                    // reconnect without a recorded failure, is handled the same way as Connecting.
                    SocketError ride = ((Reconnecting) tracking).getError();
                    if (ride != null) {
                        if (ride instanceof NetworkUnavailable) {
                            notice = NoArrival.INSTANCE;
                        } else {
                            // The time is the live data's last update. None yet still yields a
                            // TimeArrival, with a null time.
                            Instant estimated = context.session.getData().getUpdatedAt();
                            LocalTime time = estimated != null ? ZoneIds.toLocalTime(estimated) : null;
                            notice = new TimeArrival(time);
                        }
                    } else {
                        notice = noSchedule;
                    }
                }
            } else {
                notice = noSchedule;
            }
        }

        NoStatus noStatus = NoStatus.INSTANCE;
        // The trips section reads the context's status, not the resolver's scheduleStatus that
        // drives the banner above.
        ScheduleStatus contextStatus = context.status;
        boolean isNoStatus = LibraryHelpers.areEqual(contextStatus, noStatus);
        TripState scheduled = TripState.SCHEDULED;
        ArrivalSource tripsSection;
        // NoStatus gives NoTrips, and an unscheduled day gives NoService. A scheduled day with no
        // entries gives ClosedArrival, and any other scheduled day lists the filtered trips. An
        // unknown status type goes to ErrorLogger.unreachable.
        if (isNoStatus) {
            tripsSection = NoTrips.INSTANCE;
        } else if (contextStatus instanceof UnscheduledStatus) {
            tripsSection = NoService.INSTANCE;
        } else {
            if (!(contextStatus instanceof ScheduledStatus)) {
                ErrorLogger.unreachable();
                return null;
            }
            ScheduleDetails details = ((ScheduledStatus) contextStatus).details;
            ClosedDay closedDay;
            if (!details.entries.isEmpty()) {
                closedDay = null;
            } else {
                LocalDate reopenDate = details.reopenDate;
                String note = details.note;
                closedDay = new ClosedDay(reopenDate, note);
            }
            if (closedDay != null) {
                tripsSection = new ClosedArrival(closedDay);
            } else {
                // Only a scheduled day with entries reaches this point. Its date labels the list,
                // and the resolver's trips are filtered by the active filter.
                LocalDate date = details.date;
                ArrayList matchingTrips = new ArrayList<>();
                // For example, under a FROM_SCHOOL filter a TO_SCHOOL trip is skipped. Under a
                // RouteFilter for route 7, only trips whose routeId is 7 are kept.
                for (Object item : trips) {
                    Object tripItem;
                    Object kept = tripItem = item;
                    TodayTrip trip = (TodayTrip) tripItem;
                    boolean matches;
                    // Trips are filtered by the trip's own direction and route id. A filter of any
                    // other type ends in ErrorLogger.unreachable.
                    if (!LibraryHelpers.areEqual(filter, allFilter)) {
                        if (!(filter instanceof DirectionFilter)) {
                            if (!(filter instanceof RouteFilter)) {
                                ErrorLogger.unreachable();
                                return null;
                            }
                            matches = RouteId.areEqual(trip.routeId, ((RouteFilter) filter).routeId);
                        } else if (trip.direction != ((DirectionFilter) filter).direction) {
                            matches = false;
                        } else {
                            matches = true;
                        }
                    } else {
                        matches = true;
                    }
                    if (matches) {
                        matchingTrips.add(kept);
                    }
                }
                int tripRowCapacity = CollectionSizes.sizeOrDefault(matchingTrips, 10);
                ArrayList tripRows = new ArrayList<>(tripRowCapacity);
                int tripCount = matchingTrips.size();
                int tripIndex = 0;
                while (tripIndex < tripCount) {
                    Object item = matchingTrips.get(tripIndex);
                    tripIndex++;
                    TodayTrip trip = (TodayTrip) item;
                    // pairFor supplies the trip's status chip and ride info as a pair. The same
                    // call also feeds the route and vehicle details.
                    ValuePair progress = resolver.pairFor(trip);
                    ChipStatus runStatus = (ChipStatus) progress.first;
                    RideInfo rideInfo = (RideInfo) progress.second;
                    long tripId = trip.id;
                    long routeId = trip.routeId;
                    String tripName = trip.name;
                    AgencyRoute route;
                    if (bootstrap != null) {
                        route = bootstrap.findRoute(routeId);
                    } else {
                        route = null;
                    }
                    // A trip whose route is missing, or a snapshot without data, gets the same
                    // fixed fallback color used for markers.
                    int color = route != null ? route.color : -14787642;
                    String headsign = trip.headsign;
                    ZoneId zone = ZoneIds.DEFAULT_ZONE;
                    // scheduled trips are shifted by their delay
                    Instant departure = trip.departure.plusSeconds((trip.state == scheduled ? trip.delayMinutes : 0) * 60L);
                    LocalTime time = ZoneIds.toLocalTime(departure);
                    tripRows.add(new TripRow(tripId, routeId, tripName, color, headsign, time, runStatus, rideInfo));
                }
                // The resolver's flag is passed unchanged into the list.
                boolean flag = resolver.flag;
                tripsSection = new TripsList(date, tripRows, flag);
            }
        }

        // Next relevant arrival at each favorite stop
        List favoriteItems;
        // Without schedule data the favorites list is the shared empty list. Otherwise favorites
        // keep the order of context.favoriteStops, and ids with no stop record are dropped.
        if (bootstrap == null) {
            favoriteItems = emptyList;
        } else {
            ArrayList items = new ArrayList<>();
            for (StopId stopId : context.favoriteStops) {
                long stopValue = stopId.value;
                Stop record = bootstrap.stops.get(stopId);
                FavoriteStopItem favorite;
                if (record != null) {
                    // Lazily maps every trip through TripStopMapper for this stop, keeps what the
                    // FilteredSequence admits under SchedulePredicate, then collects and sorts the
                    // results by the resolver's OrderBy. Each surviving element is a pair of a
                    // TodayTrip and a RouteStop.
                    IterableSequence tripSequence = new IterableSequence(trips, (byte) 0);
                    TripStopMapper mapper = new TripStopMapper(resolver, stopValue);
                    MappedIterable mapped = new MappedIterable(tripSequence, mapper, (byte) 1);
                    SchedulePredicate predicate = new SchedulePredicate((byte) 10);
                    FilteredSequence filtered = new FilteredSequence(mapped, false, predicate);
                    OrderBy order = new OrderBy(resolver);
                    ArrayList candidates = new ArrayList<>();
                    FilteredIterator filteredIterator = new FilteredIterator(filtered);
                    while (filteredIterator.hasNext()) {
                        candidates.add(filteredIterator.next());
                    }
                    ListSorting.sortWith(candidates, order);
                    Iterator candidateIterator = candidates.iterator();
                    ValuePair next;
                    // Walks the sorted candidates, computing arrivalAt for each one, and stops at
                    // the first arrival of a showing kind. For example, candidates [t1 canceled,
                    // t2 expected] give t2. If every candidate is skipped, next ends as null.
                    while (true) {
                        if (!candidateIterator.hasNext()) {
                            next = null;
                            break;
                        }
                        ValuePair candidate = (ValuePair) candidateIterator.next();
                        TodayTrip trip = (TodayTrip) candidate.first;
                        StopArrival arrival = resolver.arrivalAt(trip, (RouteStop) candidate.second);
                        next = new ValuePair(trip, arrival);
                        StopArrival nextArrival = (StopArrival) next.second;
                        // Expected, delayed, imminent, at-stop and passed arrivals end the search.
                        // Skipped, none, canceled and unknown arrivals move on to the next
                        // candidate. Any other arrival type goes to ErrorLogger.unreachable.
                        if (nextArrival instanceof ArrivalExpected || nextArrival instanceof ArrivalDelayed
                                || LibraryHelpers.areEqual(nextArrival, ArrivalImminent.INSTANCE)
                                || LibraryHelpers.areEqual(nextArrival, ArrivalAtStop.INSTANCE)
                                || nextArrival instanceof ArrivalPassed) {
                            break;
                        }
                        if (!(nextArrival instanceof ArrivalSkipped) && !LibraryHelpers.areEqual(nextArrival, ArrivalNone.INSTANCE)
                                && !LibraryHelpers.areEqual(nextArrival, ArrivalCanceled.INSTANCE)
                                && !LibraryHelpers.areEqual(nextArrival, ArrivalUnknown.INSTANCE)) {
                            ErrorLogger.unreachable();
                            return null;
                        }
                    }
                    NextBusInfo nextBus;
                    // A favorite whose candidates all yield skipped, none, canceled or unknown
                    // arrivals is still listed, with its stop name and a null next bus.
                    if (next != null) {
                        TodayTrip trip = (TodayTrip) next.first;
                        StopArrival arrival = (StopArrival) next.second;
                        String tripName = trip.name;
                        long routeId = trip.routeId;
                        AgencyRoute route;
                        if (bootstrap != null) {
                            route = bootstrap.findRoute(routeId);
                        } else {
                            route = null;
                        }
                        int color = route != null ? route.color : -14787642;
                        String headsign = trip.headsign;
                        nextBus = new NextBusInfo(tripName, color, headsign, arrival);
                    } else {
                        nextBus = null;
                    }
                    String stopName = record.name;
                    favorite = new FavoriteStopItem(stopValue, stopName, nextBus);
                } else {
                    favorite = null;
                }
                if (favorite != null) {
                    items.add(favorite);
                }
            }
            favoriteItems = items;
        }

        // Route selected by the filter: its running trip, else its next scheduled one, else its first
        RouteFilter routeFilter;
        if (filter instanceof RouteFilter) {
            routeFilter = (RouteFilter) filter;
        } else {
            routeFilter = null;
        }
        TripState inProgress = TripState.IN_PROGRESS;
        RouteDetails routeDetails;
        // Route details exist only when the filter is a RouteFilter and findRoute finds its route
        // in the schedule data.
        if (routeFilter != null) {
            long routeId = routeFilter.routeId;
            AgencyRoute route;
            if (bootstrap != null) {
                route = bootstrap.findRoute(routeId);
            } else {
                route = null;
            }
            if (route != null) {
                ArrayList routeTrips = new ArrayList<>();
                for (Object item : trips) {
                    Object tripItem;
                    Object kept = tripItem = item;
                    if (RouteId.areEqual(((TodayTrip) tripItem).routeId, routeId)) {
                        routeTrips.add(kept);
                    }
                }
                // The first IN_PROGRESS trip wins. Failing that, the first SCHEDULED trip is used,
                // and failing that, the route's first trip in any state. For example, [CANCELED,
                // SCHEDULED, IN_PROGRESS] picks the IN_PROGRESS trip, while [CANCELED] picks the
                // canceled one.
                int runningCount = routeTrips.size();
                int runningIndex = 0;
                Object running;
                do {
                    if (runningIndex >= runningCount) {
                        running = null;
                        break;
                    }
                    running = routeTrips.get(runningIndex);
                    runningIndex++;
                } while (((TodayTrip) running).state != inProgress);
                TodayTrip current = (TodayTrip) running;
                if (current == null) {
                    int scheduledCount = routeTrips.size();
                    int scheduledIndex = 0;
                    Object upcoming;
                    do {
                        if (scheduledIndex >= scheduledCount) {
                            upcoming = null;
                            break;
                        }
                        upcoming = routeTrips.get(scheduledIndex);
                        scheduledIndex++;
                    } while (((TodayTrip) upcoming).state != scheduled);
                    current = (TodayTrip) upcoming;
                    if (current == null) {
                        current = (TodayTrip) CollectionOps.firstOrNull(routeTrips);
                    }
                }
                ValuePair progress;
                if (current != null) {
                    progress = resolver.pairFor(current);
                } else {
                    // A route with no trips today still gets details. Its status, ride info, trip
                    // id, headsign and next stop are all null.
                    progress = new ValuePair(null, null);
                }
                ChipStatus runStatus = (ChipStatus) progress.first;
                RideInfo rideInfo = (RideInfo) progress.second;
                long id = route.id;
                String name = route.name;
                int color = route.color;
                NextStopInfo nextStop;
                String headsign;
                TripKey tripId;
                if (current != null) {
                    long currentId = current.id;
                    tripId = new TripKey(currentId);
                    headsign = current.headsign;
                    nextStop = resolver.nextStopFor(current, route);
                } else {
                    tripId = null;
                    headsign = null;
                    nextStop = null;
                }
                routeDetails = new RouteDetails(id, name, color, tripId, headsign, runStatus, rideInfo, nextStop);
            } else {
                routeDetails = null;
            }
        } else {
            routeDetails = null;
        }

        // Details of the selected vehicle
        Iterator vehicleIterator = ((Iterable) vehicles.values()).iterator();
        Object found;
        long vehicleId;
        SelectedVehicle selected;
        do {
            if (!vehicleIterator.hasNext()) {
                found = null;
                break;
            }
            found = vehicleIterator.next();
            vehicleId = ((Vehicle) found).id;
            selected = context.selectedVehicle;
        } while (selected == null || vehicleId != selected.id);
        Vehicle vehicle = (Vehicle) found;
        VehicleDetails vehicleDetails;
        if (vehicle != null) {
            Integer stopIndex = vehicle.stopIndex;
            long vehicleRouteId = vehicle.routeId;
            AgencyRoute route;
            if (bootstrap != null) {
                route = bootstrap.findRoute(vehicleRouteId);
            } else {
                route = null;
            }
            // A vehicle on a route that findRoute cannot find, or with no schedule data, gets no
            // details, even when it is selected.
            if (route != null) {
                ArrayList routeStops = route.stops;
                // The vehicle's trip is found by matching its trip id among today's trips. With no
                // match, the status defaults to RUNNING with no ride info.
                Iterator tripIterator = trips.iterator();
                Object tripItem;
                do {
                    if (!tripIterator.hasNext()) {
                        tripItem = null;
                        break;
                    }
                    tripItem = tripIterator.next();
                } while (!TripKey.areEqual(((TodayTrip) tripItem).id, vehicle.tripId));
                TodayTrip trip = (TodayTrip) tripItem;
                ChipStatus runningStatus = ChipStatus.RUNNING;
                ValuePair progress;
                if (trip != null) {
                    progress = resolver.pairFor(trip);
                } else {
                    progress = new ValuePair(runningStatus, null);
                }
                ChipStatus runStatus = (ChipStatus) progress.first;
                RideInfo rideInfo = (RideInfo) progress.second;
                boolean stale = ArrivalFormatter.isOverdue(vehicle, resolvedNow, staleAfter);
                long id = vehicle.id;
                String name = vehicle.name;
                long routeId = route.id;
                long tripId = vehicle.tripId;
                String routeName = route.name;
                int color = route.color;
                // A null status from pairFor also shows as RUNNING.
                ChipStatus shownStatus = runStatus == null ? runningStatus : runStatus;
                Integer minutesSinceReport;
                // Only stale vehicles report minutes since last seen: whole minutes are truncated,
                // with a floor of 1. For example, 30 seconds gives 1 and 4 minutes 50 seconds
                // gives 4.
                if (stale) {
                    int minutes = (int) Duration.between(vehicle.lastSeenAt, resolvedNow).toMinutes();
                    minutesSinceReport = minutes < 1 ? 1 : minutes;
                } else {
                    minutesSinceReport = null;
                }
                NextStopInfo nextStop;
                // Without a trip, the next stop is the route stop whose index equals the vehicle's
                // stopIndex. A null stopIndex matches nothing. The stop's name comes from the stop
                // map, and a missing record or a null name leaves the next stop null.
                if (trip == null) {
                    int routeStopCount = routeStops.size();
                    int routeStopIndex = 0;
                    Object stopItem;
                    int stopOrder;
                    do {
                        if (routeStopIndex >= routeStopCount) {
                            stopItem = null;
                            break;
                        }
                        stopItem = routeStops.get(routeStopIndex);
                        routeStopIndex++;
                        stopOrder = ((RouteStop) stopItem).index;
                    } while (stopIndex == null || stopOrder != stopIndex.intValue());
                    RouteStop currentStop = (RouteStop) stopItem;
                    if (currentStop != null && bootstrap != null) {
                        LinkedHashMap stops = bootstrap.stops;
                        long currentStopId = currentStop.stopId;
                        Stop record = (Stop) stops.get(new StopId(currentStopId));
                        if (record != null) {
                            String stopName = record.name;
                            if (stopName != null) {
                                ArrayList visits = vehicle.visits;
                                int visitCount = visits.size();
                                int visitIndex = 0;
                                Object visitItem;
                                do {
                                    if (visitIndex >= visitCount) {
                                        visitItem = null;
                                        break;
                                    }
                                    visitItem = visits.get(visitIndex);
                                    visitIndex++;
                                } while (((VisitRecord) visitItem).index != currentStop.index);
                                VisitRecord visit = (VisitRecord) visitItem;
                                Instant visitTime;
                                if (visit != null) {
                                    visitTime = visit.time;
                                } else {
                                    visitTime = null;
                                }
                                StopArrival arrival;
                                if (visitTime != null) {
                                    // An overdue vehicle has its visit time discarded, so a stale
                                    // vehicle never gets an estimated arrival here.
                                    if (ArrivalFormatter.isOverdue(vehicle, resolvedNow, staleAfter)) {
                                        visitTime = null;
                                    }
                                    if (visitTime != null) {
                                        PassageState pending = PassageState.PENDING;
                                        // The estimate treats the stop as pending on an
                                        // in-progress run and passes the visit time in both time
                                        // slots.
                                        arrival = ArrivalEstimator.estimate(new StopPassage(inProgress, pending, visitTime, visitTime, null, null, vehicle), resolvedNow, staleAfter);
                                    } else {
                                        arrival = null;
                                    }
                                } else {
                                    arrival = null;
                                }
                                int index = currentStop.index;
                                long stopId = currentStop.stopId;
                                nextStop = new NextStopInfo(index, stopId, stopName, arrival);
                            } else {
                                nextStop = null;
                            }
                        } else {
                            nextStop = null;
                        }
                    } else {
                        nextStop = null;
                    }
                } else {
                    nextStop = resolver.nextStopFor(trip, route);
                }
                // Stops from the current one to the end of the route
                Integer stopsRemaining;
                // Counts the route stops whose index is at or after the vehicle's current index,
                // the current stop included. For example, stop indices 0 to 5 with stopIndex 3
                // give 3. An empty route gives 0, and a null stopIndex gives null.
                if (stopIndex != null) {
                    int currentIndex = stopIndex.intValue();
                    int count;
                    if (routeStops.isEmpty()) {
                        count = 0;
                    } else {
                        int remainingCount = routeStops.size();
                        int remainingIndex = 0;
                        count = 0;
                        while (remainingIndex < remainingCount) {
                            Object item = routeStops.get(remainingIndex);
                            remainingIndex++;
                            // The pre-increment check throws once the count wraps below zero;
                            // otherwise it only counts.
                            if (((RouteStop) item).index >= currentIndex && ++count < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    stopsRemaining = count;
                } else {
                    stopsRemaining = null;
                }
                // An updatedAt later than the resolver's clock gives a negative duration, which
                // the next step clamps to zero.
                Duration sinceUpdate = Duration.between(vehicle.updatedAt, resolvedNow);
                Duration zero = Duration.ZERO;
                // negative ages are clamped to zero
                Duration age = sinceUpdate.compareTo(zero) < 0 ? zero : sinceUpdate;
                vehicleDetails = new VehicleDetails(id, name, routeId, tripId, routeName, color, shownStatus, rideInfo, minutesSinceReport, nextStop, stopsRemaining, age);
            } else {
                vehicleDetails = null;
            }
        } else {
            vehicleDetails = null;
        }
        // The result holds the chips, the resolver's filter and every derived section. Any of
        // mapContent, notice, routeDetails and vehicleDetails may be null.
        return new ScheduleState(schoolName, allChips, activeFilter, mapContent, notice, tripsSection, favoriteItems, routeDetails, vehicleDetails);
    }
}
