/*
 * Coroutine body that stores a chosen contact and one of its phone numbers on the activity's view
 * model. It never suspends, so a single invokeSuspend call runs it to completion and returns Unit.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;

public final class ContactNumberSelector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactActivity activity;
    public final Contact contact;
    public final PhoneNumber number;

    public ContactNumberSelector(ContactActivity contactActivity, Contact contact, PhoneNumber phoneNumber, Continuation continuation) {
        super(2, continuation);
        this.activity = contactActivity;
        this.contact = contact;
        this.number = phoneNumber;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactNumberSelector(this.activity, this.contact, this.number, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invocation builds a fresh copy bound to the given continuation and runs it
        // immediately with Unit as the resumed value.
        return ((ContactNumberSelector) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result.
        ResultKt.throwOnFailure(obj);
        ContactActivity contactActivity = this.activity;
        // The contact is stored before the number id, so a null number throws only after
        // setContact has already run.
        contactActivity.getViewModel().setContact(this.contact);
        contactActivity.getViewModel().setNumberId(this.number.getId());
        return Unit.INSTANCE;
    }
}
