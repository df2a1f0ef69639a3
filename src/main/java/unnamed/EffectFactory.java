/*
 * Function object that, given a DisposableEffectScope, builds an EffectHandler from that scope and
 * five values captured at construction. Each invoke call returns a new handler. The constructor
 * arguments hasDuration, visualEffect and forward are stored as enabled, factory and flag.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

public final class EffectFactory implements ComposableFunction {
	public final boolean enabled;
	public final Callback first;
	public final Callback second;
	public final ComposableFunction factory;
	public final boolean flag;

	public EffectFactory(boolean hasDuration, Callback first, Callback second, ComposableFunction visualEffect, boolean forward) {
		this.enabled = hasDuration;
		this.first = first;
		this.second = second;
		this.factory = visualEffect;
		this.flag = forward;
	}

	@Override
	public final Object invoke(Object o) {
		DisposableEffectScope scope = (DisposableEffectScope)o;
		boolean enabled = this.enabled;
		Callback first = this.first;
		Callback second = this.second;
		ComposableFunction factory = this.factory;
		boolean flag = this.flag;
		EffectHandler handler = new EffectHandler(enabled, first, second, scope, factory, flag);
		return handler;
	}
}
