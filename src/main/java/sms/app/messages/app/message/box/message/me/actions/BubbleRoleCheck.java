/*
 * Runs the bubble screen's call action for one address as a Kotlin suspend lambda. If the app does
 * not hold the default SMS role, it asks the user for it; otherwise it dials the address. create
 * makes a new instance bound to the given continuation, invoke runs that instance's invokeSuspend
 * with Unit, and invokeSuspend finishes in one step without suspending.
 */
package sms.app.messages.app.message.box.message.me.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;

public final class BubbleRoleCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String address;
    public final MessagesBubbleActivity activity;

    public BubbleRoleCheck(String address, Continuation continuation, MessagesBubbleActivity messagesBubbleActivity) {
        super(2, continuation);
        this.activity = messagesBubbleActivity;
        this.address = address;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        return new BubbleRoleCheck(this.address, continuation, messagesBubbleActivity);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BubbleRoleCheck) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the failure carried in the resume value, if there is one, so nothing runs after a
        // failed resume.
        ResultKt.throwOnFailure(obj);
        MessagesBubbleActivity messagesBubbleActivity = this.activity;
        // A new checker is built and asked on each run. When the role is missing, only the request
        // is made and the address is not dialed in this run.
        if (!new AndroidPermissionChecker(messagesBubbleActivity).isDefaultSmsApp()) {
            ActivityHelpersKt.requestDefaultSmsForResult(messagesBubbleActivity);
        } else {
            ActivityHelpersKt.dialNumber(messagesBubbleActivity, this.address);
        }
        return Unit.INSTANCE;
    }
}
