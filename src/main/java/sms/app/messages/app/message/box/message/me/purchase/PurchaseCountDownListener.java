/*
 * Reacts to a special-offer countdown. Each tick is only logged. When the countdown finishes, the
 * offer's product is dropped from the paywall activity's special-offer list. It reaches that
 * activity through the listener returned by the adapter's getOnClick, which must be a
 * PayWallBillingListener, then resets the adapter's data to the shortened list and notifies it to
 * redraw.
 */
package sms.app.messages.app.message.box.message.me.purchase;

import android.util.Log;

import com.selrabex.common.utilities.subscription.activity.PayWallActivity;
import com.selrabex.common.utilities.subscription.purchase.ProductInfo;

import sms.app.messages.app.message.box.message.me.paywallui.PayWallBillingListener;
import com.selrabex.common.utilities.subscription.easycountdowntimer.CountDownListener;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;

public final class PurchaseCountDownListener implements CountDownListener {

    public final SpecialOfferAdapter holder;
    public final ProductInfo productInfo;

    public PurchaseCountDownListener(SpecialOfferAdapter specialOfferAdapter, int i, ProductInfo productInfo) {
        this.holder = specialOfferAdapter;
        this.productInfo = productInfo;
    }

    @Override
    public final void onFinish() {
        PayWallBillingListener onClick = (PayWallBillingListener) this.holder.getOnClick();
        ProductInfo plan = this.productInfo;
        PayWallActivity payWallActivity = onClick.activity;
        // the expired plan is removed and the paywall list refreshed
        PayWallActivity.getSpecialOfferPlans(payWallActivity).remove(plan);
        // The adapter is looked up again after the removal and may be null, so both the list reset
        // and the notify are guarded.
        SpecialOfferAdapter offerAdapter = PayWallActivity.getSpecialOfferAdapter(payWallActivity);
        if (offerAdapter != null) {
            offerAdapter.setListData(PayWallActivity.getSpecialOfferPlans(payWallActivity));
        }
        BaseAdapter baseAdapter = PayWallActivity.getSpecialOfferAdapter(payWallActivity);
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
        Log.i("PurchaseAdapter", "CountDownTextview: =>> onFinish");
    }

    @Override
    public final void onTick(long j) {
        // j is the value the countdown passes to onTick, logged as is.
        Log.i("PurchaseAdapter", "CountDownTextview: =>> onTick -> " + j);
    }
}
