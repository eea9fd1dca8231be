/*
 * Hilt-generated component that fills injected fields of four custom views. Preference and avatar
 * views get the preferences object from the singleton ReceiverInjector, while the edit text and
 * text view get a FontRepository pulled from that injector's provider. Each inject method only
 * assigns fields, so it must run before the view reads them.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

import sms.app.messages.app.message.box.message.me.common.customviews.AvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView;
import sms.app.messages.app.message.box.message.me.font.FontRepository;
import sms.app.messages.app.message.box.message.me.injection.AvatarViewInjector;
import sms.app.messages.app.message.box.message.me.injection.MessagesEditTextInjector;
import sms.app.messages.app.message.box.message.me.injection.MessagesTextViewInjector;
import sms.app.messages.app.message.box.message.me.injection.PreferenceViewInjector;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewInjector implements GeneratedComponent, AvatarViewInjector, PreferenceViewInjector, MessagesEditTextInjector, MessagesTextViewInjector {
    final private ViewInjector viewInjector = this;
    final private ActivityInjector activityInjector;
    final private ActivityRetainedComponent activityRetainedComponent;
    final private ReceiverInjector singletonInjector;

    public ViewInjector(ReceiverInjector receiverInjector, ActivityRetainedComponent activityRetainedComponent2, ActivityInjector activityInjector2) {
        this.singletonInjector = receiverInjector;
        this.activityRetainedComponent = activityRetainedComponent2;
        this.activityInjector = activityInjector2;
    }

    public final void injectPreferenceView(PreferenceView preferenceView) {
        // Calls preferences() on every injection rather than caching a value in this component.
        preferenceView.prefs = this.singletonInjector.preferences();
    }

    public final void injectAvatarView(AvatarView avatarView) {
        avatarView.appPreference = this.singletonInjector.preferences();
    }

    public final void injectMessagesEditText(MessagesEditText messagesEditText) {
        // get() is called once per view; whether views share one FontRepository depends on the
        // provider that fontRepositoryProvider returns.
        messagesEditText.fontRepository = (FontRepository) ReceiverInjector.fontRepositoryProvider(this.singletonInjector).get();
    }

    public final void injectMessagesTextView(MessagesTextView messagesTextView) {
        messagesTextView.fontRepository = (FontRepository) ReceiverInjector.fontRepositoryProvider(this.singletonInjector).get();
    }
}
