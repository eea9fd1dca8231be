/*
 * The constructor only validates commitment JSON. It throws JSONException if
 * commitmentPaymentsCount is missing or not an integer, while the subsequent count is optional.
 */
package sms.app.messages.app.message.box.message.billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommitmentInfo {
    public CommitmentInfo(JSONObject json) throws JSONException {
        json.getInt("commitmentPaymentsCount");
        json.optInt("subsequentCommitmentPaymentsCount");
    }
}
