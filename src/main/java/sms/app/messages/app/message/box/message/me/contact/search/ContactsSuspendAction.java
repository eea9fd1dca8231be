/*
 * Runs as a coroutine body that hands a contact list, a callback and the selected and unselected
 * lists to ContactActivity.showContacts. create copies the captured fields into a fresh instance
 * bound to a new continuation. invoke builds that instance and runs invokeSuspend at once.
 * invokeSuspend makes the call in a single step with no suspension point, so it completes with
 * Unit on its first run unless a call throws.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

public final class ContactsSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactActivity activity;
    public final List contacts;
    public final Function1 callback;
    public final ArrayList selected;
    public final ArrayList unselected;

        /**
         * super(2, ...) marks the lambda as taking two arguments, the coroutine scope and the
         * continuation.
         */
        public ContactsSuspendAction(ContactActivity activity, List list, Function1 function1, ArrayList selected, ArrayList unselected, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
            this.contacts = list;
            this.callback = function1;
            this.selected = selected;
        this.unselected = unselected;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation2) {
            // Each start needs its own instance, because the continuation passed here is the one
            // this body completes.
            return new ContactsSuspendAction(this.activity, this.contacts, this.callback, this.selected, this.unselected, continuation2);
        }

        @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactsSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultUtils.checkResult(obj);
        ContactActivity contactActivity = this.activity;
        List list = this.contacts;
        // contacts must be non-null; a null list throws here, before showContacts is reached.
        Intrinsics.checkNotNullExpressionValue(list, "contacts");
        ContactActivity.showContacts(contactActivity, list, this.callback, this.selected, this.unselected);
            return Unit.INSTANCE;
        }
        }
