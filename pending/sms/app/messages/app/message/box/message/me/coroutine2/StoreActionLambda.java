/*
 * A two-argument suspend block that takes a CacheEditor as its receiver and writes one captured
 * value under a fixed CacheKey, or removes that key when the value is null. It then hands the
 * editor to Client.getContext. create copies the captured key, client and value into a fresh
 * instance and stores the receiver on it. invoke builds that instance and runs invokeSuspend at
 * once with Unit.
 */
package sms.app.messages.app.message.box.message.me.coroutine2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.coroutine.CacheEditor;
import sms.app.messages.app.message.box.message.me.coroutine.CacheKey;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class StoreActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CacheKey entry;
    public final Client client;
    public Object receiver;
    public final Object value;

    public StoreActionLambda(CacheKey cacheKey, Client client, Object obj, Continuation continuation2) {
        super(2, continuation2);
        this.value = obj;
        this.entry = cacheKey;
        this.client = client;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        StoreActionLambda storeActionLambda = new StoreActionLambda(this.entry, this.client, this.value, continuation2);
        storeActionLambda.receiver = obj;
        return storeActionLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoreActionLambda) create((CacheEditor) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result it was resumed with holds a failure, so a failed resume never
        // edits the cache.
        ResultUtils.throwOnFailure(obj);
        CacheEditor cacheEditor = (CacheEditor) this.receiver;
        CacheKey cacheKey = this.entry;
        Object obj2 = this.value;
        // A null value removes the entry instead of storing it
        if (obj2 != null) {
            cacheEditor.getClass();
            Intrinsics.checkNotNullParameter(cacheKey, "key");
            cacheEditor.put(cacheKey, obj2);
        } else {
            cacheEditor.remove(cacheKey);
        }
        // Runs after either branch, so the client gets the editor whether the key was written or
        // removed.
        Client.getContext(this.client, cacheEditor);
        return Unit.INSTANCE;
    }
}
