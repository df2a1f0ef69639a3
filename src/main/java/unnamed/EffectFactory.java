package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

public final class EffectFactory implements ComposableFunction {
	public final boolean enabled;
	public final Effect2 first;
	public final Effect2 second;
	public final ComposableFunction factory;
	public final boolean flag;

	/**
	 * Constructor parameter names differ from the field names. The values are stored positionally.
	 */
	public EffectFactory(boolean hasDuration, Effect2 first, Effect2 second, ComposableFunction visualEffect, boolean forward) {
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
		Effect2 first = this.first;
		Effect2 second = this.second;
		ComposableFunction factory = this.factory;
		boolean flag = this.flag;
		EffectHandler handler = new EffectHandler(enabled, first, second, scope, factory, flag);
		return handler;
	}
}
