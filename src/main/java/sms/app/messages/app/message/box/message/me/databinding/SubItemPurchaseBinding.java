/*
 * Binds a subscription plan item: a RelativeLayout root with a holder layout, an offer-tag block
 * with its text, and labels for period, price, per-day price and trial. inflate() inflates the
 * layout, optionally adds it to a parent, and passes the root to bind(). bind() casts the root and
 * looks up eight children by id in constructor order. Unlike the special-offer binding, the root
 * is not reused as a field; every field is a separate child.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.selrabex.common.utilities.subscription.customview.CustomTextView;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of sub_item_purchase.xml. */
public final class SubItemPurchaseBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LinearLayout layHolder;
    public final CustomTextView lblPerDay;
    public final RelativeLayout offerTag;
    public final CustomTextView tvOfferText;
    public final CustomTextView tvPerDay;
    public final CustomTextView tvPeriod;
    public final CustomTextView tvPrice;
    public final CustomTextView tvTrial;

    public SubItemPurchaseBinding(RelativeLayout rootView, LinearLayout layHolder, CustomTextView lblPerDay, RelativeLayout offerTag, CustomTextView tvOfferText, CustomTextView tvPerDay, CustomTextView tvPeriod, CustomTextView tvPrice, CustomTextView tvTrial) {
        this.rootView = rootView;
        this.layHolder = layHolder;
        this.lblPerDay = lblPerDay;
        this.offerTag = offerTag;
        this.tvOfferText = tvOfferText;
        this.tvPerDay = tvPerDay;
        this.tvPeriod = tvPeriod;
        this.tvPrice = tvPrice;
        this.tvTrial = tvTrial;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static SubItemPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubItemPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. attachToParent set to true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.sub_item_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubItemPurchaseBinding bind(View rootView) {
        // Three ids are snake_case and differ from their fields: lay_holder fills layHolder,
        // offer_tag fills offerTag and tv_offer_text fills tvOfferText. The rest match their field
        // names exactly. Renaming an id in the layout means changing the matching R.id reference
        // here.
        return new SubItemPurchaseBinding((RelativeLayout) rootView, (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.lay_holder), (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.lblPerDay), (RelativeLayout) ViewFinder.requireChildViewById(rootView, R.id.offer_tag), (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.tv_offer_text), (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.tvPerDay), (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.tvPeriod), (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.tvPrice), (CustomTextView) ViewFinder.requireChildViewById(rootView, R.id.tvTrial));
    }
}
