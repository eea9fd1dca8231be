package sms.app.messages.app.message.box.message.me.home

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import kotlin.coroutines.Continuation
import sms.app.messages.app.message.box.message.me.data.ItemRepository
import sms.app.messages.app.message.box.message.me.data.LoadItemsTask
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.me.intrinsics.SuspendMarker
import sms.app.messages.app.message.box.message.me.lambda.SuspendLambdaBase
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.result.ResultChecks

// Coroutine body that loads a list for the given id on a background dispatcher
// and then hands the result to HomeActivity in a newly launched coroutine.
class ConversationLoadCoroutine(
    @JvmField val activity: HomeActivity,
    @JvmField val targetId: Long,
    continuation: Continuation?
) : SuspendLambdaBase(2, continuation), (Any?, Any?) -> Any? {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation?): Continuation {
        return ConversationLoadCoroutine(activity, targetId, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation) as ConversationLoadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var outcome = result
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, a failure from the background load is rethrown here instead of reaching
            // the list cast.
            ResultChecks.throwIfFailure(outcome)
        } else {
            ResultChecks.throwIfFailure(outcome)
            val repository: ItemRepository = activity.getRepositoryProvider().getItemRepository()
            // Set before the call so that a resume after suspension enters the state-1 branch,
            // where the resumed value is already the loaded list.
            label = 1
            outcome = CoroutineLauncher.runWithContext(
                this, CoroutineDispatchers.getBackgroundDispatcher(),
                LoadItemsTask(repository, targetId, null)
            )
            // Without a suspension, the list is available at once and falls through to the same
            // handling as a resume.
            if (outcome === suspended) {
                return suspended
            }
        }
        val list = outcome as List<*>
        // The display step runs as a separate coroutine, and this body returns without waiting for
        // it.
        CoroutineLauncher.launchDefault(
            CoroutineScopes.applicationScope(), null,
            ShowLoadedItemsTask(list, activity, targetId, null), 3
        )
        return Unit
    }
}
