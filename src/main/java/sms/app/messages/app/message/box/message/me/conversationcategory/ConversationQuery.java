/*
 * Reads the SMS/MMS conversation list from the platform mms-sms provider and turns its rows into
 * Conversation objects. queryConversations returns a cursor over the threads, newest first, with
 * the fixed column set in PROJECTION, and toConversation is then called on that cursor once per
 * positioned row. The PermissionChecker decides whether the cursor is handed out. The shared
 * Context is also used by toConversation to count unread messages per thread.
 */
package sms.app.messages.app.message.box.message.me.conversationcategory;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.backpress.ElseBranchException;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker;
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker;
import sms.app.messages.app.message.box.message.me.repository.ConversationSource;
import sms.app.messages.app.message.box.message.me.text.StringUtils;

public final class ConversationQuery implements ConversationSource {
    private static final Uri URI;
    private static final String[] PROJECTION;
    private final Context context;
    private final PermissionChecker permissionManager;

    static {
        Uri uri = Uri.parse("content://mms-sms/conversations?simple=true");
        Intrinsics.checkNotNullExpressionValue(uri, "parse(\"content://mms-sms…nversations?simple=true\")");
        URI = uri;
        // Column order matters here because toConversation reads recipient_ids by position 3;
        // moving or inserting a column before it would make that read pick up a different column.
        PROJECTION = new String[]{"_id", "date", "message_count", "recipient_ids", "snippet", "snippet_cs", "read", "error", "has_attachment", "type"};
    }

    public ConversationQuery(Context context, PermissionChecker permissionManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissionManager, "permissionManager");
        this.context = context;
        this.permissionManager = permissionManager;
    }

    /**
     * Returns null instead of throwing when the checker reports no SMS read access or when the
     * provider query fails, since any exception is swallowed; callers must handle null and close
     * any cursor they receive.
     */
    public final Cursor queryConversations() {
        Cursor cursor = null;
        try {
            Cursor rawCursor = context.getContentResolver().query(URI, PROJECTION, null, null, "date desc");
            boolean hasPermission = ((AndroidPermissionChecker) permissionManager).hasReadSms();
            if (hasPermission) {
                cursor = rawCursor;
            } else if (hasPermission) {
                throw new ElseBranchException((Object) null);
            }
        } catch (Exception e) {
        }
        return cursor;
    }

    /**
     * Expects a Cursor already positioned on a row of the queryConversations projection; the named
     * column lookups throw if a column is missing. A null or empty snippet is stored as an empty
     * string.
     */
    public final Object toConversation(Object value) {
        Conversation conversation;
        {
            Cursor from = (Cursor) value;
            Intrinsics.checkNotNullParameter(from, "from");
            Conversation conversation2 = new Conversation();
            conversation2.setId(from.getLong(from.getColumnIndexOrThrow("_id")));
            String string = from.getString(from.getColumnIndexOrThrow("snippet"));
            if (string == null || string.length() == 0) {
                string = "";
            }
            conversation2.setSnippet(string);
            conversation2.setDate(from.getLong(from.getColumnIndexOrThrow("date")));
            conversation2.setMessageCount(from.getInt(from.getColumnIndexOrThrow("message_count")));
            // Any read value other than 1 counts as unread. Only unread threads pay for the extra
            // per-thread unread-count lookup, and read ones get 0.
            conversation2.setUnread(from.getInt(from.getColumnIndexOrThrow("read")) != 1);
            conversation2.setUnReadMessageCount(conversation2.getUnread() ? AppUtilsKt.getUnreadCount(conversation2.getId(), context) : 0);
            ArrayList recipientsIds = conversation2.getRecipientsIds();
            String string2 = from.getString(3);
            Intrinsics.checkNotNullExpressionValue(string2, "from.getString(RECIPIENT_ID)");
            // Recipient ids are separated by spaces
            Iterable recipientTokens = (Iterable) StringUtils.split(string2, new String[]{" "}, 0, 6);
            // Blank pieces, such as those left by repeated spaces, are dropped before parsing, so
            // "12  34" yields the ids 12 and 34; a non-numeric piece would make Long.parseLong
            // throw NumberFormatException.
            ArrayList nonBlankTokens = new ArrayList<>();
            for (Object token : recipientTokens) {
                if (!StringUtils.isBlank((String) token)) {
                    nonBlankTokens.add(token);
                }
            }
            ArrayList ids = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(nonBlankTokens));
            for (String token : (ArrayList<String>) nonBlankTokens) {
                ids.add(Long.valueOf(Long.parseLong(token)));
            }
            // The parsed ids are appended to the list the Conversation already holds rather than
            // replacing it.
            recipientsIds.addAll(ids);
            conversation = conversation2;
        }
        return conversation;
    }
}
