/*
 * Composable building blocks for cards and icon containers shown over a map, written directly
 * against the Composer protocol. Each function opens a restart group and packs per-argument change
 * bits into dirty ints. It hands composer.shouldExecute a flag that is false only when no checked
 * slot reports a change, and otherwise calls skipToGroupEnd. On exit it registers an update object
 * holding all arguments so the scope can run it again. ContentScaffold wraps its slot contents
 * into a remembered block for IconContainer, which renders through the ShapeProvider read from
 * localShapeProvider.
 */
package unnamed;

public abstract class MapOverlayComposables {
    public static final PaddingValuesImpl defaultPadding = new PaddingValuesImpl(24f, 24f, 24f, 24f);
    public static final PaddingValuesImpl smallPadding;
    public static final PaddingValuesImpl largePadding;
    /**
     * Read back in IconContainer through composer.consume, so it is the lookup key for the
     * ShapeProvider that renders the container.
     */
    public static final RoundedShape localShapeProvider;

    static {
        StructureEncoder.toDp(16f);
        smallPadding = StructureEncoder.toDp(16f);
        largePadding = StructureEncoder.toDp(24f);
        CornerRadius defaultFactory = new CornerRadius(((byte)3));
        localShapeProvider = new RoundedShape(defaultFactory, ((byte)0));
    }

    public static final void MapInfoCard(TintSpec content, Effect modifier, TintSpec header, TintSpec body, CardShape shape, long backgroundColor, long contentColor, long headerColor, long bodyColor, long accentColor, Composer composer, int changed) {
        composer.startRestartGroup(1378716401);
        // Each argument gets a 3-bit slot at bit 3n+1 for the n-th argument, set to 4 when the
        // composer reports a change and 2 when not; the last two colours spill into dirty1. The
        // modifier slot is forced to 0x30, which the skip check reads as unchanged, and content
        // keeps the caller's bits.
        int dirty = changed | 0x30 | (composer.changedInstance(null) ? 256 : 128) | (composer.changedInstance(header) ? 2048 : 1024) | (composer.changedInstance(body) ? 16384 : 8192)
                | (composer.changed(shape) ? 131072 : 65536) | (composer.changed(backgroundColor) ? 1048576 : 524288) | (composer.changed(0.0F) ? 8388608 : 4194304)
                | (composer.changed(contentColor) ? 67108864 : 33554432) | (composer.changed(headerColor) ? 536870912 : 268435456);
        int dirty1 = (composer.changed(bodyColor) ? 4 : 2) | (composer.changed(accentColor) ? 32 : 16);
        Effect usedModifier;
        // False only when every masked slot reads 2: dirty masked by 0x12492493 must equal
        // 0x12492492, and dirty1 & 0x13 must equal 0x12.
        if(composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18)) {
            TintSpec cardContent = AppUtils.rememberHoldingState(-652798794, new MapInfoCardBlock(header, body, headerColor, bodyColor, accentColor, contentColor, content), composer);
            // Shifting right by 12 moves shape (bits 16-18) to slot 1 and backgroundColor (bits
            // 19-21) to slot 2, matching CardSurface.draw's order. dirty >> 9 moves bits 22-24 to
            // bits 13-15.
            int shifted = dirty >> 12;
            ModifierCompanion defaultModifier = ModifierCompanion.INSTANCE;
            CardSurface.draw(defaultModifier, shape, backgroundColor, 0L, 0.0F, 0.0F, null, cardContent, composer, 0xC00006 | shifted & 0x70 | shifted & 0x380 | dirty >> 9 & 0xE000, 104);
            // The card is drawn with the default modifier, so that value, not the caller's, is
            // what the restart block passes again.
            usedModifier = defaultModifier;
        }
        else {
            composer.skipToGroupEnd();
            // When skipped, the caller's modifier is kept for the next run.
            usedModifier = modifier;
        }

        RecomposeScopeImpl scope = composer.endRestartGroup();
        // A non-null scope gets a block holding every argument and the caller's original changed
        // value, so it can run this card again.
        if(scope != null) {
            scope.block = new MapInfoCardUpdate(content, usedModifier, header, body, shape, backgroundColor, contentColor, headerColor, bodyColor, accentColor, changed);
        }
    }

    public static final void ActionBar(TintSpec content, Composer composer, int changed) {
        composer.startRestartGroup(-917637668);
        // The masked value equals 146 (0x92) only when bit 0 is clear and the three checked slots
        // all read 2, so, for example, changed = 0x92 makes the flag false.
        if(composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            Object remembered = composer.rememberedValue();
            // EMPTY marks a slot with nothing stored yet, so the ClientStateFactory is built once
            // and reused on later recompositions.
            if(remembered == ComposerCompanion.EMPTY) {
                remembered = new ClientStateFactory(((byte)8));
                composer.updateRememberedValue(remembered);
            }

            ClientState state = (ClientState)remembered;
            int keyHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Effect resolved = ParseUtils.resolveEffect(composer, ModifierCompanion.INSTANCE);
            ClientSettings.companion.getClass();
            NodeFactory factory = ComposeNodes.nodeFactory;
            composer.startReusableNode();
            // While inserting, a new node is built from the factory; otherwise the node already at
            // this position is reused.
            if(composer.inserting) {
                composer.createNode(factory);
            }
            else {
                composer.useNode();
            }

            // State, composition locals, key hash and resolved effect are applied to the node in
            // this order, before the content is emitted.
            MapNodeBinder.bind(ComposeNodes.setState, composer, state);
            MapNodeBinder.bind(ComposeNodes.setLocalMap, composer, localMap);
            NodeSetter keyHashSetter = ComposeNodes.setKeyHash;
            // the key hash is only pushed when inserting or when it changed
            if((composer.inserting) || !LibraryHelpers.equals(composer.rememberedValue(), keyHash)) {
                Messages.update(keyHash, composer, keyHash, keyHashSetter);
            }

            MapNodeBinder.bind(ComposeNodes.setEffect, composer, resolved);
            Messages.content(6, content, composer, true);
        }
        else {
            composer.skipToGroupEnd();
        }

        RecomposeScopeImpl scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new ActionBarUpdate(content, changed, ((byte)0));
        }
    }

    public static final void ContentScaffold(Callback callback, TintSpec primaryContent, Effect modifier, TintSpec secondaryContent, TintSpec titleContent, TintSpec bodyContent, CardShape shape, long containerColor, long iconColor, long titleColor, long textColor, ArrivalValue properties, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-867616355);
        int dirty;
        // A slot is compared only when the caller's changed leaves it zero; otherwise the caller's
        // bits are kept as given. Ten slots fill dirty and the rest go to dirty1.
        if((changed & 6) == 0) {
            dirty = (composer.changedInstance(callback) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }

        if((changed & 0x30) == 0) {
            dirty |= (composer.changedInstance(primaryContent) ? 0x20 : 16);
        }

        if((changed & 0x180) == 0) {
            dirty |= (composer.changed(modifier) ? 0x100 : 0x80);
        }

        if((changed & 0xC00) == 0) {
            dirty |= (composer.changedInstance(secondaryContent) ? 0x800 : 0x400);
        }

        if((changed & 0x6000) == 0) {
            dirty |= (composer.changedInstance(null) ? 0x4000 : 0x2000);
        }

        if((0x30000 & changed) == 0) {
            dirty |= (composer.changedInstance(titleContent) ? 0x20000 : 0x10000);
        }

        if((changed & 0x180000) == 0) {
            dirty |= (composer.changedInstance(bodyContent) ? 0x100000 : 0x80000);
        }

        if((changed & 0xC00000) == 0) {
            dirty |= (composer.changed(shape) ? 0x800000 : 0x400000);
        }

        if((changed & 0x6000000) == 0) {
            dirty |= (composer.changed(containerColor) ? 0x4000000 : 0x2000000);
        }

        if((changed & 0x30000000) == 0) {
            dirty |= (composer.changed(iconColor) ? 0x20000000 : 0x10000000);
        }

        int dirty1;
        if((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(titleColor) ? 4 : 2);
        }
        else {
            dirty1 = changed1;
        }

        if((changed1 & 0x30) == 0) {
            dirty1 |= (composer.changed(textColor) ? 0x20 : 16);
        }

        if((changed1 & 0x180) == 0) {
            dirty1 |= (composer.changed(0.0F) ? 0x100 : 0x80);
        }

        // The properties slot is folded straight in, and dirtyAll replaces dirty1 from here on.
        int dirtyAll = (changed1 & 0xC00) == 0 ? dirty1 | (composer.changed(properties) ? 0x800 : 0x400) : dirty1;
        // As in MapInfoCard, the flag is false only if every masked slot reads 2 in both words;
        // 0x493 covers bit 0 and the first four dirtyAll slots.
        if(composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyAll & 0x493) != 1170)) {
            // dirty & 0xE keeps callback in slot 0. dirty >> 3 & 0x70 moves modifier from bits 7-9
            // to slot 1, dirtyAll >> 3 & 0x380 moves properties from bits 10-12 to slot 2, and
            // 0xC00 sets a fixed value for the new content block's slot.
            MapOverlayComposables.IconContainer(callback, modifier, properties, AppUtils.rememberHoldingState(527420759, new ContentScaffoldBlock(titleContent, bodyContent, shape, containerColor, iconColor, titleColor, textColor, secondaryContent, primaryContent), composer), composer, dirty & 0xE | 0xC00 | dirty >> 3 & 0x70 | dirtyAll >> 3 & 0x380);
        }
        else {
            composer.skipToGroupEnd();
        }

        RecomposeScopeImpl scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new ContentScaffoldUpdate(callback, primaryContent, modifier, secondaryContent, titleContent, bodyContent, shape, containerColor, iconColor, titleColor, textColor, properties, changed, changed1);
        }
    }

    public static final void IconContainer(Callback callback, Effect modifier, ArrivalValue properties, TintSpec content, Composer composer, int changed) {
        composer.startRestartGroup(24925658);
        int dirty;
        if((changed & 6) == 0) {
            dirty = (composer.changedInstance(callback) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }

        if((changed & 0x30) == 0) {
            dirty |= (composer.changed(modifier) ? 0x20 : 16);
        }

        if((changed & 0x180) == 0) {
            dirty |= (composer.changed(properties) ? 0x100 : 0x80);
        }

        if((changed & 0xC00) == 0) {
            dirty |= (composer.changedInstance(content) ? 0x800 : 0x400);
        }

        // Passes only if some of the four slots reported a change (masked value not 0x492). The
        // arguments are wrapped in an IconContainerBlock and rendered by the consumed
        // ShapeProvider with changed flags 0.
        if(composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ((ShapeProvider)composer.consume(MapOverlayComposables.localShapeProvider)).content(new IconContainerBlock(callback, modifier, properties, content, ((byte)5)), composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }

        RecomposeScopeImpl scope = composer.endRestartGroup();
        if(scope != null) {
            scope.block = new IconContainerUpdate(callback, modifier, properties, content, changed, ((byte)0));
        }
    }
}
