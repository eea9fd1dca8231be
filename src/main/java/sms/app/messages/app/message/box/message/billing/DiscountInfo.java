/*
 * The constructor throws JSONException unless the JSON has a percentageDiscount field convertible
 * to an int.
 */
package sms.app.messages.app.message.box.message.billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class DiscountInfo {
    public DiscountInfo(JSONObject json) throws JSONException {
        json.getInt("percentageDiscount");
    }
}
