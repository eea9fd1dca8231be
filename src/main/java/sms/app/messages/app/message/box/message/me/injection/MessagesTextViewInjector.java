package sms.app.messages.app.message.box.message.me.injection;

import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;

/** Fills the injected fields of a MessagesTextView. */
public interface MessagesTextViewInjector {
    void injectMessagesTextView(MessagesTextView view);
}
