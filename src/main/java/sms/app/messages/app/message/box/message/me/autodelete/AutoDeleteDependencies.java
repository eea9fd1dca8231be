/*
 * Holds the four collaborators an auto-delete pass needs, the preferences, context, conversation
 * repository and message repository, and hands each out through a static accessor that takes the
 * holder as its argument, which is how AutoDeleteCoroutine reaches them.
 */
package sms.app.messages.app.message.box.message.me.autodelete;

import android.content.Context;

import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;

public final class AutoDeleteDependencies {
    private final AppPreference prefs;
    private final Context context;
    private final ConversationRepository conversationRepo;
    private final MessagesRepository messageRepo;

    /**
     * Each reference is stored as given with no null check, so a null collaborator only fails when
     * the coroutine uses it.
     */
    public AutoDeleteDependencies(Context context, ConversationRepository conversationRepo, MessagesRepository messageRepo , AppPreference prefs) {
        this.prefs = prefs;
        this.context = context;
        this.conversationRepo = conversationRepo;
        this.messageRepo = messageRepo;
    }

    public static final AppPreference getPrefs(AutoDeleteDependencies $this) {
        return $this.prefs;
    }

    public static final Context getContext(AutoDeleteDependencies $this) {
        return $this.context;
    }

    public static final ConversationRepository getConversationRepo(AutoDeleteDependencies $this) {
        return $this.conversationRepo;
    }

    public static final MessagesRepository getMessageRepo(AutoDeleteDependencies $this) {
        return $this.messageRepo;
    }
}
