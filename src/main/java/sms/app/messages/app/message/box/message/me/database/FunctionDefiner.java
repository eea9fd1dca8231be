/*
 * Tests whether a Recipient's contact has a lookup key equal to the stored string, and returns the
 * answer as a Boolean. Case 23 and the default branch run the same test, so caseIndex does not
 * change the result. invoke takes an untyped argument, while matchesLookupKey takes a Recipient
 * and repeats the same logic instead of calling invoke.
 */
package sms.app.messages.app.message.box.message.me.database;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several lambdas sharing one class; {@code caseIndex} selects which body runs.
 */
public final class FunctionDefiner extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int caseIndex;
    /**
     * The string compared against each recipient's contact lookup key.
     */
    public final String functionName;

    public FunctionDefiner(String functionName, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.functionName = functionName;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.caseIndex) {
            case 23:
                // Casts without a check, so passing anything other than a Recipient throws
                // ClassCastException.
                Recipient it = (Recipient) arg;
                Intrinsics.checkNotNullParameter(it, "recipient");
                Contact contact = it.getContact();
                // A recipient with no contact compares null; areEqual is null-safe, so this is
                // true only when functionName is also null, and for "abc" it gives false.
                boolean z = Intrinsics.areEqual(contact != null ? contact.getLookupKey() : null, this.functionName);
                return Boolean.valueOf(z);
            default:
                Recipient it2 = (Recipient) arg;
                Intrinsics.checkNotNullParameter(it2, "recipient");
                Contact contact2 = it2.getContact();
                boolean z2 = Intrinsics.areEqual(contact2 != null ? contact2.getLookupKey() : null, this.functionName);
                return Boolean.valueOf(z2);
        }
    }

    /**
     * Gives the same answer as invoke, but without the cast.
     */
    public final Boolean matchesLookupKey(Recipient recipient) {
        switch (this.caseIndex) {
            case 23:
                Intrinsics.checkNotNullParameter(recipient, "recipient");
                Contact contact = recipient.getContact();
                return Boolean.valueOf(Intrinsics.areEqual(contact != null ? contact.getLookupKey() : null, this.functionName));
            default:
                Intrinsics.checkNotNullParameter(recipient, "recipient");
                Contact contact2 = recipient.getContact();
                return Boolean.valueOf(Intrinsics.areEqual(contact2 != null ? contact2.getLookupKey() : null, this.functionName));
        }
    }

}
