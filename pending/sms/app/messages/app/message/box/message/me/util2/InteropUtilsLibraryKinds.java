/*
 * Static helpers with no shared state, each wrapping one lookup or builder step. Most pair a read
 * with a null check that throws, so callers get a non-null value or an exception, never a silent
 * null. getLongValue is the exception and returns the nullable value unchecked.
 */
package sms.app.messages.app.message.box.message.me.util2;

import io.realm.kotlin.internal.interop.realm_value_t;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.managed.ObjectReference;
import sms.app.messages.app.message.box.message.me.value.RealmBooleanValue;
import sms.app.messages.app.message.box.message.me.schema.PrimaryKeyProperty;
import sms.app.messages.app.message.box.message.me.schema.ObjectSchema;
import sms.app.messages.app.message.box.message.me.value.PrimaryKeyLong;
import sms.app.messages.app.message.box.message.me.handles.Handle;
import sms.app.messages.app.message.box.message.me.result.Result;
import sms.app.messages.app.message.box.message.me.result.ResultBuilder;
import sms.app.messages.app.message.box.message.me.bits.Bits;
import sms.app.messages.app.message.box.message.me.source.BooleanSource;

/**
 * Library-internal helpers (Realm Kotlin's interop value accessors and the like) that the first commit kept in
 * InteropUtils; the real libraries hold these already, so they stay out of the build (see README).
 */
public abstract class InteropUtilsLibraryKinds {
    /**
     * The string is read through the value's ref, and the check fails with the given expression
     * text when it is null.
     */
    public static String getStringValue(realm_value_t value, String expression) {
        String result = new RealmBooleanValue(value).getRef().getString();
        NullChecks.checkNotNullValue(result, expression);
        return result;
    }

    /**
     * Appends to whatever the builder already holds and returns the whole contents. With an empty
     * builder, name "Msg", '(', "id" and ')', the result is "Msg(id)".
     */
    public static String buildNameString(ObjectReference reference, StringBuilder builder, char open, String text, char close) {
        builder.append(reference.getName());
        builder.append(open);
        builder.append(text);
        builder.append(close);
        return builder.toString();
    }

    /**
     * The int is stored into a fresh Bits, and what Bits reports is what the builder receives
     * before build().
     */
    public static Result createResultFromBits(int value, ResultBuilder builder) {
        Bits bits = new Bits();
        bits.set(value);
        builder.set(bits.get());
        return builder.build();
    }

    public static PrimaryKeyProperty getPrimaryKeyProperty(PrimaryKeyLong key, ObjectSchema schema) {
        // The schema is looked up with the key's long, and a null property makes checkNotNull
        // throw.
        PrimaryKeyProperty property = schema.set(key.get());
        NullChecks.checkNotNull(property);
        return property;
    }

    // Throws when a value is present.
    public static void rejectHandle(Handle handle) {
        // A null handle passes, and any non-null handle throws ClassCastException regardless of
        // its type.
        if (handle == null) {
            return;
        } else {
            throw new ClassCastException();
        }
    }

    public static boolean getCheckedBoolean(BooleanSource source, int index, String expression) {
        Boolean value = source.getBoolean(index);
        // The check runs before the return unboxes the Boolean, so a missing value fails with the
        // expression text instead of an unboxing NullPointerException.
        NullChecks.checkNotNullValue(value, expression);
        return value;
    }

    public static Long getLongValue(realm_value_t value) {
        // No null check here, so callers may receive null.
        return new RealmBooleanValue(value).getRef().getLong();
    }
}
