/*
 * Finishes the home screen's setup once message syncing is complete, as a one-step suspend lambda.
 * It starts a BulkActionsJob on the background scope, lets the activity handle the end of sync,
 * stores the messages_synced_done flag, hides the sync progress row and attaches the swipe helper
 * to the message list. It then marks both adapters as synced, shows or hides two popup menu
 * entries based on the toolbar, rebinds the toolbar listeners, updates widgets and reapplies the
 * search filter. Conversations held in the activity's pending list are merged into the
 * conversation list by id. After the merge the pending list is cleared, and then the exit ad is
 * loaded.
 */
package sms.app.messages.app.message.box.message.me.home;

import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.binding.HomeScreenPopupMenuBinding;
import sms.app.messages.app.message.box.message.me.adapters.CategoryAdapter;
import sms.app.messages.app.message.box.message.me.adapters.ConversationListAdapter;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import androidx.recyclerview.widget.ItemTouchHelper;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class SyncCompletedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeActivity activity;

    public SyncCompletedCoroutine(HomeActivity homeActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SyncCompletedCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncCompletedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        int i = HomeActivity.DEFAULT_POSITION;
        HomeActivity homeActivity = this.activity;
        // getClass() throws NullPointerException if the captured activity is null, before any job
        // is launched.
        homeActivity.getClass();
        // The value launch returns is neither kept nor awaited, so this body goes straight on to
        // the UI steps below.
        CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new BulkActionsJob(homeActivity, null), 3);
        HomeActivity.handleSyncFinished(homeActivity);
        // The flag is written before the UI steps below, so an exception later in this body still
        // leaves it set to true.
        homeActivity.backupRepository().putBoolean("messages_synced_done", true);
        View view = homeActivity.getBinding().main.llSyncProgress;
        Intrinsics.checkNotNullExpressionValue(view, "binding.main.llSyncProgress");
        // 8 is View.GONE; the row is changed only when it is not already gone.
        if (view.getVisibility() != 8) {
            view.setVisibility(8);
        }
        ItemTouchHelper itemSwipeCallback = HomeActivity.getItemSwipeCallback(homeActivity);
        // checkNotNull throws NullPointerException when the swipe helper does not exist, so the
        // activity must have built it before this body runs.
        Intrinsics.checkNotNull(itemSwipeCallback);
        itemSwipeCallback.attachToRecyclerView(homeActivity.getBinding().main.rvMessages);
        ConversationListAdapter conversationListAdapter = HomeActivity.getConversationNewAdapter(homeActivity);
        // The nested checks set an order: a missing conversation adapter, then a missing category
        // adapter, ends the body with UninitializedPropertyAccessException, after the sync flag,
        // progress row and swipe helper have already been changed.
        if (conversationListAdapter != null) {
            conversationListAdapter.setSyncCompleted(true);
            CategoryAdapter categoryAdapter = HomeActivity.getCategoryAdapter(homeActivity);
            if (categoryAdapter != null) {
                categoryAdapter.setSyncCompleted(true);
                HomeScreenPopupMenuBinding popupMenuBinding = HomeActivity.getPopupMenuBinding(homeActivity);
                View view2 = null;
                View view3 = popupMenuBinding != null ? popupMenuBinding.menuGame : null;
                if (view3 != null) {
                    MenuItem item = homeActivity.getBinding().main.toolbar.getMenu().findItem(R.id.game_zone_toolbar_menu);
                    // 0 is View.VISIBLE: the popup game entry shows only when the toolbar's game
                    // item is missing or hidden. For example, a visible toolbar item gives 8 and a
                    // missing one gives 0, so the option appears in only one of the two places.
                    view3.setVisibility(!(item != null && item.isVisible()) ? 0 : 8);
                }
                HomeScreenPopupMenuBinding popupMenuBinding2 = HomeActivity.getPopupMenuBinding(homeActivity);
                if (popupMenuBinding2 != null) {
                    view2 = popupMenuBinding2.menuLanguages;
                }
                if (view2 != null) {
                    MenuItem item2 = homeActivity.getBinding().main.toolbar.getMenu().findItem(R.id.language_toolbar_menu);
                    // The language entry follows the same rule against language_toolbar_menu.
                    view2.setVisibility(!(item2 != null && item2.isVisible()) ? 0 : 8);
                }
                homeActivity.bindToolbarListeners();
                AppHelpers.updateWidgets(homeActivity);
                ConversationListAdapter conversationListAdapter2 = HomeActivity.getConversationNewAdapter(homeActivity);
                if (conversationListAdapter2 != null) {
                    // The search filter is reapplied before the pending conversations below are
                    // merged.
                    conversationListAdapter2.getFilter().filter(String.valueOf(HomeActivity.getSearchQuery(homeActivity)));
                    if (!HomeActivity.getPendingConversations(homeActivity).isEmpty()) {
                        // Replace conversations already in the list, append the others.
                        for (Conversation conversation : (ArrayList<Conversation>) HomeActivity.getPendingConversations(homeActivity)) {
                            ArrayList<Conversation> conversationList = homeActivity.getConversationList();
                            boolean exists = false;
                            // An empty conversation list skips the scan and leaves exists false,
                            // so the pending conversation is appended.
                            if (!(conversationList instanceof Collection) || !conversationList.isEmpty()) {
                                Iterator<Conversation> it = conversationList.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        // The scan stops at the first conversation with the same
                                        // id.
                                        if (((Conversation) it.next()).getId() == conversation.getId()) {
                                            exists = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                            // On a match, every conversation with that id is collected and the
                            // first one found by indexOf is replaced. For example, with ids 5, 7,
                            // 9 and a pending id of 7, the entry at index 1 is overwritten.
                            if (exists) {
                                Iterable conversationList2 = homeActivity.getConversationList();
                                ArrayList arrayList = new ArrayList();
                                for (Object obj2 : conversationList2) {
                                    if (((Conversation) obj2).getId() == conversation.getId()) {
                                        arrayList.add(obj2);
                                    }
                                }
                                List list = homeActivity.getConversationList();
                                list.set(homeActivity.getConversationList().indexOf(arrayList.get(0)), conversation);
                            } else {
                                // A pending conversation with no match, such as id 11 against 5,
                                // 7, 9, is added to the end.
                                homeActivity.getConversationList().add(conversation);
                            }
                        }
                        homeActivity.updateConversationList();
                        // The pending list is cleared only after the merge and list update, so the
                        // same items are not merged again on a later run.
                        HomeActivity.getPendingConversations(homeActivity).clear();
                    }
                    // The exit ad is loaded whether or not there were pending conversations.
                    homeActivity.loadExitAd();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mCategoryAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("conversationNewAdapter");
        throw null;
    }
}
