/*
 * One function class with two modes, fixed by which constructor ran and recorded in
 * $attributeName. Mode 0 starts a MapView with state listeners, registers a lifecycle observer for
 * it, and returns a MapViewHandle built from the lifecycle, the observer and the view. Mode 1
 * turns a navigation transition scope into a ContentTransform, keeping a z-index per back-stack
 * entry id in a shared map so screens stack in navigation order. Both modes share the fields but
 * store different types in them, so each field name fits only one mode.
 */
package unnamed;

import android.content.Context;

import androidx.collection.MutableObjectFloatMap;
import androidx.compose.runtime.MutableState;

import com.kakao.vectormap.MapView;

import java.util.List;

public final class MapViewLambda implements ComposableFunction {
    public final byte $attributeName;
    public final Object $isFollowing;
    public final MutableState $isMapReady$delegate;
    public final Object $lastCameraInteraction$delegate;
    public final Object $mapContext;
    public final Object $mapView;
    public final Object $this_with;
    public final Object $visibleRange$delegate;

    /**
     * Transition mode stores the z-index map in $mapView and the navigator in $this_with. The
     * enter, exit and size functions go in $isFollowing, $visibleRange$delegate and
     * $lastCameraInteraction$delegate, the visible entries in $mapContext, and the predictive-back
     * flag in $isMapReady$delegate.
     */
    public MapViewLambda(MutableObjectFloatMap zIndices, ComposeNavigator navigator, ComposableFunction enterTransition, ComposableFunction exitTransition, ComposableFunction sizeTransform, ObservableValue visibleEntries, MutableState inPredictiveBack) {
        this.$attributeName = (byte) 1;
        this.$mapView = zIndices;
        this.$this_with = navigator;
        this.$isFollowing = enterTransition;
        this.$visibleRange$delegate = exitTransition;
        this.$lastCameraInteraction$delegate = sizeTransform;
        this.$mapContext = visibleEntries;
        this.$isMapReady$delegate = inPredictiveBack;
    }

    public MapViewLambda(MapView $mapView, LifecycleRef $this_with, MutableState mutableState, MutableState mutableState2, Context $mapContext, MutableState mutableState3, MutableState $lastCameraInteraction$delegate) {
        this.$attributeName = (byte) 0;
        this.$mapView = $mapView;
        this.$this_with = $this_with;
        this.$isMapReady$delegate = mutableState;
        this.$isFollowing = mutableState2;
        this.$mapContext = $mapContext;
        this.$visibleRange$delegate = mutableState3;
        this.$lastCameraInteraction$delegate = $lastCameraInteraction$delegate;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.$attributeName) {
            case 0: {
                MutableState isMapReady = this.$isMapReady$delegate;
                MapView mapView = (MapView) this.$mapView;
                LifecycleRef lifecycle = (LifecycleRef) this.$this_with;
                MutableState isFollowing = (MutableState) this.$isFollowing;
                Context mapContext = (Context) this.$mapContext;
                MutableState visibleRange = (MutableState) this.$visibleRange$delegate;
                MutableState lastCameraInteraction = (MutableState) this.$lastCameraInteraction$delegate;
                // Both listeners receive the caller's state objects, and isMapReady goes to both
                // of them.
                mapView.start(new StateListener(isMapReady, isFollowing), new ContextListener(mapContext, visibleRange, lastCameraInteraction, isMapReady));
                MapViewListener observer = new MapViewListener(mapView, (byte) 0);
                lifecycle.addObserver(observer);
                return new MapViewHandle(lifecycle, observer, mapView, (byte) 2);
            }
            default: {
                MutableState inPredictiveBack = this.$isMapReady$delegate;
                MutableObjectFloatMap zIndices = (MutableObjectFloatMap) this.$mapView;
                ComposeNavigator navigator = (ComposeNavigator) this.$this_with;
                ComposableFunction enterTransition = (ComposableFunction) this.$isFollowing;
                ComposableFunction exitTransition = (ComposableFunction) this.$visibleRange$delegate;
                ComposableFunction sizeTransform = (ComposableFunction) this.$lastCameraInteraction$delegate;
                ObservableValue visibleEntries = (ObservableValue) this.$mapContext;
                TransitionScope scope = (TransitionScope) o;
                // Only a transition whose initial entry is still in the visible list gets the
                // caller's animations and a z-index; otherwise both directions use NONE with
                // z-index 0.
                boolean contains = ((List) visibleEntries.getValue()).contains(scope.getInitialState());
                float zIndex = 0.0F;
                ContentTransform transform;
                if (contains) {
                    String initialId = ((BackStackEntry) scope.getInitialState()).id;
                    // An initial entry with no stored z-index is recorded at 0 and counts from
                    // there.
                    int index = zIndices.findKeyIndex(initialId);
                    if (index >= 0) {
                        zIndex = zIndices.values[index];
                    } else {
                        zIndices.set(initialId, 0.0F);
                    }
                    // A new destination goes above the previous one unless navigating back
                    if (!((BackStackEntry) scope.getTargetState()).id.equals(((BackStackEntry) scope.getInitialState()).id)) {
                        // Either the navigator's pop flag or the predictive-back state marks
                        // backward movement and lowers the z-index by one. Example: A at 0 going
                        // forward to B stores B at 1; popping from B back to A stores A at 1 - 1 =
                        // 0, below B.
                        if (!navigator.isPop.getValue() && !(Boolean) inPredictiveBack.getValue()) {
                            zIndex += 1.0F;
                        } else {
                            zIndex -= 1.0F;
                        }
                    }
                    // When the target and initial ids match, the initial z-index is stored
                    // unchanged for the target.
                    zIndices.set(((BackStackEntry) scope.getTargetState()).id, zIndex);
                    // sizeTransform is optional; when it is null, the transform gets no
                    // SizeTransform.
                    transform = new ContentTransform((EnterTransition) enterTransition.invoke(scope), (ExitTransition) exitTransition.invoke(scope), zIndex, sizeTransform == null ? null : (SizeTransform) sizeTransform.invoke(scope));
                } else {
                    EnterTransition enterNone = EnterTransition.NONE;
                    ExitTransition exitNone = ExitTransition.NONE;
                    // The fallback creates a fresh default SizeTransform rather than passing null.
                    transform = new ContentTransform(enterNone, exitNone, 0.0F, new SizeTransform());
                }
                return transform;
            }
        }
    }
}
