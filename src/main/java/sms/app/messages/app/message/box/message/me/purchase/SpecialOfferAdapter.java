/*
 * Feeds a RecyclerView with special-offer product cards. onCreateViewHolder inflates the item
 * layout and checks its children into a PurchaseBinding, and onBindViewHolder fills one card from
 * the ProductInfo at the given position. Binding shows the sale price, derives a higher original
 * price from it and the plan's offer percent, and sets the offer tag, the billing period and the
 * trial or offer text. Each product gets a countdown whose deadline is the plan's expire period
 * added to the current time, saved under a per-product key so later binds reuse it. Each bound
 * countdown view is passed to the constructor's callback, and the card's click goes to a handler
 * built from the adapter, position and product.
 */
package sms.app.messages.app.message.box.message.me.purchase;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.common.utilities.subscription.customview.CustomTextView;
import com.selrabex.common.utilities.subscription.easycountdowntimer.EasyCountDownTextview;
import com.selrabex.common.utilities.subscription.purchase.ProductInfo;
import com.selrabex.common.utilities.subscription.purchase.SpecialPlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import sms.app.messages.app.message.box.message.me.purchase.PurchaseMarker;
import sms.app.messages.app.message.box.message.me.paywall.PaywallConfig;
import sms.app.messages.app.message.box.message.me.paywall.AdCallback;
import sms.app.messages.app.message.box.message.me.paywall.SafeClickListener;
import sms.app.messages.app.message.box.message.me.databinding.PurchaseBinding;
import sms.app.messages.app.message.box.message.me.utils.AppUtils;
import sms.app.messages.app.message.box.message.me.text.ValidationUtils;
import sms.app.messages.app.message.box.message.me.text.NumberParser;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import kotlin.text.Regex;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class SpecialOfferAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Backing list read by getItemCount and onBindViewHolder; setListData replaces it as a whole.
     */
    private ArrayList<ProductInfo> listData;
    private final PurchaseMarker onClick;
    /**
     * Called with each card's countdown view in onBindViewHolder, after its target time and tick
     * listener have been set.
     */
    private final Function1<EasyCountDownTextview, Unit> countDownTextView;

    public SpecialOfferAdapter(Context context, ArrayList<ProductInfo> listData, PurchaseMarker onClick, Function1 countDownTextView) {
        this.context = context;
        this.listData = listData;
        this.onClick = onClick;
        this.countDownTextView = countDownTextView;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        View view = ViewInflater.inflate(recyclerView, R.layout.sub_item_special_offer, recyclerView, false);
        LinearLayout layout = (LinearLayout) view;
        // Bind every required child view; a missing one fails with its resource name
        int id = R.id.lblOfferPeriod;
        CustomTextView lblOfferPeriod = (CustomTextView) ViewFinder.findChildViewById(view, R.id.lblOfferPeriod);
        if (lblOfferPeriod != null) {
            // id is moved to the next child before each lookup, so when a lookup returns null the
            // exception below names exactly that child. lin_ap, lin_p, lin_sp1 and lin_sp2 are
            // only checked for presence and are not kept in the binding.
            id = R.id.lin_ap;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.lin_ap) != null) {
                id = R.id.lin_p;
                if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.lin_p) != null) {
                    id = R.id.lin_sp1;
                    if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.lin_sp1) != null) {
                        id = R.id.lin_sp2;
                        if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.lin_sp2) != null) {
                            id = R.id.tvActualPrice;
                            CustomTextView tvActualPrice = (CustomTextView) ViewFinder.findChildViewById(view, R.id.tvActualPrice);
                            if (tvActualPrice != null) {
                                id = R.id.tvCountDownTextview;
                                EasyCountDownTextview tvCountDownTextview = (EasyCountDownTextview) ViewFinder.findChildViewById(view,
                                        R.id.tvCountDownTextview);
                                if (tvCountDownTextview != null) {
                                    id = R.id.tvOfferTag;
                                    CustomTextView tvOfferTag = (CustomTextView) ViewFinder.findChildViewById(view, R.id.tvOfferTag);
                                    if (tvOfferTag != null) {
                                        id = R.id.tvPrice;
                                        CustomTextView tvPrice = (CustomTextView) ViewFinder.findChildViewById(view, R.id.tvPrice);
                                        if (tvPrice != null) {
                                            id = R.id.tvTrialPeriod;
                                            CustomTextView tvTrialPeriod = (CustomTextView) ViewFinder.findChildViewById(view,
                                                    R.id.tvTrialPeriod);
                                            if (tvTrialPeriod != null) {
                                                id = R.id.view_ap;
                                                View viewAp = ViewFinder.findChildViewById(view, R.id.view_ap);
                                                if (viewAp != null) {
                                                    PurchaseBinding binding = new PurchaseBinding(layout, layout, lblOfferPeriod,
                                                            tvActualPrice, tvCountDownTextview, tvOfferTag, tvPrice, tvTrialPeriod,
                                                            viewAp);
                                                    return new PurchaseViewHolder(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the last id tried
        // into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public final PurchaseMarker getOnClick() {
        return this.onClick;
    }


    @Override
    public int getItemCount() {
        return this.listData.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        // The cast relies on onCreateViewHolder, which builds only PurchaseViewHolder instances.
        PurchaseViewHolder holder = (PurchaseViewHolder) viewHolder;


        ProductInfo productInfo = this.listData.get(i);
        ProductInfo info = productInfo;
        Log.w("TAG", "setClickListener 1: " + info.getId());
        // Currency.getInstance throws for a null or unknown ISO code, so every bound product needs
        // a valid currency code.
        String symbol = Currency.getInstance(info.getPriceCurrencyCode()).getSymbol();


        PaywallConfig.applyOfferFontColor(holder.getBinding().tvActualPrice);
        PaywallConfig.applyOfferFontColor(holder.getBinding().tvPrice);
        PaywallConfig.applyOfferFontColor(holder.getBinding().lblOfferPeriod);
        PaywallConfig.applyOfferFontColor(holder.getBinding().tvTrialPeriod);

        String price = PaywallConfig.trimToEmpty(info.getFormattedPrice());
        holder.getBinding().tvPrice.setText(price);


        String formattedPrice = info.getFormattedPrice();
        // Keeps only digits and dots, so "$4.99" becomes "4.99" and "1,299" becomes "1299".
        Regex regex = new Regex("[^\\d.]");
        String numericPrice = regex.replace(formattedPrice, "");


        Regex digitsRegex = new Regex("\\D");

        Integer intPrice = NumberParser.toIntOrNull(numericPrice);

        Double doublePrice = null;
        try {
            if (ValidationUtils.DOUBLE_PATTERN.matches(numericPrice)) {
                doublePrice = Double.parseDouble(numericPrice);
            }
        } catch (NumberFormatException e) {
        }


        // The label picks the branch. The decimal branch runs only when the cleaned text fails
        // integer parsing but matches the double pattern. Whole numbers and unparsable text both
        // take the integer branch, where an empty digit string makes Integer.parseInt throw.
        if (AppUtils.areEqual((intPrice != null ? "Integer" : doublePrice != null ? "Double" : "Neither Integer nor Double"), "Double")) {

            Double parsedPrice = null;
            try {
                if (ValidationUtils.DOUBLE_PATTERN.matches(numericPrice)) {
                    parsedPrice = Double.parseDouble(numericPrice);
                }
            } catch (NumberFormatException e) {
            }
            // Falls back to 0.0 if the second parse yields nothing, which would make the shown
            // original price 0.00.
            double doubleValue = parsedPrice != null ? parsedPrice.doubleValue() : 0.0d;

            SpecialPlan specialPlan = info.getSpecialPlan();
            String offerPercent = specialPlan != null ? specialPlan.getOffer_percent() : null;
            AppUtils.checkNotNull(offerPercent);
            // Original price = sale price × 100 / offer percent; for example 4.99 with
            // offer_percent "50" gives 9.98. offer_percent must be a non-null integer string, and
            // "0" gives Infinity. The English locale keeps the decimal separator a dot.
            double paywall_percent = (100 * doubleValue) / Integer.parseInt(offerPercent);
            String actualPrice = String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(paywall_percent)}, 1));
            holder.getBinding().tvActualPrice.setText(symbol + " " + actualPrice);
        } else {
            int priceDigits = Integer.parseInt(digitsRegex.replace(info.getFormattedPrice(), ""));

            SpecialPlan specialPlan = info.getSpecialPlan();
            String offerPercent = specialPlan != null ? specialPlan.getOffer_percent() : null;
            AppUtils.checkNotNull(offerPercent);
            // Integer arithmetic truncates: "$5" with offer_percent "30" gives 500 / 30 = 16. An
            // offer_percent of "0" throws ArithmeticException here.
            int paywall_percent = (priceDigits * 100) / Integer.parseInt(offerPercent);
            holder.getBinding().tvActualPrice.setText(symbol + " " + paywall_percent);
        }


        SpecialPlan plan = info.getSpecialPlan();
        String offer_tag = plan != null ? plan.getOffer_tag() : null;
        holder.getBinding().tvOfferTag.setText(offer_tag);


        // Lifetime products show no period; otherwise the trimmed billing period is prefixed with
        // a slash, so "month" is shown as "/month".
        if (AppUtils.areEqual(info.getType(), "lifetime")) {
            holder.getBinding().lblOfferPeriod.setText("");
        } else {
            holder.getBinding().lblOfferPeriod.setText("/" + StringUtils.trim(PaywallConfig.trimToEmpty(info.getBillingPeriod())).toString());
        }

        // Converts the expire code (count followed by a unit letter) into hours
        int billingHours = 1;
        // The expire code's last character is the unit and everything before it is the count. If
        // the code is null or empty or the count is not numeric, the exception is caught and
        // billingHours stays at 1. getSpecialPlan itself is called outside the try, so the plan
        // must be present.
        String expire = info.getSpecialPlan().getExpire();
        try {
            String periodText = expire.substring(0, expire.length() - 1);
            String period = periodText;

            // A count of exactly "1" is blanked so that the unit defaults below apply, which give
            // the same hours as a count of 1.
            if (StringUtils.equals(period, "1", true)) {
                period = "";
            }
            Log.i("TAG", "getFullBillingPeriod: =>> period -> ::" + period + "::");
            String unit = expire.substring(expire.length() - 1, expire.length());

            // For a one-character string, hashCode equals its char code, so each case matches one
            // letter and equals confirms it. Days are 24 h, weeks 168, months a flat 720 (30 days)
            // and years 8760 (365 days). For example "3D" gives 72, "2w" gives 336 and "1M" gives
            // 720.
            switch (unit.hashCode()) {
                case 68:
                    if (unit.equals("D")) {
                        billingHours = period.length() > 0 ? 24 * Integer.valueOf(period).intValue() : 24;
                        break;
                    }
                    break;
                case 72:
                    if (unit.equals("H")) {
                        billingHours = period.length() > 0 ? Integer.valueOf(period).intValue() : 1;
                        break;
                    }
                    break;
                case 77:
                    if (unit.equals("M")) {
                        billingHours = period.length() > 0 ? Integer.valueOf(period).intValue() * 720 : 720;
                        break;
                    }
                    break;
                case 87:
                    if (unit.equals("W")) {
                        billingHours = period.length() > 0 ? Integer.valueOf(period).intValue() * 168 : 168;
                        break;
                    }
                    break;
                case 89:
                    if (unit.equals("Y")) {
                        billingHours = period.length() > 0 ? Integer.valueOf(period).intValue() * 8760 : 8760;
                        break;
                    }
                    break;
                case 100:
                    if (unit.equals("d")) {
                        billingHours = period.length() > 0 ? 24 * Integer.valueOf(period).intValue() : 24;
                        break;
                    }
                    break;
                case 104:
                    if (unit.equals("h")) {
                        billingHours = period.length() > 0 ? Integer.valueOf(period).intValue() : 1;
                        break;
                    }
                    break;
                case 109:
                    if (unit.equals("m")) {
                        billingHours = period.length() > 0 ? Integer.valueOf(period).intValue() * 720 : 720;
                        break;
                    }
                    break;
                case 119:
                    if (unit.equals("w")) {
                        billingHours = period.length() > 0 ? Integer.valueOf(period).intValue() * 168 : 168;
                        break;
                    }
                    break;
                case 121:
                    if (unit.equals("y")) {
                        billingHours = period.length() > 0 ? Integer.valueOf(period).intValue() * 8760 : 8760;
                        break;
                    }
                    break;
                // Any other unit letter falls back to one day.
                default:
                    billingHours = 24;
                    break;
            }
        } catch (Exception e) {
            Log.i("TAG", "getFullBillingPeriod: =>> Exception -> " + e);
        }
        Log.i("TAG", "getFullBillingPeriod: =>> billingDays -> " + billingHours);
        Log.e("MainActivity", "onBindViewHolder: ----------" + billingHours);
        Calendar calendar = Calendar.getInstance();
        // Field 10 is Calendar.HOUR, so the candidate deadline is the current time plus
        // billingHours hours.
        calendar.add(10, billingHours);

        long timeInMillis = calendar.getTimeInMillis();
        Log.i("PurchaseAdapter", "timeInMillis: =>> getLongData -> " + AppUtils.getLongData(this.context, "expire_" + info.getId()));
        // A stored value of 0 means no deadline has been saved yet, so the new one is stored.
        // After that the stored deadline is used, so later binds do not restart the countdown, and
        // the stored deadline may already be in the past.
        if (AppUtils.getLongData(this.context, "expire_" + info.getId()) == 0) {
            AppUtils.putLongData(calendar.getTimeInMillis(), this.context, "expire_" + info.getId());
        } else {
            timeInMillis = AppUtils.getLongData(this.context, "expire_" + info.getId());
        }
        Log.i("PurchaseAdapter", calendar.getTimeInMillis() > timeInMillis ? "compare >>>" : "compare <<<");
        Log.i("PurchaseAdapter", "timeInMillis: =>> calendar.timeInMillis -> " + calendar.getTimeInMillis());
        Log.i("PurchaseAdapter", "timeInMillis: =>> timeInMillis -> " + timeInMillis);

        // The boxed deadline is what setTargetTime receives; when a value was stored it can differ
        // from calendar's new time.
        Long endTime = timeInMillis;
        holder.getBinding().tvCountDownTextview.setTargetTime(endTime);
        // The tick listener gets the adapter, the position and the product, so it is rebuilt on
        // every bind.
        holder.getBinding().tvCountDownTextview.setOnTick(new PurchaseCountDownListener(this, i, info));
        this.countDownTextView.invoke(holder.getBinding().tvCountDownTextview);
        CustomTextView customTextView = holder.getBinding().tvTrialPeriod;
        String trialText;
        // Without a trial the plan's offer description is shown. Otherwise a period such as "3
        // days" becomes "3-days" between the sub_start and sub_free_trial strings.
        if (AppUtils.areEqual(info.getFreeTrialPeriod(), "Not Found")) {
            trialText = PaywallConfig.trimToEmpty(info.getSpecialPlan().getOffer_desc());
        } else {
            trialText = context.getString(R.string.sub_start) + " " + StringUtils.replace(info.getFreeTrialPeriod(), " ", "-") + "  " + context.getString(R.string.sub_free_trial);
        }
        customTextView.setText(trialText);
        LinearLayout linearLayout = holder.getBinding().laySpecialOffer;
        // setOnClickListener replaces any listener left on a recycled view, so the click always
        // carries the current position and product.
        linearLayout.setOnClickListener(new SafeClickListener(new AdCallback(0, new PlanClickHandler(this, i, info))));
    }

    /**
     * Only swaps the list reference; nothing here notifies the RecyclerView, so the caller must
     * trigger a refresh itself.
     */
    public final void setListData(ArrayList<ProductInfo> arrayList) {
        this.listData = arrayList;
    }

}
