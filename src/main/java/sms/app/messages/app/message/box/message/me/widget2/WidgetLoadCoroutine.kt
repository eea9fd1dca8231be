/*
 * Runs as a two-argument suspend lambda that collects widgets from the factory's repository on the
 * IO dispatcher and stores them as its conversation list. It has no ad-free check and logs
 * nothing. invokeSuspend() uses label as a state machine: label 0 launches the collection, and
 * label 1 resumes with the collected list in obj. Both paths end in the same setConversations
 * call.
 */
package sms.app.messages.app.message.box.message.me.widget2

import sms.app.messages.app.message.box.message.base_module.model.WidgetModel
import kotlin.coroutines.Continuation
import sms.app.messages.app.message.box.message.me.coroutines.BaseSuspendLambda
import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineDispatchers
import sms.app.messages.app.message.box.message.me.intrinsics.SuspendState
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.widgetloader.CollectWidgetsCoroutine
import sms.app.messages.app.message.box.message.me.result.ResultChecks

/** Loads the stored widgets on a background dispatcher and hands them to the factory. */
class WidgetLoadCoroutine(
    @JvmField val widgetRemoteViewsFactory: WidgetRemoteViewsFactory,
    continuation: Continuation<*>?
) : BaseSuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /** Factory kept across the suspension point. */
    lateinit var savedFactory: WidgetRemoteViewsFactory

    /** Current resume state: 0 before the first run, 1 after suspending. */
    @JvmField
    var label: Int = 0

    /**
     * A fresh instance per start keeps label at 0 and the saved factory unset.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return WidgetLoadCoroutine(widgetRemoteViewsFactory, completion)
    }

    /**
     * Starts the coroutine for the given scope and continuation by running its first step with
     * Unit.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<*>) as WidgetLoadCoroutine)
            .invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = SuspendState.COROUTINE_SUSPENDED
        var result = obj
        val target: WidgetRemoteViewsFactory
        // Label 1 means the collection suspended and has now resumed with its list. Any other
        // non-zero label is an invalid resume.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            target = savedFactory
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            target = widgetRemoteViewsFactory
            val repository = WidgetRemoteViewsFactory.getConvRepo(target)
            val collect: suspend CoroutineScope.() -> Any? = { CollectWidgetsCoroutine(this, repository) }
            // Saved before launching, so a suspended run can find its target again when resumed.
            savedFactory = target
            label = 1
            val collected = CoroutineLauncher.runWithContext(
                this,
                CoroutineDispatchers.ioDispatcher(),
                collect as Function2<CoroutineScope, Continuation<Any?>, Any?>
            )
            // The suspension marker is passed back up. The list is stored only after resumption,
            // through the label 1 branch.
            if (collected === coroutineSuspended) {
                return coroutineSuspended
            }
            // A result that is already available reuses the shared store step below instead of
            // returning early.
            result = collected
        }
        // The cast assumes the collector produced an ArrayList of WidgetModel. Any other type
        // throws ClassCastException here.
        WidgetRemoteViewsFactory.setConversations(target, result as ArrayList<WidgetModel>)
        return Unit
    }
}
