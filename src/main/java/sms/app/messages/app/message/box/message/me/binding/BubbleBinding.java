/*
 * Holds the views of an attachment preview item so callers reach them through typed fields instead
 * of repeated lookups. The constructor only stores the references it is given: it inflates nothing
 * and checks nothing for null, so whoever builds it must pass views already found in the layout.
 * Both getters hand back the same root FrameLayout.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import sms.app.messages.app.message.box.message.me.common.customviews.BubbleImageView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.viewbinding.ViewBinding;

public final class BubbleBinding implements ViewBinding {

    public final AppCompatImageView attachmentIcon;

    public final LinearLayoutCompat attachmentLayout;

    public final RelativeLayout imageViewLay;
    public final BubbleImageView ivThumbnail;
    public final AppCompatImageView video;
    public final MessagesTextView attachmentName;
    public final MessagesTextView attachmentSize;
    /**
     * Kept private and reached only through getRootView, typed as FrameLayout, and getRoot, typed
     * as View for the ViewBinding contract.
     */
    private final FrameLayout rootView;

    /**
     * Arguments map in order to rootView and the views of mms_preview_list_item: attachmentIcon,
     * attachmentLayout, attachmentName, attachmentSize, imageViewLay, ivThumbnail and video.
     */
    public BubbleBinding(FrameLayout rooView, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat, MessagesTextView conversationNameStartTime, MessagesTextView conversationParticipants, RelativeLayout relativeLayout, BubbleImageView bubbleImageView, AppCompatImageView appCompatImageView2) {
        this.rootView = rooView;
        this.attachmentIcon = appCompatImageView;
        this.attachmentLayout = linearLayoutCompat;
        this.attachmentName = conversationNameStartTime;
        this.attachmentSize = conversationParticipants;
        this.imageViewLay = relativeLayout;
        this.ivThumbnail = bubbleImageView;
        this.video = appCompatImageView2;
    }

    /**
     * Returns the root as a FrameLayout, so callers that need FrameLayout methods avoid a cast.
     */
    public FrameLayout getRootView() {
        return this.rootView;
    }


    @Override
    public View getRoot() {
        return this.rootView;
    }

}
