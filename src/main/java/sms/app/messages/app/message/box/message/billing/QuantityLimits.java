/*
 * Checks that a JSON object has integer maximumQuantity and remainingQuantity entries. The values
 * are discarded, not stored.
 */
package sms.app.messages.app.message.box.message.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Данные ограничения на покупку продукта.
 */
public final class QuantityLimits {
    /**
     * Конструктор ограничения.
     */
    public QuantityLimits(JSONObject object) throws JSONException {
        // getInt throws JSONException when the key is missing or not convertible to an int.
        object.getInt("maximumQuantity");
        object.getInt("remainingQuantity");
    }
}
