/*
 * Generic view holder for conversation info rows: it stores the binding as a plain ViewBinding, so
 * bind code must cast it to the row's concrete binding type.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.adapter;

import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class ConversationInfoHolder extends BaseViewHolder {

    private final ViewBinding mBinding;

    public ConversationInfoHolder(ViewBinding conversationInfoBinding) {
        super(conversationInfoBinding.getRoot());
        this.mBinding = conversationInfoBinding;
    }

    public final ViewBinding getBinding() {
        return this.mBinding;
    }
}
