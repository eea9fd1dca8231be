/*
 * Asks the home activity's contact view model to load contacts, as a suspend lambda body that
 * finishes in one step and returns Unit. create rebinds the captured activity to a new
 * continuation, and invoke runs that copy at once with Unit as the resume value.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.contact.viewmodel.ContactViewModel;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class ContactModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeActivity activity;

    public ContactModelCoroutine(HomeActivity homeActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ContactModelCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactModelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        HomeActivity homeActivity = this.activity;
        ContactViewModel contactViewModel = homeActivity.contactViewModel;
        // contactViewModel is read straight from the activity field, so if it has not been
        // assigned yet the body throws UninitializedPropertyAccessException naming it and loads
        // nothing.
        if (contactViewModel != null) {
            contactViewModel.loadContacts(homeActivity);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contactViewModel");
        // Not reached, because the call above always throws; Java still needs the branch to end in
        // a return or throw.
        throw null;
    }
}
