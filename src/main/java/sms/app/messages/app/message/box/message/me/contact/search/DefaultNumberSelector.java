/*
 * Coroutine body that writes a contact and the id of a given phone number to the activity's view
 * model, in the same way as ContactNumberSelector. Nothing in it suspends, so it finishes within
 * one invokeSuspend call.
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

public final class DefaultNumberSelector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactActivity activity;
    public final Contact contact;
    public final PhoneNumber number;

    public DefaultNumberSelector(ContactActivity contactActivity, Contact contact, PhoneNumber phoneNumber, Continuation continuation) {
        super(2, continuation);
        this.activity = contactActivity;
        this.contact = contact;
        this.number = phoneNumber;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured activity, contact and number into a new instance tied to the
        // supplied continuation; the first argument is ignored.
        return new DefaultNumberSelector(this.activity, this.contact, this.number, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DefaultNumberSelector) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here before any state changes.
        ResultKt.throwOnFailure(obj);
        ContactActivity contactActivity = this.activity;
        contactActivity.getViewModel().setContact(this.contact);
        // The number's id is read after setContact, so the view model may already hold the contact
        // if this line throws.
        contactActivity.getViewModel().setNumberId(this.number.getId());
        return Unit.INSTANCE;
    }
}
