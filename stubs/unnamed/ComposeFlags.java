package unnamed;

/** Stand-in for Compose runtime's updateChangedFlags. */
public class ComposeFlags {
    /**
     * Turns the caller's changed flags into those a restart passes on: a "different" slot becomes
     * "same" (the restart replays the values last seen), "same", "static" and "uncertain" stay.
     */
    public static int updateChangedFlags(int flags) {
        int sameBits = flags & 0x12492492;
        int differentBits = flags & 0x24924924;
        return (flags & ~(0x12492492 | 0x24924924)) | sameBits | (differentBits >> 1) | ((sameBits << 1) & differentBits);
    }

    ComposeFlags() {
    }
}
