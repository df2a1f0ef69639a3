/*
 * Immutable shadow description made of a packed color, a packed offset and a blur radius. DEFAULT
 * holds zero blur, offset 0 and a color from SerialUtils.colorOf. Equals compares color through
 * PackedValues, offset through Offset.isEqual, and blur radius with float ==. HashCode combines
 * the same three values with multiplier 31.
 */
package unnamed;

public final class Shadow {
	public static final Shadow DEFAULT;
	public final long color;
	public final long offset;
	public final float blurRadius;

	static {
		long color = SerialUtils.colorOf(4278190080L);
		long offset = 0L;
		DEFAULT = new Shadow(0.0F, color, offset);
	}

	/**
	 * The argument order differs from the field order: blurRadius comes first.
	 */
	public Shadow(float blurRadius, long color, long offset) {
		this.color = color;
		this.offset = offset;
		this.blurRadius = blurRadius;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Shadow)) return false;
		Shadow other = (Shadow) o;
		long othercolor = other.color;
		int h = LongValue.classInitTrigger;
		if (!PackedValues.areEqual(color, othercolor)) return false;
		if (!Offset.isEqual(offset, other.offset)) return false;
		if (blurRadius == other.blurRadius) return true;
		return false;
	}

	@Override
	public final int hashCode() {
		int h = LongValue.classInitTrigger;
		return Float.hashCode(blurRadius) + Snippets.hashLongInto(Long.hashCode(color) * 31, 31, offset);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Shadow(color=");
		Snippets.appendValue(color, sb, ", offset=");
		String offsetStr = Offset.toString_impl(offset);
		sb.append(offsetStr);
		sb.append(", blurRadius=");
		return Messages.closeWithFloat(sb, blurRadius, ')');
	}
}
