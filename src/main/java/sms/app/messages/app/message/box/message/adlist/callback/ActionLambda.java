/*
 * A one-argument Kotlin function object whose behaviour is fixed by the kind given at
 * construction. invoke switches on that kind and either null-checks an Intent and returns Unit, or
 * null-checks a Sequence and returns its iterator.
 */
package sms.app.messages.app.message.box.message.adlist.callback;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;

public final class ActionLambda extends Lambda implements Function1 {

    /**
     * The shared instance has kind 1, so it takes the Sequence-to-iterator branch.
     */
    public static final ActionLambda INSTANCE = new ActionLambda(1);
    public final int kind;

    public ActionLambda(int kind) {
        // An arity of 1 is passed to Lambda to match Function1.
        super(1);
        this.kind = kind;

    }

    // kind 0 is an empty Intent block; any other kind maps a sequence to its iterator
    @Override
    public final Object invoke(Object value) {

        // A value of the wrong type for the kind fails its cast with ClassCastException before any
        // null check runs.
        switch (kind) {
            case 0 -> {
                Intent intent = (Intent) value;
                NullChecks.checkNotNullParameter(intent, "$this$null");
                return Unit.INSTANCE;
            }
            default -> {
                Sequence webDocument = (Sequence) value;
                NullChecks.checkNotNullParameter(webDocument, "it");
                return webDocument.iterator();
            }

        }


    }
}
