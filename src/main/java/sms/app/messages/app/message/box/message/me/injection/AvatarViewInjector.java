package sms.app.messages.app.message.box.message.me.injection;

import sms.app.messages.app.message.box.message.me.common.customviews.AvatarView;

/** Fills the injected fields of a AvatarView. */
public interface AvatarViewInjector {
    void injectAvatarView(AvatarView view);
}
