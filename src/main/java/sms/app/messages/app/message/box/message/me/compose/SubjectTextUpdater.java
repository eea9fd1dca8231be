/*
 * Writes a given text into the compose screen's message input and moves the cursor to its end. The
 * text is skipped when it is null, blank or the literal "null", and the input is then left as it
 * was.
 */
package sms.app.messages.app.message.box.message.me.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class SubjectTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; the check in invokeSuspend skips both null and the string "null".
     */
    public final String text;
    public final ComposeActivity activity;

    public SubjectTextUpdater(String text, Continuation completion, ComposeActivity composeActivity) {
        super(2, completion);
        this.text = text;
        this.activity = composeActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies both the text and the activity into the new instance; the value argument is
        // unused.
        return new SubjectTextUpdater(this.text, completion, this.activity);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SubjectTextUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        String value = this.text;
        // Only fill the input when there is real text, skipping the literal "null"
        if (!(value == null || StringUtils.isBlank(value)) && !Intrinsics.areEqual(value, "null")) {
            int i = ComposeActivity.requestCode;
            ComposeActivity composeActivity = this.activity;
            // Replaces any text already in the input rather than appending to it.
            composeActivity.getBinding().messageInput.setText(value);
            // A selection at the text length puts the caret after the last character; for "hi"
            // that is position 2.
            composeActivity.getBinding().messageInput.setSelection(value.length());
        }
        return Unit.INSTANCE;
    }
}
