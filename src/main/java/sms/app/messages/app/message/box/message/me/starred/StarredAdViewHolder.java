/*
 * Fills one ad row of the starred list. bind reads the ad type from the list ad control and hands
 * the row to the owning adapter's banner, custom or native loader, then paints the ad frame with
 * the app background. The adapter creates this holder for rows of view type 1 and calls bind on
 * every full bind and on each "ad_payload" update.
 */
package sms.app.messages.app.message.box.message.me.starred;

import android.app.Activity;
import android.widget.FrameLayout;

import sms.app.messages.app.message.box.message.base_module.model.Starred;
import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.binding.AdRowBinding;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class StarredAdViewHolder extends BaseViewHolder {
    /**
     * Owning adapter; bind needs it because the ad loaders and the activity are reached only
     * through the adapter's static helpers.
     */
    public final StarredAdapter this$0;
    private final AdRowBinding binding;

    public StarredAdViewHolder(StarredAdapter this$0, AdRowBinding adRowBinding) {
        super(adRowBinding.withValue());
        this.this$0 = this$0;
        this.binding = adRowBinding;
    }

    public final void bind(final Starred starredData) {
        String listNativeAdControl = AppHelpers.getListNativeAdControl().getAdType();
        String str = listNativeAdControl;
        // A string switch by hash. The banner and custom branches each also need an exact equals
        // match, and every other path, including an unknown type, loads a native ad; a null ad
        // type throws a NullPointerException here.
        int hashCode = str.hashCode();
        if (hashCode != -40469011) {
            if (hashCode != 6785586) {
                if (hashCode == 303255256) {
                    // "list_native" has no case of its own and loads the native ad below
                    str.equals("list_native");
                }
                StarredAdapter.loadNativeAd(this.this$0, this, starredData);
            } else if (str.equals("list_custom")) {
                Activity activity = StarredAdapter.getActivity(this.this$0);
                FrameLayout frameLayout = this.binding.flListAds;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flListAds");
                AppHelpers.inflateCustomAd(activity, frameLayout);
            } else {
                StarredAdapter.loadNativeAd(this.this$0, this, starredData);
            }
        } else if (str.equals("list_banner")) {
            StarredAdapter.loadBannerAd(this.this$0, this, starredData);
        } else {
            StarredAdapter.loadNativeAd(this.this$0, this, starredData);
        }
        // Runs after whichever loader was chosen, so the frame gets the app background color on
        // every bind, even when a loader has hidden it.
        this.binding.flListAds.setBackgroundColor(StarredAdapter.getActivity(this.this$0).getColor(R.color.app_background));
    }

    public final AdRowBinding getBinding() {
        return this.binding;
    }
}
