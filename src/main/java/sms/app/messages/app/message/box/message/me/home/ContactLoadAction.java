/*
 * Coroutine body that asks the home screen's contact view model to load contacts, using the
 * activity as context. create makes a fresh instance bound to the same activity for each run, and
 * invoke builds one and runs it at once; there is no suspension point, so it finishes in a single
 * step and returns Unit.
 */
package sms.app.messages.app.message.box.message.me.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.contact.viewmodel.ContactViewModel;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;

public final class ContactLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public ContactLoadAction(HomeActivity homeActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = homeActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactLoadAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ContactLoadAction(this.activity, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value before any work starts.
        ResultUtils.throwOnFailure(obj);
        ContactViewModel contactViewModel = this.activity.contactViewModel;
        // If the activity's view model field was never set, this throws instead of loading.
        if (contactViewModel != null) {
            contactViewModel.loadContacts(this.activity);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contactViewModel");
        throw null;
    }
}
