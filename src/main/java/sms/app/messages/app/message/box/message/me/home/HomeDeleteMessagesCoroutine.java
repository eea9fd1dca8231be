/*
 * Finishes a message deletion on the home screen: it reloads the conversation list, dismisses the
 * progress dialog, shows a success toast and resets the selection state. It captures only the
 * activity, so create just rebinds it to a new continuation, and the body finishes without
 * suspending.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.dialog.ProgressDialogHelper;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class HomeDeleteMessagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity homeActivity;

    public HomeDeleteMessagesCoroutine(HomeActivity homeActivity, Continuation continuation) {
        super(2, continuation);
        this.homeActivity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeDeleteMessagesCoroutine(this.homeActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HomeDeleteMessagesCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = HomeActivity.DEFAULT_POSITION;
        HomeActivity homeActivity = this.homeActivity;
        // The list is reset while the progress dialog is still showing, and only after that is the
        // dialog dismissed.
        homeActivity.resetConversationList();
        ProgressDialogHelper.dismissProgress();
        String string = homeActivity.getString(R.string.message_delete_successfully);
        // getString is platform code and is not null-annotated, so its result is checked before
        // being passed to showToast.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.message_delete_successfully)");
        AppHelpers.showToast(homeActivity, string);
        // The selection state is updated with 0 once the deletion has been confirmed to the user.
        HomeActivity.updateSelectionState(0, homeActivity);
        return Unit.INSTANCE;
    }
}
