/*
 * Runs as a coroutine body that, for each recipient of the conversation given by conversationId,
 * opens a contact screen. It opens the contact editor when the recipient's contact has a non-empty
 * lookup key, and otherwise an insert screen prefilled with the recipient's address. create copies
 * the activity and id into a fresh instance bound to the given continuation. invoke chains create
 * and invokeSuspend, and invokeSuspend does all the work without suspending.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.actions;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity;

public final class AddContactsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationInfoActivity activity;
    public final long conversationId;

    public AddContactsCoroutine(ConversationInfoActivity activity, long l, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
        this.conversationId = l;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AddContactsCoroutine(activity, conversationId, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddContactsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ConversationInfoActivity activity = this.activity;
        // Recipients come from the activity's view model, keyed by conversationId; an empty list
        // skips the loop, so only the CONTACT_CHANGE flag is logged.
        ArrayList<?> recipients = ConversationInfoActivity.getConvInfoViewModelOf(activity).getRecipients(conversationId);
        AppUtilsKt.logBoolParam("CONTACT_CHANGE", true);
        Iterator<?> it = recipients.iterator();
        while (it.hasNext()) {
            Recipient recipient = (Recipient) it.next();
            Contact contact = recipient.getContact();
            // A recipient with no contact gets a null key here, which the check below treats the
            // same as an empty key.
            String lookupKey = contact != null ? contact.getLookupKey() : null;
            boolean z = true;
            if ((lookupKey != null ? lookupKey : "").length() <= 0) {
                z = false;
            }
            // Example: recipient A with key "k1" and recipient B with no contact give
            // editContact(activity, "k1"), then a logged click event plus insertContact(activity,
            // B's address).
            if (z) {
                ActivityHelpersKt.editContact(activity, lookupKey);
            } else {
                AppUtilsKt.logEvent("add_to_contacts", "click", "conver_info", false);
                ActivityHelpersKt.insertContact(activity, recipient.getAddress());
            }
        }
        return Unit.INSTANCE;
    }
}
