/*
 * Describes one EGL configuration and orders candidates by it. CompareTo checks, in turn, the rank
 * Snippets.rankOf gives surfaceType, whether Snippets.flagOf holds for bindable, then srgbCapable,
 * doubleBuffered, sampleCount and depthSize, returning at the first difference. True sorts after
 * false and larger counts after smaller ones. After an ascending sort, the last element therefore
 * scores highest on these keys in this priority.
 */
package unnamed;

import javax.microedition.khronos.egl.EGLConfig;

public final class EglConfigInfo implements Comparable {
	public final int bindable;
	public final boolean doubleBuffered;
	public final int depthSize;
	public final EGLConfig eglConfig;
	public final int sampleCount;
	public final boolean srgbCapable;
	public final int surfaceType;

	public EglConfigInfo(int surfaceType, int bindable, boolean srgbCapable, boolean doubleBuffered, int depthSize, int sampleCount, EGLConfig eglConfig) {
		this.surfaceType = surfaceType;
		this.bindable = bindable;
		this.srgbCapable = srgbCapable;
		this.doubleBuffered = doubleBuffered;
		this.depthSize = depthSize;
		this.sampleCount = sampleCount;
		this.eglConfig = eglConfig;
	}

	@Override
	public final int compareTo(Object o) {
		// Comparable is used raw, so passing anything other than an EglConfigInfo throws
		// ClassCastException here.
		EglConfigInfo other = (EglConfigInfo) o;
		byte e = Snippets.rankOf(surfaceType);
		byte e1 = Snippets.rankOf(other.surfaceType);
		int result;
		if (e < e1) {
			result = -1;
		} else if (e == e1) {
			result = 0;
		} else {
			result = 1;
		}
		if (result != 0) return result;

		int b = Snippets.flagOf(bindable) ? 1 : 0;
		int b1 = Snippets.flagOf(other.bindable) ? 1 : 0;
		int result1;
		if (b < b1) {
			result1 = -1;
		} else if (b == b1) {
			result1 = 0;
		} else {
			result1 = 1;
		}
		if (result1 != 0) return result1;

		boolean z = other.srgbCapable;
		boolean i = srgbCapable;
		int result2;
		if (i == z) {
			result2 = 0;
		} else if (i) {
			result2 = 1;
		} else {
			result2 = -1;
		}
		if (result2 != 0) return result2;

		boolean k = other.doubleBuffered;
		boolean j = doubleBuffered;
		int result3;
		if (j == k) {
			result3 = 0;
		} else if (j) {
			result3 = 1;
		} else {
			result3 = -1;
		}
		if (result3 != 0) return result3;

		// Sample count outranks depth size; for example, 4 samples with depth 16 sorts after 0
		// samples with depth 24 when all earlier keys tie.
		int l = other.sampleCount;
		int i1 = sampleCount;
		int result4;
		if (i1 < l) {
			result4 = -1;
		} else if (i1 == l) {
			result4 = 0;
		} else {
			result4 = 1;
		}
		if (result4 != 0) return result4;

		int k1 = other.depthSize;
		int l1 = depthSize;
		int result5;
		if (l1 < k1) {
			result5 = -1;
		} else if (l1 == k1) {
			result5 = 0;
		} else {
			result5 = 1;
		}
		return result5;
	}
}
