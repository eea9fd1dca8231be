/*
 * Row holder for the ad slot. It keeps the AdsLayoutBinding so AdAdapter can hand its adsLayout
 * container to the ad loader.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import sms.app.messages.app.message.box.message.me.binding.AdsLayoutBinding;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class NativeAdViewHolder extends BaseViewHolder {
    private final AdsLayoutBinding binding;

    public NativeAdViewHolder(AdsLayoutBinding adsLayoutBinding) {
        super(adsLayoutBinding.getRoot());
        this.binding = adsLayoutBinding;
    }

    public final AdsLayoutBinding getBinding() {
        return this.binding;
    }
}
