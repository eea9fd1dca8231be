/*
 * Static helpers that convert message, contact, recipient, number and MMS-part values to and from
 * JSON strings, using a fresh Gson instance on every call. The writers pass values straight to
 * Gson. The readers parse with either a class literal or a type token from a Converters type-token
 * class. They differ in how they treat empty or malformed input: some return null, some log
 * through AppUtilsKt.logEvent and return an empty list, and jsonToList and jsonToMmsParts catch
 * nothing. MultiTypeUpdateAdapter uses mmsPartsToJson when it binds message rows.
 */
package sms.app.messages.app.message.box.message.me.dao;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.data_module.database.Converters$jsonToNumbers$type$1;
import sms.app.messages.app.message.box.message.data_module.database.Converters$restoreList$1;
import sms.app.messages.app.message.box.message.data_module.database.Converters$toRecipientIdList$type$1;
import sms.app.messages.app.message.box.message.data_module.database.Converters$toRecipientList$type$1;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.collections.ArrayCopier;
import sms.app.messages.app.message.box.message.me.checks.RuntimeUtils;

public final class JsonConverters {

    /**
     * A null message yields an empty string instead of Gson output, and jsonToMessage reads an
     * empty string back as null.
     */
    public static String messageToJson(Message message) {
        return message != null ? new Gson().toJson(message) : "";
    }

    /**
     * Null or empty input returns null without parsing. Any exception Gson throws on malformed
     * text is also swallowed and turned into null, so callers cannot tell bad input from missing
     * input.
     */
    public static Message jsonToMessage(String json) {
        boolean hasText = json != null && !json.isEmpty();
        if (!hasText) {
            return null;
        }
        try {
            return (Message)(new Gson()).fromJson(json, Message.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String recipientIdsToJson(ArrayList recipientsIds) {
        final String json = new Gson().toJson(recipientsIds);
        RuntimeUtils.checkExpressionNotNull(json, "Gson().toJson(recipientsIds)");

        return json;
    }

    public static ArrayList jsonToRecipientIds(String recipientsIdString) {
        RuntimeUtils.checkParameterNotNull(recipientsIdString, "recipientsIdString");
        // The type token supplies the generic element type, which a raw ArrayList class literal
        // would lose.
        final Type list = new Converters$toRecipientIdList$type$1().getType();
        final Object obj = new Gson().fromJson(recipientsIdString, list);
        RuntimeUtils.checkExpressionNotNull(obj, "Gson().fromJson(recipientsIdString, type)");
        return (ArrayList) obj;
    }

    public static String mmsPartsToJson(List mmsPart) {
        final String json = new Gson().toJson(mmsPart);
        RuntimeUtils.checkExpressionNotNull(json, "Gson().toJson(mmsPart)");

        return json;
    }

    /**
     * Unlike jsonToRecipientIds, a parse failure here does not propagate: it is logged with the
     * exception and the target type, and a new empty list is returned.
     */
    public static ArrayList jsonToRecipients(String recipientString) {
        RuntimeUtils.checkParameterNotNull(recipientString, "recipientString");
        final Type type = new Converters$toRecipientList$type$1().getType();
        try {
            final Object obj = new Gson().fromJson(recipientString, type);
            RuntimeUtils.checkExpressionNotNull(obj, "{\n            Gson().fro\u2026ntString, type)\n        }");
            return (ArrayList) obj;
        } catch (Exception e) {
            AppUtilsKt.logEvent("json_to_recipient", e + "_" + type);
            return new ArrayList<>();
        }
    }

    /**
     * There is no null, empty or exception handling here, so whatever Gson returns or throws
     * reaches the caller.
     */
    public static List jsonToList(String json) {
        return (List) new Gson().fromJson(json, new Converters$restoreList$1().getType());
    }

    /**
     * An empty string returns null before any parsing. On a parse failure the logged event carries
     * the raw input value itself, and then null is returned.
     */
    public static Contact jsonToContact(String value) {
        RuntimeUtils.checkParameterNotNull(value, "value");
        boolean isEmpty = value.length() == 0;
        if (isEmpty) {
            return null;
        }
        try {
            return (Contact)new Gson().fromJson(value, Contact.class);
        } catch (Exception e) {
            AppUtilsKt.logEvent("json_to_contact", e + "_" + value);
            return null;
        }
    }

    public static ArrayList jsonToNumbers(String value) {
        RuntimeUtils.checkParameterNotNull(value, "value");
        final Type type = new Converters$jsonToNumbers$type$1().getType();

        try {
            // An empty string gives a new empty list without parsing. A non-empty string that
            // fails to parse also gives an empty list, after the failure is logged.
            final boolean hasText = value.length() > 0;

            if (hasText) {
                return (ArrayList)new Gson().fromJson(value, type);
            }else{
                return new ArrayList<>();
            }
        } catch (Exception e) {
            AppUtilsKt.logEvent("json_to_number", e + "_" + type);
            return new ArrayList<>();
        }
    }

    public static List jsonToMmsParts(String value) {
        RuntimeUtils.checkParameterNotNull(value, "value");
        // Parsing into an MmsPart array lets Gson use the array's component type directly, with no
        // type token. ArrayCopier.toList then turns that array into the returned List.
        Object obj = new Gson().fromJson(value, MmsPart[].class);
        RuntimeUtils.checkExpressionNotNull(obj, "Gson().fromJson(value, Array<MmsPart>::class.java)");
        return ArrayCopier.toList((Object[])obj);
    }
}
