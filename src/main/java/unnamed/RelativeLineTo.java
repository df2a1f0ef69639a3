/*
 * Value object for a path node holding a relative offset (dx, dy), with value-based equality,
 * hashing and a readable string form.
 */
package unnamed;

public final class RelativeLineTo extends PathNode {
    public final float dx;
    public final float dy;

    public RelativeLineTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeLineTo)) {
            return false;
        }
        RelativeLineTo that = (RelativeLineTo)other;
        // Float.compare rather than == makes NaN equal NaN and keeps 0.0 and -0.0 apart, which
        // matches Float.hashCode.
        if(Float.compare(this.dx, that.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, that.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two component hashes with multiplier 31.
        return Float.hashCode(this.dx) * 31 + Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RelativeLineTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return Messages.appendFloat(sb, this.dy, ')');
    }
}
