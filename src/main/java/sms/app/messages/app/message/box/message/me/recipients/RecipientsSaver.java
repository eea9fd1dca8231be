/*
 * Launched as a suspend lambda: invoke uses create to copy it onto the given continuation, then
 * invokeSuspend makes one store call and returns Unit with no suspension. this$0 and
 * $recipientsList hold the captured observer and list.
 */
package sms.app.messages.app.message.box.message.me.recipients;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.observer.ContactsObserver;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;

/**
 * Stores the recipients a contact sync refreshed, through the observer's conversation
 * repository. An observer of a form without a repository stores nothing.
 */
public final class RecipientsSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactsObserver this$0;
    public final List $recipientsList;

    public RecipientsSaver(ContactsObserver contactsObserver, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = contactsObserver;
        this.$recipientsList = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecipientsSaver(this.this$0, this.$recipientsList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecipientsSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the repository is touched.
        ResultUtils.throwOnFailure(obj);
        ConversationRepository repository = this.this$0.getConversationRepository();
        if (repository != null) {
            // A new ArrayList copy is passed, so later changes to $recipientsList do not reach the
            // repository; an empty list is still passed on, and a null list would throw in the
            // ArrayList constructor.
            repository.updateRecipients(new ArrayList(this.$recipientsList));
        }
        return Unit.INSTANCE;
    }
}
