/*
 * A zero-argument Kotlin function object whose branch number picks one of several jobs, reading
 * four untyped slots differently for each. invoke() handles branch 0 itself by resolving an
 * instance from a Koin scope; every other branch goes through processMessage(). Branch 1 names a
 * category for an incoming message, logs it, stores the type on its conversation and, if the
 * conversation has a snippet, classifies the snippet once its language is known. Branch 2 maps the
 * current cursor row to a message and drops its content id from a shared list. Any other branch
 * maps the row, attaches MMS parts, keeps the starred flag from a map, and inserts or updates the
 * repository.
 */
package sms.app.messages.app.message.box.message.me.sync;

import kotlin.jvm.functions.Function1;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.verification.MessageClassifier;
import sms.app.messages.app.message.box.message.me.base.CursorUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.holders.AdHolder;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import sms.app.messages.app.message.box.message.me.conversationcategory.MessageQuery;
import sms.app.messages.app.message.box.message.me.conversationcategory.CursorProvider;
import sms.app.messages.app.message.box.message.me.provider.ColumnIndexes;
import sms.app.messages.app.message.box.message.me.repository.MessageSource;
import sms.app.messages.app.message.box.message.me.data.CursorMapper;
import sms.app.messages.app.message.box.message.me.data.DataSource;

public final class MessageSyncJob extends Lambda implements Function0 {
    // Selects which body invoke() runs.
    public final int branch;
    /**
     * Branch 0 holds a ScopeRunner, Qualifier, KClass and Function0. Branch 1 holds a
     * Message, Conversation, snippet String and AdHolder. Other branches hold a DataSource,
     * Cursor, ColumnIndexes, and either a starred-id list (2) or a content-id map (the rest).
     */
    public final Object source;
    /**
     * Branch 0: the Qualifier; branch 1: the Conversation; other branches: the Cursor positioned
     * on the row to map.
     */
    public final Object target;
    /**
     * Branch 0: the KClass to resolve; branch 1: the snippet text to classify; other branches: the
     * ColumnIndexes used with the cursor.
     */
    public final Object extra;
    /**
     * Branch 0: the parameters function for the scope lookup; branch 1: the AdHolder; branch 2:
     * the starred-id list; other branches: the content-id map of stored messages.
     */
    public final Object holder;
    /** Branch 1: gets the conversation once its category and code are set. */
    public Function1 onCategorized;

    public MessageSyncJob(Object source, Object target, Object extra, Object holder, int branch) {
        // Arity 0 matches Function0, since invoke() takes no arguments.
        super(0);
        this.branch = branch;
        this.source = source;
        this.target = target;
        this.extra = extra;
        this.holder = holder;
    }

    /**
     * Runs the work for every branch except 0; any number other than 1 or 2 goes to the
     * insert-or-update path.
     */
    public final void processMessage() {
        int branch = this.branch;
        Object holder = this.holder;
        Object extra = this.extra;
        Object target = this.target;
        Object source = this.source;
        switch (branch) {
            case 1:
                Message message = (Message) source;
                String category;
                if (message.getMessageCatType() == 1) {
                    category = "transaction";
                } else if (message.getMessageCatType() == 2) {
                    category = "otps";
                } else if (message.getMessageCatType() == 3) {
                    category = "offers";
                } else {
                    // A conversation with any named contact counts as personal.
                    ArrayList<Recipient> recipients = ((Conversation) target).getRecipients();
                    // Stops at the first recipient whose contact has a non-empty name: for
                    // recipients with no contact, an empty name and then a name, the third makes
                    // it personal. An empty list gives "all".
                    boolean isPersonal = false;
                    if (!(recipients instanceof Collection) || !recipients.isEmpty()) {
                        Iterator<Recipient> iterator = recipients.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            Contact contact = iterator.next().getContact();
                            String name;
                            if (contact != null && (name = contact.getName()) != null) {
                                boolean hasName = name.length() > 0;
                                if (hasName) {
                                    isPersonal = true;
                                    break;
                                }
                            }
                        }
                    }
                    category = isPersonal ? "personal" : "all";
                }
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                // Lower-casing with Locale.ROOT keeps the event name independent of the device
                // language; a message of type 2 logs "received_otps".
                String categoryLower = category.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(categoryLower, "this as java.lang.String).toLowerCase(locale)");
                sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt.logEvent("received_".concat(categoryLower), "received", "message", false);
                Conversation conversation = (Conversation) target;
                // The type is copied before the snippet check, so a conversation with an empty
                // snippet still gets it.
                conversation.setMessageCatType(message.getMessageCatType());
                // Emptiness is tested on the conversation's snippet, but the classifier is given
                // the snippet passed in extra.
                boolean hasSnippet = conversation.getSnippet().length() > 0;
                if (hasSnippet) {
                    String snippet = (String) extra;
                    AdHolder adMapping = (AdHolder) holder;
                    MessageClassifier categorize = new MessageClassifier(snippet, adMapping, conversation, 4);
                    // The language comes back after the conversation is saved: it is saved again once
                    // categorized (onCategorized), so its category and code are kept.
                    sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt.identifyLanguage(snippet, language -> {
                        categorize.invoke(language);
                        // onCategorized is read when the language callback runs; if it is null,
                        // the categorized conversation is handed to no one.
                        if (onCategorized != null) onCategorized.invoke(conversation);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            case 2:
                MessageSource messageDao = DataSource.createDao((DataSource) source);
                // The DAO maps one row from the cursor paired with its column indexes.
                Pair sqlCursor = new Pair((Cursor) target, (ColumnIndexes) extra);
                Long contentId = ((Message) ((MessageQuery) messageDao).toMessage(sqlCursor)).getContentId();
                ArrayList<Long> starredIds = (ArrayList<Long>) holder;
                // contentId is a Long, so remove() takes the remove-by-value overload, not
                // remove-by-index; a content id not in the list leaves the list unchanged.
                if (starredIds.contains(contentId)) {
                    starredIds.remove(contentId);
                    return;
                }
                return;
            default:
                DataSource dataSource = (DataSource) source;
                MessageSource messageDao2 = DataSource.createDao(dataSource);
                Pair sqlCursor2 = new Pair((Cursor) target, (ColumnIndexes) extra);
                Message message2 = (Message) ((MessageQuery) messageDao2).toMessage(sqlCursor2);
                Map<Long, Message> existingMap = (Map<Long, Message>) holder;
                Message currentMessage = message2;
                // Only MMS messages get parts: each row of the parts cursor for the content id
                // goes through CursorMapper, and a null cursor leaves the parts unset.
                if (currentMessage.isMms()) {
                    CursorProvider mmsQueryProvider = DataSource.mmsQueryProvider(dataSource);
                    Long id = currentMessage.getContentId();
                    Cursor query = ((CursorProvider) mmsQueryProvider).query(id);
                    if (query != null) {
                        ArrayList parts = CursorUtils.mapCursor(query, new CursorMapper(dataSource, 1));
                        ArrayList list = new ArrayList();
                        list.addAll(parts);
                        currentMessage.setParts(list);
                    }
                }
                // The starred flag comes from the previously loaded message with the same content
                // id, so mapping a fresh row does not clear it.
                Message existing = existingMap.get(currentMessage.getContentId());
                if (existing != null) {
                    currentMessage.setStarred(existing.getStarred());
                }
                Message message3 = DataSource.repository(dataSource).findMessageByContentId(currentMessage.getContentId());
                // A new row is inserted when no stored message has this content id, or when the
                // stored one is of the other kind. A stored SMS with id 42 and an MMS with id 42
                // end up as two rows, not one overwritten.
                if (message3 == null || message3.isSms() != currentMessage.isSms()) {
                    DataSource.repository(dataSource).insertMessage(currentMessage);
                    return;
                } else {
                    DataSource.repository(dataSource).updateMessage(currentMessage);
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        // Branch 0 returns the resolved instance; all other branches return Unit after
        // processMessage().
        switch (this.branch) {
            case 0:
                Scope scope = (Scope) this.source;
                Qualifier it = (Qualifier) this.target;
                KClass realmClass = (KClass) this.extra;
                // The holder slot supplies the parameters for the lookup and the target slot the
                // Qualifier.
                return scope.get(realmClass, it, (Function0) this.holder);
            case 1:
                processMessage();
                return Unit.INSTANCE;
            case 2:
                processMessage();
                return Unit.INSTANCE;
            default:
                processMessage();
                return Unit.INSTANCE;
        }
    }
}
