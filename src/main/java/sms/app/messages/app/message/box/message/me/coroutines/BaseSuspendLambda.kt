package sms.app.messages.app.message.box.message.me.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the app's hand-written coroutine bodies, in the shape of a compiled suspend lambda
 * (Kotlin's SuspendLambda, which Kotlin code may not extend): [create] binds a copy to a
 * continuation, [invokeSuspend] runs it up to the next suspension (the subclass keeps the label)
 * and gets the raw result (a value, or a failure for ResultChecks.throwOnFailure). Each resumption
 * runs [invokeSuspend] again and hands the outcome to the completion once it is done. Resumptions
 * are not dispatched again: the body goes on on the thread that resumes it.
 */
abstract class BaseSuspendLambda(
    val arity: Int,
    private val completion: Continuation<*>?,
) : Continuation<Any?> {

    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    protected abstract fun invokeSuspend(obj: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val raw = result.exceptionOrNull()?.let { RawResults.failure(it) } ?: result.getOrNull()
            val value = invokeSuspend(raw)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        (completion as Continuation<Any?>).resumeWith(outcome)
    }
}
