/*
 * Coroutine body that resolves the SMS thread for a set of recipients, then hands off to
 * SelectionFinisher on the main scope with that thread id and the selected chips. The thread
 * lookup uses the platform Telephony provider. Any exception from it is swallowed, so the hand-off
 * still happens.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;

public final class ThreadCreator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactActivity activity;
    public final HashMap chips;
    public final ArrayList recipients;

    public ThreadCreator(ContactActivity contactActivity, ArrayList recipients, HashMap chips, Continuation continuation) {
        super(2, continuation);
        this.activity = contactActivity;
        this.recipients = recipients;
        this.chips = chips;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The recipients list and chips map are passed by reference to the new instance.
        ArrayList arrayList = this.recipients;
        HashMap hashMap = this.chips;
        return new ThreadCreator(this.activity, arrayList, hashMap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ThreadCreator) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ContactActivity contactActivity = this.activity;
        // Null checks on the activity and the recipients fail before the provider is queried.
        Intrinsics.checkNotNullParameter(contactActivity, "context");
        ArrayList arrayList = this.recipients;
        Intrinsics.checkNotNullParameter(arrayList, "recipients");
        // Falls back to thread id 0 when the thread can't be resolved
        long threadId = 0;
        try {
            // The recipients become a set first, so duplicates collapse: two copies of one address
            // plus another address give a two-member set.
            threadId = Telephony.Threads.getOrCreateThreadId(contactActivity, CollectionsKt.toSet(arrayList));
        } catch (Exception ignored) {
        }
        // SelectionFinisher runs after the lookup, whether or not it threw, and receives the chips
        // unchanged.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new SelectionFinisher(contactActivity, threadId, this.chips, null), 3);
        return Unit.INSTANCE;
    }
}
