/*
 * Composable body that pushes map state into a map node. It reads the map config, content padding,
 * blocker, locale, map options and UI settings from MutableState fields. It then remembers a node
 * factory keyed on the map, config, density and layout direction, and creates or reuses the node.
 * Each setting is written through a property setter. After the node it emits a click-listener
 * updater and composes the content from contentFactory, with the config provided as a composition
 * local. Reading the states during composition ties recomposition to their changes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;
import com.naver.maps.map.NaverMap;

import java.util.Locale;

import kotlin.Unit;

public final class MapOptionsComposable implements BinaryOperation {
   public final MutableState mapSourceState;
   public final MutableState paddingState;
   /**
    * A non-null value here stops the body before any group or node is started.
    */
   public final MutableState blockerState;
   public final MutableState localeState;
   public final MutableState mapOptionsState;
   public final MutableState uiSettingsState;
   /**
    * Holds the content lambda composed last, inside the MapConfig provider.
    */
   public final MutableState contentFactory;

   public MapOptionsComposable(MutableState mapSourceState, MutableState paddingState, MutableState blockerState, MutableState localeState, MutableState mapOptionsState, MutableState uiSettingsState, MutableState contentFactory) {
      this.mapSourceState = mapSourceState;
      this.paddingState = paddingState;
      this.blockerState = blockerState;
      this.localeState = localeState;
      this.mapOptionsState = mapOptionsState;
      this.uiSettingsState = uiSettingsState;
      this.contentFactory = contentFactory;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // When the low two bits of changed equal 2 and the composer may skip, the whole body is
      // skipped; for example, changed 6 gives 6 & 3 = 2.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         MapConfig mapConfig = (MapConfig)this.mapSourceState.getValue();
         Padding contentPadding = (Padding)this.paddingState.getValue();
         // This check runs before startReplaceableGroup, so returning here leaves no group open.
         if (this.blockerState.getValue() != null) {
            io.sentry.SentryHelper.g();
            return null;
         }

         Locale locale = (Locale)this.localeState.getValue();
         MapOptions mapOptions = (MapOptions)this.mapOptionsState.getValue();
         UiSettings uiSettings = (UiSettings)this.uiSettingsState.getValue();
         composer.startReplaceableGroup(-1892374880);
         ComposerNode applier = composer.applier;
         NaverMap map = ((MapHolder)applier).map;
         // Density and layout direction come from composition locals, so a change in either one
         // invalidates the remembered factory below.
         Density density = (Density)composer.consume(CompositionLocals.LOCAL_DENSITY);
         LayoutDirection layoutDirection = (LayoutDirection)composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION);
         composer.startReplaceableGroup(990280139);
         // Uses | rather than || so every changed call runs; each one records its argument in a
         // slot, and skipping one would shift the slots read after it.
         boolean invalid = composer.changedInstance(map) | composer.changed(mapConfig) | composer.changed(density) | composer.changed(layoutDirection);
         Object remembered = composer.rememberedValue();
         // EmptyMarker means no value has been remembered yet, as on the first composition.
         if (invalid || remembered == EmptyMarker.INSTANCE) {
            remembered = new MapPropertyUpdate(map, mapConfig, density, layoutDirection, (byte)1);
            composer.updateRememberedValue(remembered);
         }

         Callback nodeFactory = (Callback)remembered;
         composer.endGroup(false);
         // An applier that is not a MapHolder ends in invalidApplier followed by an explicit
         // throw.
         if (!(applier instanceof MapHolder)) {
            ApplierErrors.invalidApplier();
            throw null;
         }

         composer.startNode();
         // While inserting, the node is built from the remembered factory. On recomposition the
         // existing node is reused and only the setters below update it.
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // The calls below share the composer's sequence of remembered slots, so their order must
         // stay the same between compositions.
         MapNodeBinder.setStatic(MapPropertyKeys.DENSITY, composer, density);
         MapNodeBinder.setStatic(MapPropertyKeys.LAYOUT_DIRECTION, composer, layoutDirection);
         // Each setter is built around map, with a byte code choosing which property it writes.
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)29), composer, locale);
         MapNodeBinder.setUpdate(new DoubleMapSetter(map, (byte)8), composer, null);
         MapNodeBinder.setUpdate(new DoubleMapSetter(map, (byte)9), composer, 0.0);
         MapNodeBinder.setUpdate(new DoubleMapSetter(map, (byte)10), composer, mapOptions.maximumZoom);
         MapNodeBinder.setUpdate(new DoubleMapSetter(map, (byte)11), composer, mapOptions.maximumTilt);
         MapNodeBinder.setUpdate(new DoubleMapSetter(map, (byte)12), composer, contentPadding);
         // The short is widened to int so the boxed value compares equal to the one remembered on
         // the last pass; a size of 14 is stored and compared as Integer 14.
         short labelTextSize = mapOptions.labelTextSize;
         DoubleMapSetter labelTextSizeSetter = new DoubleMapSetter(map, (byte)13);
         // Only push the value to the node when it differs from the remembered one
         if (composer.inserting || !LibraryHelpers.areEqual(composer.rememberedValue(), (int)labelTextSize)) {
            // The remembered value is updated before the node, so the next pass compares against
            // the value just applied.
            composer.updateRememberedValue((int)labelTextSize);
            composer.updateNode(labelTextSizeSetter, (int)labelTextSize);
         }

         MapNodeBinder.setStatic(MapPropertyKeys.MAP_CONFIG, composer, mapConfig);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)0), composer, new FloatValue(uiSettings.pickTolerance));
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)1), composer, uiSettings.scrollGesturesEnabled);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)2), composer, uiSettings.zoomGesturesEnabled);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)3), composer, uiSettings.tiltGesturesEnabled);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)4), composer, uiSettings.rotateGesturesEnabled);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)5), composer, uiSettings.stopGesturesEnabled);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)6), composer, uiSettings.scrollGesturesFriction);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)7), composer, uiSettings.zoomGesturesFriction);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)8), composer, uiSettings.rotateGesturesFriction);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)9), composer, uiSettings.compassEnabled);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)10), composer, uiSettings.scaleBarEnabled);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)11), composer, uiSettings.zoomControlEnabled);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)12), composer, false);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)13), composer, uiSettings.locationButtonEnabled);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)14), composer, uiSettings.logoClickEnabled);
         int logoGravity = uiSettings.logoGravity;
         MapSettingsSetter logoGravitySetter = new MapSettingsSetter(map, (byte)15);
         if (composer.inserting || !LibraryHelpers.areEqual(composer.rememberedValue(), logoGravity)) {
            composer.updateRememberedValue(logoGravity);
            composer.updateNode(logoGravitySetter, logoGravity);
         }

         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)16), composer, uiSettings.logoMargin);
         MapSettingsSetter zeroSetter = new MapSettingsSetter(map, (byte)17);
         // A constant 0 still takes its slot: it reaches the node on insertion, and on later
         // passes it compares equal and is skipped.
         if (composer.inserting || !LibraryHelpers.areEqual(composer.rememberedValue(), 0)) {
            composer.updateRememberedValue(0);
            composer.updateNode(zeroSetter, 0);
         }

         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)18), composer, false);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)19), composer, mapOptions.mapType);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)20), composer, mapOptions.touchGestureEnabled);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)21), composer, false);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)22), composer, false);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)23), composer, false);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)24), composer, false);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)25), composer, false);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)26), composer, false);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)27), composer, false);
         MapNodeBinder.setUpdate(new MapSettingsSetter(map, (byte)28), composer, mapOptions.zoomLevel);
         MapNodeBinder.setUpdate(new DoubleMapSetter(map, (byte)0), composer, 0.0F);
         MapNodeBinder.setUpdate(new DoubleMapSetter(map, (byte)1), composer, mapOptions.allowTilt);
         MapNodeBinder.setUpdate(new DoubleMapSetter(map, (byte)2), composer, mapOptions.allowRotate);
         MapNodeBinder.setUpdate(new DoubleMapSetter(map, (byte)3), composer, new FloatValue(mapOptions.orientation));
         MapNodeBinder.setUpdate(new DoubleMapSetter(map, (byte)4), composer, new LongValue(mapOptions.fadeDuration));
         int padding = mapOptions.padding;
         DoubleMapSetter paddingSetter = new DoubleMapSetter(map, (byte)5);
         if (composer.inserting || !LibraryHelpers.areEqual(composer.rememberedValue(), padding)) {
            composer.updateRememberedValue(padding);
            composer.updateNode(paddingSetter, padding);
         }

         MapNodeBinder.setUpdate(new DoubleMapSetter(map, (byte)6), composer, null);
         MapNodeBinder.setUpdate(new DoubleMapSetter(map, (byte)7), composer, mapOptions.cameraBounds);
         // endGroup(true) closes the node opened by startNode, and endGroup(false) closes the
         // replaceable group opened before the node factory was remembered.
         composer.endGroup(true);
         composer.endGroup(false);
         MapClickListenerUpdater.emit(0, composer);
         // The config is read again from mapSourceState for the provider, and 8 is the changed
         // flags value passed to setContent.
         CompositionLocals.setContent(MapConfigProvider.INSTANCE.provide((MapConfig)this.mapSourceState.getValue()), (BinaryOperation)this.contentFactory.getValue(), composer, 8);
      }

      return Unit.INSTANCE;
   }
}
