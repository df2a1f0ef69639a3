/*
 * Renders one of many small composable content blocks, picked by the byte variant fixed at
 * construction, each time the three-argument invoke is called. Every call casts the second
 * argument to Composer and the third to Integer change flags. It then asks composer.shouldExecute
 * whether to emit and calls skipToGroupEnd when it should not, and every branch returns Unit. Most
 * variants show a single localized string. Variants 0 and 1 also use the first argument as their
 * scope, and variants 1 to 3 open a reusable layout node, bind it and close it with
 * endGroup(true). Any variant outside 0 to 28 falls to the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import androidx.compose.ui.text.font.FontWeight;

import com.schoolbusnow.student.R;
import kotlin.Unit;

public final class ScreenContentLambda implements ScopedContentFunction {
    /**
     * Read on every invoke, so one instance renders the same branch each time. Several values
     * share a body: 4, 16 and 18 show the save action, 6, 12, 14, 15 and 20 show the retry action,
     * and 17, 19 and 27 show the cancel action.
     */
    public final byte variant;

    /**
     * The byte is stored as given with no range check. A value outside 0 to 28 only selects the
     * default branch later.
     */
    public ScreenContentLambda(byte b) {
        this.variant = b;
    }

    /**
     * Only cases 0 and 1 read object, as their scope; the other cases ignore it. object2 must be a
     * Composer, or the cast throws ClassCastException. object3 must be a non-null Integer: unboxing
     * null throws NullPointerException, and any other type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        byte b = this.variant;
        // Starting modifier for variant 0, for the alignment in variants 2 and 3, and for the
        // padding in variant 23. Variant 1 reads the same instance again as baseModifier.
        Effect companion = ModifierCompanion.INSTANCE;
        // Every branch returns this value.
        Unit unit = Unit.INSTANCE;
        // Each branch renders its content only when the composer does not skip it
        switch (b) {
            case 0: {
                ColorStripScope scope = (ColorStripScope) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                // Bits 1 and 2 (mask 6) carry the scope's state. Only when both are clear is that
                // state computed here: 4 when composer.changed(scope) is true, 2 otherwise. A value
                // already set by the caller is kept.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                // The second argument is false only when bits 0, 1 and 4 (mask 0x13) read as 18,
                // which means bits 1 and 4 are set and bit 0 is clear. With changed = 16 from the
                // caller and composer.changed(scope) false, the step above makes it 18, so false
                // is passed. Had changed(scope) been true, it becomes 20, 20 & 0x13 = 16, and true
                // is passed.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // Builds the strip's modifier in order: padding on the starting modifier with
                    // StripDimens.stripSpacing, then fillMaxWidth, then a height of
                    // StripDimens.stripHeight, then a background of scope.color in a rectangle
                    // shape. The result goes to BoxKt.box with flags 0.
                    BoxKt.box(EncoderAndModifiers.background(SizeModifiers.height(EncoderAndModifiers.padding(companion, 0.0F, StripDimens.stripSpacing, 1).then(SizeModifiers.fillMaxWidth), StripDimens.stripHeight), scope.color, ArrangementShapeAndImage.rectangleShape), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                ColumnScope scope = (ColumnScope) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;

                // This is the same scope step as case 0, applied to a ColumnScope scope.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                // This is the same 0x13 test as variant 0, applied after the scope step above.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    Effect baseModifier = ModifierCompanion.INSTANCE;
                    // The 96 passed to SizeModifiers.size here matches the 96 given to the foreground image
                    // below. Changing only one of them makes the two differ.
                    Effect clipped = SerializerAndModifierHelpers.clip(SizeModifiers.size(EncoderAndModifiers.padding(baseModifier, 0.0F, 48.0F, 0.0F, 16.0F, 5), 96.0F), RoundedCornerShapeKt.roundedCornerShape(22.0F));
                    // The launcher background color comes from resources.getColor, using the theme
                    // of the Context read from the composition. ComposeUiHelpers.fromArgb converts
                    // it for the box background.
                    Context context = (Context) composer.consume(AndroidLocals.localContext);
                    Resources resources = (Resources) composer.consume(AndroidLocals.localResources);
                    Resources.Theme theme = context.getTheme();
                    ThreadLocal threadLocal = ResourcesCompat.tempTypedValue;
                    int id = R.color.ic_launcher_background;
                    Effect background = EncoderAndModifiers.background(clipped, ComposeUiHelpers.fromArgb(resources.getColor(id, theme)), ArrangementShapeAndImage.rectangleShape);
                    HorizontalAlignment alignment = GravityAlignments.centerHorizontally;
                    // HorizontalAlignElement with centerHorizontally is appended last, after the
                    // clip and background.
                    Effect boxModifier = background.then(new HorizontalAlignElement(alignment));
                    ClientState measurePolicy = BoxKt.boxMeasurePolicy(GravityAlignments.topStart, false);
                    // Long.hashCode folds the 64-bit composite key into an int by XOR of its upper
                    // and lower halves. That int is what setCompositeKeyHash receives below.
                    int hashCode = Long.hashCode(composer.compositeKeyHashCode);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    // The modifier is materialized against this composer before the node is
                    // started, and the result is what setModifier binds last.
                    Effect materialized = SerializerAndModifierHelpers.materializeModifier(composer, boxModifier);
                    // This line runs only for its side effect: getClass() throws
                    // NullPointerException if ComposeUiNode.COMPANION is null, before startReusableNode is called.
                    ComposeUiNode.COMPANION.getClass();
                    // factory is used only on the createNode path, when composer.inserting is
                    // true.
                    NodeFactory factory = ComposeUiNodeSetters.nodeConstructor;
                    // startReusableNode opens a span that endGroup(true) closes further down. Inside it, composer.inserting
                    // picks either createNode(factory) or useNode(), and only after that choice do the five
                    // MapNodeBinder calls run, in this order.
                    composer.startReusableNode();

                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    MapNodeBinder.bind(ComposeUiNodeSetters.setMeasurePolicy, composer, measurePolicy);
                    MapNodeBinder.bind(ComposeUiNodeSetters.setCompositionLocalMap, composer, locals);
                    MapNodeBinder.bind(ComposeUiNodeSetters.setCompositeKeyHash, composer, hashCode);
                    MapNodeBinder.applyWithoutValue(ComposeUiNodeSetters.applyOnDeactivatedNodeAssertion, composer);
                    MapNodeBinder.bind(ComposeUiNodeSetters.setModifier, composer, materialized);
                    // The image is the only call made between startReusableNode and endGroup(true). The title and body
                    // come after endGroup(true), outside that span.
                    ArrangementShapeAndImage.image(ScopeRoundPainterHelpers.painterResource(R.mipmap.ic_launcher_foreground, composer), SizeModifiers.size(baseModifier, 96.0F), null, null, 0.0F, composer, 440, 120);
                    composer.endGroup(true);
                    String title = Strings.get(R.string.update_title, composer);
                    CompositionLocal typographyLocal = ThemeColors.themeColorsKey;
                    // The typography set is looked up from themeColorsKey twice, once for the
                    // title style and once for the body style.
                    TextStyleSpec titleStyle = ((TypographySet) composer.consume(typographyLocal)).headlineSmall;
                    FontWeight weight = FontWeight.Companion.getBold();
                    FillElement fillWidth = SizeModifiers.fillMaxWidth;
                    // The title and body both pass fillWidth and new TextAlign(3). The title alone adds
                    // weight FontWeight.Bold and reads style headlineSmall, while the body reads
                    // bodyLarge.
                    TextElement.show(title, fillWidth, 0L, 0L, weight, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, titleStyle, composer, 1572912, 0, 129980);
                    String body = Strings.get(R.string.update_body, composer);
                    TextStyleSpec bodyStyle = ((TypographySet) composer.consume(typographyLocal)).bodyLarge;
                    TextElement.show(body, fillWidth, 0L, 0L, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 130044);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            // Cases 2 and 3 have identical bodies: a box built from SizeModifiers.fillMaxWidth padded by 24, with ProgressIndicatorKt.circularProgressIndicator
            // placed by GravityAlignments.center inside it. The two variant numbers render the same thing.
            case 2: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                // From here on, the 0x11 test covers bits 0 and 4, and false is passed only when
                // bit 4 is set and bit 0 is clear. For changed = 16, 16 & 0x11 = 16, so false is
                // passed. For 17 the result is 17, and for 0 it is 0, so both pass true.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Only the fillMaxWidth padded by 24 goes through materializeModifier onto the
                    // node. The centered alignment is a separate modifier given to the indicator.
                    Effect padded = EncoderAndModifiers.padding(SizeModifiers.fillMaxWidth, 24.0F);
                    ClientState measurePolicy = BoxKt.boxMeasurePolicy(GravityAlignments.topStart, false);
                    int hashCode = Long.hashCode(composer.compositeKeyHashCode);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Effect materialized = SerializerAndModifierHelpers.materializeModifier(composer, padded);
                    ComposeUiNode.COMPANION.getClass();
                    NodeFactory factory = ComposeUiNodeSetters.nodeConstructor;
                    // Variant 2 follows the node sequence of variant 1: start, create or reuse,
                    // five binds, one child and endGroup(true).
                    composer.startReusableNode();

                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    MapNodeBinder.bind(ComposeUiNodeSetters.setMeasurePolicy, composer, measurePolicy);
                    MapNodeBinder.bind(ComposeUiNodeSetters.setCompositionLocalMap, composer, locals);
                    MapNodeBinder.bind(ComposeUiNodeSetters.setCompositeKeyHash, composer, hashCode);
                    MapNodeBinder.applyWithoutValue(ComposeUiNodeSetters.applyOnDeactivatedNodeAssertion, composer);
                    MapNodeBinder.bind(ComposeUiNodeSetters.setModifier, composer, materialized);
                    // The indicator gets its own modifier from the starting chain, aligned with
                    // GravityAlignments.center. It is the only child emitted before
                    // endGroup(true).
                    Effect centered = GravityAlignments.align(companion, GravityAlignments.center);
                    ProgressIndicatorKt.circularProgressIndicator(centered, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 3: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                // Variant 3 runs the same steps as variant 2. A change to one body does not carry
                // over to the other.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Effect padded = EncoderAndModifiers.padding(SizeModifiers.fillMaxWidth, 24.0F);
                    ClientState measurePolicy = BoxKt.boxMeasurePolicy(GravityAlignments.topStart, false);
                    int hashCode = Long.hashCode(composer.compositeKeyHashCode);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Effect materialized = SerializerAndModifierHelpers.materializeModifier(composer, padded);
                    ComposeUiNode.COMPANION.getClass();
                    NodeFactory factory = ComposeUiNodeSetters.nodeConstructor;
                    composer.startReusableNode();

                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    MapNodeBinder.bind(ComposeUiNodeSetters.setMeasurePolicy, composer, measurePolicy);
                    MapNodeBinder.bind(ComposeUiNodeSetters.setCompositionLocalMap, composer, locals);
                    MapNodeBinder.bind(ComposeUiNodeSetters.setCompositeKeyHash, composer, hashCode);
                    MapNodeBinder.applyWithoutValue(ComposeUiNodeSetters.applyOnDeactivatedNodeAssertion, composer);
                    MapNodeBinder.bind(ComposeUiNodeSetters.setModifier, composer, materialized);
                    Effect centered = GravityAlignments.align(companion, GravityAlignments.center);
                    ProgressIndicatorKt.circularProgressIndicator(centered, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 4: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Variant 4 passes only the text, and every other argument to TextElement.show
                    // is null or zero. Variants 5, 6, 12, 14 to 20, 22, 25, 26 and 27 use this
                    // same bare-label call shape.
                    String text = Strings.get(R.string.action_save, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 5: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // This is the same bare-label call as variant 4, with R.string.home_recenter
                    // as its text.
                    String text = Strings.get(R.string.home_recenter, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 6: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.action_retry, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 7: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.home_today_empty, composer);
                    // Cases 7, 9 and 13 pass their plain localized string to MessageLine.show instead of
                    // TextElement.show.
                    MessageLine.show(text, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 8: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Variant 8 shows no text, only a horizontal divider whose modifier gets
                    // padding with 12 in one position.
                    Effect modifier = EncoderAndModifiers.padding(ModifierCompanion.INSTANCE, 0.0F, 12.0F, 0.0F, 0.0F, 13);
                    EncoderAndModifiers.horizontalDivider(modifier, 0.0F, 0L, composer, 6, 6);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 9: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // This matches variant 7 but uses R.string.home_favorites_empty, and
                    // MessageLine.show receives flag 0.
                    String text = Strings.get(R.string.home_favorites_empty, composer);
                    MessageLine.show(text, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 10: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String label = Strings.get(R.string.home_route_timetable, composer);
                    // The label gets a space and one extra character appended, so the shown text
                    // is never just the raw resource string. Variant 11 does the same with
                    // R.string.home_bus_route_detail.
                    String text = label + " \u203a";
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 11: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String label = Strings.get(R.string.home_bus_route_detail, composer);
                    String text = label + " \u203a";
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 12: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.action_retry, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 13: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.home_today_loading, composer);
                    MessageLine.show(text, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 14: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.action_retry, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 15: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.action_retry, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 16: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.action_save, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 17: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Variants 17, 19 and 27 all render R.string.action_cancel with identical
                    // arguments, so they differ only by the byte chosen.
                    String text = Strings.get(R.string.action_cancel, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 18: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.action_save, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 19: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.action_cancel, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 20: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.action_retry, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 21: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Variant 21 emits three parts in order: the header icon, a title through
                    // dialogTitle, and a body from R.string.permission_body in bodyLarge style.
                    ToggleableAndHeaderIcon.headerIcon(0, composer);
                    String title = Strings.get(R.string.permission_title, composer);
                    ComposeEffectHelpers.dialogTitle(title, composer, 0);
                    String body = Strings.get(R.string.permission_body, composer);
                    TextStyleSpec bodyStyle = ((TypographySet) composer.consume(ThemeColors.themeColorsKey)).bodyLarge;
                    TextElement.show(body, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 22: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.route_map, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 23: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.route_no_trip_today, composer);
                    TextStyleSpec bodyStyle = ((TypographySet) composer.consume(ThemeColors.themeColorsKey)).bodyLarge;
                    // Unlike the bare-label variants, variant 23 gives its text both a padding
                    // modifier and the bodyLarge style.
                    Effect padded = EncoderAndModifiers.padding(companion, 0.0F, 8.0F, 1);
                    TextElement.show(text, padded, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 24: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Variant 24 hands all of its rendering to
                    // ComposeEffectHelpers.unknownContent, with a flag value of 0.
                    ComposeEffectHelpers.unknownContent(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 25: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.route_see_notices, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 26: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.reenter_confirm, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 27: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.action_cancel, composer);
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 28: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                // When not skipped, this branch emits nothing; only the skip path does any work,
                // by calling skipToGroupEnd.
                if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            // Reached for any byte outside 0 to 28, including negative ones such as -1 and values
            // such as 29. Each of them shows the R.string.stop_no_routes string.
            default: {
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String text = Strings.get(R.string.stop_no_routes, composer);
                    // Reads bodyLarge from the same theme local that variants 1, 21 and 23 use.
                    TextStyleSpec bodyStyle = ((TypographySet) composer.consume(ThemeColors.themeColorsKey)).bodyLarge;
                    TextElement.show(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
