package sms.app.messages.app.message.box.message.me.home

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.data.ItemRepository
import sms.app.messages.app.message.box.message.me.data.LoadItemsTask
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity

// Coroutine body that loads a list for the given id on a background dispatcher
// and then hands the result to HomeActivity in a newly launched coroutine.
fun ConversationLoadCoroutine(
    activity: HomeActivity,
    targetId: Long
): suspend CoroutineScope.() -> Unit = {
            val repository: ItemRepository = activity.getRepositoryProvider().getItemRepository()
            // A failure from the background load is rethrown here instead of reaching the list
            // cast.
            val outcome = CoroutineLauncher.withContext(
                CoroutineDispatchers.getBackgroundDispatcher(),
                LoadItemsTask(repository, targetId, null)
            )
        val list = outcome as List<*>
        // The display step runs as a separate coroutine, and this body returns without waiting for
        // it.
        CoroutineLauncher.launchDefault(
            CoroutineScopes.applicationScope(), null,
            ShowLoadedItemsTask(list, activity, targetId, null), 3
        )
}
