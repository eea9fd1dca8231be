/*
 * Handles the search screen's callbacks, one kind per mode. Mode 0 opens the compose screen for a
 * tapped recent contact, mode 1 refreshes the recent-conversations list, and any other mode opens
 * a tapped search result. Both click paths log an analytics event and hide the keyboard from the
 * search field before leaving the screen. Mode 1 rewrites the conversation list held by the
 * activity and hands that list to the recent adapter.
 */
package sms.app.messages.app.message.box.message.me.search;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.searchresult.SearchResult;
import sms.app.messages.app.message.box.message.me.search3.RecentConversationsAdapter;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;

public final class SearchClickHandler extends Lambda implements Function1 {
    public final SearchActivity activity;
    public final int mode;

    public SearchClickHandler(SearchActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (mode) {
            case 0:
                // The argument is the thread id as a boxed number, passed to ComposeActivity under
                // the "threadId" extra.
                final long itemId = ((Number)object).longValue();
                AppUtilsKt.logEvent("recent_contact", "click", "search", false);
                int i = SearchActivity.EMPTY_LENGTH;
                final MessagesEditText editText = activity.getBinding().toolbarSearch;
                NullChecks.checkExpressionNotNull(editText, "binding.toolbarSearch");
                CoroutineLauncher.hideKeyboard(editText);
                // The activity itself is the launch context, and no options bundle is given.
                final Intent intent = new Intent(activity, ComposeActivity.class);
                intent.putExtra("threadId", itemId);
                activity.startActivity(intent, null);
                return Unit.INSTANCE;
            case 1:
                final List<Conversation> recentList = (List<Conversation>) object;
                NullChecks.checkParameterNotNull(recentList, "recentList");
                // The list is cleared before it is refilled, so repeated updates do not stack
                // duplicates in the activity's shared list.
                SearchActivity.getConversationList(activity).clear();
                Iterable collection = (Iterable)recentList;
                final ArrayList list = new ArrayList();
                for (final Object next : collection) {
                    // Example: for [A archived, B pinned, C plain], only B and C survive this
                    // filter, and the sort below keeps B ahead of C.
                    if (!((Conversation)next).getArchived()) {
                        list.add(next);
                    }
                }
                // Non-archived conversations, pinned or drafted ones first.
                final ConversationComparator comparator = new ConversationComparator(0);
                object = CollectionUtils.sortedWith(list, comparator);
                object = CollectionUtils.toArrayList((Collection)object);
                SearchActivity.getConversationList(activity).addAll((Collection)object);
                object = SearchActivity.getRecentAdapter(activity);
                // A null recentAdapter has not been set up yet, so the call ends in the
                // uninitialized-property error below rather than skipping silently.
                if (object != null) {
                    ((RecentConversationsAdapter)object).setConversations(SearchActivity.getConversationList(activity));
                    return Unit.INSTANCE;
                }
                NullChecks.throwUninitializedProperty("recentAdapter");
                throw null;
            default:
                object = (SearchResult)object;
                NullChecks.checkParameterNotNull(object, "searchResult");
                AppUtilsKt.logEvent("conversation", "click", "search", false);
                final int emptyLength = SearchActivity.EMPTY_LENGTH;
                final MessagesEditText editText2 = activity.getBinding().toolbarSearch;
                NullChecks.checkExpressionNotNull(editText2, "binding.toolbarSearch");
                CoroutineLauncher.hideKeyboard(editText2);
                // The query is forwarded only when the result has matching messages. For example,
                // a getMessages() of 3 passes the typed query, while 0 passes null.
                final long conversationId = ((SearchResult)object).getConversation().getId();
                final String query = ((SearchResult)object).getQuery();
                ActivityHelpersKt.openConversation(activity, conversationId, (((SearchResult)object).getMessages() > 0) ? query : null, 0L, false, null, false, false, "", new ArrayList(), new java.util.HashMap(), false);
                return Unit.INSTANCE;
        }
    }
}
