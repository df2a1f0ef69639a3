/*
 * Performs one of many two-argument actions, chosen by a byte kind fixed at construction, and
 * returns a result through the BinaryOperation contract. Most kinds forward a value to a map:
 * either into a Parcel sent to a remote binder, or into a setter on a marker or overlay. Kind 7
 * instead builds a saved-state Bundle from a navigation store. Other kinds return constants,
 * register or unregister with a composer, delegate to a ZoomCalculator or turn stop ids into a
 * list of longs. Kotlin Unit marks success where no value is produced.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.naver.maps.map.overlay.OverlayImage;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class MapOperation implements BinaryOperation {
  /**
   * Chooses the branch in invoke; any value not matched by cases 0 to 28, including negative
   * bytes, runs the default branch.
   */
  public final byte kind;

  public MapOperation(byte kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Stays null when a remote call throws, so callers of the binder kinds see null instead of
    // Unit on failure.
    Object result = null;
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0: {
        MapHandle map = (MapHandle) first;
        Offset offset = (Offset) second;
        RemoteHolder remote = map.remote;
        // The Offset packs two floats into one long: the high 32 bits hold x and the low 32 bits
        // hold y, e.g. 0x3F80000040000000 gives x = 1.0f and y = 2.0f.
        float x = Float.intBitsToFloat((int) (offset.packedValue >> 32));
        float y = Float.intBitsToFloat((int) (offset.packedValue & 0xffffffffL));
        try {
          // lets the catch below compile
          if (false) {
            throw (RemoteException) null;
          }
          RemoteObject binder = (RemoteProxy) remote.binder;
          Parcel parcel = binder.obtainParcel();
          parcel.writeFloat(x);
          parcel.writeFloat(y);
          // Transaction code 19 takes the two floats in the order written; the remote side reads
          // them in this order.
          binder.transact(parcel, 19);
          result = unit;
        } catch (RemoteException e) {
          ErrorLogger.log(e);
        }
        return result;
      }
      case 1: {
        MarkerHolder marker = (MarkerHolder) first;
        Dimension dimension = (Dimension) second;
        // The sub-caption text size comes from Dimension.toFloat, not from a density conversion as
        // in case 3.
        marker.marker.setSubCaptionTextSize(Dimension.toFloat(dimension.value));
        return unit;
      }
      case 2: {
        MapHandle map = (MapHandle) first;
        // A Boolean is sent as an int, 1 for true and 0 for false.
        int value = ((Boolean) second).booleanValue() ? 1 : 0;
        RemoteHolder remote = map.remote;
        try {
          // lets the catch below compile
          if (false) {
            throw (RemoteException) null;
          }
          RemoteObject binder = (RemoteProxy) remote.binder;
          Parcel parcel = binder.obtainParcel();
          int defaultFlags = ParcelUtils.DEFAULT_FLAGS;
          parcel.writeInt(value);
          binder.transact(parcel, 9);
          result = unit;
        } catch (RemoteException e) {
          ErrorLogger.log(e);
        }
        return result;
      }
      case 3: {
        MarkerHolder marker = (MarkerHolder) first;
        FloatValue floatValue = (FloatValue) second;
        // Converts the value to pixels with the marker's own density before setting the requested
        // width.
        marker.marker.setSubCaptionRequestedWidth(marker.density.toPx(floatValue.value));
        return unit;
      }
      case 4: {
        MapHandle map = (MapHandle) first;
        int value = ((Boolean) second).booleanValue() ? 1 : 0;
        RemoteHolder remote = map.remote;
        try {
          // lets the catch below compile
          if (false) {
            throw (RemoteException) null;
          }
          RemoteObject binder = (RemoteProxy) remote.binder;
          Parcel parcel = binder.obtainParcel();
          int defaultFlags = ParcelUtils.DEFAULT_FLAGS;
          parcel.writeInt(value);
          // Same encoding as case 2 but sent under transaction code 20.
          binder.transact(parcel, 20);
          result = unit;
        } catch (RemoteException e) {
          ErrorLogger.log(e);
        }
        return result;
      }
      case 5: {
        MarkerHolder marker = (MarkerHolder) first;
        double value = (Double) second;
        marker.marker.setSubCaptionMinZoom(value);
        return unit;
      }
      case 6: {
        MapHandle map = (MapHandle) first;
        ProtoHolder protoHolder = (ProtoHolder) second;
        RemoteBinder binder = map.remote.binder;
        try {
          // lets the catch below compile
          if (false) {
            throw (RemoteException) null;
          }
          // A null holder still sends a transaction: writeNullable is called with null, so the
          // remote side receives the null marker under code 18.
          if (protoHolder == null) {
            RemoteObject remoteObject = (RemoteProxy) binder;
            Parcel parcel = remoteObject.obtainParcel();
            ParcelUtils.writeNullable(parcel, (ProtoWrapper) null);
            remoteObject.transact(parcel, 18);
          } else {
            ProtoWrapper value = protoHolder.value;
            RemoteObject remoteObject = (RemoteProxy) binder;
            Parcel parcel = remoteObject.obtainParcel();
            ParcelUtils.writeNullable(parcel, value);
            remoteObject.transact(parcel, 18);
          }
          result = unit;
        } catch (RemoteException e) {
          ErrorLogger.log(e);
        }
        return result;
      }
      case 7: {
        StateHolder state = (StateHolder) second;
        NavStore store = state.store;
        LinkedHashMap backStackStates = store.backStackStates;
        EntryDeque backStack = store.backStack;
        LinkedHashMap backStackMap = store.backStackMap;
        ArrayList navigatorNames = new ArrayList<>();
        // Filled only under the names list below, which must be non-empty for this bundle to be
        // attached.
        Bundle navigatorState = Bundles.of(Arrays.copyOf(new StatePair[0], 0));
        // no navigator state is collected here, so the names list stays empty
        for (Map.Entry entry : (Set<Map.Entry>) LibraryHelpers.snapshot(store.registry.map).entrySet()) {
          String name = (String) entry.getKey();
          ScopeHolder navigator = (ScopeHolder) entry.getValue();
        }
        // Created lazily by each section that has data, so the method returns null when nothing
        // needs saving.
        Bundle extras = null;
        if (!navigatorNames.isEmpty()) {
          extras = Bundles.of(Arrays.copyOf(new StatePair[0], 0));
          SavedStateWriter.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames);
          extras.putBundle("android-support-nav:controller:navigatorState", navigatorState);
        }
        if (!backStack.isEmpty()) {
          if (extras == null) {
            extras = Bundles.of(Arrays.copyOf(new StatePair[0], 0));
          }
          ArrayList backStackBundles = new ArrayList<>();
          // One bundle per entry, in back-stack iteration order, each holding id, destination id,
          // args and the entry's saved state.
          for (BackStackEntry entry : (Iterable<BackStackEntry>) backStack) {
            int destinationId = entry.owner.destination.id;
            String entryId = entry.id;
            EntryState entryState = entry.state;
            Bundle args = entryState.savedArgs();
            Bundle savedState = Bundles.of(Arrays.copyOf(new StatePair[0], 0));
            // saveState writes into the fresh bundle passed in, which is then stored under the
            // saved-state key.
            entryState.savedStateHolder.saveState(savedState);
            Bundle navState = Bundles.of(Arrays.copyOf(new StatePair[0], 0));
            navState.putString("nav-entry-state:id", entryId);
            navState.putInt("nav-entry-state:destination-id", destinationId);
            // Missing args are replaced by an empty bundle so the args key is always present.
            if (args == null) {
              args = Bundles.of(Arrays.copyOf(new StatePair[0], 0));
            }
            navState.putBundle("nav-entry-state:args", args);
            navState.putBundle("nav-entry-state:saved-state", savedState);
            backStackBundles.add(navState);
          }
          extras.putParcelableArrayList("android-support-nav:controller:backStack", backStackBundles);
        }
        if (!backStackMap.isEmpty()) {
          if (extras == null) {
            extras = Bundles.of(Arrays.copyOf(new StatePair[0], 0));
          }
          // Keys and values are filled in the same pass over the LinkedHashMap, so index i in both
          // refers to the same entry; e.g. {3→"a", 5→null} gives keys [3, 5] and values ["a", ""].
          int[] keys = new int[backStackMap.size()];
          ArrayList values = new ArrayList<>();
          int i = 0;
          for (Map.Entry entry : (Set<Map.Entry>) backStackMap.entrySet()) {
            int destDepth = ((Number) entry.getKey()).intValue();
            String destId = (String) entry.getValue();
            keys[i++] = destDepth;
            if (destId == null) {
              // A null id becomes the empty string so the string list stays aligned with the int
              // array.
              destId = "";
            }
            values.add(destId);
          }
          extras.putIntArray("android-support-nav:controller:backStackDestIds", keys);
          SavedStateWriter.putStringList(extras, "android-support-nav:controller:backStackIds", values);
        }
        if (!backStackStates.isEmpty()) {
          if (extras == null) {
            extras = Bundles.of(Arrays.copyOf(new StatePair[0], 0));
          }
          ArrayList backStackIds = new ArrayList<>();
          // Each stored back stack is written as its own list under the prefix plus its id, and
          // the ids are collected so a reader can find those keys.
          for (Map.Entry mapEntry : (Set<Map.Entry>) backStackStates.entrySet()) {
            String backStackId = (String) mapEntry.getKey();
            AbstractList backStackEntries = (EntryDeque) mapEntry.getValue();
            backStackIds.add(backStackId);
            ArrayList entryBundles = new ArrayList<>();
            for (StateEntry stateEntry : (AbstractList<StateEntry>) backStackEntries) {
              SavedEntry saved = stateEntry.entry;
              Bundle navState = Bundles.of(Arrays.copyOf(new StatePair[0], 0));
              navState.putString("nav-entry-state:id", saved.id);
              navState.putInt("nav-entry-state:destination-id", saved.destinationId);
              Bundle args = saved.args;
              if (args == null) {
                args = Bundles.of(Arrays.copyOf(new StatePair[0], 0));
              }
              navState.putBundle("nav-entry-state:args", args);
              navState.putBundle("nav-entry-state:saved-state", saved.savedState);
              entryBundles.add(navState);
            }
            // Key is the fixed prefix followed by the back-stack id, e.g. id "x" gives
            // "...backStackStates:x".
            extras.putParcelableArrayList("android-support-nav:controller:backStackStates:" + backStackId,
                entryBundles);
          }
          SavedStateWriter.putStringList(extras, "android-support-nav:controller:backStackStates", backStackIds);
        }
        // Only a true flag is written; false leaves the key absent and may leave extras null.
        if (state.deepLinkHandled) {
          if (extras == null) {
            extras = Bundles.of(Arrays.copyOf(new StatePair[0], 0));
          }
          extras.putBoolean("android-support-nav:controller:deepLinkHandled", state.deepLinkHandled);
        }
        // Returns null, not an empty bundle, when the store and flag hold nothing to save.
        return extras;
      }
      // Kinds 8 and 9 take no action and only report Unit.
      case 8:
        return unit;
      case 9:
        return unit;
      // Kinds 10 and 11 ignore both arguments and answer false.
      case 10:
        return Boolean.FALSE;
      case 11:
        return Boolean.FALSE;
      case 12: {
        Composer composition = (Composer) first;
        // Registers the composition with the changed flags derived from 1; kind 14 makes the
        // matching unregister call.
        StateRegistry.register(ComposeFlags.updateChangedFlags(1), composition);
        return unit;
      }
      case 13: {
        Set stops = (Set) second;
        // Capacity hint comes from CollectionUtils.sizeOrDefault with 10 as the fallback argument.
        ArrayList stopIds = new ArrayList<>(CollectionUtils.sizeOrDefault(stops, 10));
        for (StopId stop : (Iterable<StopId>) stops) {
          // Each StopId is unwrapped to its long value, keeping the set's iteration order.
          stopIds.add(Long.valueOf(stop.value));
        }
        return ListUtils.toList(stopIds);
      }
      case 14: {
        Composer composition = (Composer) first;
        StateUnregistry.unregister(ComposeFlags.updateChangedFlags(1), composition);
        return unit;
      }
      // Kinds 15 to 18 each pass the Integer to a different ZoomCalculator method and return its
      // result unchanged.
      case 15:
        return ((ZoomCalculator) first).scale((Integer) second);
      case 16:
        return ((ZoomCalculator) first).offset((Integer) second);
      case 17:
        return ((ZoomCalculator) first).clamp((Integer) second);
      case 18:
        return ((ZoomCalculator) first).round((Integer) second);
      case 19: {
        OverlayHolder holder = (OverlayHolder) first;
        int value = (Integer) second;
        holder.overlay.setZIndex(value);
        return unit;
      }
      case 20: {
        OverlayHolder holder = (OverlayHolder) first;
        int value = (Integer) second;
        holder.overlay.setGlobalZIndex(value);
        return unit;
      }
      case 21: {
        OverlayHolder holder = (OverlayHolder) first;
        // Stores the density that kinds 25, 26 and the default branch use for dp to pixel
        // conversion, so it must be set before those run.
        holder.density = (Density) second;
        return unit;
      }
      case 22: {
        OverlayHolder holder = (OverlayHolder) first;
        // Only stores the callback on the holder; nothing here calls it.
        holder.callback = (ComposableFunction) second;
        return unit;
      }
      case 23: {
        OverlayHolder holder = (OverlayHolder) first;
        List coords = (List) second;
        // The list is passed to the overlay as given.
        holder.overlay.setCoords(coords);
        return unit;
      }
      case 24: {
        OverlayHolder holder = (OverlayHolder) first;
        double progress = (Double) second;
        holder.overlay.setProgress(progress);
        return unit;
      }
      case 25: {
        OverlayHolder holder = (OverlayHolder) first;
        FloatValue floatValue = (FloatValue) second;
        // Width uses holder.density, set by kind 21.
        holder.overlay.setWidth(holder.density.toPx(floatValue.value));
        return unit;
      }
      case 26: {
        OverlayHolder holder = (OverlayHolder) first;
        FloatValue floatValue = (FloatValue) second;
        // Outline width is converted the same way as kind 25.
        holder.overlay.setOutlineWidth(holder.density.toPx(floatValue.value));
        return unit;
      }
      case 27: {
        OverlayHolder holder = (OverlayHolder) first;
        boolean value = (Boolean) second;
        holder.overlay.setHideCollidedSymbols(value);
        return unit;
      }
      case 28: {
        OverlayHolder holder = (OverlayHolder) first;
        OverlayImage value = (OverlayImage) second;
        // The OverlayImage is handed to the overlay unchanged as its pattern.
        holder.overlay.setPatternImage(value);
        return unit;
      }
      // Handles kind 28's successor and every other unmatched kind, converting the value with
      // holder.density before setting the pattern interval.
      default: {
        OverlayHolder holder = (OverlayHolder) first;
        FloatValue floatValue = (FloatValue) second;
        holder.overlay.setPatternInterval(holder.density.toPx(floatValue.value));
        return unit;
      }
    }
  }

  /**
   * The int argument is discarded; only kind is kept, as in the one-argument constructor.
   */
  public MapOperation(int ignored, byte kind) {
    this.kind = kind;
  }
}
