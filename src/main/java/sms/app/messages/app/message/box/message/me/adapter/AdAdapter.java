/*
 * Shows at most one native ad row inside a RecyclerView. The row count follows the isAdLoaded
 * flag, which the constructor sets to true and setAdLoaded changes. onCreateViewHolder inflates an
 * AdsLayoutBinding into a NativeAdViewHolder. onBindViewHolder builds a JSON layout string from
 * theme colors and hands it, with the holder's FrameLayout, to AdHelperKt.showNative2. The
 * composeClickHandler passed in is kept as isAdShow and exposed through two getters.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.text.StringUtils;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda;
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;
import sms.app.messages.app.message.box.message.me.ads3.AdHelperKt;
import sms.app.messages.app.message.box.message.sending.ActionLambda;
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.binding.AdsLayoutBinding;
import sms.app.messages.app.message.box.message.me.compose.ComposeClickHandler;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class AdAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * The only constructor sets this to true, so binding uses the "compose" placement name and the
     * app_background color.
     */
    private final boolean isFromCompose;
    private final Function1<Boolean, Unit> isAdShow;
    /**
     * Decides whether the adapter reports one row or none; it is read by getItemCount and again on
     * every bind.
     */
    private boolean isAdLoaded;

    public AdAdapter(Activity activity, ComposeClickHandler composeClickHandler) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.isFromCompose = true;
        this.isAdShow = composeClickHandler;
        this.isAdLoaded = true;
    }

    /**
     * Static variant of getIsAdShow that takes the adapter as an argument and returns the same
     * handler.
     */
    public static final Function1 getIsAdShow(AdAdapter adAdapter) {
        return adAdapter.isAdShow;
    }

    public final Function1<Boolean, Unit> getIsAdShow() {
        return this.isAdShow;
    }

    @Override
    public final int getItemCount() {
        // Example: after setAdLoaded(false) this returns 0, so RecyclerView has no ad row to bind.
        return this.isAdLoaded ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) baseViewHolder;
        // If the flag is false, the holder is left untouched and no ad request is made.
        if (this.isAdLoaded) {
            String str2 = this.isFromCompose ? "compose" : "quick_reply";
            Activity activity = this.activity;
            int defaultStatus = FirebaseManager.defaultStatus;
            // initialize() runs on every bind, before the remote flag lookup and before the ad
            // call.
            AdsInitializer.initialize();
            // The remote-config flag "enable_compose_native_ad" goes to showNative2 as its third
            // argument.
            boolean isFromVN2 = FirebaseManager.getRemoteFlag("enable_compose_native_ad");
            Activity activity2 = this.activity;
            String str3 = "#";
            Intrinsics.checkNotNullParameter(activity2, "<this>");
            // Each color resource is resolved against the activity and written as "#" plus the
            // lowercase hex of the int, e.g. 0xFF112233 becomes "#ff112233". Only this background
            // color depends on isFromCompose.
            String concat = str3.concat(Integer.toHexString(ContextCompat.getColor(activity2, this.isFromCompose ? R.color.app_background : R.color.dialog_bg)));
            String concat2 = StringUtils.concat("#", Integer.toHexString(ContextCompat.getColor(activity2, R.color.ad_icon_bg_color)));
            String concat3 = StringUtils.concat("#", Integer.toHexString(ContextCompat.getColor(activity2, R.color.black_color)));
            String concat4 = StringUtils.concat("#", Integer.toHexString(ContextCompat.getColor(activity2, R.color.ad_desc_color)));
            String concat5 = StringUtils.concat("#", Integer.toHexString(ContextCompat.getColor(activity2, R.color.ad_card_bg_color)));
            // The layout JSON is assembled in three appended pieces around the five color strings.
            // The fixed text gives sizes, positions and visibility for the icon, title,
            // description, INSTALL button, card and ad-icon entries.
            StringBuilder builder = StringUtils.concatBuilder("{\"background\":\"", concat, "\",\"width\":375,\"height\":91,\"screenwidth\":375,\"screenheight\":812,\"nativeData\":[{\"type\":\"image\",\"sub_type\":\"icon\",\"bg_color\":\"", concat2, "\",\"width\":42,\"height\":42,\"radius\":21,\"x\":12,\"y\":49,\"is_visible\":true},{\"type\":\"text\",\"sub_type\":\"title\",\"text\":\"\",\"text_size\":12,\"width\":200,\"height\":0,\"x\":77,\"y\":8,\"text_color\":\"");
            StringUtils.appendBuilder(builder, concat3, "\",\"text_max_lines\":1,\"is_text_bold\":true,\"is_visible\":true},{\"type\":\"text\",\"sub_type\":\"description\",\"text_size\":12,\"width\":200,\"x\":78,\"y\":25,\"text_color\":\"", concat4, "\",\"text_max_lines\":1,\"is_text_bold\":false,\"is_stroke\":false,\"is_visible\":true},{\"type\":\"button\",\"sub_type\":\"\",\"text\":\"INSTALL\",\"text_size\":12,\"width\":64,\"radius\":5,\"height\":0,\"x\":267,\"y\":55,\"text_color\":\"#FFFFFF\",\"bg_color\":\"#4C88F7\",\"text_max_lines\":2,\"is_visible\":true},{\"type\":\"card\",\"bg_color\":\"");
            String appendAndBuild = StringUtils.appendAndBuild(builder, concat5, "\",\"elevation\":0,\"width\":283,\"height\":90,\"card_radius\":[0,10,10,10],\"x\":64,\"y\":1,\"is_visible\":true},{\"type\":\"image\",\"sub_type\":\"ad_icon\",\"text\":\"\",\"text_size\":0,\"width\":0,\"height\":0,\"x\":326,\"y\":1,\"drawable_list_position\":0,\"is_visible\":true}]}");
            // A single-drawable list; the ad_icon entry in the JSON refers to it by
            // drawable_list_position 0.
            ArrayList withValue = ResultUtils.withValue(new Integer[]{R.drawable.ic_compose_ad_icon});
            FrameLayout adsLay = nativeAdViewHolder.getBinding().adsLayout;
            Intrinsics.checkNotNullExpressionValue(adsLay, "adsLay");
            // Two callbacks are passed: one built from this adapter, and one that also captures
            // the holder being bound.
            AdHelperKt.showNative2(activity, str2, isFromVN2, false, appendAndBuild, false, "compose", withValue, adsLay, new MultiLambda(this, 27), (Function0) new ActionLambda(6, this, nativeAdViewHolder));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // Inflated with attachToParent false, because RecyclerView attaches item views itself.
        AdsLayoutBinding adsLayoutBinding = AdsLayoutBinding.inflate(from, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(adsLayoutBinding, "inflate(\n               \u2026      false\n            )");
        return new NativeAdViewHolder(adsLayoutBinding);
    }

    /**
     * Only stores the flag and triggers no refresh itself, so the caller must refresh the adapter
     * before the new row count takes effect.
     */
    public final void setAdLoaded(boolean z) {
        this.isAdLoaded = z;
    }
}
