/*
 * Holds the collaborators used to sync messages into conversations and exposes them to other
 * classes in this package through static accessors; the snippet updater uses these to reach the
 * repository and to read MMS part text. readMmsPartText pulls a part's text from the MMS provider
 * by part id. syncMessageParts hands a message URI to the sync marker, treated as a DataSource,
 * with a callback that posts a NewMessageEvent before running the caller's own step.
 */
package sms.app.messages.app.message.box.message.sending;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import kotlin.jvm.functions.Function0;
import org.greenrobot.eventbus.EventBus;

import sms.app.messages.app.message.box.message.me.badge.BadgeUpdater;
import sms.app.messages.app.message.box.message.me.conversation.ActiveConversationManager;
import sms.app.messages.app.message.box.message.me.repository.ConversationSource;
import sms.app.messages.app.message.box.message.me.mapper.CursorToRecipient;
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.me.data.DataSource;
import sms.app.messages.app.message.box.message.me.data.SyncMarker;
import sms.app.messages.app.message.box.message.me.events.NewMessageEvent;

public final class ConversationSyncManager {
    private final ActiveConversationManager activeConversationManager;
    private final ConversationSource cursorToConversation;
    private final CursorToRecipient cursorToRecipient;
    private final Context context;
    private final ConversationRepository conversationRepository;
    private final PhoneNumberNormalizer phoneNumberUtils;
    private final SyncMarker syncRepository;
    private final BadgeUpdater updateBadge;

    /**
     * Every dependency except the phone number normalizer is null-checked, so that one is the only
     * field that may hold null.
     */
    public ConversationSyncManager(Context context, ConversationRepository conversationRepository, SyncMarker syncMarker, ConversationSource conversationSource, CursorToRecipient cursorToRecipient, PhoneNumberNormalizer phoneNumberNormalizer, ActiveConversationManager activeConversationManager, BadgeUpdater badgeUpdater) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(conversationRepository, "conversationRepository");
        Intrinsics.checkNotNullParameter(syncMarker, "syncRepository");
        Intrinsics.checkNotNullParameter(conversationSource, "cursorToConversation");
        Intrinsics.checkNotNullParameter(cursorToRecipient, "cursorToRecipient");
        Intrinsics.checkNotNullParameter(activeConversationManager, "activeConversationManager");
        Intrinsics.checkNotNullParameter(badgeUpdater, "updateBadge");
        this.context = context;
        this.conversationRepository = conversationRepository;
        this.syncRepository = syncMarker;
        this.cursorToConversation = conversationSource;
        this.cursorToRecipient = cursorToRecipient;
        this.phoneNumberUtils = phoneNumberNormalizer;
        this.activeConversationManager = activeConversationManager;
        this.updateBadge = badgeUpdater;
    }

    /**
     * The static getters take the manager as an argument and return its private fields as they
     * are, which gives package classes such as the snippet updater access to them.
     */
    public static final CursorToRecipient getCursorToRecipient(ConversationSyncManager conversationSyncManager) {
        return conversationSyncManager.cursorToRecipient;
    }

    public static final ConversationSource getCursorToConversation(ConversationSyncManager conversationSyncManager) {
        return conversationSyncManager.cursorToConversation;
    }

    public static final ActiveConversationManager getActiveConversationManager(ConversationSyncManager conversationSyncManager) {
        return conversationSyncManager.activeConversationManager;
    }

    public static final String readMmsPartText(ConversationSyncManager conversationSyncManager, String partId) {
        Throwable th;
        // Calling getClass throws NullPointerException when the manager is null, before any
        // provider access.
        conversationSyncManager.getClass();
        Uri uri = Uri.parse("content://mms/part/".concat(partId));
        InputStream inputStream = null;
        StringBuilder sb = new StringBuilder();
        try {
            inputStream = conversationSyncManager.context.getContentResolver().openInputStream(uri);
            // A null stream from the resolver skips reading and yields an empty string.
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // readLine drops line terminators, so lines are joined with no separator: a
                    // part holding Hi and there on two lines returns Hithere.
                    sb.append(readLine);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        } catch (IOException e) {
            // On an IOException the stream is closed and whatever text was read before the failure
            // is returned, which may be empty.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            String result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
            return result;
        } catch (Throwable t) {
            th = t;
            // Any other throwable also closes the stream and is rethrown to the caller.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            throw t;
        }
        // On the normal path the stream was already closed above, and the full concatenated text
        // is returned.
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    public static final BadgeUpdater getUpdateBadge(ConversationSyncManager conversationSyncManager) {
        return conversationSyncManager.updateBadge;
    }

    public static final Context getContext(ConversationSyncManager conversationSyncManager) {
        return conversationSyncManager.context;
    }

    public static final PhoneNumberNormalizer getPhoneNumberUtils(ConversationSyncManager conversationSyncManager) {
        return conversationSyncManager.phoneNumberUtils;
    }

    public static final ConversationRepository getConversationRepository(ConversationSyncManager conversationSyncManager) {
        return conversationSyncManager.conversationRepository;
    }

    /**
     * id is the message id given both to the send callback and to the NewMessageEvent, and the
     * context argument, not the stored field, is the one passed to the callback.
     */
    public final void syncMessageParts(Context context, Uri uri, long id, List addresses, Function0 callback) {
        // Only context, uri and addresses are null-checked, while callback is invoked unchecked
        // after the event is posted. Below, a URI whose authority is mms is synced as mms, and any
        // other authority, including sms, is synced as sms.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        // MessageSendCallback takes the loaded Message (sync(..) would hand it a Conversation).
        ((DataSource) this.syncRepository).syncMessage(uri, "mms".equals(uri.getAuthority()) ? "mms" : "sms", addresses,
                new MessageSendCallback(this, id, context, () -> {
                    // Stored as an SMS is: the open conversation reloads (NewMessageEvent), then the caller's step.
                    EventBus.getDefault().post(new NewMessageEvent(id, true));
                    // The lambda returns the caller's callback result, so that callback runs after
                    // the event has been posted.
                    return callback.invoke();
                }));
    }
}
