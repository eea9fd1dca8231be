/*
 * Shows purchasable subscription plans as RecyclerView rows, one row per distinct base plan id.
 * The constructor filters the incoming products. onCreateViewHolder inflates a row layout and
 * builds a binding only after every required child view is found. onBindViewHolder fills the row
 * with the per-day price, total price, period, trial or offer label and offer tag, highlights the
 * selected plan, and attaches a click handler that receives the adapter, the product and its
 * position. Static accessors expose lastTimeClickedPosition and the onClick listener to code that
 * holds an adapter reference.
 */
package sms.app.messages.app.message.box.message.me.purchase;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.common.utilities.subscription.customview.CustomTextView;
import com.selrabex.common.utilities.subscription.purchase.ProductInfo;
import com.selrabex.common.utilities.subscription.purchase.PurchasePlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashSet;
import java.util.Locale;

import sms.app.messages.app.message.box.message.me.strings.StringConcat;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import sms.app.messages.app.message.box.message.me.paywallui.PayWallBillingListener;
import sms.app.messages.app.message.box.message.me.paywall.PaywallConfig;
import sms.app.messages.app.message.box.message.me.paywall.AdCallback;
import sms.app.messages.app.message.box.message.me.paywall.SafeClickListener;
import sms.app.messages.app.message.box.message.me.databinding.SubItemPurchaseBinding;
import sms.app.messages.app.message.box.message.me.checks.RuntimeChecks;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class PurchaseAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Position of the last bound row whose plan is marked selected; it starts at 0 and can also be
     * written through the static setter.
     */
    private int lastTimeClickedPosition;

    /**
     * Listener passed in as a PayWallBillingListener and stored under its SliderItem type;
     * getOnClick hands it out.
     */
    private final SliderItem onClick;

    /**
     * Rows shown by the adapter; its size is the item count and also decides the row weight sum in
     * onBindViewHolder.
     */
    private ArrayList<ProductInfo> listData;

    public PurchaseAdapter(Context context, ArrayList<ProductInfo> arrayList, PayWallBillingListener payWallBillingListener) {
        this.context = context;
        this.onClick = payWallBillingListener;
        // keep only the first plan of each base plan id
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            // HashSet.add returns false for an id already seen, so for base plan ids a, b, a the
            // rows become the first a and then b, in input order.
            if (hashSet.add(((ProductInfo) obj).getBasePlanId())) {
                arrayList2.add(obj);
            }
        }
        this.listData = arrayList2;
    }

    /**
     * Static helpers read or write the fields of the given adapter and do no bounds checking
     * against the list size.
     */
    public static final void setLastTimeClickedPosition(PurchaseAdapter adapter, int position) {
        adapter.lastTimeClickedPosition = position;
    }

    public static final int getLastTimeClickedPosition(PurchaseAdapter adapter) {
        return adapter.lastTimeClickedPosition;
    }

    public static final SliderItem getOnClick(PurchaseAdapter adapter) {
        return adapter.onClick;
    }

    @Override
    public int getItemCount() {
        return this.listData.size();
    }

    /**
     * Replaces the rows as given, without the base plan id filtering the constructor applies, and
     * does not itself notify the RecyclerView.
     */
    public void setListData(ArrayList<ProductInfo> arrayList) {
        this.listData = arrayList;
    }

    public ArrayList<ProductInfo> getListData() {
        return this.listData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_item_purchase, parent, false);
        // id of the view reported when a required child is missing
        int missingId = R.id.layData;
        // Each required child is looked up in turn, and missingId moves to the next id just before
        // its lookup, so when a lookup returns null the exception below names exactly that view;
        // layData is checked but not kept in the binding.
        if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.layData) != null) {
            missingId = R.id.lay_holder;
            LinearLayout layHolder = (LinearLayout) ViewFinder.findChildViewById(view, R.id.lay_holder);
            if (layHolder != null) {
                missingId = R.id.lblPerDay;
                CustomTextView lblPerDay = (CustomTextView) ViewFinder.findChildViewById(view, R.id.lblPerDay);
                if (lblPerDay != null) {
                    missingId = R.id.offer_tag;
                    RelativeLayout offerTag = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.offer_tag);
                    if (offerTag != null) {
                        missingId = R.id.tv_offer_text;
                        CustomTextView tvOfferText = (CustomTextView) ViewFinder.findChildViewById(view, R.id.tv_offer_text);
                        if (tvOfferText != null) {
                            missingId = R.id.tvPerDay;
                            CustomTextView tvPerDay = (CustomTextView) ViewFinder.findChildViewById(view, R.id.tvPerDay);
                            if (tvPerDay != null) {
                                missingId = R.id.tvPeriod;
                                CustomTextView tvPeriod = (CustomTextView) ViewFinder.findChildViewById(view, R.id.tvPeriod);
                                if (tvPeriod != null) {
                                    missingId = R.id.tvPrice;
                                    CustomTextView tvPrice = (CustomTextView) ViewFinder.findChildViewById(view, R.id.tvPrice);
                                    if (tvPrice != null) {
                                        missingId = R.id.tvTrial;
                                        CustomTextView tvTrial = (CustomTextView) ViewFinder.findChildViewById(view, R.id.tvTrial);
                                        if (tvTrial != null) {
                                            // The root view is cast to RelativeLayout, so the
                                            // layout's top-level element must be one.
                                            SubItemPurchaseBinding binding = new SubItemPurchaseBinding((RelativeLayout) view, layHolder,
                                                    lblPerDay, offerTag, tvOfferText, tvPerDay, tvPeriod, tvPrice, tvTrial);
                                            return new PurchaseItemViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns the id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {

            ProductInfo productInfo = this.listData.get(i);
            ProductInfo productInfo2 = productInfo;
            SubItemPurchaseBinding binding = ((PurchaseItemViewHolder) holder).getBinding();
            int i2 = 1;
            PurchasePlan purchasePlan = productInfo2.getPurchasePlan();
            // A plan counts as selected only when it exists and is_selected() returns exactly 1;
            // any other value, or no plan, deselects the row.
            if (purchasePlan != null && purchasePlan.is_selected() == 1) {
            } else {
                i2 = 0;
            }
            if (i2 != 0) {
                // Binding a selected row records its position, so the field follows the most
                // recently bound selected row, not a click.
                this.lastTimeClickedPosition = i;
                Context context = this.context;
                binding.layHolder.setBackground(ContextCompat.getDrawable(context, R.drawable.sub_item_selected));
                // The selected background is tinted with the configured button colour.
                ColorStateList valueOf = ColorStateList.valueOf(PaywallConfig.getButtonColor());
                LinearLayout linearLayout = binding.layHolder;
                linearLayout.setBackgroundTintList(valueOf);
            } else {
                binding.layHolder.setBackground(ContextCompat.getDrawable(this.context, R.drawable.sub_item_deselect));
                // The tint is cleared explicitly because a recycled holder may still carry the
                // tint of a selected row.
                binding.layHolder.setBackgroundTintList(null);
            }
            // A single plan gets weight sum 4 instead of 2 on the row container, which changes how
            // its weighted children share the space.
            if (this.listData.size() == 1) {
                binding.layHolder.setWeightSum(4.0f);
            } else {
                binding.layHolder.setWeightSum(2.0f);
            }
            PurchasePlan tagPlan = productInfo2.getPurchasePlan();
            // INVISIBLE rather than GONE keeps the tag's space in the layout when there is no
            // valid offer tag.
            binding.offerTag.setVisibility(PaywallConfig.isValidText(tagPlan != null ? tagPlan.getOffer_tag() : null) ? View.VISIBLE : View.INVISIBLE);
            binding.tvPeriod.setText(productInfo2.getBillingPeriod());
            PurchasePlan labelPlan = productInfo2.getPurchasePlan();
            String offer_label = String.valueOf(labelPlan != null ? labelPlan.getOffer_label() : null);
            String freeTrialPeriod = productInfo2.getFreeTrialPeriod();
            // A trial period other than the literal Not Found replaces the offer label; a period
            // of 3 days, for example, gives that period, two spaces, then the sub_trial string.
            if (!RuntimeChecks.areEqual(freeTrialPeriod, "Not Found")) {
                offer_label = StringConcat.concat(freeTrialPeriod, "  ", this.context.getString(R.string.sub_trial));
            }
            binding.tvTrial.setText(offer_label);
            // Currency.getInstance throws IllegalArgumentException for a code that is not a valid
            // ISO 4217 currency, and the symbol returned depends on the default locale.
            String symbol = Currency.getInstance(productInfo2.getPriceCurrencyCode()).getSymbol();
            // whole prices are shown without decimals
            Object valueOf2 = ((double) ((int) productInfo2.getPricePerDay())) == productInfo2.getPricePerDay() ? Float.valueOf(productInfo2.getPricePerDay()) : String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(productInfo2.getPricePerDay())}, 1));
            String perDayPrice = symbol + valueOf2;
            CustomTextView customTextView = binding.tvPerDay;
            customTextView.setText(perDayPrice);

            String formattedPrice = productInfo2.getFormattedPrice();
            CustomTextView customTextView2 = binding.tvPrice;
            // The total price text is passed through PaywallConfig.trimToEmpty before display.
            customTextView2.setText(PaywallConfig.trimToEmpty(formattedPrice));
            // The offer text is the same offer_tag value that decides the tag's visibility above.
            binding.tvOfferText.setText(productInfo2.getPurchasePlan() != null ? productInfo2.getPurchasePlan().getOffer_tag() : null);
            binding.lblPerDay.setText(StringConcat.concat("/", this.context.getString(R.string.sub_day)));
            // The price, period and per-day labels get the normal font colour again on every bind.
            PaywallConfig.applyNormalFontColor(customTextView2);
            CustomTextView tvPeriod = binding.tvPeriod;
            PaywallConfig.applyNormalFontColor(tvPeriod);
            PaywallConfig.applyNormalFontColor(customTextView);
            PaywallConfig.applyNormalFontColor(binding.lblPerDay);
            LinearLayout layHolder = binding.layHolder;
            // A click on the row container goes through SafeClickListener and AdCallback before
            // PlanClickHandler runs with this adapter, the product and its position.
            layHolder.setOnClickListener(new SafeClickListener(new AdCallback(0, new PlanClickHandler(this, productInfo2, i, 0))));

    }
}
