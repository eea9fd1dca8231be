/*
 * Binds the recipient chip layout. inflate creates it and optionally attaches it to a parent. bind
 * looks up the avatar and name under the root and wraps them together with the root itself.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.AvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of contact_chip.xml, a recipient chip; the root is the chip. */
public final class ContactChipBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AvatarView avatar;
    /**
     * Holds the root, not a child: bind passes the cast root view as both rootView and chip.
     */
    public final RelativeLayout chip;
    public final MessagesTextView name;

    public ContactChipBinding(RelativeLayout rootView, AvatarView avatar, RelativeLayout chip, MessagesTextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.chip = chip;
        this.name = name;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Returns the same view as getRoot under another name.
     */
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public static ContactChipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactChipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContactChipBinding bind(View rootView) {
        // rootView is cast twice, once for rootView and once for chip, so a root that is not a
        // RelativeLayout fails at the first cast.
        return new ContactChipBinding((RelativeLayout) rootView,
                (AvatarView) ViewFinder.requireChildViewById(rootView, R.id.avatar),
                (RelativeLayout) rootView,
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.name));
    }
}
