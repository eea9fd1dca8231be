package sms.app.messages.app.message.box.message.me.receiver;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.continuation.Continuation2;
import sms.app.messages.app.message.box.message.me.coroutines.SuspendLambda;
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.scope.CoroutineScope;
import sms.app.messages.app.message.box.message.me.suspension.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.text.NumberParser;

/**
 * Coroutine body that turns a changed content URI into a message id and passes both to
 * processChangedMessage.
 */
public final class MessageUriLookup extends SuspendLambda implements Function2 {
    public final Uri uri;
    public final SmsContentObserver repository;

    public MessageUriLookup(Uri uri, SmsContentObserver repository, Continuation2 continuation2) {
        super(2, continuation2);
        this.uri = uri;
        this.repository = repository;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new MessageUriLookup(this.uri, this.repository, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy built by create, which reuses the captured uri and
        // repository with the new continuation.
        return ((MessageUriLookup) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Long messageId = null;
        String lastPathSegment = this.uri != null ? this.uri.getLastPathSegment() : null;
        if (lastPathSegment != null) {
            messageId = NumberParser.toLongOrNull(lastPathSegment);
        }
        SmsContentObserver observer = this.repository;
        SmsContentObserver.processChangedMessage(observer, this.uri, messageId, new MultiLambda(observer, 18));
        return Unit.INSTANCE;
    }
}
