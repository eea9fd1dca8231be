package sms.app.messages.app.message.box.message.me.handlers;

import android.view.View;

import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackSubCategoryData;

import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.adapters.ConversationListAdapter;

import sms.app.messages.app.message.box.message.me.feedback2.FeedbackSubCategoryAdapter;

/**
 * Row click of a list adapter with the row's item; kind picks the branch and so the types of
 * adapter and item. Kind 1: a feedback subcategory row. Kind 6: ConversationViewHolder's OTP label,
 * whose code the adapter's otpClick copies.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public ClickHandler(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // As in SubCategoryDialog, the listener gets the subcategory's name, then its id.
                FeedbackSubCategoryData subCategory = (FeedbackSubCategoryData) item;
                Function2<String, String, ?> onClickTitle = ((FeedbackSubCategoryAdapter) adapter).getOnClickTitle();
                if (onClickTitle != null) {
                    onClickTitle.invoke(subCategory.getName(), subCategory.getId());
                }
                return;
            }
            case 6:
                ConversationListAdapter.getOtpClick((ConversationListAdapter) adapter).invoke((Conversation) item);
                return;
            default:
        }
    }
}
