/*
 * Holds one ad row in the conversation list and fills it when bound. A control value read through
 * AppHelpers chooses how the ad is filled: a custom list ad loaded into the frame, or one of two
 * adapter helpers given this holder and the conversation. The ad frame's background is then set
 * from the app background colour. The owning adapter supplies the activity and does the
 * helper-based binding.
 */
package sms.app.messages.app.message.box.message.me.adapters;

import android.app.Activity;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.binding.AdLayoutBinding;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class AdViewHolder extends BaseViewHolder {
    public final ConversationListAdapter adapter;
    private final AdLayoutBinding binding;

    public AdViewHolder(ConversationListAdapter adapter, AdLayoutBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void bind(Conversation ads) {
        AdLayoutBinding binding = this.binding;

        // The cast assumes the control holds a String; any value other than "list_custom" or
        // "list_banner", null included, takes the final branch.
        String s = (String) AppHelpers.getListNativeAdControl().getValue();
        if (Intrinsics.areEqual(s, "list_custom")) {
            ConversationListAdapter adapter = this.adapter;
            Activity activity = adapter.getActivity();
            Intrinsics.checkNotNullExpressionValue(binding.flListAds, "binding.flListAds");
            // The custom path passes only the frame and activity, so the conversation is not used
            // here.
            AppHelpers.loadCustomListAd(activity, binding.flListAds);
        } else if (Intrinsics.areEqual(s, "list_banner")) {
            ConversationListAdapter.bindNativeAd(this.adapter, this, ads);
        } else {
            ConversationListAdapter.bindAdLayout(this.adapter, this, ads);
        }

        // This runs after every branch, so each ad row ends with the same background whichever ad
        // type filled it.
        binding.flListAds.setBackgroundColor(this.adapter.getActivity().getColor(R.color.app_background));
    }

    public final AdLayoutBinding getBinding() {
        return binding;
    }

}
