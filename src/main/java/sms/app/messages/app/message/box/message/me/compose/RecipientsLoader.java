/*
 * Rebuilds the compose screen's recipient, address and contact-name lists in place from the
 * selected-numbers map, then launches SendAsGroupVisibilityCoroutine on the main scope. For each
 * selected number it reads an optional lookup key and a display name from the map value. It then
 * searches the loaded conversation's recipients, narrowed by a FunctionDefiner filter built from
 * that key, for one whose address the phone normalizer treats as the same number. If none matches,
 * it builds a new Recipient, attaching a contact found by lookup key. All work happens in one pass
 * of invokeSuspend with no suspension point; create and invoke only bind the activity to a fresh
 * continuation.
 */
package sms.app.messages.app.message.box.message.me.compose;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.database.FunctionDefiner;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.Pair;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer;
import sms.app.messages.app.message.box.message.me.contacts.ContactRepository;
import sms.app.messages.app.message.box.message.me.sequences.FilteredSequenceIterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;

public final class RecipientsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity whose lists are cleared and refilled; it also supplies the phone normalizer and
     * contact repository used during matching.
     */
    public final ComposeActivity activity;

    public RecipientsLoader(ComposeActivity composeActivity, Continuation completion) {
        super(2, completion);
        this.activity = composeActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RecipientsLoader(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call makes a fresh instance through create and runs it at once with Unit as the
        // resume value. The scope argument is only cast and passed to create, which ignores it.
        return ((RecipientsLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; started through invoke it is always
        // Unit, so this passes.
        ResultUtils.throwOnFailure(result);
        ComposeActivity composeActivity = this.activity;
        // The recipient, address and contact-name lists are cleared and then appended to in the same
        // order, so index i in each describes the same selection.
        ComposeActivity.getRecipientList(composeActivity).clear();
        ComposeActivity.getAddressList(composeActivity).clear();
        ComposeActivity.getContactNameList(composeActivity).clear();
        // Map keys are unique, so each selected number yields exactly one entry, and the map's
        // iteration order decides the list order.
        for (Map.Entry entry : ComposeActivity.getSelectedNumbers(composeActivity).entrySet()) {
            final String number = (String) entry.getKey();
            // The compose screen's chips map (HashMap<String, String>) holds the chip's name as a
            // plain string, as ContactActivity hands it back; a Pair carries (lookup key, name).
            Object chip = entry.getValue();
            Pair categoryItem = chip instanceof Pair ? (Pair) chip : null;
            final String lookupKey = categoryItem != null ? (String) categoryItem.getFirst() : null;
            String contactName;
            // Worked cases: a value of Pair(key, null) gives lookup key "key" and name ""; a
            // String value "Work" gives lookup key null and name "Work"; any other value gives
            // null and "".
            if (categoryItem == null || (contactName = (String) categoryItem.getSecond()) == null) {
                contactName = chip instanceof String ? (String) chip : "";
            }
            // A new thread has no loaded conversation yet (MessageLoader runs alongside): no recipient to reuse.
            sms.app.messages.app.message.box.message.base_module.model.Conversation conversation = ComposeActivity.getConversation(composeActivity);
            // With no conversation the sequence is empty, so the loop below ends at once and every
            // number gets a newly built Recipient.
            Sequence filteredRecipients = SequencesKt.filter(CollectionUtils.asSequence(conversation != null ? conversation.getRecipients() : new java.util.ArrayList<Recipient>()), new FunctionDefiner(lookupKey, 24));
            Iterator iterator = new FilteredSequenceIterator(filteredRecipients);
            // Reuse an existing recipient whose address matches the selected number
            Object match = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object candidate = iterator.next();
                Recipient candidateRecipient = (Recipient) candidate;
                PhoneNumberNormalizer phoneNumberNormalizer = composeActivity.phoneNumberUtils;
                if (phoneNumberNormalizer == null) {
                    // phoneNumberUtils is only read when at least one candidate exists, so the
                    // uninitialized-property error can only arise then.
                    Intrinsics.throwUninitializedPropertyAccessException("phoneNumberUtils");
                    throw null;
                }
                // The first candidate the normalizer accepts wins and the search stops; later
                // equal-number candidates are ignored.
                if (phoneNumberNormalizer.isSameNumber(candidateRecipient.getAddress(), number)) {
                    match = candidate;
                    break;
                }
            }
            Recipient recipient = (Recipient) match;
            if (recipient == null) {
                Contact contact = null;
                // Without a lookup key no repository query is made and the new recipient has a
                // null contact.
                if (lookupKey != null) {
                    ContactRepository contactRepository = composeActivity.contactRepository;
                    if (contactRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactRepo");
                        throw null;
                    }
                    contact = contactRepository.findContact(lookupKey);
                }
                // Built with zero for both numeric fields, so it carries only the selected number
                // and the optional contact.
                recipient = new Recipient(0L, number, contact, 0L);
            }
            ComposeActivity.getRecipientList(composeActivity).add(recipient);
            // The address is taken from the recipient, not the map key, so a reused recipient
            // contributes its stored address even when its formatting differs from the selected
            // number.
            ComposeActivity.getAddressList(composeActivity).add(recipient.getAddress());
            ComposeActivity.getContactNameList(composeActivity).add(contactName);
        }
        // Launched only after all three lists are filled. This body returns without waiting for
        // the launched coroutine.
        CoroutineLauncher.launch(CoroutineScopes.mainScope(), null, new SendAsGroupVisibilityCoroutine(composeActivity, null), 3);
        return Unit.INSTANCE;
    }
}
