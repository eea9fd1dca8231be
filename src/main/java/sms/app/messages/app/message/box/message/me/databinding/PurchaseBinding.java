/*
 * Binds the special-offer item: trial, offer-period, actual-price and price labels, an offer tag,
 * a countdown text view and one plain view. bind() casts the root to LinearLayout and stores it
 * twice, as the View behind getRoot() and as laySpecialOffer, so those two fields are one object.
 * inflate() inflates the layout, adds it to a parent on request and defers to bind().
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.selrabex.common.utilities.subscription.customview.CustomTextView;
import com.selrabex.common.utilities.subscription.easycountdowntimer.EasyCountDownTextview;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of sub_item_special_offer.xml. */
public final class PurchaseBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout laySpecialOffer;
    /**
     * CustomTextView here comes from the subscription package, a different class from the feedback
     * package's type with the same simple name.
     */
    public final CustomTextView lblOfferPeriod;
    public final CustomTextView tvActualPrice;
    public final EasyCountDownTextview tvCountDownTextview;
    public final CustomTextView tvOfferTag;
    public final CustomTextView tvPrice;
    public final CustomTextView tvTrialPeriod;
    public final View viewAp;

    /**
     * The second parameter, named view1, is stored as laySpecialOffer; bind() passes the root
     * itself there.
     */
    public PurchaseBinding(View rootView, LinearLayout view1, CustomTextView lblOfferPeriod, CustomTextView tvActualPrice, EasyCountDownTextview tvCountDownTextview, CustomTextView tvOfferTag, CustomTextView tvPrice, CustomTextView tvTrialPeriod, View viewAp) {
        this.rootView = rootView;
        this.laySpecialOffer = view1;
        this.lblOfferPeriod = lblOfferPeriod;
        this.tvActualPrice = tvActualPrice;
        this.tvCountDownTextview = tvCountDownTextview;
        this.tvOfferTag = tvOfferTag;
        this.tvPrice = tvPrice;
        this.tvTrialPeriod = tvTrialPeriod;
        this.viewAp = viewAp;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sub_item_special_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PurchaseBinding bind(View rootView) {
        // view_ap is the one lookup with no cast, so its widget type in the layout is free. Its id
        // is snake_case while its field is viewAp.
        return new PurchaseBinding((View) rootView, (LinearLayout) rootView, (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.lblOfferPeriod), (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.tvActualPrice), (EasyCountDownTextview) ViewFinder.requireChildViewById(rootView, R.id.tvCountDownTextview), (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.tvOfferTag), (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.tvPrice), (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.tvTrialPeriod), ViewFinder.requireChildViewById(rootView, R.id.view_ap));
    }
}
