package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Stand-in for kotlin's FunctionReferenceImpl of the settings destinations' bound references to a
 * view model's method without arguments (kind 11: Completable::complete, 12:
 * ReenterViewModel::reenterCode); called with or without an argument, it calls the method.
 */
class Function0ReturnBoolean(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Byte) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), ComposableFunction<Any?, Any?>, Effect2 {
    override fun invoke(): Any {
        if (kind.toInt() == 11) (boundReceiver as Completable).complete() else (boundReceiver as ReenterViewModel).reenterCode()
        return Unit
    }

    override fun invoke(argument: Any?): Any = invoke()
}
