/*
 * Holds the view binding for one ad row in the scheduled-message list and fills that row when the
 * adapter binds an ad entry. bindAd reads the list ad type from AppHelpers and hands the work back
 * to static helpers on ScheduleMessagesAdapter, which reach the row through getBinding. For the
 * custom type it instead inflates a custom ad straight into the row's ad container. After any
 * branch the container gets the app background color, so every call leaves the same background
 * whichever ad path ran.
 */
package sms.app.messages.app.message.box.message.me.scheduleadapter;

import android.app.Activity;
import android.widget.FrameLayout;

import sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.binding.AdRowBinding;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class AdViewHolder extends BaseViewHolder {

    /**
     * Kept so bindAd can pass the owning adapter, and through it the activity, to the static
     * helpers.
     */
    public final ScheduleMessagesAdapter adapter;
    private final AdRowBinding binding;

    public AdViewHolder(ScheduleMessagesAdapter adapter, AdRowBinding adRowBinding) {
        super(adRowBinding.getRoot());
        this.adapter = adapter;
        this.binding = adRowBinding;
    }

    public final AdRowBinding getBinding() {
        return this.binding;
    }

    /**
     * The message is the list entry at this row's position, and it carries the ad item and the
     * failed flag that the helpers test.
     */
    public final void bindAd(ScheduledMessage scheduledMessage) {
        // Picks how the list ad is shown from the current list ad type.
        String adType = (String) AppHelpers.getListNativeAdControl().getAdType();
        // Each case first matches the hash and then confirms the string with equals. A hash match
        // with a different string falls back to bindListAd, the native-style path, and so does any
        // type not named here.
        switch (adType.hashCode()) {
            case -40469011:
                if (adType.equals("list_banner")) {
                    ScheduleMessagesAdapter.showListAd(adapter, this, scheduledMessage);
                    break;
                } else {
                    ScheduleMessagesAdapter.bindListAd(adapter, this, scheduledMessage);
                    break;
                }
            case 303255256:
                adType.equals("list_native");
                ScheduleMessagesAdapter.bindListAd(adapter, this, scheduledMessage);
                break;
            case 6785586:
                if (adType.equals("list_custom")) {
                    // The custom path skips the failed check and the divider handling of the other
                    // paths, and only inflates into flListAds.
                    Activity activity = ScheduleMessagesAdapter.getActivity(adapter);
                    FrameLayout flListAds = this.getBinding().flListAds;
                    Intrinsics.checkNotNullExpressionValue(flListAds, "binding.flListAds");
                    AppHelpers.inflateCustomAd(activity, flListAds);
                    break;
                } else {
                    ScheduleMessagesAdapter.bindListAd(adapter, this, scheduledMessage);
                    break;
                }
            default:
                ScheduleMessagesAdapter.bindListAd(adapter, this, scheduledMessage);
                break;
        }


        // Runs after every branch, including when a helper has just hidden the container.
        this.getBinding().flListAds.setBackgroundColor(
                ScheduleMessagesAdapter.getActivity(adapter).getColor(R.color.app_background));

    }

}
