/*
 * Watches a compose field's text and keeps the send button and the character counter in step with
 * it. Kind 0 serves the bubble screen, and any other kind serves the compose screen, each using
 * the view binding given at construction. On each change the text is trimmed. With no text and no
 * attachments, send is disabled and dimmed and the counter is hidden. Otherwise send is enabled,
 * and the counter shows the remaining characters and the part count once the text needs more than
 * one 159-character part. The compose branch also hides or shows the empty-conversation view. Only
 * onTextChanged does any work.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.me.binding.BubbleViews;
import sms.app.messages.app.message.box.message.me.binding.ComposeOption;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.extensions.ViewExtensions;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class CounterTextWatcher implements TextWatcher {
    /**
     * Picks the branch: 0 casts activity and holder to the bubble types, and anything else casts
     * them to the compose types, so a mismatched pairing fails with ClassCastException.
     */
    public final int kind;
    public final MessageBaseActivity activity;
    /**
     * Held as a plain ViewBinding and cast in each branch; it must be BubbleViews for kind 0 and
     * ComposeOption otherwise.
     */
    public final ViewBinding holder;

    public CounterTextWatcher(MessageBaseActivity messageBaseActivity, ViewBinding conversationInfoBinding, int i) {
        this.kind = i;
        this.activity = messageBaseActivity;
        this.holder = conversationInfoBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
        MessageBaseActivity messageBaseActivity = this.activity;
        ViewBinding conversationInfoBinding = this.holder;
        switch (i4) {
            case 0:
                MessagesBubbleActivity messagesBubbleActivity = (MessagesBubbleActivity) messageBaseActivity;
                // Trimming first means text made only of whitespace counts as empty and does not
                // enable send.
                CharSequence trimmed = StringUtils.trim(String.valueOf(charSequence));
                String obj = trimmed.toString();
                boolean z = false;
                if (obj.length() > 0) {
                    z = true;
                }
                // Nothing to send: no text and no attachments
                if (!z && MessagesBubbleActivity.getAttachmentsList(messagesBubbleActivity).isEmpty()) {
                    BubbleViews bubbleViews = (BubbleViews) conversationInfoBinding;
                    bubbleViews.send.setEnabled(false);
                    // An alpha of 128 out of 255 dims the icon to about half while it is disabled.
                    bubbleViews.send.setImageAlpha(128);
                    MessagesTextView messagesTextView = bubbleViews.counter;
                    Intrinsics.checkNotNullExpressionValue(messagesTextView, "counter");
                    // Checking first avoids a redundant setVisibility call when the counter is
                    // already GONE.
                    if (messagesTextView.getVisibility() != 8) {
                        messagesTextView.setVisibility(8);
                        return;
                    }
                    return;
                }
                BubbleViews bubbleViews2 = (BubbleViews) conversationInfoBinding;
                bubbleViews2.send.setEnabled(true);
                bubbleViews2.send.setImageAlpha(255);
                // Remaining characters and part count, shown only for multi-part messages
                int length = trimmed.length();
                // Each part holds a fixed 159 characters, counted by ceiling division: 0
                // characters gives 0 parts, 159 gives 1, and 160 gives 2.
                int parts = length == 0 ? 0 : (length - 1) / 159 + 1;
                // The counter text is set only for two or more parts. For example, 200 characters
                // gives 2 parts and shows "118 / 2" (318 - 200), while a single part leaves the
                // text empty.
                String str = parts > 1 ? (159 * parts - length) + " / " + parts : "";
                MessagesTextView messagesTextView2 = bubbleViews2.counter;
                messagesTextView2.setText(str);
                Intrinsics.checkNotNullExpressionValue(messagesTextView2, "counter");
                CharSequence text = messagesTextView2.getText();
                Intrinsics.checkNotNullExpressionValue(text, "counter.text");
                // Visibility follows the text just set, so an empty string hides the counter.
                ViewExtensions.setVisible(messagesTextView2, !StringUtils.isBlank(text), 8);
                return;
            default:
                ComposeActivity composeActivity = (ComposeActivity) messageBaseActivity;
                CharSequence trimmed2 = StringUtils.trim(String.valueOf(charSequence));
                String obj2 = trimmed2.toString();
                boolean z2 = false;
                if (obj2.length() > 0) {
                    z2 = true;
                }
                // Same rule as the bubble branch, but checked against the compose activity's
                // attachment list.
                if (!z2 && ComposeActivity.getAttachmentsList(composeActivity).isEmpty()) {
                    ComposeOption composeOption = (ComposeOption) conversationInfoBinding;
                    composeOption.send.setEnabled(false);
                    composeOption.send.setImageAlpha(128);
                    View view = composeOption.counter;
                    Intrinsics.checkNotNullExpressionValue(view, "counter");
                    if (view.getVisibility() != 8) {
                        view.setVisibility(8);
                    }
                } else {
                    ComposeOption composeOption2 = (ComposeOption) conversationInfoBinding;
                    composeOption2.send.setEnabled(true);
                    composeOption2.send.setImageAlpha(255);
                    int length2 = trimmed2.length();
                    // Same 159-character part arithmetic as the bubble branch.
                    int parts2 = length2 == 0 ? 0 : (length2 - 1) / 159 + 1;
                    String str2 = parts2 > 1 ? (159 * parts2 - length2) + " / " + parts2 : "";
                    View view2 = composeOption2.counter;
                    // counter is typed as a View in this binding and cast to MessagesTextView to
                    // set its text; a different view type would throw.
                    MessagesTextView messagesTextView3 = (MessagesTextView) view2;
                    messagesTextView3.setText(str2);
                    Intrinsics.checkNotNullExpressionValue(view2, "counter");
                    MessagesTextView messagesTextView4 = (MessagesTextView) view2;
                    CharSequence text2 = messagesTextView4.getText();
                    Intrinsics.checkNotNullExpressionValue(text2, "counter.text");
                    ViewExtensions.setVisible(messagesTextView4, !StringUtils.isBlank(text2), 8);
                }
                // The text is trimmed again for the empty-view decision, independently of the
                // send-button branch above.
                String obj3 = StringUtils.trim(String.valueOf(charSequence)).toString();
                boolean z3 = false;
                if (obj3.length() > 0) {
                    z3 = true;
                }
                // Typing hides the empty-conversation view only when the activity reports that it
                // should be hidden.
                if (z3 && ComposeActivity.shouldHideEmptyView(composeActivity)) {
                    View view3 = composeActivity.getBinding().messagesEmpty;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.messagesEmpty");
                    if (view3.getVisibility() != 8) {
                        view3.setVisibility(8);
                        return;
                    }
                    return;
                } else if (ComposeActivity.getMessagesList(composeActivity).isEmpty() && ComposeActivity.getAttachmentsList(composeActivity).isEmpty()) {
                    View view4 = composeActivity.getBinding().messagesEmpty;
                    Intrinsics.checkNotNullExpressionValue(view4, "binding.messagesEmpty");
                    if (view4.getVisibility() != 0) {
                        view4.setVisibility(0);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
