/*
 * Binds the send options layout, a LinearLayout root containing the sendLater text view. inflate
 * creates the tree, and bind casts the root and finds the child by id through ViewFinder.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of compose_send_options.xml, the send options of the compose screen. */
public final class SendOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The only option view this binding exposes.
     */
    public final MessagesTextView sendLater;

    public SendOptionsBinding(LinearLayout rootView, MessagesTextView sendLater) {
        this.rootView = rootView;
        this.sendLater = sendLater;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SendOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SendOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the options root, not the parent.
        // attachToParent true adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.compose_send_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SendOptionsBinding bind(View rootView) {
        // A root that isn't a LinearLayout throws ClassCastException here.
        return new SendOptionsBinding((LinearLayout) rootView,
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.sendLater));
    }
}
