/*
 * Runs as a coroutine body that refreshes a conversation after a message is stored. It reads the
 * MMS parts whose mid matches the message's content id and turns the last part's MIME type into a
 * snippet. It then stamps the conversation with the message's date, makes the message its last
 * message and marks it read. The conversation is cached, written through the sync manager's
 * conversation repository, and the onDone callback runs last. Failures while reading parts are
 * printed and skipped, so the date, last-message and persistence steps happen on every run.
 */
package sms.app.messages.app.message.box.message.sending;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

/**
 * Each instance captures the inputs for one update, and create copies them into a fresh instance
 * bound to a new continuation.
 */
public final class ConversationSnippetUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Conversation conversation;
    public final Context context;
    public final Message message;
    public final Function0 onDone;
    public final ConversationSyncManager syncManager;

    public ConversationSnippetUpdater(Context context, Message message, Conversation conversation, ConversationSyncManager conversationSyncManager, Function0 onDone, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.message = message;
        this.conversation = conversation;
        this.syncManager = conversationSyncManager;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationSnippetUpdater(this.context, this.message, this.conversation, this.syncManager, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a new instance for the given scope and runs its body straight away with Unit; the
        // body has no suspension point, so it finishes within this call.
        return ((ConversationSnippetUpdater) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String snippet;
        Message message = this.message;
        Conversation conversation = this.conversation;
        ConversationSyncManager conversationSyncManager = this.syncManager;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        try {
            // The selection is built by concatenating the message's content id, and the null
            // projection returns all columns, including the ct, _data, _id and text columns read
            // below.
            Cursor query = this.context.getContentResolver().query(Uri.parse("content://mms/part"), (String[]) null, "mid = " + message.getContentId(), (String[]) null, (String) null);
            if (query != null) {
                try {
                // The last part of the MMS decides the snippet text
                if (query.moveToLast()) {
                    String type = query.getString(query.getColumnIndexOrThrow("ct"));
                    String data = query.getString(query.getColumnIndexOrThrow("_data"));
                    if (Intrinsics.areEqual((Object) type, (Object) "text/plain")) {
                        // When _data is set, the text is read from the part's stream by its _id;
                        // when it is null, the text column is taken directly.
                        if (data != null) {
                            String partId = query.getString(query.getColumnIndexOrThrow("_id"));
                            Intrinsics.checkNotNullExpressionValue(partId, "query.getString(\n       …                        )");
                            snippet = ConversationSyncManager.readMmsPartText(conversationSyncManager, partId);
                        } else {
                            snippet = query.getString(query.getColumnIndexOrThrow("text"));
                        }
                        // If the chosen text is null, this check throws and the catch below
                        // swallows it, so the conversation keeps its old snippet.
                        Intrinsics.checkNotNullExpressionValue(snippet, "if (data != null) {\n    …                        }");
                    } else {
                        if (Intrinsics.areEqual((Object) type, (Object) "text/x-vCard")) {
                            snippet = "Contact card";
                        } else {
                            // A part with no ct value also throws here and reaches the same catch,
                            // which leaves the snippet unchanged.
                            Intrinsics.checkNotNullExpressionValue(type, "type");
                            // Checks run top to bottom on substrings of the MIME type and the
                            // first match wins; for example, image/jpeg gives Photo and video/mp4
                            // gives Video.
                            if (StringUtils.contains(type, "image")) {
                                snippet = "Photo";
                            } else if (StringUtils.contains(type, "video")) {
                                snippet = "Video";
                            } else if (StringUtils.contains(type, "audio")) {
                                snippet = "Audio clip";
                            } else if (StringUtils.contains(type, "application/text")) {
                                String partId = query.getString(query.getColumnIndexOrThrow("_id"));
                                Intrinsics.checkNotNullExpressionValue(partId, "query.getString(\n       …                        )");
                                snippet = ConversationSyncManager.readMmsPartText(conversationSyncManager, partId);
                            } else if (StringUtils.contains(type, "application/pdf")) {
                                snippet = "Pdf";
                            } else if (StringUtils.contains(type, "application/msword") || StringUtils.contains(type, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                                snippet = "Doc";
                            } else if (StringUtils.contains(type, "application/vnd.ms-powerpoint") || StringUtils.contains(type, "application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                snippet = "Presentation";
                            } else if (StringUtils.contains(type, "application/vnd.ms-excel") || StringUtils.contains(type, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                                snippet = "Sheet";
                            } else if (Intrinsics.areEqual((Object) type, (Object) "binary/octet-stream")) {
                                snippet = "APK";
                            } else if (Intrinsics.areEqual((Object) type, (Object) "application/html")) {
                                snippet = "HTML";
                            } else {
                                // An unrecognised type keeps whatever snippet the conversation
                                // already had.
                                snippet = conversation.getSnippet();
                            }
                        }
                    }
                    // Reached only when the cursor has at least one row, so an empty result leaves
                    // the snippet untouched.
                    conversation.setSnippet(snippet);
                }
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or null
                    // check throws.
                    query.close();
                }
            }
        } catch (Exception e) {
            // Any exception, including a missing column from getColumnIndexOrThrow, is only
            // printed, so the steps below still run.
            System.out.print((Object) e.getMessage());
        }
        conversation.setDate(message.getDate());
        conversation.setLastMessage(message);
        // The conversation is marked read whatever its earlier state.
        conversation.setUnread(false);
        // Caches the updated object before persisting it through the repository obtained from the
        // sync manager's static accessor.
        CoroutineScopes.cacheConversation(conversation);
        ConversationSyncManager.getConversationRepository(conversationSyncManager).updateConversation(conversation);
        // The caller's callback runs only after the repository update has been issued.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
