package sms.app.messages.app.message.box.message.me.click;

import android.view.View;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter;
import sms.app.messages.app.message.box.message.me.clicks.MenuItem2;
import sms.app.messages.app.message.box.message.me.scheduleadapter.ScheduleMenuAdapter;
import sms.app.messages.app.message.box.message.me.scheduleadapter.ScheduleMessagesAdapter;
import sms.app.messages.app.message.box.message.me.search3.RecentConversationsAdapter;
import sms.app.messages.app.message.box.message.me.search3.SearchResultsAdapter;
import sms.app.messages.app.message.box.message.me.searchresult.SearchResult;

/**
 * One click listener for several adapters. The kind given at construction picks the adapter
 * action (the home row's OTP label is handlers.ClickHandler's kind 6): 7 copies a message's OTP, 8 picks a schedule menu item, 9 opens a scheduled message, 10 opens a recent conversation, 11 opens a search result.
 */
public final class ClickHandler implements View.OnClickListener {
    private final int kind;
    private final Object adapter;
    private final Object item;

    public ClickHandler(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 7:
                MessageListAdapter.copyOtp((MessageListAdapter) this.adapter, (Message) this.item);
                return;
            case 8:
                ScheduleMenuAdapter.onMenuItemClicked((ScheduleMenuAdapter) this.adapter, (MenuItem2) this.item);
                return;
            case 9:
                ScheduleMessagesAdapter.onScheduleMessageClicked((ScheduleMessagesAdapter) this.adapter, (ScheduledMessage) this.item);
                return;
            case 10:
                RecentConversationsAdapter.onRecentClicked((RecentConversationsAdapter) this.adapter, (Conversation) this.item);
                return;
            default:
                SearchResultsAdapter.onResultClicked((SearchResultsAdapter) this.adapter, (SearchResult) this.item);
        }
    }
}
