package unnamed;

import android.content.Context;
import android.content.res.Resources;
import androidx.compose.runtime.snapshots.SnapshotMutableState;

import com.schoolbusnow.student.R;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * Statuses in this set keep the row dimmed if the trip state calls for it, but the status line
 * shows empty text instead of their label.
 */
public abstract class StopScreenKt {
    // Arrival statuses whose text is left out of a trip row's status line.
    public static final Set hiddenAlertTypes = ArraysKt.toSet(new ArrivalTime[]{CanceledArrival.INSTANCE, AbortedArrival.INSTANCE, NotOperatedArrival.INSTANCE});

    /**
     * Alert chip on a trip row: a filled button when an alert time is set or the trip is
     * departure-only, otherwise an outlined button.
     */
    public static final void StopAlert(StopDetailItem item, Callback onClick, Composer composer, int changed) {
        composer.a0(-1545229254);
        // Each argument gets a two-bit slot: item yields 4 or 2, onClick yields 32 or 16; these
        // are merged with the caller's changed bits.
        int dirty = (composer.i(item) ? 4 : 2) | changed | (composer.i(onClick) ? 32 : 16);
        boolean omitTime = true;
        // 0x13 keeps bit 1 plus both slots, so the value is 18 only when bit 1 is clear and both
        // arguments gave the low outcome (2 and 16).
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            Integer alertMinutes = item.alertMinutes;
            String routeName = item.routeName;
            boolean departureOnly = item.departureOnly;
            // With no alert minutes and not departure-only, the chip falls back to the outlined
            // style below.
            if (alertMinutes == null && !departureOnly) {
                omitTime = false;
            }
            String alertPrefix;
            if (alertMinutes != null) {
                composer.Z(1093376847);
                // With minutes set, the visible prefix includes them; otherwise the departure-only
                // or plain alert text is used.
                alertPrefix = Strings.format(R.string.stop_alert_on, new Object[]{alertMinutes}, composer);
                composer.q(false);
            } else {
                alertPrefix = departureOnly
                        ? Messages.stringResource(composer, 1093379532, R.string.stop_alert_departure_only, composer, false)
                        : Messages.stringResource(composer, 1093381661, R.string.stop_alert, composer, false);
            }
            String alertDescription;
            if (alertMinutes != null) {
                composer.Z(-464814991);
                // The accessibility text always names the route, and adds the minutes only when an
                // alert time exists.
                alertDescription = Strings.format(R.string.stop_alert_cd_on, new Object[]{routeName, alertMinutes}, composer);
                composer.q(false);
            } else {
                composer.Z(-464723293);
                alertDescription = Strings.format(R.string.stop_alert_cd, new Object[]{routeName}, composer);
                composer.q(false);
            }
            TextStyleSpec baseToken = TextTokens.baseToken;
            // Both button styles share this 48-unit minimum size, so the touch target does not
            // depend on the alert state.
            Effect touchModifier = Sizing.withSize(ModifierCompanion.INSTANCE, 48.0F, 2);
            boolean descriptionChanged = composer.g(alertDescription);
            Object rememberedValue = composer.M();
            // The semantics object is rebuilt only when the description text changes or the slot
            // is still empty; otherwise the stored one is reused.
            if (descriptionChanged || rememberedValue == PushNotificationHelper.EMPTY) {
                rememberedValue = new DescriptionSemantics(alertDescription, (byte) 14);
                composer.j0(rememberedValue);
            }
            Effect describedModifier = Modifiers.semantics(touchModifier, false, (ComposableFunction) rememberedValue);
            TintSpec cardContent = AppUtils.rememberHoldingState(276089275, new AlertTextLambda(omitTime, alertPrefix), composer);
            if (omitTime) {
                composer.Z(1093401793);
                Buttons.filledButton(onClick, describedModifier, false, null, null, null, null,
                        AppUtils.rememberHoldingState(-823164953, new MiniCardLambda(cardContent, (byte) 2), composer), composer,
                        dirty >> 3 & 0xe | 0x30000000);
            } else {
                composer.Z(1093404254);
                Buttons.outlinedButton(onClick, describedModifier, false, null, null, null, null,
                        AppUtils.rememberHoldingState(-2134550448, new MiniCardLambda(cardContent, (byte) 3), composer), composer,
                        dirty >> 3 & 0xe | 0x30000000, 508);
            }
            composer.q(false);
        } else {
            composer.S();
        }
        RecomposeScopeImpl restartScope = composer.s();
        if (restartScope != null) {
            // Re-running passes the original changed bits, not the merged dirty value.
            restartScope.block = new StopAlertBlock((byte) 25, changed, item, onClick);
        }
    }

    /**
     * Stop detail screen: a top bar and trip list, plus an alert sheet for whichever trip id is
     * currently selected.
     */
    public static final void StopScreen(StopDetailState state, boolean showGroup, Callback onBack, ComposableFunction onToggleFavorite, SlotContent onSetAlert, Callback onOpenSettings, Composer composer, int changed) {
        long stopId = state.stopId;
        ScheduleData bootstrap = state.bootstrap;
        composer.a0(688165730);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed selects which of the two comparisons is applied to state.
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(showGroup) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onBack) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onToggleFavorite) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onSetAlert) ? 16384 : 8192;
        }
        // onOpenSettings takes the sixth slot, 131072 or 65536.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.i(onOpenSettings) ? 131072 : 65536) : dirty;
        boolean trueValue = true;
        // 74898 is 2+16+128+1024+8192+65536, the low outcome of all six slots with bit 1 clear.
        if (composer.P(dirtyAll & 1, (dirtyAll & 0x12493) != 74898)) {
            Object selected = null;
            Stop stopInfo;
            if (bootstrap != null) {
                // Title lookup yields null when there is no bootstrap data, the stop id is
                // missing, or the stop has no name.
                stopInfo = (Stop) bootstrap.stops.get(new StopId(stopId));
            } else {
                stopInfo = null;
            }
            String title;
            if (stopInfo != null) {
                title = stopInfo.name;
            } else {
                title = null;
            }
            if (title == null) {
                // The generic stop title is used only when no stop name could be found.
                title = Messages.stringResource(composer, -97687675, R.string.stop_title, composer, false);
            } else {
                composer.Z(-97688109);
                composer.q(false);
            }
            List list = state.getArrivals();
            Object[] inputs = new Object[0];
            Object initSelection = composer.M();
            EmptyMarker empty = PushNotificationHelper.EMPTY;
            if (initSelection == empty) {
                initSelection = new SelectionLambda((byte) 18);
                composer.j0(initSelection);
            }
            // The selected trip id is saveable state and has no inputs, so it is created only once
            // for this slot.
            SnapshotMutableState selectedId = (SnapshotMutableState) TopBar.rememberSaveable(inputs, (Callback) initSelection, composer, 48);
            TopBar.scaffold(null, AppUtils.rememberHoldingState(-663888858, new AppBarLambda(title, onBack, (byte) 3), composer), null, null, null, 0, 0L, 0L, null,
                    AppUtils.rememberHoldingState(336316913, new TripListLambda(onOpenSettings, onToggleFavorite, selectedId, stopInfo, state, title, list, showGroup), composer), composer, 805306416);
            // The first item whose id equals the stored id wins. A null id, or an id no longer in
            // the list, leaves no selection and no sheet.
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                long id = ((StopDetailItem) next).id;
                Long value = (Long) selectedId.getValue();
                if (value != null && id == value.longValue()) {
                    selected = next;
                    break;
                }
            }
            StopDetailItem selectedTrip = (StopDetailItem) selected;
            if (selectedTrip != null) {
                composer.Z(1268949325);
                String routeName = selectedTrip.routeName;
                int routeColor = selectedTrip.routeColor;
                List alertOptions;
                if (bootstrap == null || (alertOptions = bootstrap.config.alertOptions) == null) {
                    // Default alert choices are 3, 5 and 10 when there is no bootstrap data or the
                    // config gives no list.
                    alertOptions = CollectionUtils.listOf(new Integer[]{3, 5, 10});
                }
                Integer alertMinutes = selectedTrip.alertMinutes;
                long tripId = selectedTrip.id;
                Preferences prefs = state.prefs;
                Set alertedTrips = prefs.alertedTrips;
                boolean alertActive;
                // Precedence: an explicit entry in alertedTrips turns the alert on, any override
                // for this trip and stop turns it off whatever its value, and only after that does
                // the scope decide.
                if (!alertedTrips.contains(new TripKey(tripId))) {
                    if (prefs.alertOverrides.get(new TripStopKey(tripId, stopId)) == null) {
                        AlertScope alertScope = prefs.alertScope;
                        // The scope counts only if it is a SelectiveAlertScope that is either
                        // AllTripsAlertScope or lists this trip.
                        if (alertScope instanceof SelectiveAlertScope && (alertScope instanceof AllTripsAlertScope || ((SelectiveAlertScope) alertScope).trips.contains(new TripKey(tripId)))) {
                            alertActive = true;
                        } else {
                            alertActive = false;
                        }
                    } else {
                        alertActive = false;
                    }
                } else {
                    alertActive = true;
                }
                // onSetAlert's slot reading 16384 forces a new confirm callback, as does a change
                // in the selected trip or the selection state.
                boolean invalid = ((dirtyAll & 0xe000) != 16384 ? false : trueValue) | composer.i(selectedTrip) | composer.g(selectedId);
                Object confirm = composer.M();
                if (invalid || confirm == empty) {
                    confirm = new StopRowLambda(onSetAlert, selectedTrip, selectedId);
                    composer.j0(confirm);
                }
                BinaryOperation onConfirm = (BinaryOperation) confirm;
                boolean selectionChanged = composer.g(selectedId);
                Object dismiss = composer.M();
                if (selectionChanged || dismiss == empty) {
                    // The dismiss callback depends only on the selection state, so it survives
                    // changes to the trip.
                    dismiss = new DismissLambda(selectedId, (byte) 19);
                    composer.j0(dismiss);
                }
                StopAlertSheet.show(title, routeName, routeColor, alertOptions, alertMinutes, alertActive, onConfirm, (Callback) dismiss, composer, 0);
                composer.q(false);
            } else {
                composer.Z(1269459616);
                composer.q(false);
            }
        } else {
            composer.S();
        }
        RecomposeScopeImpl restartScope = composer.s();
        if (restartScope != null) {
            restartScope.block = new StopScreenBlock(state, showGroup, onBack, onToggleFavorite, onSetAlert, onOpenSettings, changed, (byte) 3);
        }
    }

    /**
     * Favorite toggle with a 48-unit minimum target and an accessibility description that follows
     * the current favorite value.
     */
    public static final void FavoriteButton(boolean favorite, ComposableFunction onToggle, Composer composer, int changed) {
        composer.a0(-376021162);
        int dirty = (composer.h(favorite) ? 4 : 2) | changed | (composer.i(onToggle) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            String favoriteDescription = Strings.get(favorite ? R.string.stop_favorite_cd_on : R.string.stop_favorite_cd_off, composer);
            TextStyleSpec baseToken = TextTokens.baseToken;
            Effect touchModifier = Sizing.withSize(ModifierCompanion.INSTANCE, 48.0F, 2);
            boolean descriptionChanged = composer.g(favoriteDescription);
            Object rememberedValue = composer.M();
            EmptyMarker empty = PushNotificationHelper.EMPTY;
            if (descriptionChanged || rememberedValue == empty) {
                rememberedValue = new DescriptionSemantics(favoriteDescription, (byte) 15);
                composer.j0(rememberedValue);
            }
            Effect describedModifier = Modifiers.semantics(touchModifier, false, (ComposableFunction) rememberedValue);
            int favoriteBits = dirty & 0xe;
            // The click lambda is rebuilt when onToggle's slot reads 32 or favorite's slot reads
            // 4.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | (favoriteBits == 4 ? 1 : 0);
            Object rememberedClick = composer.M();
            if (invalid != 0 || rememberedClick == empty) {
                rememberedClick = new FavoriteClickLambda(onToggle, favorite, (byte) 0);
                composer.j0(rememberedClick);
            }
            ToggleButtons.iconToggle(favorite, (Callback) rememberedClick, AppUtils.rememberHoldingState(-1188056887, new FavoriteIconLambda((byte) 1, favorite), composer), describedModifier, false,
                    AppUtils.rememberHoldingState(1691497420, new FavoriteIconLambda((byte) 2, favorite), composer), null, null, null, null, null, composer, favoriteBits | 0x30180, 4048);
        } else {
            composer.S();
        }
        RecomposeScopeImpl restartScope = composer.s();
        if (restartScope != null) {
            restartScope.block = new AlertTextLambda(favorite, onToggle, changed, (byte) 5);
        }
    }

    public static final void StopScreenBackground(Callback onClick, Composer composer, int changed) {
        composer.a0(-1763231964);
        int dirty = (composer.i(onClick) ? 4 : 2) | changed;
        // With one argument the mask is 3, so 2 means onClick gave the low outcome and bit 1 is
        // clear.
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            long accent = ColorLongs.accent;
            long background = ComposeColor.b(accent, 0.08F);
            CardSurface.draw(null, ((Surface) composer.k(LocalSurface.current)).shape, background, accent, 0.0F, 0.0F, null,
                    AppUtils.rememberHoldingState(1582265599, new SectionBackgroundLambda(onClick, (byte) 0), composer), composer, 12582912, 113);
        } else {
            composer.S();
        }
        RecomposeScopeImpl restartScope = composer.s();
        if (restartScope != null) {
            restartScope.block = new SectionBackgroundLambda(onClick, changed, (byte) 11);
        }
    }

    /**
     * Wires the view model to StopScreen: data sync, notification-permission state and the
     * favorite and alert callbacks.
     */
    public static final void StopFavoriteSection(DataSyncer viewModel, Callback onBack, Composer composer, int changed) {
        composer.a0(209989060);
        int dirty = (composer.i(viewModel) ? 4 : 2) | changed | (composer.i(onBack) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.k(AndroidLocals.localContext);
            ObservableValue uiState = FlowStates.collectAsState(viewModel.getCombined(), composer);
            Container container = ((ContainerOwner) composer.k(CompositionLocals.localProvider)).container();
            boolean containerChanged = composer.i(container);
            int modelBits = dirty & 0xe;
            // The sync effect is rebuilt when either the container or the view model changes; the
            // launched effect below is keyed on the same two values.
            boolean syncInvalid = containerChanged | (modelBits == 4 | composer.i(viewModel));
            Object syncEffect = composer.M();
            EmptyMarker empty = PushNotificationHelper.EMPTY;
            if (syncInvalid || syncEffect == empty) {
                syncEffect = new DataSyncLambda(container, viewModel, null, (byte) 3);
                composer.j0(syncEffect);
            }
            AppUtils.launchedEffect(viewModel, container, (BinaryOperation) syncEffect, composer);
            Object notificationsState = composer.M();
            // The notification flag is read from the system only when the slot is empty. After
            // that, the lifecycle action and the permission result update it.
            if (notificationsState == empty) {
                notificationsState = DimensionFactory.mutableStateOf(new NotificationManagerCompat(context).a.areNotificationsEnabled());
                composer.j0(notificationsState);
            }
            SnapshotMutableState notificationsEnabled = (SnapshotMutableState) notificationsState;
            boolean contextChanged = composer.i(context);
            Object refreshAction = composer.M();
            if (contextChanged || refreshAction == empty) {
                refreshAction = new PermissionLambda(context, notificationsEnabled, (byte) 2);
                composer.j0(refreshAction);
            }
            LifecycleEffects.onResume(null, (ComposableFunction) refreshAction, composer, 6);
            ResultContract permissionContract = new ResultContract((byte) 2);
            boolean contextChangedForResult = composer.i(context);
            Object permissionResult = composer.M();
            if (contextChangedForResult || permissionResult == empty) {
                permissionResult = new PermissionLambda(context, notificationsEnabled, (byte) 3);
                composer.j0(permissionResult);
            }
            ResultLauncher permissionLauncher = LauncherUtils.rememberLauncher(permissionContract, (ComposableFunction) permissionResult, composer);
            StopDetailState value = (StopDetailState) uiState.getValue();
            boolean booleanValue = (Boolean) notificationsEnabled.getValue();
            // The favorite callback is a bound reference to setFavorite on the current view model,
            // so it has to be rebuilt when the model changes.
            int favoriteInvalid = modelBits != 4 & !composer.i(viewModel) ? 0 : 1;
            Object favoriteToggle = composer.M();
            if (favoriteInvalid != 0 || favoriteToggle == empty) {
                favoriteToggle = new FavoriteToggleReference(1, viewModel, DataSyncer.class, "setFavorite", "setFavorite(Z)V", 0, (byte) 7);
                composer.j0(favoriteToggle);
            }
            ComposableFunction onToggleFavorite = (ComposableFunction) favoriteToggle;
            // The alert flow captures the view model, context and permission launcher, so any of
            // them changing rebuilds it.
            boolean flowInvalid = (modelBits == 4 | composer.i(viewModel)) | composer.i(context) | composer.i(permissionLauncher);
            Object favoriteFlow = composer.M();
            if (flowInvalid || favoriteFlow == empty) {
                favoriteFlow = new FavoriteFlowLambda(viewModel, context, permissionLauncher, (byte) 1);
                composer.j0(favoriteFlow);
            }
            SlotContent onSetAlert = (SlotContent) favoriteFlow;
            boolean contextChangedForSettings = composer.i(context);
            Object settingsAction = composer.M();
            if (contextChangedForSettings || settingsAction == empty) {
                settingsAction = new ContextLambda(context, (byte) 9);
                composer.j0(settingsAction);
            }
            // Shifting by 3 moves onBack's slot into StopScreen's third slot (32 becomes 256, 16
            // becomes 128).
            StopScreen(value, booleanValue, onBack, onToggleFavorite, onSetAlert, (Callback) settingsAction, composer, StopDetailState.$stable | dirty << 3 & 0x380);
        } else {
            composer.S();
        }
        RecomposeScopeImpl restartScope = composer.s();
        if (restartScope != null) {
            restartScope.block = new StopAlertBlock((byte) 26, changed, viewModel, onBack);
        }
    }

    /**
     * One trip row: route badge, headsign and alert chip, then a status line, then optional
     * timetable and shift details.
     */
    public static final void StopTripRow(StopDetailItem item, String stopTitle, Callback onAlertClick, Composer composer, int changed) {
        composer.a0(-1166277971);
        int dirty = changed | (composer.i(item) ? 4 : 2) | (composer.g(stopTitle) ? 32 : 16) | (composer.i(onAlertClick) ? 256 : 128);
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            ArrivalState arrival = item.arrival;
            String routeName = item.routeName;
            boolean hasEstimate = arrival instanceof ArrivalEstimate;
            int dimmed;
            if (hasEstimate) {
                ChipStatus[] inactiveStates = new ChipStatus[4];
                ChipStatus notOperated = ChipStatus.NOT_OPERATED;
                ChipStatus ended = ChipStatus.ENDED;
                inactiveStates[0] = ChipStatus.CANCELED;
                inactiveStates[1] = ChipStatus.ABORTED;
                inactiveStates[2] = notOperated;
                inactiveStates[3] = ended;
                // An estimate for a canceled, aborted, not-operated or ended trip dims the title
                // and status rows to 0.6 alpha.
                if (ArraysKt.toSet(inactiveStates).contains(((ArrivalEstimate) arrival).tripState)) {
                    dimmed = 1;
                } else {
                    dimmed = 0;
                }
            } else {
                dimmed = 0;
            }
            String statusText;
            if (hasEstimate) {
                composer.Z(193344836);
                statusText = AppUtils.resourcesScope(composer).arrivalText(((ArrivalEstimate) arrival).status);
                composer.q(false);
            } else if (arrival.equals(NoTripToday.INSTANCE)) {
                statusText = Messages.stringResource(composer, 193346808, R.string.stop_no_trip_today, composer, false);
            } else {
                // Only an estimate, NoTripToday or NoMoreTrips is handled; any other kind is
                // reported and the method returns before drawing anything.
                if (!arrival.equals(NoMoreTrips.INSTANCE)) {
                    composer.Z(193343020);
                    composer.q(false);
                    ErrorLogger.unreachable();
                    return;
                }
                statusText = Messages.stringResource(composer, 193349400, R.string.stop_no_more_today, composer, false);
            }
            String headsign = item.headsign;
            String shownStatus = "";
            if (headsign == null) {
                // A null headsign becomes empty, so the join below leaves it out.
                headsign = "";
            }
            ArrivalTime status;
            String rowDescription;
            // Minutes-away estimates get a full sentence naming the stop. Other cases join the
            // non-empty parts, so an empty headsign with route "12" and status "Canceled" gives
            // "12, Canceled".
            if (hasEstimate && (status = ((ArrivalEstimate) arrival).status) instanceof ArrivalInMinutes) {
                composer.Z(193356537);
                rowDescription = Strings.format(R.string.stop_row_cd,
                        new Object[]{headsign, routeName, stopTitle, Strings.format(R.string.stop_row_cd_minutes, new Object[]{((ArrivalInMinutes) status).minutes}, composer)}, composer);
                composer.q(false);
            } else {
                composer.Z(193363487);
                composer.q(false);
                Iterable parts = CollectionUtils.listOf(new String[]{headsign, routeName, statusText});
                ArrayList list = new ArrayList<>();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        list.add(part);
                    }
                }
                rowDescription = TextJoin.joinToString(list, ", ", null, null, null, 62);
            }
            // Test tag is "route-" plus the item id, so id 42 gives "route-42".
            Effect rowModifier = ParseUtils.testTag(Modifiers.padding(Sizing.fillMaxWidth, 0.0F, 4.0F), "route-" + item.id);
            ColumnPolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(4.0F, true, new StateErrorsAndAlignment((byte) 10)), Alignments.COLUMN_ALIGNMENT, composer, 6);
            int columnHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap columnLocals = composer.m();
            Effect columnModifier = ParseUtils.resolveEffect(composer, rowModifier);
            NodeFactory factory = ComposeNodes.nodeFactory;
            composer.c0();
            if (composer.inserting) {
                composer.l(factory);
            } else {
                composer.m0();
            }
            NodeSetter setPolicy = ComposeNodes.setState;
            MapNodeBinder.bind(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = ComposeNodes.setLocalMap;
            MapNodeBinder.bind(setLocals, composer, columnLocals);
            Integer hashValue = columnHash;
            NodeSetter setKeyHash = ComposeNodes.setKeyHash;
            MapNodeBinder.bind(setKeyHash, composer, hashValue);
            NodeAction onKeyHash = ComposeNodes.refreshNode;
            MapNodeBinder.apply(onKeyHash, composer);
            NodeSetter setModifier = ComposeNodes.setEffect;
            MapNodeBinder.bind(setModifier, composer, columnModifier);
            VerticalAlignment centerAlignment = Alignments.ROW_ALIGNMENT;
            RowPolicy headerPolicy = RowPolicies.create(new SpacedArrangement(8.0F, true, new StateErrorsAndAlignment((byte) 10)), centerAlignment, composer, 54);
            int headerHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap headerLocals = composer.m();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Effect headerModifier = ParseUtils.resolveEffect(composer, companion);
            composer.c0();
            if (composer.inserting) {
                composer.l(factory);
            } else {
                composer.m0();
            }
            MapNodeBinder.bind(setPolicy, composer, headerPolicy);
            MapNodeBinder.bind(setLocals, composer, headerLocals);
            NodeUpdates.updateKeyHash(headerHash, composer, setKeyHash, composer, onKeyHash);
            MapNodeBinder.bind(setModifier, composer, headerModifier);
            SpacedArrangement titleSpacing = new SpacedArrangement(8.0F, true, new StateErrorsAndAlignment((byte) 10));
            Effect titleModifier = Modifiers.alpha(new WeightSpec(1.0F, true), dimmed != 0 ? 0.6F : 1.0F);
            boolean descriptionChanged = composer.g(rowDescription);
            Object semantics = composer.M();
            if (descriptionChanged || semantics == PushNotificationHelper.EMPTY) {
                semantics = new DescriptionSemantics(rowDescription, (byte) 13);
                composer.j0(semantics);
            }
            Effect describedModifier = Modifiers.semantics(titleModifier, true, (ComposableFunction) semantics);
            RowPolicy titlePolicy = RowPolicies.create(titleSpacing, centerAlignment, composer, 54);
            int titleHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap titleLocals = composer.m();
            Effect titleNodeModifier = ParseUtils.resolveEffect(composer, describedModifier);
            composer.c0();
            if (composer.inserting) {
                composer.l(factory);
            } else {
                composer.m0();
            }
            MapNodeBinder.bind(setPolicy, composer, titlePolicy);
            MapNodeBinder.bind(setLocals, composer, titleLocals);
            NodeUpdates.updateKeyHash(titleHash, composer, setKeyHash, composer, onKeyHash);
            MapNodeBinder.bind(setModifier, composer, titleNodeModifier);
            RouteBadges.badge(routeName, item.routeColor, null, composer, 0);
            LocalKey typeLocal = ThemeColors.themeColorsKey;
            TextStyleSpec bodyStyle = ((TypographySet) composer.k(typeLocal)).bodyMedium;
            FontStrength strong = FontStrength.strong;
            TextElement.show(headsign, null, 0L, 0L, strong, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 1572864, 0, 131006);
            composer.q(true);
            // Passes item's slot as it is and shifts onAlertClick's slot down by 3 (256 becomes
            // 32), matching StopAlert's parameter order.
            StopAlert(item, onAlertClick, composer, 8 | dirty & 0xe | dirty >> 3 & 0x70);
            composer.q(true);
            SpacedArrangement statusSpacing = new SpacedArrangement(8.0F, true, new StateErrorsAndAlignment((byte) 10));
            Effect statusModifier = Modifiers.alpha(companion, dimmed != 0 ? 0.6F : 1.0F);
            RowPolicy statusPolicy = RowPolicies.create(statusSpacing, centerAlignment, composer, 54);
            int statusHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap statusLocals = composer.m();
            Effect statusNodeModifier = ParseUtils.resolveEffect(composer, statusModifier);
            composer.c0();
            if (composer.inserting) {
                composer.l(factory);
            } else {
                composer.m0();
            }
            MapNodeBinder.bind(setPolicy, composer, statusPolicy);
            MapNodeBinder.bind(setLocals, composer, statusLocals);
            NodeUpdates.updateKeyHash(statusHash, composer, setKeyHash, composer, onKeyHash);
            MapNodeBinder.bind(setModifier, composer, statusNodeModifier);
            if (hasEstimate) {
                ArrivalTime estimateStatus = ((ArrivalEstimate) arrival).status;
                // Estimates whose status is in hiddenAlertTypes show an empty status; non-estimate
                // rows always show their text.
                if (!StopScreenKt.hiddenAlertTypes.contains(estimateStatus)) {
                    shownStatus = statusText;
                }
            } else {
                shownStatus = statusText;
            }
            TextStyleSpec statusStyle;
            // The emphasis style is used only for a live, undimmed estimate; everything else uses
            // the label style.
            if (hasEstimate && dimmed == 0) {
                composer.Z(-1688975701);
                composer.q(false);
                statusStyle = TextTokens.emphasisStyle;
            } else {
                composer.Z(-1688974297);
                statusStyle = ((TypographySet) composer.k(typeLocal)).labelMedium;
                composer.q(false);
            }
            TextElement.show(shownStatus, new WeightSpec(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131068);
            if (hasEstimate) {
                composer.Z(-818468429);
                ArrivalEstimate estimate = (ArrivalEstimate) arrival;
                ChipStatus tripState = estimate.tripState;
                Integer stopsAway = estimate.stopsAway;
                // The stops-away count is both the plural selector and the format argument.
                if (stopsAway != null) {
                    composer.Z(-1688968796);
                    int count = stopsAway;
                    Object[] formatArgs = {stopsAway};
                    TextElement.show(((Resources) composer.k(AndroidLocals.localResources))
                            .getQuantityString(R.plurals.stop_stops_away, count, Arrays.copyOf(formatArgs, 1)), null, 0L, 0L,
                            null, 0L, null, null, 0L, 0, false, 0, 0, ((TypographySet) composer.k(typeLocal)).bodySmall, composer, 0, 0, 131070);
                } else {
                    composer.Z(-818296348);
                }
                composer.q(false);
                // Every trip state except RUNNING gets a visible state label.
                if (tripState != ChipStatus.RUNNING) {
                    composer.Z(-1688962891);
                    RouteBadges.stateLabel(tripState, null, composer, 0);
                } else {
                    composer.Z(-818219964);
                }
                composer.q(false);
                composer.q(false);
            } else {
                composer.Z(-818206076);
                composer.q(false);
            }
            composer.q(true);
            if (hasEstimate) {
                ArrivalEstimate estimate = (ArrivalEstimate) arrival;
                Punctuality shift = estimate.shift;
                LocalTime scheduled = estimate.scheduled;
                // The detail row is built only when a scheduled time or a time shift exists; each
                // one is then drawn independently.
                if (scheduled != null || shift != null) {
                    composer.Z(422746237);
                    RowPolicy detailPolicy = RowPolicies.create(new SpacedArrangement(12.0F, true, new StateErrorsAndAlignment((byte) 10)), Alignments.ROW_TOP, composer, 6);
                    int detailHash = Long.hashCode(composer.compositeKeyHashCode);
                    CompositionLocalMap detailLocals = composer.m();
                    Effect detailModifier = ParseUtils.resolveEffect(composer, companion);
                    composer.c0();
                    if (composer.inserting) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    MapNodeBinder.bind(setPolicy, composer, detailPolicy);
                    MapNodeBinder.bind(setLocals, composer, detailLocals);
                    NodeUpdates.updateKeyHash(detailHash, composer, setKeyHash, composer, onKeyHash);
                    MapNodeBinder.bind(setModifier, composer, detailModifier);
                    if (scheduled != null) {
                        composer.Z(1683047300);
                        AppUtils.resourcesScope(composer);
                        String timetableText = Strings.format(R.string.stop_timetable, new Object[]{StatusTextFormatter.formatTime(scheduled)}, composer);
                        TextStyleSpec captionStyle = ((TypographySet) composer.k(typeLocal)).bodySmall;
                        TextElement.show(timetableText, null, ColorLongs.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        composer.q(false);
                    } else {
                        composer.Z(1683215072);
                        composer.q(false);
                    }
                    if (shift != null) {
                        composer.Z(1683287271);
                        String shiftText = AppUtils.resourcesScope(composer).punctualityText(shift);
                        TextStyleSpec captionStyle = ((TypographySet) composer.k(typeLocal)).bodySmall;
                        TextElement.show(shiftText, null, ColorLongs.accent, 0L, strong, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 1572864, 0, 131002);
                        composer.q(false);
                    } else {
                        composer.Z(1683452160);
                        composer.q(false);
                    }
                    composer.q(true);
                    composer.q(false);
                } else {
                    composer.Z(423301695);
                    composer.q(false);
                }
            } else {
                composer.Z(423301695);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.S();
        }
        RecomposeScopeImpl restartScope = composer.s();
        if (restartScope != null) {
            restartScope.block = new StopRowLambda(item, stopTitle, onAlertClick, changed, (byte) 20);
        }
    }
}
