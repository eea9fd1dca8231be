/*
 * The constructor throws JSONException unless both startTimeMillis and endTimeMillis are present
 * and convertible to long. Their order is not checked.
 */
package sms.app.messages.app.message.box.message.billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeRange {
  public TimeRange(JSONObject json) throws JSONException {
    json.getLong("startTimeMillis");
    json.getLong("endTimeMillis");
  }
}
