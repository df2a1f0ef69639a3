/*
 * Renders the content of one navigation destination, chosen by a byte tag fixed at construction.
 * invoke switches on that tag and reads the composer from its third argument. Routed destinations
 * also decode typed route data from the back-stack entry in the second argument. Each branch
 * builds callbacks around the shared TabContentThrottler, caches them in the composer with the
 * same check-then-store sequence, and passes them to a screen function. Branches that need a view
 * model first resolve it from the current ViewModelStoreOwner; when there is none, they log a
 * message instead of rendering.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.schoolbusnow.student.R;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

/**
 * One instance serves one destination. Tags 0 to 7 have their own branches, and every other value
 * falls into the default branch, which reads a DurationValue route.
 */
public final class DestinationContentLambda implements ComposableLambda {
    /**
     * Read once per invoke to pick the branch and never changed.
     */
    public final byte $callerId;
    /**
     * Shared by every branch: many cached callbacks capture it, and composer.changed(navBar)
     * decides when they are rebuilt, so a different throttler yields fresh callbacks on the next
     * composition.
     */
    public final TabContentThrottler $navBar;

    public DestinationContentLambda(TabContentThrottler $navBar, byte i) {
        this.$callerId = i;
        this.$navBar = $navBar;
    }

    /**
     * The first and fourth arguments are never read, and only cases 1, 4 and default read the
     * second, as the BackStackEntry holding the route. Returns Unit once the screen call has run,
     * or null when a view-model branch finds no owner.
     */
    @Override
    public final Object invoke(Object $this$Content, Object it, Object $composer, Object $default) {
        byte callerId = this.$callerId;
        // Stays null except in case 5 on API 33 and newer, where it holds the cached context
        // action.
        ComposableFunction api33Action = null;
        // Only the view-model branches return this: Unit after rendering, null when no
        // ViewModelStoreOwner is present.
        Object result = null;
        Unit unit = Unit.INSTANCE;
        // Compared by identity against rememberedValue; a match means the slot has no stored value
        // yet, so the first composition always builds the callback.
        EmptyMarker empty = ComposerConstants.EMPTY;
        TabContentThrottler navBar = this.$navBar;
        switch (callerId) {
            case 0: {
                Composer composer = (Composer) $composer;
                boolean changed = composer.changed(navBar);
                Object cached = composer.rememberedValue();
                // A changed navBar forces a new callback, so it never keeps an outdated throttler;
                // otherwise the stored instance is reused, and the screen gets the same callback
                // object across recompositions.
                if (changed || cached == empty) {
                    cached = new TabComposableCallback(navBar, (byte) 6);
                    composer.updateRememberedValue(cached);
                }
                ComposableFunction action = (ComposableFunction) cached;
                boolean changed2 = composer.changed(navBar);
                Object cached2 = composer.rememberedValue();
                // Each cache step pairs its own changed check with one rememberedValue read and,
                // when needed, one write. The steps run unconditionally in a fixed order; the only
                // conditional step, in case 5, sits inside a replaceable group.
                if (changed2 || cached2 == empty) {
                    cached2 = new Function0TransitionState(navBar, (byte) 6);
                    composer.updateRememberedValue(cached2);
                }
                NavScreens.NavScreen(action, (Callback) cached2, null, composer, 0);
                return unit;
            }
            case 1: {
                BackStackEntry entry = (BackStackEntry) it;
                Composer composer = (Composer) $composer;
                // Example: an entry whose route decodes to a SavedValue with busRunId 42 renders
                // StartServicePanel(42, ...); the id is decoded on each invoke and is not itself
                // cached.
                long busRunId = ((SavedValue) AppUtils.toRoute(entry, Reflection.getOrCreateKotlinClass(SavedValue.class))).busRunId;
                boolean changed = composer.changed(navBar);
                Object cached = composer.rememberedValue();
                if (changed || cached == empty) {
                    cached = new TabComposableCallback(navBar, (byte) 5);
                    composer.updateRememberedValue(cached);
                }
                ComposableFunction setActiveBusRunId = (ComposableFunction) cached;
                boolean changed2 = composer.changed(navBar);
                Object cached2 = composer.rememberedValue();
                if (changed2 || cached2 == empty) {
                    cached2 = new Function0TransitionState(navBar, (byte) 5);
                    composer.updateRememberedValue(cached2);
                }
                StartServicePanelKt.StartServicePanel(busRunId, setActiveBusRunId, (Callback) cached2, null, composer, 0);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) $composer;
                boolean changed = composer.changed(navBar);
                Object cached = composer.rememberedValue();
                if (changed || cached == empty) {
                    cached = new TabComposableCallback(navBar, (byte) 7);
                    composer.updateRememberedValue(cached);
                }
                // Only one callback is needed here, so a single cache step precedes showSingle.
                NavScreens.showSingle((ComposableFunction) cached, null, composer, 0);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) $composer;
                // May be null; this branch then renders nothing, logs the message below and
                // returns null.
                ViewModelStoreOwner owner = ViewModelOwners.current(composer);
                if (owner != null) {
                    ViewModelFactory factory = ViewModelProviders.factoryFor(owner, composer);
                    // Owners that expose default extras hand them to the resolver; any other owner
                    // gets ExtrasEmpty.EMPTY.
                    ViewModelExtras extras = owner instanceof HasDefaultExtras ? ((HasDefaultExtras) owner).defaultExtras() : ExtrasEmpty.EMPTY;
                    Completable completable = (Completable) ViewModels.resolve(Reflection.getOrCreateKotlinClass(Completable.class), owner, null, factory, extras, composer);
                    // Keyed on the resolved Completable: a different instance yields a new
                    // zero-argument reference bound to its complete method.
                    boolean changed = composer.changed(completable);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == empty) {
                        cached = new Function0ReturnBoolean(0, completable, Completable.class, "complete", "complete()V", 0, (byte) 11);
                        composer.updateRememberedValue(cached);
                    }
                    ComposableFunction onClick = (ComposableFunction) (FunctionReference) cached;
                    boolean changed2 = composer.changed(navBar);
                    Object cached2 = composer.rememberedValue();
                    if (changed2 || cached2 == empty) {
                        cached2 = new TabComposableCallback(navBar, (byte) 8);
                        composer.updateRememberedValue(cached2);
                    }
                    NavScreens.showPair(onClick, (ComposableFunction) cached2, composer, 0);
                    result = unit;
                } else {
                    StateErrorsAndAlignment.log("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                return result;
            }
            case 4: {
                BackStackEntry entry = (BackStackEntry) it;
                Composer composer = (Composer) $composer;
                // Case 4 decodes a TrackingRoute and caches a RouteInitializer keyed on it, so a
                // different route value rebuilds the initializer before the view model is
                // resolved.
                TrackingRoute route = (TrackingRoute) AppUtils.toRoute(entry, Reflection.getOrCreateKotlinClass(TrackingRoute.class));
                boolean changed = composer.changed(route);
                Object cached = composer.rememberedValue();
                if (changed || cached == empty) {
                    cached = new RouteInitializer(route, (byte) 6);
                    composer.updateRememberedValue(cached);
                }
                Callback initializer = (Callback) cached;
                ViewModelStoreOwner owner = ViewModelOwners.current(composer);
                if (owner != null) {
                    ViewModelFactory factory = ViewModelProviders.factoryFor(owner, composer);
                    // The initializer is attached to the creation extras on both paths, so the
                    // TrackingModel resolution receives it whether or not the owner has default
                    // extras.
                    MutableViewModelExtras extras = owner instanceof HasDefaultExtras ? LibraryHelpers.withExtras(((HasDefaultExtras) owner).defaultExtras(), initializer) : LibraryHelpers.withExtras(ExtrasEmpty.EMPTY, initializer);
                    TrackingModel tracker = (TrackingModel) ViewModels.resolve(Reflection.getOrCreateKotlinClass(TrackingModel.class), owner, null, factory, extras, composer);
                    boolean changed2 = composer.changed(navBar);
                    Object cached2 = composer.rememberedValue();
                    if (changed2 || cached2 == empty) {
                        cached2 = new TabComposableCallback(navBar, (byte) 9);
                        composer.updateRememberedValue(cached2);
                    }
                    ComposableFunction action = (ComposableFunction) cached2;
                    // The non-short-circuit | runs composer.changed for both navBar and route on
                    // every pass; with || the route check would be skipped whenever navBar
                    // changed. The callback captures both values, so a change in either rebuilds
                    // it.
                    boolean changed3 = composer.changed(navBar) | composer.changed(route);
                    Object cached3 = composer.rememberedValue();
                    if (changed3 || cached3 == empty) {
                        cached3 = new RouteTrackingCallback(navBar, route, (byte) 5);
                        composer.updateRememberedValue(cached3);
                    }
                    ComposableFunction routeAction = (ComposableFunction) cached3;
                    boolean changed4 = composer.changed(navBar);
                    Object cached4 = composer.rememberedValue();
                    if (changed4 || cached4 == empty) {
                        cached4 = new Function0TransitionState(navBar, (byte) 7);
                        composer.updateRememberedValue(cached4);
                    }
                    Callback handler = (Callback) cached4;
                    boolean changed5 = composer.changed(navBar);
                    Object cached5 = composer.rememberedValue();
                    if (changed5 || cached5 == empty) {
                        cached5 = new TabComposableCallback(navBar, (byte) 10);
                        composer.updateRememberedValue(cached5);
                    }
                    NavScreens.RouteTrackingPanel(tracker, action, routeAction, handler, (ComposableFunction) cached5, composer, 8);
                    result = unit;
                } else {
                    StateErrorsAndAlignment.log("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                return result;
            }
            case 5: {
                Composer composer = (Composer) $composer;
                ViewModelStoreOwner owner = ViewModelOwners.current(composer);
                if (owner != null) {
                    ViewModelFactory factory = ViewModelProviders.factoryFor(owner, composer);
                    ViewModelExtras extras = owner instanceof HasDefaultExtras ? ((HasDefaultExtras) owner).defaultExtras() : ExtrasEmpty.EMPTY;
                    ReenterViewModel reenterModel = (ReenterViewModel) ViewModels.resolve(Reflection.getOrCreateKotlinClass(ReenterViewModel.class), owner, null, factory, extras, composer);
                    // uiState is collected as state through the composer, and verInfo below takes
                    // its value at this pass.
                    ObservableValue uiState = FlowStates.collectAsState(reenterModel.uiState, composer);
                    // The consumed Context is the cache key for the context-bound callbacks below.
                    Context context = (Context) composer.consume(AndroidLocals.localContext);
                    VersionInfo verInfo = (VersionInfo) uiState.getValue();
                    // The version text comes from a string resource formatted with two fixed
                    // arguments and does not depend on verInfo.
                    String verString = Strings.format(R.string.settings_version_value, new Object[]{"0.2.2", 4}, composer);
                    boolean changed = composer.changed(navBar);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == empty) {
                        cached = new TabComposableCallback(navBar, (byte) 14);
                        composer.updateRememberedValue(cached);
                    }
                    ComposableFunction iconContent = (ComposableFunction) cached;
                    boolean changed2 = composer.changed(navBar);
                    Object cached2 = composer.rememberedValue();
                    if (changed2 || cached2 == empty) {
                        cached2 = new TabComposableCallback(navBar, (byte) 15);
                        composer.updateRememberedValue(cached2);
                    }
                    ComposableFunction titleContent = (ComposableFunction) cached2;
                    // The extra action only exists on API 33 and newer
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Each SDK branch opens its own replaceable group with a distinct key, and
                        // both close at the shared endReplaceableGroup. This keeps the conditional
                        // cache step apart from the unconditional cache steps around it, whether
                        // or not it runs.
                        composer.startReplaceableGroup(-605176530);
                        boolean changed3 = composer.changed(context);
                        Object cached3 = composer.rememberedValue();
                        if (changed3 || cached3 == empty) {
                            cached3 = new ContextLambda(context, (byte) 7);
                            composer.updateRememberedValue(cached3);
                        }
                        // Below API 33 this stays null, and VersionRow.show receives null for that
                        // parameter.
                        api33Action = (ComposableFunction) cached3;
                        result = api33Action;
                    } else {
                        composer.startReplaceableGroup(-605135828);
                    }
                    composer.endReplaceableGroup(false);
                    boolean changed4 = composer.changed(reenterModel);
                    Object cached4 = composer.rememberedValue();
                    if (changed4 || cached4 == empty) {
                        // Keyed on reenterModel: a different model yields a new zero-argument
                        // reference to its reenterCode method.
                        cached4 = new Function0ReturnBoolean(0, reenterModel, ReenterViewModel.class, "reenterCode", "reenterCode()V", 0, (byte) 12);
                        composer.updateRememberedValue(cached4);
                    }
                    ComposableFunction onReenter = (ComposableFunction) (FunctionReference) cached4;
                    boolean changed5 = composer.changed(context);
                    Object cached5 = composer.rememberedValue();
                    if (changed5 || cached5 == empty) {
                        // contextHandler and contextAction are both rebuilt when the consumed
                        // Context changes.
                        cached5 = new ContextCallback(context, (byte) 1);
                        composer.updateRememberedValue(cached5);
                    }
                    Callback contextHandler = (Callback) cached5;
                    boolean changed6 = composer.changed(context);
                    Object cached6 = composer.rememberedValue();
                    if (changed6 || cached6 == empty) {
                        cached6 = new ContextLambda(context, (byte) 8);
                        composer.updateRememberedValue(cached6);
                    }
                    ComposableFunction contextAction = (ComposableFunction) cached6;
                    boolean changed7 = composer.changed(navBar);
                    Object cached7 = composer.rememberedValue();
                    if (changed7 || cached7 == empty) {
                        cached7 = new TabComposableCallback(navBar, (byte) 11);
                        composer.updateRememberedValue(cached7);
                    }
                    // Argument order: the version state and text, the icon and title contents,
                    // then the optional API 33 action, followed by the reenter reference, the two
                    // context callbacks and the last throttler callback.
                    VersionRow.show(verInfo, verString, iconContent, titleContent, api33Action, onReenter, contextHandler, contextAction, (ComposableFunction) cached7, composer, 0);
                    result = unit;
                } else {
                    StateErrorsAndAlignment.log("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                return result;
            }
            case 6: {
                Composer composer = (Composer) $composer;
                boolean changed = composer.changed(navBar);
                Object cached = composer.rememberedValue();
                if (changed || cached == empty) {
                    cached = new TabComposableCallback(navBar, (byte) 13);
                    composer.updateRememberedValue(cached);
                }
                // Cases 6 and 7 each cache one callback and differ only in its tag and in the row
                // function they call.
                TitledRow.showContent((ComposableFunction) cached, null, composer, 0);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) $composer;
                boolean changed = composer.changed(navBar);
                Object cached = composer.rememberedValue();
                if (changed || cached == empty) {
                    cached = new TabComposableCallback(navBar, (byte) 12);
                    composer.updateRememberedValue(cached);
                }
                VersionRow.showCompact((ComposableFunction) cached, composer, 0);
                return unit;
            }
            default: {
                BackStackEntry entry = (BackStackEntry) it;
                Composer composer = (Composer) $composer;
                // Example: a route with value 300 builds DurationLambda(300). A later pass with
                // the same value reuses it, while 301 rebuilds it, because the value is both the
                // cache key and the captured data.
                long value = ((DurationValue) AppUtils.toRoute(entry, Reflection.getOrCreateKotlinClass(DurationValue.class))).value;
                boolean changed = composer.changed(value);
                Object cached = composer.rememberedValue();
                if (changed || cached == empty) {
                    cached = new DurationLambda(value, (byte) 5);
                    composer.updateRememberedValue(cached);
                }
                Callback initializer = (Callback) cached;
                ViewModelStoreOwner owner = ViewModelOwners.current(composer);
                if (owner != null) {
                    ViewModelFactory factory = ViewModelProviders.factoryFor(owner, composer);
                    // As in case 4, the cached initializer travels in the creation extras used to
                    // resolve the DataSyncer.
                    MutableViewModelExtras extras = owner instanceof HasDefaultExtras ? LibraryHelpers.withExtras(((HasDefaultExtras) owner).defaultExtras(), initializer) : LibraryHelpers.withExtras(ExtrasEmpty.EMPTY, initializer);
                    DataSyncer syncer = (DataSyncer) ViewModels.resolve(Reflection.getOrCreateKotlinClass(DataSyncer.class), owner, null, factory, extras, composer);
                    boolean changed2 = composer.changed(navBar);
                    Object cached2 = composer.rememberedValue();
                    if (changed2 || cached2 == empty) {
                        cached2 = new TabComposableCallback(navBar, (byte) 16);
                        composer.updateRememberedValue(cached2);
                    }
                    StopScreenKt.StopFavoriteSection(syncer, (Callback) cached2, composer, 8);
                    result = unit;
                } else {
                    StateErrorsAndAlignment.log("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                return result;
            }
        }
    }
}
