/*
 * Immutable path node for a move by the offset (dx, dy), with value equality over both floats.
 */
package unnamed;

public final class RelativeMoveTo extends PathNode {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeMoveTo)) {
            return false;
        }
        RelativeMoveTo relativeMoveTo = (RelativeMoveTo) obj;
        // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, which keeps equals
        // consistent with Float.hashCode.
        if (Float.compare(this.dx, relativeMoveTo.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, relativeMoveTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Same as 31 * hash(dx) + hash(dy).
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        float dx = this.dx;
        return "RelativeMoveTo(dx=" + dx + ", dy=" + this.dy + ')';
    }
}
