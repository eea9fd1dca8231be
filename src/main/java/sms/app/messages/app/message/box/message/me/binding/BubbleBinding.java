package sms.app.messages.app.message.box.message.me.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import sms.app.messages.app.message.box.message.me.common.customviews.BubbleImageView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding around a FrameLayout root with icon, bubble, content and status views.
 */
public final class BubbleBinding implements ViewBinding {

    public final AppCompatImageView icon;

    public final LinearLayoutCompat bubbleLayout;

    public final RelativeLayout contentLayout;
    public final BubbleImageView bubbleImage;
    public final AppCompatImageView statusIcon;
    public final MessagesTextView messageText;
    public final MessagesTextView messageTime;
    private final FrameLayout rootView;

    /**
     * Arguments map in order to rootView, icon, bubbleLayout, messageText, messageTime,
     * contentLayout, bubbleImage and statusIcon. The fourth and fifth are the message text and
     * time, whatever the parameter names say.
     */
    public BubbleBinding(FrameLayout rooView, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat, MessagesTextView conversationNameStartTime, MessagesTextView conversationParticipants, RelativeLayout relativeLayout, BubbleImageView bubbleImageView, AppCompatImageView appCompatImageView2) {
        this.rootView = rooView;
        this.icon = appCompatImageView;
        this.bubbleLayout = linearLayoutCompat;
        this.messageText = conversationNameStartTime;
        this.messageTime = conversationParticipants;
        this.contentLayout = relativeLayout;
        this.bubbleImage = bubbleImageView;
        this.statusIcon = appCompatImageView2;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }


    @Override
    public View getRoot() {
        return this.rootView;
    }

}
