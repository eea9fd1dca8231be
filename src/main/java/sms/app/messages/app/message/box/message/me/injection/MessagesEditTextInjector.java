package sms.app.messages.app.message.box.message.me.injection;

import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;

/** Fills the injected fields of a MessagesEditText. */
public interface MessagesEditTextInjector {
    void injectMessagesEditText(MessagesEditText view);
}
