/*
 * Gives typed access to the conversation info settings rows, a contact container and a copy icon
 * inside a LinearLayout root. inflate builds the layout and passes its root to bind. bind looks
 * each child up by id, casts it and hands everything to the constructor in field order.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of conversation_info_settings.xml. */
public final class ConversationInfoSettingsBinding implements ViewBinding {
    /**
     * The root and contactLayout are both LinearLayout but distinct views: the root comes from the
     * cast of rootView, contactLayout from the id contactLayout.
     */
    private final LinearLayout rootView;
    public final PreferenceView address;
    public final PreferenceView archive;
    public final PreferenceView block;
    public final LinearLayout contactLayout;
    public final PreferenceView delete;
    public final PreferenceView groupName;
    public final AppCompatImageView ivCopy;
    public final PreferenceView notifications;

    /**
     * Six parameters are PreferenceView, so a swapped pair compiles but attaches listeners to the
     * wrong row. Keep the order identical to bind.
     */
    public ConversationInfoSettingsBinding(LinearLayout rootView, PreferenceView address, PreferenceView archive, PreferenceView block, LinearLayout contactLayout, PreferenceView delete, PreferenceView groupName, AppCompatImageView ivCopy, PreferenceView notifications) {
        this.rootView = rootView;
        this.address = address;
        this.archive = archive;
        this.block = block;
        this.contactLayout = contactLayout;
        this.delete = delete;
        this.groupName = groupName;
        this.ivCopy = ivCopy;
        this.notifications = notifications;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ConversationInfoSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach, so a true attachToParent adds the root exactly once. It needs
     * a non-null parent, or addView throws a NullPointerException.
     */
    public static ConversationInfoSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_info_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if the root is not a LinearLayout or a child's type in the XML
     * differs from its field.
     */
    public static ConversationInfoSettingsBinding bind(View rootView) {
        return new ConversationInfoSettingsBinding((LinearLayout) rootView,
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.address),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.archive),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.block),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.contactLayout),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.delete),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.groupName),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivCopy),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.notifications));
    }
}
