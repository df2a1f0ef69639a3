package unnamed;

/** Stand-in for the NAVER Maps SDK's math helper that wraps a value into a range. */
public final class RangeMath {
    /** value wrapped into [min, max). */
    public static double wrap(double value, double min, double max) {
        double span = max - min;
        return ((value - min) % span + span) % span + min;
    }

    private RangeMath() {
    }
}
