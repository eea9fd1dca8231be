package sms.app.messages.app.message.box.message.me.conversationinfo.actions;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;

/**
 * Base of the conversation details screen. It has no injected fields of its own, so the
 * MessageBaseActivity injection (done once the context is available) is all it needs.
 */
public abstract class BaseConversationActivity extends MessageBaseActivity {
}
