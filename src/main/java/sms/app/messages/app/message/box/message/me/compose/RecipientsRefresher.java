/*
 * Resolves each selected number to a Recipient the same way the loader does, but builds the
 * recipient, address and name lists locally and swaps them into the activity only after the loop.
 * It then launches SendAsGroupUpdater on the main scope, reloads intent extras for the current
 * thread id and launches ConversationLoader on the background scope. Matching reuses a
 * conversation recipient whose address the normalizer accepts as the same number; otherwise it
 * creates a new Recipient with an optional contact found by lookup key. Nothing in invokeSuspend
 * suspends, and neither launched coroutine is awaited.
 */
package sms.app.messages.app.message.box.message.me.compose;

import android.content.Intent;

import java.util.ArrayList;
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

public final class RecipientsRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComposeActivity activity;

    public RecipientsRefresher(ComposeActivity composeActivity, Continuation completion) {
        super(2, completion);
        this.activity = composeActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RecipientsRefresher(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RecipientsRefresher) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // Building into local lists keeps the activity's lists at their old contents during the
        // loop, and unchanged if an uninitialized-property error is thrown partway.
        final ArrayList recipients = new ArrayList();
        final ArrayList contactNames = new ArrayList();
        final ArrayList addresses = new ArrayList();
        ComposeActivity composeActivity = this.activity;
        // One pass per map entry, in the map's iteration order, which becomes the order of all
        // three lists.
        for (Map.Entry entry : ComposeActivity.getSelectedNumbers(composeActivity).entrySet()) {
            final String number = (String) entry.getKey();
            // The chips map holds the chip's name as a plain string (as ContactActivity hands it
            // back); a Pair carries (lookup key, name).
            Object chip = entry.getValue();
            Pair categoryItem = chip instanceof Pair ? (Pair) chip : null;
            // With no category item the lookup key is null and the name falls back to the chip's
            // text or "", so every selected number still yields one entry in each list.
            String lookupKey = categoryItem != null ? (String) categoryItem.getFirst() : null;
            String contactName;
            if (categoryItem == null || (contactName = (String) categoryItem.getSecond()) == null) {
                contactName = chip instanceof String ? (String) chip : "";
            }
            // With no loaded conversation an empty list is used, so no candidate is found and a
            // new Recipient is created for the number.
            Sequence filteredRecipients = SequencesKt.filter(CollectionUtils.asSequence(ComposeActivity.getConversation(composeActivity) != null ? ComposeActivity.getConversation(composeActivity).getRecipients() : new ArrayList()), new FunctionDefiner(lookupKey, 23));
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
                    // Reached only when a candidate exists to compare, since the normalizer is
                    // read inside the loop.
                    Intrinsics.throwUninitializedPropertyAccessException("phoneNumberUtils");
                    throw null;
                }
                // Stops at the first accepted candidate; any further matches are never checked.
                if (phoneNumberNormalizer.isSameNumber(candidateRecipient.getAddress(), number)) {
                    match = candidate;
                    break;
                }
            }
            Recipient recipient = (Recipient) match;
            if (recipient == null) {
                Contact contact = null;
                // A null lookup key skips the repository query, so the new recipient's contact
                // stays null.
                if (lookupKey != null) {
                    ContactRepository contactRepository = composeActivity.contactRepository;
                    if (contactRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactRepo");
                        throw null;
                    }
                    contact = contactRepository.findContact(lookupKey);
                }
                recipient = new Recipient(0L, number, contact, 0L);
            }
            recipients.add(recipient);
            // Taken from the recipient, so a reused recipient adds its stored address rather than
            // the selected key.
            addresses.add(recipient.getAddress());
            contactNames.add(contactName);
        }
        // Clearing and then adding all keeps the same list objects held by the activity and only
        // replaces their contents; all three lists end the same length.
        ComposeActivity.getRecipientList(composeActivity).clear();
        ComposeActivity.getRecipientList(composeActivity).addAll(recipients);
        ComposeActivity.getAddressList(composeActivity).clear();
        ComposeActivity.getAddressList(composeActivity).addAll(addresses);
        ComposeActivity.getContactNameList(composeActivity).clear();
        ComposeActivity.getContactNameList(composeActivity).addAll(contactNames);
        // Launched after the lists are replaced, so the chip adapter and the send-as-group check
        // read the new contents.
        CoroutineLauncher.launch(CoroutineScopes.mainScope(), null, new SendAsGroupUpdater(composeActivity, null), 3);
        long threadId = ComposeActivity.getThreadId(composeActivity);
        Intent intent = composeActivity.getIntent();
        // Throws a NullPointerException if the activity has no intent, before loadIntentExtras or
        // ConversationLoader run.
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        composeActivity.loadIntentExtras(threadId, intent);
        // Fire-and-forget: this body returns Unit without waiting for the conversation load or the
        // UI update.
        CoroutineLauncher.launch(CoroutineScopes.backgroundScope(), null, new ConversationLoader(composeActivity, null), 3);
        return Unit.INSTANCE;
    }
}
