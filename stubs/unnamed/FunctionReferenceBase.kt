package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KCallable

/**
 * Stand-in for kotlin's FunctionReferenceImpl: a bound reference whose receiver is `receiver`, or an
 * unbound one (a CallableReference, as javac refuses FunctionReference's raw Function beside Function0).
 */
abstract class FunctionReferenceBase(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    CallableReference(receiver, owner, name, signature, flags and 1 == 1) {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : this(arity, NO_RECEIVER, owner, name, signature, flags)

    override fun computeReflected(): KCallable<*> = this
}
