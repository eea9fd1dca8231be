/*
 * Turns a click on an adapter row into one of three actions chosen by kind; invoke casts its
 * argument to a View and runs onClick for every kind. Kind 0 selects a subscription plan in a
 * PurchaseAdapter. It stores the plan as clicked and pending on the PayWallActivity reached
 * through the adapter's click holder, builds the plan key and sends a tracking event. It then
 * shows the active plan's details and toggles the row's selection flag. Kind 1 does the same
 * storing and tracking for a SpecialOfferAdapter row, then passes the plan id straight to
 * BillingOK.purchaseInApp. Any other kind passes a Message and its row index to the
 * MessageListAdapter's delay-cancel callback.
 */
package sms.app.messages.app.message.box.message.me.purchase;

import android.view.View;

import com.selrabex.common.utilities.subscription.activity.PayWallActivity;
import com.selrabex.common.utilities.subscription.purchase.ProductInfo;
import com.selrabex.common.utilities.subscription.purchase.PurchasePlan;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter;
import sms.app.messages.app.message.box.message.me.billing.BillingOK;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.paywall.PaywallConfig;
import sms.app.messages.app.message.box.message.me.paywallui.PayWallBillingListener;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;

/**
 * Extends Lambda with arity 1, so it can go wherever a one-argument Kotlin function is expected;
 * the argument it gets is the clicked View.
 */
public final class PlanClickHandler extends Lambda implements Function1 {
    // 0: purchase plan click, 1: special offer click, otherwise: message delay cancel
    public final int kind;
    /**
     * Its runtime type must match kind: PurchaseAdapter for 0, SpecialOfferAdapter for 1 and
     * MessageListAdapter otherwise, or the cast in onClick throws ClassCastException.
     */
    public final BaseAdapter owner;
    /**
     * Row position. Kind 0 uses it to select the row and the default kind passes it to the
     * delay-cancel callback, while kind 1 stores it without reading it.
     */
    public final int index;
    /**
     * A ProductInfo for kinds 0 and 1 and a Message for any other kind; onClick casts it with no
     * type check.
     */
    public final Object extra;

    /**
     * Fixes kind at 1, so rows built with this constructor always take the special offer path.
     */
    public PlanClickHandler(SpecialOfferAdapter specialOfferAdapter, int index, ProductInfo productInfo) {
        super(1);
        this.kind = 1;
        this.owner = specialOfferAdapter;
        this.index = index;
        this.extra = productInfo;
    }

    /**
     * Takes extra before index, the reverse of the other constructor, and accepts any kind, so an
     * unlisted value falls to the delay-cancel path.
     */
    public PlanClickHandler(BaseAdapter owner, Object extra, int index, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.index = index;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                PurchaseAdapter purchaseAdapter = (PurchaseAdapter) this.owner;
                int position = this.index;
                Object obj = this.extra;
                // The purchase adapter's click holder must be a PayWallBillingListener; each later
                // step stores its state on that listener's activity.
                SliderItem onClick = PurchaseAdapter.getOnClick(purchaseAdapter);
                ProductInfo plan = (ProductInfo) obj;
                PayWallBillingListener listener = (PayWallBillingListener) onClick;
                listener.getClass();
                Intrinsics.checkNotNullParameter(plan, "plan");
                PayWallActivity activity = listener.activity;
                PayWallActivity.setClickedPlan(activity, plan);
                PayWallActivity.setPendingPlan(activity, plan);
                String baseKey = plan.getBaseKey();
                // Lowercases with Locale.ROOT, so the key doesn't depend on the device language;
                // base key premium with plan id Monthly gives premium_monthly.
                String planId = plan.getBasePlanId().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(planId, "this as java.lang.String).toLowerCase(locale)");
                PayWallActivity.setPlanKey(activity, baseKey + "_" + planId);
                PaywallConfig.trackEvent(
                        PayWallActivity.getTrackingContext(activity),
                        PayWallActivity.getTrackingEvent(activity),
                        PayWallActivity.getTrackingLabel(activity),
                        null
                );
                // The activity's plan list may not exist yet, so its redraw is skipped when the
                // adapter is null.
                BaseAdapter planAdapter = PayWallActivity.getPlanAdapter(activity);
                if (planAdapter != null) {
                    planAdapter.notifyDataSetChanged();
                }

                // onPlanSelected must leave an active plan on the activity; checkNotNull throws
                // before the details are shown otherwise.
                activity.onPlanSelected(plan);
                ProductInfo activePlan = PayWallActivity.getActivePlan(activity);
                Intrinsics.checkNotNull(activePlan);
                PayWallActivity.showPlanDetails(activity, activePlan);
                // Clears the row clicked last time; lastTimeClickedPosition must be a valid index
                // into the list data or get throws.
                PurchasePlan lastPlan = ((ProductInfo) purchaseAdapter.getListData().get(PurchaseAdapter.getLastTimeClickedPosition(purchaseAdapter))).getPurchasePlan();
                if (lastPlan != null) {
                    lastPlan.set_selected(0);
                }

                PurchasePlan clickedPlan = plan.getPurchasePlan();
                // A plan that still reads as selected is cleared at position and the last-clicked
                // position is kept; otherwise position becomes the last-clicked one and is marked.
                // Example: last click at 2, tap on unselected row 4: row 2 gets 0, the position
                // becomes 4, row 4 gets 1.
                if (clickedPlan != null && clickedPlan.is_selected() == 1) {
                    PurchasePlan positionPlan = ((ProductInfo) purchaseAdapter.getListData().get(position)).getPurchasePlan();
                    if (positionPlan != null) {
                        positionPlan.set_selected(0);
                    }
                } else {
                    PurchaseAdapter.setLastTimeClickedPosition(purchaseAdapter, position);
                    PurchasePlan positionPlan = ((ProductInfo) purchaseAdapter.getListData().get(position)).getPurchasePlan();
                    if (positionPlan != null) {
                        positionPlan.set_selected(1);
                    }
                }

                // One full redraw shows both the cleared and the newly marked row.
                purchaseAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                SpecialOfferAdapter special = (SpecialOfferAdapter) this.owner;
                Object obj = this.extra;
                // Same cast as kind 0: the special offer adapter's click holder must be a
                // PayWallBillingListener.
                PurchaseMarker marker = special.getOnClick();
                ProductInfo plan = (ProductInfo) obj;
                PayWallBillingListener listener = (PayWallBillingListener) marker;
                listener.getClass();
                Intrinsics.checkNotNullParameter(plan, "plan");
                final PayWallActivity activity = listener.activity;
                // Only the clicked plan is set here; unlike kind 0, no pending plan or selection
                // flag is touched.
                PayWallActivity.setClickedPlan(activity, plan);
                String baseKey = plan.getBaseKey();
                String planKey;
                // The key is the base key alone, lowercased with the device's default locale, and
                // empty when the plan has no base key.
                if (baseKey != null) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    planKey = baseKey.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(planKey, "this as java.lang.String).toLowerCase(locale)");
                } else {
                    planKey = "";
                }
                PayWallActivity.setPlanKey(activity, planKey);
                PaywallConfig.trackEvent(
                        PayWallActivity.getTrackingContext(activity),
                        PayWallActivity.getTrackingEvent(activity),
                        PayWallActivity.getTrackingLabel(activity),
                        null
                );
                // Passes the plan id straight to BillingOK.purchaseInApp after tracking, with no
                // selection step in between.
                BillingOK.purchaseInApp(activity, plan.getId());
                special.notifyDataSetChanged();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                // The callback takes the message's content id, the row index and the message
                // itself, in that order.
                Function3 onMessageDelayCancel = MessageListAdapter.getOnMessageDelayCancel((MessageListAdapter) owner);
                Message message = (Message) extra;
                onMessageDelayCancel.invoke(message.getContentId(), this.index, message);
            }
        }

    }

    /**
     * Every kind takes the same route: cast the argument to View, run onClick and return Unit; an
     * argument that isn't a View throws ClassCastException.
     */
    @Override
    public final Object invoke(Object view) {
        switch (kind) {
            case 0:
                onClick((View) view);
                return Unit.INSTANCE;
            case 1:
                onClick((View) view);
                return Unit.INSTANCE;
            default:
                onClick((View) view);
                return Unit.INSTANCE;
        }
    }

}
