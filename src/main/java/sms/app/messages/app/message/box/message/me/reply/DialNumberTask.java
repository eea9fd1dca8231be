/*
 * Coroutine body that dials the recipient's number from the quick-reply screen, but only while
 * this app is the default SMS app. Otherwise it asks the user to make it the default and does not
 * dial. It never suspends, so one run finishes synchronously and returns Unit.
 */
package sms.app.messages.app.message.box.message.me.reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.presenter.messagereply.MessagesReplyActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DialNumberTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessagesReplyActivity activity;
    public final String phoneNumber;

    public DialNumberTask(MessagesReplyActivity messagesReplyActivity, String str, Continuation continuation) {
        // super(2, continuation) records the two parameters, scope and continuation, that invoke
        // receives.
        super(2, continuation);
        this.activity = messagesReplyActivity;
        this.phoneNumber = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same activity and number but its own
        // continuation, so instances are not reused between runs.
        return new DialNumberTask(this.activity, this.phoneNumber, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation. Otherwise the
        // casts throw before any work runs.
        return ((DialNumberTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        MessagesReplyActivity messagesReplyActivity = this.activity;
        // Role check first. When it fails, the number is dropped for this run and the user must
        // tap call again after granting the role.
        if (!new AndroidPermissionChecker(messagesReplyActivity).isDefaultSmsApp()) {
            ActivityHelpersKt.requestDefaultSmsForResult(messagesReplyActivity);
        } else {
            ActivityHelpersKt.dialNumber(messagesReplyActivity, this.phoneNumber);
        }
        return Unit.INSTANCE;
    }
}
