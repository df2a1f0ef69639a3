package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Stand-in for kotlin's FunctionReferenceImpl of the settings destinations' bound references to a
 * view model's method without arguments (kind 11: Completable::complete, 12:
 * ReenterViewModel::reenterCode); called with or without an argument, it runs ActionRunner's case of
 * that kind (javac won't let ActionRunner itself be a FunctionReference beside its Function0).
 */
class Function0ReturnBoolean(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Byte) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), ComposableFunction<Any?, Any?>, Callback {
    private val action = ActionRunner(arity, receiver, owner, name, signature, flags, kind)

    override fun invoke(): Any? = action.invoke()

    override fun invoke(argument: Any?): Any? = action.invoke()
}
