/*
 * Rerun block for one OverlayDrawer.draw call: it captures every argument, including five changed
 * words, and on invoke replays the call with the composer it is given. invoke takes the composer
 * first and an Integer second, refreshes each changed word through
 * ComposeFlags.updateChangedFlags, and returns Unit.
 */
package unnamed;

import com.naver.maps.map.overlay.OverlayImage;

import kotlin.Unit;

public final class MapOverlayRenderer implements BinaryOperation {
    public final MarkerPosition position;
    public final OverlayImage icon;
    public final long tint;
    public final float width;
    public final float height;
    public final long anchor;
    public final String text;
    public final long textSize;
    public final long textColor;
    public final long haloColor;
    public final double minZoom;
    public final double maxZoom;
    public final long secondaryTextSize;
    public final long secondaryTextColor;
    public final long secondaryHaloColor;
    public final double spacing;
    /**
     * Stored as passed, so later changes to the caller's array show up in the replayed call.
     */
    public final CaptionAlignSource[] alignments;
    public final float alpha;
    public final float angle;
    public final boolean flat;
    public final boolean perspective;
    public final boolean forceShow;
    public final double depth;
    public final boolean visible;
    /**
     * Narrowed from the constructor's int, so only the low 8 bits survive: 3 stays 3, and 300
     * becomes 44.
     */
    public final byte tag;
    public final int order;
    public final ComposableFunction content;
    /**
     * These five flag words are kept as the caller passed them and are refreshed on every invoke,
     * not once.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;

    public MapOverlayRenderer(MarkerPosition position, OverlayImage icon, long tint, float width, float height, long anchor, String text, long textSize, long textColor, long haloColor, double minZoom, double maxZoom, long secondaryTextSize, long secondaryTextColor, long secondaryHaloColor, double spacing, CaptionAlignSource[] alignments, float alpha, float angle, boolean flat, boolean perspective, boolean forceShow, double depth, boolean visible, int tag, int order, ComposableFunction content, int changed, int changed1, int changed2, int changed3, int changed4) {
        this.position = position;
        this.icon = icon;
        this.tint = tint;
        this.width = width;
        this.height = height;
        this.anchor = anchor;
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.haloColor = haloColor;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.secondaryTextSize = secondaryTextSize;
        this.secondaryTextColor = secondaryTextColor;
        this.secondaryHaloColor = secondaryHaloColor;
        this.spacing = spacing;
        this.alignments = alignments;
        this.alpha = alpha;
        this.angle = angle;
        this.flat = flat;
        this.perspective = perspective;
        this.forceShow = forceShow;
        this.depth = depth;
        this.visible = visible;
        this.tag = ((byte)tag);
        this.order = order;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The second argument must be an Integer: any other type fails the cast and null fails
        // getClass. Its value is not used.
        Composer composer = (Composer)first;
        ((Integer)second).getClass();
        // OR-ing in bit 0 forces the first word's low bit on for the replayed call, so, for
        // example, 0x92 becomes 0x93.
        int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
        int flags1 = ComposeFlags.updateChangedFlags(this.changed1);
        int flags2 = ComposeFlags.updateChangedFlags(this.changed2);
        int flags3 = ComposeFlags.updateChangedFlags(this.changed3);
        int flags4 = ComposeFlags.updateChangedFlags(this.changed4);
        // Arguments go back in constructor order, with the refreshed words in place of the stored
        // ones. The fields are never changed, so the block can replay more than once.
        OverlayDrawer.draw(this.position, this.icon, this.tint, this.width, this.height, this.anchor, this.text, this.textSize, this.textColor, this.haloColor, this.minZoom, this.maxZoom, this.secondaryTextSize, this.secondaryTextColor, this.secondaryHaloColor, this.spacing, this.alignments, this.alpha, this.angle, this.flat, this.perspective, this.forceShow, this.depth, this.visible, this.tag, this.order, this.content, composer, flags, flags1, flags2, flags3, flags4);
        return Unit.INSTANCE;
    }
}
