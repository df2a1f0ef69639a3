/*
 * Compose UI for a stop's detail screen: a list of upcoming trips with alert buttons, a favorite
 * toggle, and an alert setup sheet for the chosen trip. StopFavoriteSection collects the view
 * model's combined state, tracks whether notifications are enabled, builds remembered callbacks
 * and passes them all to StopScreen. StopScreen resolves the stop title, keeps the selected trip
 * id in saveable state, lays out the scaffold, and shows StopAlertSheet when a listed trip matches
 * that id. StopTripRow draws one trip and embeds StopAlert for its alert button. Every composable
 * here computes dirty bits from changed, skips when nothing changed, and stores a restart block
 * holding its arguments.
 */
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

public abstract class StopScreenKt {
    // Arrival statuses whose text is left out of a trip row's status line.
    public static final Set hiddenAlertTypes = ArraysKt.toSet(new ArrivalTime[]{CanceledArrival.INSTANCE, AbortedArrival.INSTANCE, NotOperatedArrival.INSTANCE});

    /**
     * Button showing a trip's alert state; its text and accessibility description depend on
     * whether alert minutes are set or the trip is departure-only.
     */
    public static final void StopAlert(StopDetailItem item, Callback onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1545229254);
        // Each parameter gets a bit pair: item uses 4 (changed) or 2 (unchanged), onClick uses 32
        // or 16.
        int dirty = (composer.changedInstance(item) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        // Despite its name, omitTime stays true when alert minutes are set or the trip is
        // departure-only. Only a trip with neither turns it false, which selects the outlined
        // button instead of the filled one.
        boolean omitTime = true;
        // Runs unless nothing changed and no forced run is requested. If both are unchanged, dirty
        // is 2|16 = 18, and 18 & 0x13 = 18 skips. If item changed, dirty is 4|16 = 20, and 20 &
        // 0x13 = 16 runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Integer alertMinutes = item.alertMinutes;
            String routeName = item.routeName;
            boolean departureOnly = item.departureOnly;
            if (alertMinutes == null && !departureOnly) {
                omitTime = false;
            }
            String alertPrefix;
            // With minutes set, the visible prefix is the formatted stop_alert_on string with
            // those minutes. Otherwise it is the departure-only or plain alert string.
            if (alertMinutes != null) {
                composer.startReplaceableGroup(1093376847);
                alertPrefix = Strings.format(R.string.stop_alert_on, new Object[]{alertMinutes}, composer);
                composer.endGroup(false);
            } else {
                alertPrefix = departureOnly
                        ? Messages.stringResource(composer, 1093379532, R.string.stop_alert_departure_only, composer, false)
                        : Messages.stringResource(composer, 1093381661, R.string.stop_alert, composer, false);
            }
            String alertDescription;
            // The accessibility description always names the route, and it adds the minutes only
            // when an alert time is set.
            if (alertMinutes != null) {
                composer.startReplaceableGroup(-464814991);
                alertDescription = Strings.format(R.string.stop_alert_cd_on, new Object[]{routeName, alertMinutes}, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-464723293);
                alertDescription = Strings.format(R.string.stop_alert_cd, new Object[]{routeName}, composer);
                composer.endGroup(false);
            }
            TextStyleSpec baseToken = TextTokens.baseToken;
            Effect touchModifier = Sizing.withSize(ModifierCompanion.INSTANCE, 48.0F, 2);
            // The semantics object is rebuilt only when the description text changes or the
            // remembered slot is still EMPTY on first composition. Otherwise the stored one is
            // reused across recompositions.
            boolean descriptionChanged = composer.changed(alertDescription);
            Object rememberedValue = composer.rememberedValue();
            if (descriptionChanged || rememberedValue == PushNotificationHelper.EMPTY) {
                rememberedValue = new DescriptionSemantics(alertDescription, (byte) 14);
                composer.updateRememberedValue(rememberedValue);
            }
            Effect describedModifier = Modifiers.semantics(touchModifier, false, (ComposableFunction) rememberedValue);
            TintSpec cardContent = AppUtils.rememberHoldingState(276089275, new AlertTextLambda(omitTime, alertPrefix), composer);
            // Both branches wrap the same cardContent; they differ only in button style and the
            // MiniCardLambda tag.
            if (omitTime) {
                composer.startReplaceableGroup(1093401793);
                // dirty >> 3 & 0xe moves onClick's bits into the button's first parameter slot.
                // For example, 32 (changed) becomes 4.
                Buttons.filledButton(onClick, describedModifier, false, null, null, null, null,
                        AppUtils.rememberHoldingState(-823164953, new MiniCardLambda(cardContent, (byte) 2), composer), composer,
                        dirty >> 3 & 0xe | 0x30000000);
            } else {
                composer.startReplaceableGroup(1093404254);
                Buttons.outlinedButton(onClick, describedModifier, false, null, null, null, null,
                        AppUtils.rememberHoldingState(-2134550448, new MiniCardLambda(cardContent, (byte) 3), composer), composer,
                        dirty >> 3 & 0xe | 0x30000000, 508);
            }
            // Closes whichever replaceable group the branch above opened.
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        // If a restart scope exists, it gets a block carrying the same item, onClick and original
        // changed bits.
        RecomposeScopeImpl restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StopAlertBlock((byte) 25, changed, item, onClick);
        }
    }

    /**
     * Screen body. Parameters use 3-bit slots at 0x6 (with 0x8), 0x30, 0x180, 0xc00, 0x6000 and
     * 0x30000. A slot the caller already filled is taken as given, with no comparison made.
     */
    public static final void StopScreen(StopDetailState state, boolean showGroup, Callback onBack, ComposableFunction onToggleFavorite, SlotContent onSetAlert, Callback onOpenSettings, Composer composer, int changed) {
        long stopId = state.stopId;
        ScheduleData bootstrap = state.bootstrap;
        composer.startRestartGroup(688165730);
        int dirty;
        // Bit 8 of changed picks an instance comparison for state instead of an equality
        // comparison.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(showGroup) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onBack) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onToggleFavorite) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSetAlert) ? 16384 : 8192;
        }
        // onOpenSettings fills the sixth slot: 131072 if changed, 65536 if not.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onOpenSettings) ? 131072 : 65536) : dirty;
        boolean trueValue = true;
        // 74898 is the sum of each slot's unchanged bit (2+16+128+1024+8192+65536). The body is
        // skipped only when all six parameters are unchanged and no forced run is set.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12493) != 74898)) {
            Object selected = null;
            Stop stopInfo;
            // The stop is looked up in bootstrap by StopId. With no bootstrap, an unknown stop or
            // a null name, the title falls back to the stop_title resource.
            if (bootstrap != null) {
                stopInfo = bootstrap.stops.get(new StopId(stopId));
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
                title = Messages.stringResource(composer, -97687675, R.string.stop_title, composer, false);
            } else {
                // This branch still records a group with its own key, so both branches leave a
                // group at this point of the composition.
                composer.startReplaceableGroup(-97688109);
                composer.endGroup(false);
            }
            List list = state.getArrivals();
            Object[] inputs = new Object[0];
            // The initializer lambda is remembered once, because its slot is only EMPTY on first
            // composition.
            Object initSelection = composer.rememberedValue();
            EmptyMarker empty = PushNotificationHelper.EMPTY;
            if (initSelection == empty) {
                initSelection = new SelectionLambda((byte) 18);
                composer.updateRememberedValue(initSelection);
            }
            // selectedId holds the Long id of the trip whose alert sheet is open, or null. It is
            // passed into the scaffold content and the sheet callbacks so they can read and change
            // it.
            SnapshotMutableState selectedId = (SnapshotMutableState) TopBar.rememberSaveable(inputs, (Callback) initSelection, composer, 48);
            // The app bar gets the title and onBack. The content lambda gets the arrivals, state,
            // stop, selection state and the favorite and settings callbacks.
            TopBar.scaffold(null, AppUtils.rememberHoldingState(-663888858, new AppBarLambda(title, onBack, (byte) 3), composer), null, null, null, 0, 0L, 0L, null,
                    AppUtils.rememberHoldingState(336316913, new TripListLambda(onOpenSettings, onToggleFavorite, selectedId, stopInfo, state, title, list, showGroup), composer), composer, 805306416);
            // Linear search for the first arrival whose id equals selectedId. For example,
            // selectedId 42 over ids [40, 42] picks the second item. A null id, or an id no longer
            // in the list, leaves selected null and the sheet is not shown.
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
                composer.startReplaceableGroup(1268949325);
                String routeName = selectedTrip.routeName;
                int routeColor = selectedTrip.routeColor;
                List alertOptions;
                // Falls back to offering 3, 5 and 10 when there is no bootstrap or the config has
                // no alert options.
                if (bootstrap == null || (alertOptions = bootstrap.config.alertOptions) == null) {
                    alertOptions = CollectionUtils.listOf(new Integer[]{3, 5, 10});
                }
                Integer alertMinutes = selectedTrip.alertMinutes;
                long tripId = selectedTrip.id;
                Preferences prefs = state.prefs;
                Set alertedTrips = prefs.alertedTrips;
                // alertActive is true if the trip is in alertedTrips. Otherwise it is false
                // whenever any override exists for this trip and stop.
                boolean alertActive;
                if (!alertedTrips.contains(new TripKey(tripId))) {
                    // With no override, the alert scope decides. For example, trip 7 under a
                    // SelectiveAlertScope whose trips contain 7 gives true.
                    if (prefs.alertOverrides.get(new TripStopKey(tripId, stopId)) == null) {
                        AlertScope alertScope = prefs.alertScope;
                        // The scope must first be a SelectiveAlertScope; then it counts if it is
                        // an AllTripsAlertScope or lists this trip.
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
                // trueValue is fixed at true, so the first term is true exactly when onSetAlert's
                // slot equals 16384 (changed). The confirm lambda is also rebuilt when the
                // selected trip or selectedId changes.
                boolean invalid = ((dirtyAll & 0xe000) != 16384 ? false : trueValue) | composer.changedInstance(selectedTrip) | composer.changed(selectedId);
                Object confirm = composer.rememberedValue();
                if (invalid || confirm == empty) {
                    confirm = new StopRowLambda(onSetAlert, selectedTrip, selectedId);
                    composer.updateRememberedValue(confirm);
                }
                BinaryOperation onConfirm = (BinaryOperation) confirm;
                // The dismiss lambda depends only on the selectedId state object.
                boolean selectionChanged = composer.changed(selectedId);
                Object dismiss = composer.rememberedValue();
                if (selectionChanged || dismiss == empty) {
                    dismiss = new DismissLambda(selectedId, (byte) 19);
                    composer.updateRememberedValue(dismiss);
                }
                // The sheet receives the stop title, route name and colour, alert choices, current
                // minutes and whether an alert is active.
                StopAlertSheet.show(title, routeName, routeColor, alertOptions, alertMinutes, alertActive, onConfirm, (Callback) dismiss, composer, 0);
                composer.endGroup(false);
            } else {
                // The no-selection branch records an empty group under its own key.
                composer.startReplaceableGroup(1269459616);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block keeps all six arguments plus the original changed bits.
        RecomposeScopeImpl restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StopScreenBlock(state, showGroup, onBack, onToggleFavorite, onSetAlert, onOpenSettings, changed, (byte) 3);
        }
    }

    /**
     * Icon toggle for the stop's favorite flag, with an accessibility description that follows the
     * current value.
     */
    public static final void FavoriteButton(boolean favorite, ComposableFunction onToggle, Composer composer, int changed) {
        composer.startRestartGroup(-376021162);
        int dirty = (composer.changed(favorite) ? 4 : 2) | changed | (composer.changedInstance(onToggle) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Picks the "on" or "off" description by the current favorite value.
            String favoriteDescription = Strings.get(favorite ? R.string.stop_favorite_cd_on : R.string.stop_favorite_cd_off, composer);
            TextStyleSpec baseToken = TextTokens.baseToken;
            Effect touchModifier = Sizing.withSize(ModifierCompanion.INSTANCE, 48.0F, 2);
            boolean descriptionChanged = composer.changed(favoriteDescription);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = PushNotificationHelper.EMPTY;
            if (descriptionChanged || rememberedValue == empty) {
                rememberedValue = new DescriptionSemantics(favoriteDescription, (byte) 15);
                composer.updateRememberedValue(rememberedValue);
            }
            Effect describedModifier = Modifiers.semantics(touchModifier, false, (ComposableFunction) rememberedValue);
            int favoriteBits = dirty & 0xe;
            // The click lambda is rebuilt when onToggle's slot is 32 (changed) or favorite's slot
            // is 4 (changed). The non-short-circuit | runs both tests.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | (favoriteBits == 4 ? 1 : 0);
            Object rememberedClick = composer.rememberedValue();
            if (invalid != 0 || rememberedClick == empty) {
                rememberedClick = new FavoriteClickLambda(onToggle, favorite, (byte) 0);
                composer.updateRememberedValue(rememberedClick);
            }
            // favoriteBits passes favorite's own change bits straight into iconToggle's first
            // slot. The two FavoriteIconLambda tags 1 and 2 both capture favorite.
            ToggleButtons.iconToggle(favorite, (Callback) rememberedClick, AppUtils.rememberHoldingState(-1188056887, new FavoriteIconLambda((byte) 1, favorite), composer), describedModifier, false,
                    AppUtils.rememberHoldingState(1691497420, new FavoriteIconLambda((byte) 2, favorite), composer), null, null, null, null, null, composer, favoriteBits | 0x30180, 4048);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block reuses AlertTextLambda with tag 5, carrying favorite, onToggle and
            // changed.
            restartScope.block = new AlertTextLambda(favorite, onToggle, changed, (byte) 5);
        }
    }

    /**
     * Draws a card surface in the current LocalSurface shape whose content wraps onClick.
     */
    public static final void StopScreenBackground(Callback onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1763231964);
        int dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        // There is a single parameter, so only mask 3 applies: 2 means onClick is unchanged and no
        // run is forced, which skips.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            long accent = ColorLongs.accent;
            // The background is derived from the accent colour through ComposeColor.copy with
            // 0.08, and the accent is passed as the next colour argument.
            long background = ComposeColor.copy(accent, 0.08F);
            CardSurface.draw(null, ((Surface) composer.consume(LocalSurface.current)).shape, background, accent, 0.0F, 0.0F, null,
                    AppUtils.rememberHoldingState(1582265599, new SectionBackgroundLambda(onClick, (byte) 0), composer), composer, 12582912, 113);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SectionBackgroundLambda(onClick, changed, (byte) 11);
        }
    }

    /**
     * Entry composable that connects the DataSyncer view model and the Android context to
     * StopScreen.
     */
    public static final void StopFavoriteSection(DataSyncer viewModel, Callback onBack, Composer composer, int changed) {
        composer.startRestartGroup(209989060);
        int dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed | (composer.changedInstance(onBack) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // uiState follows viewModel.getCombined(); its value becomes the StopDetailState
            // passed down.
            ObservableValue uiState = FlowStates.collectAsState(viewModel.getCombined(), composer);
            // The container comes from a composition local. Together with viewModel it keys the
            // sync effect below.
            Container container = ((ContainerOwner) composer.consume(CompositionLocals.localProvider)).container();
            boolean containerChanged = composer.changedInstance(container);
            int modelBits = dirty & 0xe;
            // The sync lambda is rebuilt when the container or viewModel instance changes, or when
            // the caller marked viewModel's slot as changed (4).
            boolean syncInvalid = containerChanged | (modelBits == 4 | composer.changedInstance(viewModel));
            Object syncEffect = composer.rememberedValue();
            EmptyMarker empty = PushNotificationHelper.EMPTY;
            if (syncInvalid || syncEffect == empty) {
                syncEffect = new DataSyncLambda(container, viewModel, null, (byte) 3);
                composer.updateRememberedValue(syncEffect);
            }
            // The launched effect is keyed on viewModel and container, and runs the remembered
            // DataSyncLambda.
            AppUtils.launchedEffect(viewModel, container, (BinaryOperation) syncEffect, composer);
            // notificationsEnabled starts from NotificationManagerCompat's areNotificationsEnabled
            // on first composition only. Afterwards only the PermissionLambda callbacks below hold
            // it and can change it.
            Object notificationsState = composer.rememberedValue();
            if (notificationsState == empty) {
                notificationsState = DimensionFactory.mutableStateOf(new NotificationManagerCompat(context).notificationManager.areNotificationsEnabled());
                composer.updateRememberedValue(notificationsState);
            }
            SnapshotMutableState notificationsEnabled = (SnapshotMutableState) notificationsState;
            boolean contextChanged = composer.changedInstance(context);
            Object refreshAction = composer.rememberedValue();
            if (contextChanged || refreshAction == empty) {
                refreshAction = new PermissionLambda(context, notificationsEnabled, (byte) 2);
                composer.updateRememberedValue(refreshAction);
            }
            // Each refresh lambda is rebuilt only when the context instance changes.
            LifecycleEffects.onResume(null, (ComposableFunction) refreshAction, composer, 6);
            ResultContract permissionContract = new ResultContract((byte) 2);
            boolean contextChangedForResult = composer.changedInstance(context);
            Object permissionResult = composer.rememberedValue();
            if (contextChangedForResult || permissionResult == empty) {
                permissionResult = new PermissionLambda(context, notificationsEnabled, (byte) 3);
                composer.updateRememberedValue(permissionResult);
            }
            // The launcher reports its result to a PermissionLambda (tag 3) that shares the same
            // notificationsEnabled state.
            ResultLauncher permissionLauncher = LauncherUtils.rememberLauncher(permissionContract, (ComposableFunction) permissionResult, composer);
            StopDetailState value = (StopDetailState) uiState.getValue();
            boolean booleanValue = (Boolean) notificationsEnabled.getValue();
            // favoriteInvalid is 1 when viewModel's slot is 4 or the instance differs. The
            // non-short-circuit & makes the changedInstance check run on every pass, so the
            // composer sees the same sequence of checks each time.
            int favoriteInvalid = modelBits != 4 & !composer.changedInstance(viewModel) ? 0 : 1;
            Object favoriteToggle = composer.rememberedValue();
            if (favoriteInvalid != 0 || favoriteToggle == empty) {
                // Function reference to DataSyncer.setFavorite(boolean), bound to this viewModel
                // and used as onToggleFavorite.
                favoriteToggle = new FavoriteToggleReference(1, viewModel, DataSyncer.class, "setFavorite", "setFavorite(Z)V", 0, (byte) 7);
                composer.updateRememberedValue(favoriteToggle);
            }
            ComposableFunction onToggleFavorite = (ComposableFunction) favoriteToggle;
            // onSetAlert depends on viewModel, context and the permission launcher, and is rebuilt
            // if any of them changes.
            boolean flowInvalid = (modelBits == 4 | composer.changedInstance(viewModel)) | composer.changedInstance(context) | composer.changedInstance(permissionLauncher);
            Object favoriteFlow = composer.rememberedValue();
            if (flowInvalid || favoriteFlow == empty) {
                favoriteFlow = new FavoriteFlowLambda(viewModel, context, permissionLauncher, (byte) 1);
                composer.updateRememberedValue(favoriteFlow);
            }
            SlotContent onSetAlert = (SlotContent) favoriteFlow;
            boolean contextChangedForSettings = composer.changedInstance(context);
            Object settingsAction = composer.rememberedValue();
            if (contextChangedForSettings || settingsAction == empty) {
                settingsAction = new ContextLambda(context, (byte) 9);
                composer.updateRememberedValue(settingsAction);
            }
            // dirty << 3 & 0x380 moves onBack's bits from this function's 0x30 slot into
            // StopScreen's onBack slot. For example, 32 becomes 256, so StopScreen skips its own
            // changedInstance(onBack) check.
            StopScreen(value, booleanValue, onBack, onToggleFavorite, onSetAlert, (Callback) settingsAction, composer, StopDetailState.$stable | dirty << 3 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StopAlertBlock((byte) 26, changed, viewModel, onBack);
        }
    }

    /**
     * One trip row: a column holding a header row (route badge, headsign, alert button), a status
     * row, and an optional timetable/punctuality row.
     */
    public static final void StopTripRow(StopDetailItem item, String stopTitle, Callback onAlertClick, Composer composer, int changed) {
        composer.startRestartGroup(-1166277971);
        int dirty = changed | (composer.changedInstance(item) ? 4 : 2) | (composer.changed(stopTitle) ? 32 : 16) | (composer.changedInstance(onAlertClick) ? 256 : 128);
        // 146 is 2+16+128, the unchanged bits of item, stopTitle and onAlertClick.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ArrivalState arrival = item.arrival;
            String routeName = item.routeName;
            // Only ArrivalEstimate arrivals carry trip state, status, stops away and times. Other
            // arrivals produce just a status string.
            boolean hasEstimate = arrival instanceof ArrivalEstimate;
            int dimmed;
            if (hasEstimate) {
                // A row is dimmed when its trip state is canceled, aborted, not operated or ended.
                // Dimmed rows draw the title and status rows at alpha 0.6 instead of 1.0.
                ChipStatus[] inactiveStates = new ChipStatus[4];
                ChipStatus notOperated = ChipStatus.NOT_OPERATED;
                ChipStatus ended = ChipStatus.ENDED;
                inactiveStates[0] = ChipStatus.CANCELED;
                inactiveStates[1] = ChipStatus.ABORTED;
                inactiveStates[2] = notOperated;
                inactiveStates[3] = ended;
                if (ArraysKt.toSet(inactiveStates).contains(((ArrivalEstimate) arrival).tripState)) {
                    dimmed = 1;
                } else {
                    dimmed = 0;
                }
            } else {
                dimmed = 0;
            }
            String statusText;
            // The status text comes from arrivalText for estimates and from fixed resources for
            // NoTripToday and NoMoreTrips. Any other arrival goes to ErrorLogger.unreachable and
            // the method returns.
            if (hasEstimate) {
                composer.startReplaceableGroup(193344836);
                statusText = AppUtils.resourcesScope(composer).arrivalText(((ArrivalEstimate) arrival).status);
                composer.endGroup(false);
            } else if (arrival.equals(NoTripToday.INSTANCE)) {
                statusText = Messages.stringResource(composer, 193346808, R.string.stop_no_trip_today, composer, false);
            } else {
                if (!arrival.equals(NoMoreTrips.INSTANCE)) {
                    composer.startReplaceableGroup(193343020);
                    composer.endGroup(false);
                    ErrorLogger.unreachable();
                    return;
                }
                statusText = Messages.stringResource(composer, 193349400, R.string.stop_no_more_today, composer, false);
            }
            String headsign = item.headsign;
            String shownStatus = "";
            // A null headsign becomes "", so it drops out of the joined description below.
            if (headsign == null) {
                headsign = "";
            }
            ArrivalTime status;
            String rowDescription;
            // An ArrivalInMinutes status yields the stop_row_cd template with headsign, route,
            // stop title and a formatted minutes string.
            if (hasEstimate && (status = ((ArrivalEstimate) arrival).status) instanceof ArrivalInMinutes) {
                composer.startReplaceableGroup(193356537);
                rowDescription = Strings.format(R.string.stop_row_cd,
                        new Object[]{headsign, routeName, stopTitle, Strings.format(R.string.stop_row_cd_minutes, new Object[]{((ArrivalInMinutes) status).minutes}, composer)}, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(193363487);
                composer.endGroup(false);
                // Otherwise the non-empty parts among headsign, route and status are joined with
                // ", ". For example, "", "12", "Now" gives "12, Now".
                Iterable parts = CollectionUtils.listOf(new String[]{headsign, routeName, statusText});
                ArrayList list = new ArrayList<>();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        list.add(part);
                    }
                }
                rowDescription = TextJoin.joinToString(list, ", ", null, null, null, 62);
            }
            // The test tag is "route-" followed by the item id; for example, id 17 gives
            // "route-17".
            Effect rowModifier = ParseUtils.testTag(Modifiers.padding(Sizing.fillMaxWidth, 0.0F, 4.0F), "route-" + item.id);
            // Column spaced by 4. Each layout node below follows the same steps: create the node
            // from factory when inserting or reuse the current one, then bind its policy,
            // composition locals, key hash and modifier.
            ColumnPolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(4.0F, true, new StateErrorsAndAlignment((byte) 10)), Alignments.COLUMN_ALIGNMENT, composer, 6);
            int columnHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Effect columnModifier = ParseUtils.resolveEffect(composer, rowModifier);
            NodeFactory factory = ComposeNodes.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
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
            // Header row spaced by 8 and centered vertically. It holds the title row and the
            // StopAlert button.
            RowPolicy headerPolicy = RowPolicies.create(new SpacedArrangement(8.0F, true, new StateErrorsAndAlignment((byte) 10)), centerAlignment, composer, 54);
            int headerHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Effect headerModifier = ParseUtils.resolveEffect(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            MapNodeBinder.bind(setPolicy, composer, headerPolicy);
            MapNodeBinder.bind(setLocals, composer, headerLocals);
            // From here on, updateKeyHash replaces the separate bind and apply calls used for the
            // column's key hash.
            NodeUpdates.updateKeyHash(headerHash, composer, setKeyHash, composer, onKeyHash);
            MapNodeBinder.bind(setModifier, composer, headerModifier);
            SpacedArrangement titleSpacing = new SpacedArrangement(8.0F, true, new StateErrorsAndAlignment((byte) 10));
            // The title row takes weight 1 so the alert button keeps its own width, and it fades
            // to 0.6 when dimmed.
            Effect titleModifier = Modifiers.alpha(new WeightSpec(1.0F, true), dimmed != 0 ? 0.6F : 1.0F);
            boolean descriptionChanged = composer.changed(rowDescription);
            Object semantics = composer.rememberedValue();
            if (descriptionChanged || semantics == PushNotificationHelper.EMPTY) {
                semantics = new DescriptionSemantics(rowDescription, (byte) 13);
                composer.updateRememberedValue(semantics);
            }
            Effect describedModifier = Modifiers.semantics(titleModifier, true, (ComposableFunction) semantics);
            RowPolicy titlePolicy = RowPolicies.create(titleSpacing, centerAlignment, composer, 54);
            int titleHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Effect titleNodeModifier = ParseUtils.resolveEffect(composer, describedModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            MapNodeBinder.bind(setPolicy, composer, titlePolicy);
            MapNodeBinder.bind(setLocals, composer, titleLocals);
            NodeUpdates.updateKeyHash(titleHash, composer, setKeyHash, composer, onKeyHash);
            MapNodeBinder.bind(setModifier, composer, titleNodeModifier);
            // The title row shows the route badge in the route colour, then the headsign in the
            // strong font.
            RouteBadges.badge(routeName, item.routeColor, null, composer, 0);
            LocalKey typeLocal = ThemeColors.themeColorsKey;
            TextStyleSpec bodyStyle = ((TypographySet) composer.consume(typeLocal)).bodyMedium;
            FontStrength strong = FontStrength.strong;
            TextElement.show(headsign, null, 0L, 0L, strong, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 1572864, 0, 131006);
            // Closes the title row node before the alert button is added to the header row.
            composer.endGroup(true);
            // dirty >> 3 & 0x70 moves onAlertClick's 0x380 bits into StopAlert's onClick slot, so
            // 256 becomes 32. Item's bits stay at 0xe, and 8 is ORed in.
            StopAlert(item, onAlertClick, composer, 8 | dirty & 0xe | dirty >> 3 & 0x70);
            // Closes the header row.
            composer.endGroup(true);
            SpacedArrangement statusSpacing = new SpacedArrangement(8.0F, true, new StateErrorsAndAlignment((byte) 10));
            Effect statusModifier = Modifiers.alpha(companion, dimmed != 0 ? 0.6F : 1.0F);
            RowPolicy statusPolicy = RowPolicies.create(statusSpacing, centerAlignment, composer, 54);
            int statusHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap statusLocals = composer.getCurrentCompositionLocalMap();
            Effect statusNodeModifier = ParseUtils.resolveEffect(composer, statusModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            MapNodeBinder.bind(setPolicy, composer, statusPolicy);
            MapNodeBinder.bind(setLocals, composer, statusLocals);
            NodeUpdates.updateKeyHash(statusHash, composer, setKeyHash, composer, onKeyHash);
            MapNodeBinder.bind(setModifier, composer, statusNodeModifier);
            // Estimates whose status is in hiddenAlertTypes show an empty status, so a canceled
            // arrival shows no status text. Non-estimate arrivals always show their text.
            if (hasEstimate) {
                ArrivalTime estimateStatus = ((ArrivalEstimate) arrival).status;
                if (!StopScreenKt.hiddenAlertTypes.contains(estimateStatus)) {
                    shownStatus = statusText;
                }
            } else {
                shownStatus = statusText;
            }
            TextStyleSpec statusStyle;
            // The emphasis style applies only to live, undimmed estimates. Dimmed rows and
            // non-estimates use labelMedium.
            if (hasEstimate && dimmed == 0) {
                composer.startReplaceableGroup(-1688975701);
                composer.endGroup(false);
                statusStyle = TextTokens.emphasisStyle;
            } else {
                composer.startReplaceableGroup(-1688974297);
                statusStyle = ((TypographySet) composer.consume(typeLocal)).labelMedium;
                composer.endGroup(false);
            }
            TextElement.show(shownStatus, new WeightSpec(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131068);
            // For estimates, the status row adds the stops-away count when known, and a state
            // label unless the trip is RUNNING.
            if (hasEstimate) {
                composer.startReplaceableGroup(-818468429);
                ArrivalEstimate estimate = (ArrivalEstimate) arrival;
                ChipStatus tripState = estimate.tripState;
                Integer stopsAway = estimate.stopsAway;
                if (stopsAway != null) {
                    composer.startReplaceableGroup(-1688968796);
                    int count = stopsAway;
                    Object[] formatArgs = {stopsAway};
                    // getQuantityString picks the plural form by count and formats the same number
                    // into it; for example, 3 selects the "other"-type form with 3.
                    TextElement.show(((Resources) composer.consume(AndroidLocals.localResources))
                            .getQuantityString(R.plurals.stop_stops_away, count, Arrays.copyOf(formatArgs, 1)), null, 0L, 0L,
                            null, 0L, null, null, 0L, 0, false, 0, 0, ((TypographySet) composer.consume(typeLocal)).bodySmall, composer, 0, 0, 131070);
                } else {
                    composer.startReplaceableGroup(-818296348);
                }
                composer.endGroup(false);
                if (tripState != ChipStatus.RUNNING) {
                    composer.startReplaceableGroup(-1688962891);
                    RouteBadges.stateLabel(tripState, null, composer, 0);
                } else {
                    composer.startReplaceableGroup(-818219964);
                }
                composer.endGroup(false);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-818206076);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // The detail row appears only for estimates that have a scheduled time or a
            // punctuality shift.
            if (hasEstimate) {
                ArrivalEstimate estimate = (ArrivalEstimate) arrival;
                Punctuality shift = estimate.shift;
                LocalTime scheduled = estimate.scheduled;
                // The detail row is spaced by 12 and aligned to the top.
                if (scheduled != null || shift != null) {
                    composer.startReplaceableGroup(422746237);
                    RowPolicy detailPolicy = RowPolicies.create(new SpacedArrangement(12.0F, true, new StateErrorsAndAlignment((byte) 10)), Alignments.ROW_TOP, composer, 6);
                    int detailHash = Long.hashCode(composer.compositeKeyHashCode);
                    CompositionLocalMap detailLocals = composer.getCurrentCompositionLocalMap();
                    Effect detailModifier = ParseUtils.resolveEffect(composer, companion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    MapNodeBinder.bind(setPolicy, composer, detailPolicy);
                    MapNodeBinder.bind(setLocals, composer, detailLocals);
                    NodeUpdates.updateKeyHash(detailHash, composer, setKeyHash, composer, onKeyHash);
                    MapNodeBinder.bind(setModifier, composer, detailModifier);
                    // The scheduled time is formatted by StatusTextFormatter into the
                    // stop_timetable string and shown in the muted colour.
                    if (scheduled != null) {
                        composer.startReplaceableGroup(1683047300);
                        AppUtils.resourcesScope(composer);
                        String timetableText = Strings.format(R.string.stop_timetable, new Object[]{StatusTextFormatter.formatTime(scheduled)}, composer);
                        TextStyleSpec captionStyle = ((TypographySet) composer.consume(typeLocal)).bodySmall;
                        TextElement.show(timetableText, null, ColorLongs.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1683215072);
                        composer.endGroup(false);
                    }
                    // The shift text from punctualityText is shown in the accent colour with the
                    // strong font.
                    if (shift != null) {
                        composer.startReplaceableGroup(1683287271);
                        String shiftText = AppUtils.resourcesScope(composer).punctualityText(shift);
                        TextStyleSpec captionStyle = ((TypographySet) composer.consume(typeLocal)).bodySmall;
                        TextElement.show(shiftText, null, ColorLongs.accent, 0L, strong, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 1572864, 0, 131002);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1683452160);
                        composer.endGroup(false);
                    }
                    // Closes the detail row node first, then the replaceable group that wraps it.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(423301695);
                    composer.endGroup(false);
                }
            } else {
                // Both "no detail" cases share key 423301695, so switching between them changes no
                // group.
                composer.startReplaceableGroup(423301695);
                composer.endGroup(false);
            }
            // Closes the outer column node opened at the start of the row.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // If a restart scope exists, it gets a block holding item, stopTitle, onAlertClick and the
        // original changed bits.
        RecomposeScopeImpl restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StopRowLambda(item, stopTitle, onAlertClick, changed, (byte) 20);
        }
    }
}
