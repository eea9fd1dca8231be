package sms.app.messages.app.message.box.message.me.binding;

import android.view.View;
import android.widget.RelativeLayout;

import sms.app.messages.app.message.box.message.me.viewbinding.ConversationInfoBinding;

/**
 * Binding for a layout that is only a RelativeLayout root; getRoot and getRootView return the same
 * view.
 */
public final class RelativeRootBinding implements ConversationInfoBinding {
    private final RelativeLayout rootView;

    public RelativeRootBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

}
