/*
 * Implements a one-argument function whose behaviour is picked by the kind byte fixed at
 * construction. invoke switches on kind, casts the captured target and the argument to the types
 * that case expects, and returns that case's result or Unit. The cases share no state with each
 * other; each reads or changes only its own target. The caller must therefore pair each kind with
 * a target of the matching type, or the cast throws ClassCastException. Any kind outside 0 to 28
 * reaches the default range check, which expects a List target.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.google.android.gms.maps.model.LatLng;
import com.kakao.vectormap.MapView;
import com.schoolbusnow.student.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class DispatchFunction implements ComposableFunction {
   /**
    * Case selector for invoke. Values 0 to 28 have their own case, and every other byte value,
    * negative ones included, runs the default case.
    */
   public final byte kind;
   /**
    * Captured object that each case casts to its own expected type. Kind 19 is the one case with
    * an explicit null check on it.
    */
   public final Object target;

   /**
    * Stores target and kind without checking them, so a mismatched pair fails only when invoke
    * casts.
    */
   public DispatchFunction(Object o, byte b) {
      this.kind = b;
      this.target = o;
   }

   /**
    * obj is the function argument and is cast inside each case, so an argument of another type
    * throws ClassCastException at that cast.
    */
   @Override
   public final Object invoke(Object obj) {
      byte b = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (b) {
         // Element formatter for a collection's string form. An element that is the collection
         // itself prints as (this Collection); calling its own toString would recurse without end.
         case 0:
            return obj == (AbstractCollection) this.target ? "(this Collection)" : String.valueOf(obj);
         // Entry formatter for a map's string form, built as key=value, so an entry a to 1 gives
         // a=1. A key or value that is the map itself prints as (this Map) to avoid unbounded
         // recursion.
         case 1: {
            AbstractMap map = (AbstractMap) this.target;
            Map.Entry entry = (Map.Entry) obj;
            // getClass() here only forces a NullPointerException on a null entry before any other
            // access.
            entry.getClass();
            Object key = entry.getKey();
            StringBuilder sb = new StringBuilder(key == map ? "(this Map)" : String.valueOf(key));
            sb.append('=');
            Object value = entry.getValue();
            sb.append(value == map ? "(this Map)" : String.valueOf(value));
            return sb.toString();
         }
         // Sends the event to the emitter's channel together with a value that
         // ArrivalFormatter.format builds from the emitter and the default spec.
         case 2: {
            Emitter emitter = (Emitter) this.target;
            Event event = (Event) obj;
            emitter.channel.send(event, ArrivalFormatter.format(emitter, Defaults.defaultSpec));
            return unit;
         }
         case 3: {
            // Sets the semantics property under SinkKey to a Cursor-type handle item with Middle
            // alignment. The item carries the holder's progress value as read at call time.
            ProgressHolder progressHolder = (ProgressHolder) this.target;
            ((SemanticsPropertyReceiver) obj).set(SinkKey.KEY, new SinkItem(SelectionHandleType.Cursor, progressHolder.get(), Alignment.Middle, true));
            return unit;
         }
         // Kinds 4, 5, 16 and 17 ignore the effect scope and return a SubscriberWrapper around the
         // target, tagged with wrapper kinds 4, 5, 8 and 10 respectively.
         case 4: {
            LazyState lazy = (LazyState) this.target;
            DisposableEffectScope scope = (DisposableEffectScope) obj;
            return new SubscriberWrapper(lazy, (byte) 4);
         }
         case 5: {
            Subscriber subscriber = (Subscriber) this.target;
            DisposableEffectScope scope = (DisposableEffectScope) obj;
            return new SubscriberWrapper(subscriber, (byte) 5);
         }
         // Builds the draw operation for a border of width scale, scaled by density, around a
         // shape outline. It first derives the pixel stroke width fMin. It then branches on the
         // outline kind (path, rounded outline or plain rectangle) and on z, which is set when the
         // stroke is wide enough to cover the whole shape.
         case 6: {
            DrawState state = (DrawState) this.target;
            DrawScope drawScope = (DrawScope) obj;
            float scale = state.scale;
            DrawResult result;
            // Draws nothing (EmptyOp) when the density-scaled width is negative or NaN, or when
            // the smaller side of the area is not positive. A width of exactly zero passes this
            // check and becomes a one-pixel hairline below.
            if (drawScope.getDensity() * scale >= 0.0f && SizeUtils.minDimension(drawScope.scope.getSize()) > 0.0f) {
               float strokeWidth;
               // A width of 0 maps to a single pixel. Any other width is density times scale
               // rounded up: density 2.0 with scale 1.5 gives ceil(3.0) = 3 px, and scale 1.2
               // gives ceil(2.4) = 3 px.
               if (FloatValue.areEqual(state.scale, 0.0f)) {
                  strokeWidth = 1.0f;
               } else {
                  float currentScale = state.scale;
                  strokeWidth = (float) Math.ceil(drawScope.getDensity() * currentScale);
               }
               // The stroke is capped at half the smaller side, rounded up. For a 100 x 40 px area
               // the cap is ceil(20) = 20, so a 3 px stroke stays 3 and halfStroke is 1.5.
               float fMin = Math.min(strokeWidth, (float) Math.ceil(SizeUtils.minDimension(drawScope.scope.getSize()) / 2.0f));
               float halfStroke = fMin / 2.0f;
               // Size-style longs pack two float bit patterns: the first value sits in the high 32
               // bits and the second in the low 32. topLeft is the point (halfStroke, halfStroke),
               // here (1.5, 1.5).
               long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 4294967295L;
               // Width and height are unpacked from the high and low halves of the size and shrunk
               // by the full stroke. A centred stroke of fMin drawn at topLeft then stays inside
               // the bounds: 100 x 40 with fMin 3 gives 97 x 37.
               float insetWidth = Float.intBitsToFloat((int) (drawScope.scope.getSize() >> 32)) - fMin;
               float insetHeight = Float.intBitsToFloat((int) (drawScope.scope.getSize() & 4294967295L)) - fMin;
               long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 4294967295L;
               // With a 3 px stroke, a 10 x 5 px area caps fMin at ceil(2.5) = 3, and 6 > 5 makes
               // z true. At 10 x 4 the cap is 2, and 4 > 4 is false.
               float doubleStroke = fMin * 2.0f;
               // stroke covers the whole shape, so it is drawn as a fill
               boolean z = doubleStroke > SizeUtils.minDimension(drawScope.scope.getSize());
               // The painter turns the current size, layout direction and density into an outline,
               // and the instanceof checks below branch on its type.
               OutlinePainter outlineResult = state.painter.createOutline(drawScope.scope.getSize(), drawScope.scope.getLayoutDirection(), drawScope);
               if (outlineResult instanceof RectPainter) {
                  Brush brush = state.brush;
                  RectPainter rectPainter = (RectPainter) outlineResult;
                  PathHolder pathHolder = rectPainter.outline;
                  // When the border covers the shape, the path outline goes straight to
                  // DrawFunction kind 5 and skips the offscreen bitmap.
                  if (z) {
                     result = drawScope.onDraw(new DrawFunction(rectPainter, brush, (byte) 5));
                  } else {
                     int alphaConfig;
                     TintFilter tintFilter;
                     // With a brush, bitmap config 1 is requested and a tint filter is built from
                     // the brush colour at full alpha. Without a brush, config 0 is used and there
                     // is no tint. The same value later decides whether a cached bitmap can be
                     // reused.
                     if (brush != null) {
                        long tint = LongValue.withAlpha(brush.color, 1.0f);
                        tintFilter = new TintFilter(tint, 5);
                        alphaConfig = 1;
                     } else {
                        alphaConfig = 0;
                        tintFilter = null;
                     }
                     // Bounds of the outline path. Their top-left corner becomes the bitmap origin
                     // through the translation applied before drawing.
                     Rect callFrameStateC = pathHolder.getBounds();
                     float f3 = callFrameStateC.top;
                     float f4 = callFrameStateC.left;
                     // The DrawCache and its path are created on first use and then kept on state,
                     // so later draws reuse them. reset clears the earlier path contents first.
                     DrawCache cache = state.cache;
                     if (cache == null) {
                        cache = new DrawCache();
                        state.cache = cache;
                     }
                     PathHolder pathHolderD = cache.path;
                     if (pathHolderD == null) {
                        pathHolderD = PathFactory.create();
                        cache.path = pathHolderD;
                     }
                     pathHolderD.reset();
                     float f5 = callFrameStateC.left;
                     float f6 = callFrameStateC.bottom;
                     float f7 = callFrameStateC.right;
                     float f8 = callFrameStateC.top;
                     // A NaN edge is only reported. Execution continues, and the rectangle is
                     // still set from the same values.
                     if (Float.isNaN(f5) || Float.isNaN(f8) || Float.isNaN(f7) || Float.isNaN(f6)) {
                        PathFactory.reportError("Invalid rectangle, make sure no value is NaN");
                     }
                     RectF rectF = pathHolderD.bounds;
                     if (rectF == null) {
                        rectF = new RectF();
                        pathHolderD.bounds = rectF;
                     }
                     // RectF.set takes left, top, right, bottom, hence the f5, f8, f7, f6 order.
                     rectF.set(f5, f8, f7, f6);
                     android.graphics.Path path = pathHolderD.path;
                     RectF rectF3 = pathHolderD.bounds;
                     rectF3.getClass();
                     path.addRect(rectF3, Path.Direction.CCW);
                     // pathHolderD now holds the bounds rectangle combined with the outline path
                     // by op mode 0. This combined path is drawn into the bitmap further down.
                     pathHolderD.op(pathHolderD, pathHolder, 0);
                     LayerHolder layerHolder = new LayerHolder();
                     // Bitmap size in whole pixels, with width in the high half and height in the
                     // low half as ints. Bounds running from 10.2 to 50.7 give a width of
                     // ceil(40.5) = 41.
                     long jCeil = (long) (int) (float) Math.ceil(callFrameStateC.right - f4) << 32
                           | (int) (float) Math.ceil(callFrameStateC.bottom - f3) & 4294967295L;
                     DrawCache cache2 = state.cache;
                     cache2.getClass();
                     BitmapWrapper bitmapWrapper = cache2.bitmap;
                     CanvasHolder canvasHolder = cache2.canvas;
                     ImageConfig config;
                     if (bitmapWrapper != null) {
                        int configValue = bitmapWrapper.getConfig();
                        config = new ImageConfig(configValue);
                     } else {
                        config = null;
                     }
                     boolean configMatches;
                     // A cached config value of 0 counts as matching any request, and any other
                     // cached value must equal alphaConfig. No cached bitmap at all means no
                     // match.
                     if (config == null || config.value != 0) {
                        ImageConfig config2;
                        if (bitmapWrapper != null) {
                           int configValue = bitmapWrapper.getConfig();
                           config2 = new ImageConfig(configValue);
                        } else {
                           config2 = null;
                        }
                        configMatches = config2 != null && alphaConfig == config2.value;
                     } else {
                        configMatches = true;
                     }
                     reuse: {
                        // the cached bitmap is kept while it is large enough and has a matching config
                        if (bitmapWrapper != null && canvasHolder != null) {
                           int width = (int) (jCeil >> 32);
                           Bitmap bitmap = bitmapWrapper.bitmap;
                           // Reuse compares jCeil, the size a replacement gets, against the cached bitmap.
                           if (!(width > bitmap.getWidth())
                                 && !((int) (jCeil & 4294967295L) > bitmap.getHeight())
                                 && configMatches) {
                              break reuse;
                           }
                        }
                        // Reached when no bitmap or canvas is cached, or the cached bitmap is too
                        // small or has a mismatched config. A new bitmap of exactly the jCeil size
                        // and a fresh canvas wrapping it are created and stored on the cache.
                        bitmapWrapper = Platform.createBitmap((int) (jCeil >> 32), (int) (jCeil & 4294967295L), alphaConfig);
                        cache2.bitmap = bitmapWrapper;
                        Canvas defaultCanvas = CanvasDefaults.DEFAULT;
                        canvasHolder = new CanvasHolder();
                        canvasHolder.canvas = new Canvas(AppUtils.toBitmap(bitmapWrapper));
                        cache2.canvas = canvasHolder;
                     }
                     ContentCache contentCache = cache2.content;
                     if (contentCache == null) {
                        contentCache = new ContentCache();
                        cache2.content = contentCache;
                     }
                     // The cached draw context and parameters are shared across calls. The
                     // previous density, layout direction, canvas and size are saved here and put
                     // back after drawing.
                     DrawContext drawContext = contentCache.drawContext;
                     DrawParams drawParams = contentCache.drawParams;
                     long jR = ArrivalFormatter.toSize(jCeil);
                     CanvasScope contentCache2 = contentCache;
                     LayoutDirection layoutDirection = drawScope.scope.getLayoutDirection();
                     Density prevDensity = drawParams.density;
                     LayoutDirection prevLayoutDirection = drawParams.layoutDirection;
                     DrawCanvas prevCanvas = drawParams.canvas;
                     long prevSize = drawParams.size;
                     // The draw scope itself serves as the density while drawing into the bitmap.
                     drawParams.density = drawScope;
                     drawParams.layoutDirection = layoutDirection;
                     drawParams.canvas = canvasHolder;
                     drawParams.size = jR;
                     // This canvas save is matched by the restore after both try blocks.
                     canvasHolder.save();
                     CanvasScope.drawRect(contentCache2, LongValue.BLANK, jR, 0.0f, 58);
                     float translateX = -f4;
                     float translateY = -f3;
                     // Translating by the negated bounds origin maps the path's bounds onto the
                     // bitmap's top-left corner. The finally block undoes the translation even if
                     // drawing throws.
                     drawContext.transform.translate(translateX, translateY);
                     try {
                        // The outline is stroked at twice fMin. Since the stroke is centred on the
                        // path, fMin of it lies on each side.
                        CanvasScope.drawPath(contentCache2, rectPainter.outline, brush, 0.0f, new Stroke(0, doubleStroke, 0, 0.0f, 30), 52);
                        // Scale factors that grow the content by one pixel per axis around its
                        // centre. A 41 px wide bitmap gives 42 / 41, about 1.024.
                        float fIntBitsToFloat3 = (Float.intBitsToFloat((int) (contentCache2.getSize() >> 32)) + 1.0f)
                              / Float.intBitsToFloat((int) (contentCache2.getSize() >> 32));
                        float fIntBitsToFloat4 = (Float.intBitsToFloat((int) (contentCache2.getSize() & 4294967295L)) + 1.0f)
                              / Float.intBitsToFloat((int) (contentCache2.getSize() & 4294967295L));
                        long jO0 = contentCache2.getCenter();
                        long jC = drawContext.getSize();
                        drawContext.getCanvas().save();
                        try {
                           // The combined path is drawn under that scale. The inner finally
                           // restores the canvas and the context's size even if drawing fails.
                           drawContext.transform.scale(fIntBitsToFloat3, fIntBitsToFloat4, jO0);
                           CanvasScope.drawPath(contentCache2, pathHolderD, brush, 0.0f, null, 28);
                        } finally {
                           drawContext.getCanvas().restore();
                           drawContext.setSize(jC);
                        }
                     } finally {
                        drawContext.transform.translate(-translateX, -translateY);
                     }
                     // Restoring the saved parameters points the shared content cache back at the
                     // caller's canvas and size before its next use.
                     canvasHolder.restore();
                     drawParams.density = prevDensity;
                     drawParams.layoutDirection = prevLayoutDirection;
                     drawParams.canvas = prevCanvas;
                     drawParams.size = prevSize;
                     // prepareToDraw lets the platform build its drawing caches for the finished
                     // bitmap. DrawOp then places the layer at the bounds with the optional tint.
                     bitmapWrapper.bitmap.prepareToDraw();
                     layerHolder.image = bitmapWrapper;
                     result = drawScope.onDraw(new DrawOp(callFrameStateC, layerHolder, jCeil, tintFilter));
                  }
               } else if (outlineResult instanceof PathPainter) {
                  Brush brush2 = state.brush;
                  Outline outline = ((PathPainter) outlineResult).outline;
                  // A simple round rect, as judged by Outlines.isSimpleRoundRect, uses TileOp with
                  // the top-left radius and the inset geometry computed above, without building a
                  // path.
                  if (Outlines.isSimpleRoundRect(outline)) {
                     long cornerRadius = outline.topLeftRadius;
                     Stroke stroke = new Stroke(0, fMin, 0, 0.0f, 30);
                     result = drawScope.onDraw(new TileOp(z, brush2, cornerRadius, halfStroke, fMin, topLeft, insetSize, stroke));
                  } else {
                     DrawCache cache3 = state.cache;
                     if (cache3 == null) {
                        cache3 = new DrawCache();
                        state.cache = cache3;
                     }
                     PathHolder pathHolder2 = cache3.path;
                     if (pathHolder2 == null) {
                        pathHolder2 = PathFactory.create();
                        cache3.path = pathHolder2;
                     }
                     pathHolder2.reset();
                     // The path is rebuilt from the rounded outline on each draw, inside the
                     // cached PathHolder.
                     PathHolder.addOutline(pathHolder2, outline);
                     // When the stroke does not cover the shape, a second outline is built from
                     // fMin, fMin and the width and height less fMin. Each of its corner radii is
                     // adjusted by insetBitmapSize for fMin, and it is combined with the first
                     // outline by op mode 0.
                     if (!z) {
                        PathHolder pathHolderA = PathFactory.create();
                        float f12 = outline.right - outline.left - fMin;
                        float f13 = outline.bottom - outline.top - fMin;
                        long bitmapSize = AppUtils.insetBitmapSize(outline.topLeftRadius, fMin);
                        long bitmapSize2 = AppUtils.insetBitmapSize(outline.topRightRadius, fMin);
                        long bitmapSize3 = AppUtils.insetBitmapSize(outline.bottomLeftRadius, fMin);
                        long bitmapSize4 = AppUtils.insetBitmapSize(outline.bottomRightRadius, fMin);
                        PathHolder.addOutline(pathHolderA, new Outline(fMin, fMin, f12, f13, bitmapSize, bitmapSize2, bitmapSize4, bitmapSize3));
                        pathHolder2.op(pathHolder2, pathHolderA, 0);
                     }
                     // This path goes to DrawFunction kind 4, whereas the path-outline branch uses
                     // kind 5.
                     result = drawScope.onDraw(new DrawFunction(pathHolder2, brush2, (byte) 4));
                  }
               } else if (outlineResult instanceof ShadowPainter) {
                  Brush brush3 = state.brush;
                  Pattern stroke;
                  if (z) {
                     insetSize = drawScope.scope.getSize();
                     Fill fill = Fill.INSTANCE;
                     topLeft = 0L;
                     stroke = fill;
                  } else {
                     stroke = new Stroke(0, fMin, 0, 0.0f, 30);
                  }
                  result = drawScope.onDraw(new ShadowOp(brush3, topLeft, insetSize, stroke));
               } else {
                  // Any other outline type is reported as unreachable, and the case returns null
                  // if that call returns.
                  ErrorLogger.unreachable();
                  result = null;
               }
            } else {
               result = drawScope.onDraw(new EmptyOp((byte) 7));
            }
            return result;
         }
         // Completion handler. A non-null error is offered to output as an ErrorState first. The
         // resource is then closed only if its value differs from the UNSET marker; a null error
         // just leads to that close step.
         case 7: {
            FlowHolder flowHolder = (FlowHolder) this.target;
            Throwable error = (Throwable) obj;
            if (error != null) {
               flowHolder.output.offer(new ErrorState(error));
            }
            if (flowHolder.resource.value != PolicyHolder.UNSET) {
               ((ClosableResource) flowHolder.resource.getValue()).close();
            }
            return unit;
         }
         // Fills the canvas with the colour held by the map config state, and draws nothing when
         // that colour is UNSPECIFIED.
         case 8: {
            MapConfigState mapConfigState = (MapConfigState) this.target;
            CanvasScope canvasScope = (CanvasScope) obj;
            long color = ((LongValue) mapConfigState.getValue()).value;
            if (!PackedValues.areEqual(color, LongValue.UNSPECIFIED)) {
               CanvasScope.drawRect(canvasScope, color, 0L, 0.0f, 126);
            }
            return unit;
         }
         // Any lifecycle event disposes the handle, and the event itself is not examined.
         case 9: {
            DisposableHandle disposable = (DisposableHandle) this.target;
            LifecycleEvent event = (LifecycleEvent) obj;
            disposable.dispose();
            return unit;
         }
         // Formats one line of an edit-command listing. The target command, found by identity
         // rather than equals, is marked with " > ", and all others get three spaces so the text
         // stays aligned.
         case 10: {
            EditCommand editCommand = (EditCommand) this.target;
            EditCommand editCommand2 = (EditCommand) obj;
            String prefix = editCommand == editCommand2 ? " > " : "   ";
            StringBuilder builder;
            String description;
            // Text-carrying commands show only the text length and cursor position, never the text
            // itself. The other known commands use toString or a fixed name.
            if (editCommand2 instanceof CommitTextCommand) {
               builder = new StringBuilder("CommitTextCommand(text.length=");
               CommitTextCommand commit = (CommitTextCommand) editCommand2;
               builder.append(commit.annotatedText.text.length());
               builder.append(", newCursorPosition=");
               description = StringHelpers.appendClosing(builder, commit.newCursorPosition, ')');
            } else if (editCommand2 instanceof SetComposingTextCommand) {
               builder = new StringBuilder("SetComposingTextCommand(text.length=");
               SetComposingTextCommand composing = (SetComposingTextCommand) editCommand2;
               builder.append(composing.annotatedText.text.length());
               builder.append(", newCursorPosition=");
               description = StringHelpers.appendClosing(builder, composing.newCursorPosition, ')');
            } else if (editCommand2 instanceof FinishComposingCommand) {
               description = editCommand2.toString();
            } else if (editCommand2 instanceof DeleteSurroundingCommand) {
               description = editCommand2.toString();
            } else if (editCommand2 instanceof DeleteRangeCommand) {
               description = editCommand2.toString();
            } else if (editCommand2 instanceof SetSelectionCommand) {
               description = editCommand2.toString();
            } else if (editCommand2 instanceof FinishComposingTextCommand) {
               description = "FinishComposingTextCommand()";
            } else if (editCommand2 instanceof DeleteAllCommand) {
               description = "DeleteAllCommand()";
            } else {
               // Unknown types fall back to their Kotlin simple name. That name is null for
               // anonymous classes, hence the placeholder.
               String simpleName = Reflection.getOrCreateKotlinClass(editCommand2.getClass()).getSimpleName();
               description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
            }
            return prefix.concat(description);
         }
         case 11: {
            FloatArrayHolder floatArrayHolder = (FloatArrayHolder) this.target;
            DisposeScope disposeScope = (DisposeScope) obj;
            Object[] objArr = floatArrayHolder.items;
            int i = floatArrayHolder.size;
            // Runs the first size callbacks of items in order, ignoring slots past size. The
            // dispose scope is not used.
            for (int i2 = 0; i2 < i; i2++) {
               ((Callback) objArr[i2]).invoke();
            }
            return unit;
         }
         // Resolves a copy of the request with the same weight, style and synthesis but a null
         // first field, and returns the value of the result.
         case 12: {
            FontResolver resolver = (FontResolver) this.target;
            FontRequest request = (FontRequest) obj;
            FontWeight weight = request.weight;
            int style = request.style;
            int synthesis = request.synthesis;
            return resolver.resolve(new FontRequest(null, weight, style, synthesis)).value;
         }
         case 13: {
            GoogleMarkerState latLngHolder = (GoogleMarkerState) this.target;
            GeoPoint latLng2 = (GeoPoint) obj;
            latLng2.getClass();
            // Copies latitude and longitude into a LatLng and publishes it through the marker's
            // position state.
            LatLng position = new LatLng(latLng2.latitude, latLng2.longitude);
            latLngHolder.position.setValue(position);
            return unit;
         }
         // Effect start: launches FlagTask kind 1 in the view model's coroutine scope and returns
         // EmptyEffectResult kind 0. Kind 28 does the same with FlagTask kind 9 and result kind 1.
         case 14: {
            Completable viewModelHolder = (Completable) this.target;
            ((DisposableEffectScope) obj).getClass();
            CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModelHolder), null, new FlagTask(viewModelHolder, null, (byte) 1), 3);
            return new EmptyEffectResult((byte) 0);
         }
         case 15: {
            MapView mapView = (MapView) this.target;
            ((Context) obj).getClass();
            // Apart from the null check, the context is ignored, and the single map view held in
            // target is returned. Repeated calls therefore get the same instance.
            return mapView;
         }
         case 16: {
            LazyStateHolder lazy2 = (LazyStateHolder) this.target;
            DisposableEffectScope scope = (DisposableEffectScope) obj;
            return new SubscriberWrapper(lazy2, (byte) 8);
         }
         case 17: {
            SubscriberState subscriber2 = (SubscriberState) this.target;
            DisposableEffectScope scope = (DisposableEffectScope) obj;
            return new SubscriberWrapper(subscriber2, (byte) 10);
         }
         case 18: {
            LazyListState suspendFunctionOwner = (LazyListState) this.target;
            // Scroll handler that negates the incoming delta. A positive fFloatValue needs
            // canScrollBackward and a negative one needs canScrollForward. When the needed
            // direction is blocked, nothing is consumed and 0 is returned.
            float fFloatValue = -(Float) obj;
            float consumed = 0.0f;
            if ((!(fFloatValue < 0.0f) || suspendFunctionOwner.canScrollForward())
                  && (!(fFloatValue > 0.0f) || suspendFunctionOwner.canScrollBackward())) {
               // Entry requires pendingScroll to be within half a pixel of zero; a larger leftover
               // fails this check.
               if (!(Math.abs(suspendFunctionOwner.pendingScroll) <= 0.5f)) {
                  Checks.fail("entered drag with non-zero pending scroll");
               }
               // The delta accumulates into pendingScroll. Only once the total exceeds half a
               // pixel is it rounded to whole pixels with Math.round (2.6 gives 3) and applied to
               // the pages.
               suspendFunctionOwner.isDragging = true;
               if (Math.abs(suspendFunctionOwner.pendingScroll += fFloatValue) > 0.5f) {
                  float f14 = suspendFunctionOwner.pendingScroll;
                  int iRoundToInt = Math.round(f14);
                  // The page snapshot is shifted by the rounded amount. next stays null, and no
                  // page is applied, if that shift fails or if a current page exists but cannot
                  // shift.
                  PageItem jwG = suspendFunctionOwner.pages.getValue().shiftBy(iRoundToInt, !suspendFunctionOwner.reversed);
                  PageItem next = null;
                  if (jwG != null) {
                     PageItem current = suspendFunctionOwner.currentPage;
                     if (current != null) {
                        PageItem currentShifted = current.shiftBy(iRoundToInt, true);
                        if (currentShifted != null) {
                           suspendFunctionOwner.currentPage = currentShifted;
                           next = jwG;
                        }
                     } else {
                        next = jwG;
                     }
                  }
                  // Both paths report f14 minus the pendingScroll left afterwards as the scrolled
                  // amount. The failing path also stops any running scroller.
                  if (next != null) {
                     suspendFunctionOwner.applyPage(next, suspendFunctionOwner.reversed, true);
                     suspendFunctionOwner.scrollEvents.setValue(unit);
                     suspendFunctionOwner.dispatchScroll(f14 - suspendFunctionOwner.pendingScroll, next);
                  } else {
                     Scroller scroller = suspendFunctionOwner.scroller;
                     if (scroller != null) {
                        scroller.stop();
                     }
                     suspendFunctionOwner.dispatchScroll(f14 - suspendFunctionOwner.pendingScroll, suspendFunctionOwner.currentItem());
                  }
               }
               // A remainder above half a pixel is dropped and counted as unconsumed. A delta of
               // 10.3 with 10.3 still pending returns 0, while 0.3 left pending keeps the whole
               // 10.3 consumed.
               if (!(Math.abs(suspendFunctionOwner.pendingScroll) <= 0.5f)) {
                  fFloatValue -= suspendFunctionOwner.pendingScroll;
                  suspendFunctionOwner.pendingScroll = 0.0f;
               }
               consumed = fFloatValue;
            }
            // The result is negated back to the caller's sign convention.
            return -consumed;
         }
         case 19: {
            ItemFilter filter = (ItemFilter) this.target;
            // A null filter accepts every item.
            return filter != null ? filter.matches(obj) : true;
         }
         case 20: {
            ItemList itemList = (ItemList) this.target;
            EntryKey key2 = (EntryKey) obj;
            key2.getClass();
            ArrayList arrayList = itemList.entries;
            int size = arrayList.size();
            // Returns the first KeyEntry whose key equals key2, scanning in list order and
            // skipping other entry types. null means no match.
            for (int i5 = 0; i5 < size; i5++) {
               ListEntry entry2 = (ListEntry) arrayList.get(i5);
               if ((entry2 instanceof KeyEntry) && ((KeyEntry) entry2).key.equals(key2)) {
                  return (KeyEntry) entry2;
               }
            }
            return null;
         }
         // Index lookup into the target list. The Integer argument is unboxed, so a null argument
         // throws NullPointerException.
         case 21:
            return ((List) this.target).get((Integer) obj);
         case 22: {
            AnimatedValue animatedValue = (AnimatedValue) this.target;
            LayerScope layerScope = (LayerScope) obj;
            float fFloatValue2 = ((Number) animatedValue.currentValue()).floatValue();
            float fD = Canvas2Utils.numerator(layerScope, fFloatValue2);
            float fE = Canvas2Utils.denominator(layerScope, fFloatValue2);
            // Sets the ratio of numerator over denominator derived from the animated value. A zero
            // denominator yields 1 instead of an infinite or NaN ratio.
            layerScope.setRatio(fE != 0.0f ? fD / fE : 1.0f);
            layerScope.setOrigin(Canvas2Utils.ORIGIN);
            return unit;
         }
         // Shows the dialog as soon as the effect starts and returns it wrapped in a
         // SubscriberWrapper of kind 11.
         case 23: {
            Dialog dialog = (DialogWindow.Window) this.target;
            DisposableEffectScope scope = (DisposableEffectScope) obj;
            dialog.show();
            return new SubscriberWrapper(dialog, (byte) 11);
         }
         case 24: {
            Job jobHolder = (Job) this.target;
            Throwable th = (Throwable) obj;
            // Cancels the job on every call, whatever the throwable is, null included.
            jobHolder.cancel(null);
            return unit;
         }
         // Sets up the map view. If the theme gives a value for index 117 of MapStyleable.ATTRS,
         // the widgets are left alone. Otherwise the logo loses its click listener, and the
         // compass, location and zoom buttons get their default drawables.
         case 25: {
            View mapView = (com.naver.maps.map.MapView) this.target;
            ((Context) obj).getClass();
            Context context = mapView.getContext();
            context.getClass();
            TypedArray attributes = context.obtainStyledAttributes(MapStyleable.ATTRS);
            attributes.getClass();
            // The TypedArray is recycled in both branches before any view lookup, since only
            // hasValue was read from it.
            if (attributes.hasValue(117)) {
               attributes.recycle();
            } else {
               attributes.recycle();
               View logo = mapView.findViewById(R.id.navermap_logo);
               // Each findViewById result passes through getClass, so a missing view throws
               // NullPointerException.
               logo.getClass();
               logo.setOnClickListener(null);
               View compass = mapView.findViewById(R.id.navermap_compass_icon);
               compass.getClass();
               ((ImageView) compass).setImageResource(R.drawable.navermap_compass);
               View location = mapView.findViewById(R.id.navermap_location_icon);
               location.getClass();
               ((ImageView) location).setImageResource(R.drawable.navermap_location_none_normal);
               View zoomIn = mapView.findViewById(R.id.navermap_zoom_in);
               zoomIn.getClass();
               ((ImageView) zoomIn).setImageResource(R.drawable.navermap_zoom_in);
               View zoomOut = mapView.findViewById(R.id.navermap_zoom_out);
               zoomOut.getClass();
               ((ImageView) zoomOut).setImageResource(R.drawable.navermap_zoom_out);
            }
            return mapView;
         }
         case 26: {
            MarkerPosition markerPosition = (MarkerPosition) this.target;
            GeoPoint latLng22 = (GeoPoint) obj;
            latLng22.getClass();
            // Converts the point to the map library's LatLng and stores it as the marker's source
            // position.
            com.naver.maps.geometry.LatLng lngZ = MarkerSupport.toNaverLatLng(latLng22);
            markerPosition.source.setValue(lngZ);
            return unit;
         }
         // Maps a back-stack entry to its resolved form. It returns null when the entry has no
         // destination or the matcher cannot resolve it. When the resolution equals the current
         // destination, it returns the same entry. Otherwise it returns a new entry from the
         // matcher's factory with the saved arguments applied.
         case 27: {
            RouteMatcher routeMatcher = (RouteMatcher) this.target;
            BackStackEntry routeEntry = (BackStackEntry) obj;
            routeEntry.getClass();
            EntryState entryState = routeEntry.state;
            Destination destination = routeEntry.destination;
            if (destination == null) {
               destination = null;
            }
            Object resolved = null;
            if (destination != null) {
               entryState.savedArgs();
               Destination resolvedDestination = routeMatcher.resolve(destination);
               if (resolvedDestination != null) {
                  if (resolvedDestination.equals(destination)) {
                     resolved = routeEntry;
                  } else {
                     resolved = routeMatcher.getFactory().create(resolvedDestination, resolvedDestination.withArgs(entryState.savedArgs()));
                  }
               }
            }
            return resolved;
         }
         case 28: {
            Completable screenViewModel = (Completable) this.target;
            ((DisposableEffectScope) obj).getClass();
            screenViewModel.getClass();
            CoroutineBuilders.launch(ViewModelScopes.scopeOf(screenViewModel), null, new FlagTask(screenViewModel, null, (byte) 9), 3);
            return new EmptyEffectResult((byte) 1);
         }
         // Kinds above 28 and negative kinds land here. The result is true when no range contains
         // the query's start, with both ends inclusive. Ranges [2, 5] and [8, 9] give false for 5
         // and true for 6, and an empty list gives true.
         default: {
            List list = (List) this.target;
            PositionQuery query = (PositionQuery) obj;
            query.getClass();
            // true when no range contains the queried position
            boolean notContained = true;
            if (!list.isEmpty()) {
               Iterator it = list.iterator();
               while (it.hasNext()) {
                  IntSpan span = ((RangeItem) it.next()).range;
                  int start = span.start;
                  int end = span.end;
                  int position = query.getRange().start;
                  if (start <= position && position <= end) {
                     notContained = false;
                     break;
                  }
               }
            }
            return notContained;
         }
      }
   }

   /**
    * The extra argument is ignored, so this builds the same object as the two-argument
    * constructor.
    */
   public DispatchFunction(Object o, Object extra, byte b) {
      this.kind = b;
      this.target = o;
   }
}
