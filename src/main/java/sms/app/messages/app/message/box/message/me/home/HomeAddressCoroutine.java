/*
 * Coroutine body that takes a phone address and either dials it, when the app is already the
 * default SMS app, or asks the user to make it the default instead. HomeConversationSendCoroutine
 * launches it on the main scope once it has resolved the address, and create copies the activity
 * and address into a fresh instance for each run.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class HomeAddressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String address;
    public final HomeActivity homeActivity;

    public HomeAddressCoroutine(HomeActivity homeActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.homeActivity = homeActivity;
        this.address = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeAddressCoroutine(this.homeActivity, this.address, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a new instance bound to the caller's continuation and runs its body at once, with
        // Unit as the first resume value.
        return ((HomeAddressCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value; the body has no suspension points, so
        // it always finishes in this single step.
        ResultKt.throwOnFailure(obj);
        HomeActivity homeActivity = this.homeActivity;
        // The default-app status is checked again on every run, so a change made since the
        // coroutine was created is honoured.
        if (new AndroidPermissionChecker(homeActivity).isDefaultSmsApp()) {
            ActivityHelpersKt.dialNumber(homeActivity, this.address);
        } else {
            ActivityHelpersKt.requestDefaultSmsForResult(homeActivity);
        }
        return Unit.INSTANCE;
    }
}
