/*
 * Converts a changed message URI into a numeric id and passes both to
 * SmsContentObserver.processChangedMessage, together with a MultiLambda bound to the same
 * observer. It runs as a suspend lambda with no suspension point. create copies the URI and the
 * observer into a new instance per continuation, and invoke runs that instance immediately with
 * Unit.
 */
package sms.app.messages.app.message.box.message.me.receiver;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.text.NumberParser;

public final class MessageUriLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final SmsContentObserver repository;

    public MessageUriLookup(Uri uri, SmsContentObserver repository, Continuation continuation2) {
        super(2, continuation2);
        this.uri = uri;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new MessageUriLookup(this.uri, this.repository, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MessageUriLookup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Long messageId = null;
        // A null URI skips parsing, leaving the id null; processChangedMessage is still called
        // with a null URI and a null id.
        String lastPathSegment = this.uri != null ? this.uri.getLastPathSegment() : null;
        if (lastPathSegment != null) {
            // Example: a path ending in segment "42" gives id 42; for any other segment, whatever
            // NumberParser.toLongOrNull returns is passed on unchanged.
            messageId = NumberParser.toLongOrNull(lastPathSegment);
        }
        SmsContentObserver observer = this.repository;
        SmsContentObserver.processChangedMessage(observer, this.uri, messageId, new MultiLambda(observer, 18));
        return Unit.INSTANCE;
    }
}
