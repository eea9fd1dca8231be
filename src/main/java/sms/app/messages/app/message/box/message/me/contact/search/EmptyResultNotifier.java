/*
 * Coroutine body that passes the activity's current contact items to a callback and then shows the
 * localized no-matching-records message in the activity's empty view. It completes without
 * suspending, returning Unit after both steps.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;

public final class EmptyResultNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactActivity activity;
    public final Function1 callback;

    public EmptyResultNotifier(Function1 callback, ContactActivity contactActivity, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.activity = contactActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is unused; only the callback and activity carry over to the new
        // instance.
        return new EmptyResultNotifier(this.callback, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmptyResultNotifier) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming Result, skipping both the callback and the message.
        ResultKt.throwOnFailure(obj);
        // The callback runs before the message, so any list update it makes happens ahead of
        // showEmptyMessage.
        this.callback.invoke(ContactActivity.getContactItems(this.activity));
        ContactActivity contactActivity = this.activity;
        String string = contactActivity.getString(R.string.no_matching_records_found);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_matching_records_found)");
        contactActivity.showEmptyMessage(string);
        return Unit.INSTANCE;
    }
}
