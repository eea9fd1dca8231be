package sms.app.messages.app.message.box.message.me.injection;

import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView;

/** Fills the injected fields of a PreferenceView. */
public interface PreferenceViewInjector {
    void injectPreferenceView(PreferenceView view);
}
