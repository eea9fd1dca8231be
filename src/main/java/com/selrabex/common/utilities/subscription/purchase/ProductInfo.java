package com.selrabex.common.utilities.subscription.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import sms.app.messages.app.message.box.message.me.subscription.ProductInfoCreator;

/**
 * A product of the paywall as the store describes it: its id and type ("subs", "inapp", or
 * "lifetime" for a special offer), the base plan and the key it is listed under, the price shown,
 * the billing and free-trial periods ("Not Found" when there is no trial), and the remote plan or
 * special offer it belongs to.
 */
public final class ProductInfo implements Parcelable {

    public static final Parcelable.Creator<ProductInfo> CREATOR = new ProductInfoCreator();

    private final String id;
    private final String type;
    private final String basePlanId;
    private final String baseKey;
    private final String formattedPrice;
    private final String priceCurrencyCode;
    private final String billingPeriod;
    private final String freeTrialPeriod;
    private final float pricePerDay;
    private final PurchasePlan purchasePlan;
    private final SpecialPlan specialPlan;

    public ProductInfo(String id, String type, String basePlanId, String baseKey, String formattedPrice, String priceCurrencyCode,
                       String billingPeriod, String freeTrialPeriod, float pricePerDay, PurchasePlan purchasePlan, SpecialPlan specialPlan) {
        this.id = id;
        this.type = type;
        this.basePlanId = basePlanId;
        this.baseKey = baseKey;
        this.formattedPrice = formattedPrice;
        this.priceCurrencyCode = priceCurrencyCode;
        this.billingPeriod = billingPeriod;
        this.freeTrialPeriod = freeTrialPeriod;
        this.pricePerDay = pricePerDay;
        this.purchasePlan = purchasePlan;
        this.specialPlan = specialPlan;
    }

    /** The plans travel only by the fields the store gave; the remote plan and offer stay behind. */
    public ProductInfo(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readFloat(), null, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(basePlanId);
        dest.writeString(baseKey);
        dest.writeString(formattedPrice);
        dest.writeString(priceCurrencyCode);
        dest.writeString(billingPeriod);
        dest.writeString(freeTrialPeriod);
        dest.writeFloat(pricePerDay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getBasePlanId() {
        return basePlanId;
    }

    public String getBaseKey() {
        return baseKey;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getBillingPeriod() {
        return billingPeriod;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public float getPricePerDay() {
        return pricePerDay;
    }

    public PurchasePlan getPurchasePlan() {
        return purchasePlan;
    }

    public SpecialPlan getSpecialPlan() {
        return specialPlan;
    }
}
