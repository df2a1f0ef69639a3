package unnamed;

/** Stand-in for the NAVER Maps SDK's Align: where a marker's caption sits around its icon. */
public enum CaptionAlign {
    Center, Left, Right, Top, Bottom, TopLeft, TopRight, BottomLeft, BottomRight
}
