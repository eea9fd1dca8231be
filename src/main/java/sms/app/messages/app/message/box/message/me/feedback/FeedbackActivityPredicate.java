/*
 * Adapts the shared ModuleLambda check to java.util.function.Predicate so that it can be passed
 * wherever a Predicate is expected.
 */
package sms.app.messages.app.message.box.message.me.feedback;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import java.util.function.Predicate;

import sms.app.messages.app.message.box.message.me.koin.ModuleLambda;

public final class FeedbackActivityPredicate implements Predicate {
    @Override
    public final boolean test(Object value) {
        ModuleLambda check = ModuleLambda.emptyStringCheck;
        int i = FeedBackActivity.classInit;
        // The check's result is cast to Boolean and unboxed, so a null result throws
        // NullPointerException and a non-Boolean result throws ClassCastException.
        return (Boolean) check.invoke(value);
    }
}
