/*
 * Keeps a tint color list and a tint mode, each with its own flag saying whether it was set, and
 * applies them to a widget's button drawable or check-mark drawable. The same class also reads
 * button drawable and tint attributes from a style into a CompoundButton, and resolveValue picks a
 * stored value by those flags. The first constructor starts with nothing set. The second takes all
 * values at once and marks the instance pending.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * The view is cast per method. applyButtonTint and loadFromAttributes need a CompoundButton, and
 * applyCheckMarkTint needs a CheckedTextView; any other type throws ClassCastException.
 */
public final class CompoundButtonTintHelper {

	public final Object view;
	public boolean pending;
	/**
	 * Applied only while hasButtonTint is true; the first constructor leaves it null.
	 */
	public Object buttonTintList;
	public Object buttonTintMode;
	/**
	 * The two flags gate application separately, so a mode can be applied without a color list and
	 * the other way round.
	 */
	public boolean hasButtonTint;
	public boolean hasButtonTintMode;

	/**
	 * Both flags start false, so neither apply method changes anything until a flag is set.
	 */
	public CompoundButtonTintHelper(TextView textView) {
		buttonTintList = null;
		buttonTintMode = null;
		hasButtonTint = false;
		hasButtonTintMode = false;
		view = textView;
	}

	/**
	 * obj is stored as buttonTintMode and sp as buttonTintList, with the two flags taken as given.
	 */
	public CompoundButtonTintHelper(ButtonView buttonView, Object obj, boolean flag, SnapshotMutationPolicy sp,
			boolean flag1) {
		view = buttonView;
		hasButtonTint = flag;
		buttonTintList = sp;
		hasButtonTintMode = flag1;
		buttonTintMode = obj;
		pending = true;
	}

	/**
	 * With no drawable or neither flag set this does nothing. Otherwise the drawable is mutated
	 * first, so the tint lands on this button's own copy and not on state shared with other
	 * drawables loaded from the same resource.
	 */
	public final void applyButtonTint() {
		CompoundButton compoundButton = (CompoundButton) view;
		Drawable drawable = compoundButton.getButtonDrawable();
		if (drawable != null && (hasButtonTint || hasButtonTintMode)) {
			Drawable drawable1 = drawable.mutate();
			if (hasButtonTint)
				drawable1.setTintList((ColorStateList) buttonTintList);
			if (hasButtonTintMode)
				drawable1.setTintMode((PorterDuff.Mode) buttonTintMode);
			// A stateful drawable gets the button's current state so its tint list shows the right
			// color at once, not only after the next state change.
			if (drawable1.isStateful())
				drawable1.setState(compoundButton.getDrawableState());
			// Setting the drawable back makes the button draw the mutated, tinted instance.
			compoundButton.setButtonDrawable(drawable1);
		}
	}

	/**
	 * Same steps as applyButtonTint, applied to the check-mark drawable of a CheckedTextView.
	 */
	public final void applyCheckMarkTint() {
		CheckedTextView checkMarkView = (CheckedTextView) view;
		Drawable drawable = checkMarkView.getCheckMarkDrawable();
		if (drawable != null && (hasButtonTint || hasButtonTintMode)) {
			Drawable drawable1 = drawable.mutate();
			if (hasButtonTint)
				drawable1.setTintList((ColorStateList) buttonTintList);
			if (hasButtonTintMode)
				drawable1.setTintMode((PorterDuff.Mode) buttonTintMode);
			if (drawable1.isStateful())
				drawable1.setState(checkMarkView.getDrawableState());
			checkMarkView.setCheckMarkDrawable(drawable1);
		}
	}

	/**
	 * hasButtonTint is checked first and yields null even when buttonTintMode is set. Otherwise a
	 * non-null buttonTintMode is returned, and a null one logs a warning and a stack trace before
	 * returning null.
	 */
	public final Object resolveValue() {
		if (hasButtonTint)
			return null;
		if (buttonTintMode != null)
			return buttonTintMode;
		ComposeRuntimeLog.warn("Unexpected form of a provided value");
		ComposeRuntimeTrace.logStackTrace();
		return null;
	}

	/**
	 * i is the default style attribute used in style resolution; the attribute array is recycled
	 * in finally even if a setter throws.
	 */
	public final void loadFromAttributes(AttributeSet attributeSet, int i) {
		CompoundButton compoundButton = (CompoundButton) view;
		Context context = compoundButton.getContext();
		int ai[] = ButtonStyleable.ATTRS_M;
		StyledAttributes styledAttributes = StyledAttributes.obtainStyledAttributes(context, attributeSet, ai, i);
		TypedArray a = styledAttributes.typedArray;
		CompoundButtonCompat.initStyleable(compoundButton, compoundButton.getContext(), ai, attributeSet,
				styledAttributes.typedArray, i);
		try {
			// The labeled block lets a successful load from index 1 skip index 0, so index 0 is
			// only a fallback when index 1 is absent, zero or not found.
			buttonDrawable: {
				if (a.hasValue(1)) {
					int i_0 = a.getResourceId(1, 0);
					// A zero resource id means no drawable reference, so nothing is loaded for
					// this index.
					if (i_0 != 0) {
						try {
							compoundButton.setButtonDrawable(ResourceLoader.getDrawable(compoundButton.getContext(), i_0));
							break buttonDrawable;
						} catch (Resources.NotFoundException notfoundexception) {
							// fall back to the other drawable attribute
						}
					}
				}
				if (a.hasValue(0)) {
					int k = a.getResourceId(0, 0);
					if (k != 0)
						compoundButton.setButtonDrawable(ResourceLoader.getDrawable(compoundButton.getContext(), k));
				}
			}
			if (a.hasValue(2))
				compoundButton.setButtonTintList(styledAttributes.getColorStateList(2));
			// The stored int is parsed with -1 as its default and null as the fallback mode.
			if (a.hasValue(3))
				compoundButton.setButtonTintMode(TintModeParser.parseTintMode(a.getInt(3, -1), null));
		} finally {
			styledAttributes.recycle();
		}
	}
}
