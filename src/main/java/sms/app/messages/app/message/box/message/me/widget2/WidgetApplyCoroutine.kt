/*
 * Runs as a two-argument suspend lambda that fills a widget factory's conversation list. For users
 * who are not ad-free it stores an empty list and logs nothing. For ad-free users it collects
 * widgets from the factory's repository on the IO dispatcher, stores them, and logs a
 * "widget_applied_prem_user" event whose label is "widget_" plus the list size. invokeSuspend() is
 * a label-driven state machine: label 0 starts the work, and label 1 resumes after the collection
 * suspended, with the collected list passed in as obj.
 */
package sms.app.messages.app.message.box.message.me.widget2

import sms.app.messages.app.message.box.message.base_module.model.WidgetModel
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEventDefaults
import kotlin.coroutines.Continuation
import sms.app.messages.app.message.box.message.me.coroutines.BaseSuspendLambda
import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineDispatchers
import sms.app.messages.app.message.box.message.me.intrinsics.SuspendState
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.widgetloader.CollectWidgetsCoroutine
import sms.app.messages.app.message.box.message.me.result.ResultChecks
import sms.app.messages.app.message.box.message.me.text.StringUtils

/** Loads the widgets for ad-free users and logs the applied count; others get an empty list. */
class WidgetApplyCoroutine(
    @JvmField val widgetRemoteViewsFactory: WidgetRemoteViewsFactory,
    continuation: Continuation<*>?
) : BaseSuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /** Factory kept across the suspension point. */
    lateinit var savedFactory: WidgetRemoteViewsFactory

    /** Current resume state: 0 before the first run, 1 after suspending. */
    @JvmField
    var label: Int = 0

    /**
     * Each start builds a fresh instance, so label begins at 0 with no saved factory.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return WidgetApplyCoroutine(widgetRemoteViewsFactory, completion)
    }

    /**
     * Builds the coroutine for this scope and continuation, then runs its first step with Unit.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<*>) as WidgetApplyCoroutine)
            .invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = SuspendState.COROUTINE_SUSPENDED
        val factory = widgetRemoteViewsFactory
        // A label of 1 means collection suspended earlier, so obj now carries its result. Any
        // other non-zero label is an invalid resume.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val target = savedFactory
            ResultChecks.throwOnFailure(obj)
            // Both the resumed path and the direct path below store the list and log the same
            // event.
            WidgetRemoteViewsFactory.setConversations(target, obj as ArrayList<WidgetModel>)
            logEventDefaults(
                "widget_applied_prem_user", "apply",
                StringUtils.concat("widget_", WidgetRemoteViewsFactory.getConversations(factory).size), false, 24
            )
        } else {
            ResultChecks.throwOnFailure(obj)
            // The ad-free check runs only on the first step, so a resumed run never repeats it.
            if (!UiPreferences(factory.getContext()).isAdsFree()) {
                WidgetRemoteViewsFactory.setConversations(factory, ArrayList<WidgetModel>())
            } else {
                val repository = WidgetRemoteViewsFactory.getConvRepo(factory)
                val collect: suspend CoroutineScope.() -> Any? = { CollectWidgetsCoroutine(this, repository) }
                // The factory and label are saved before the call. If it suspends, the resume then
                // enters the label 1 branch with the right target.
                savedFactory = factory
                label = 1
                val collected = CoroutineLauncher.runWithContext(
                    this,
                    CoroutineDispatchers.ioDispatcher(),
                    collect as Function2<CoroutineScope, Continuation<Any?>, Any?>
                )
                // Returning the marker makes the caller wait for resumption. Any other value means
                // the list was ready immediately.
                if (collected === coroutineSuspended) {
                    return coroutineSuspended
                }
                WidgetRemoteViewsFactory.setConversations(factory, collected as ArrayList<WidgetModel>)
                logEventDefaults(
                    "widget_applied_prem_user", "apply",
                    StringUtils.concat("widget_", WidgetRemoteViewsFactory.getConversations(factory).size), false, 24
                )
            }
        }
        // Unit signals completion on either path once the list has been stored.
        return Unit
    }
}
