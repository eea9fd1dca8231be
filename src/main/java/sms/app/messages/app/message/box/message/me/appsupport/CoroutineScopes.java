/*
 * Holds three process-wide coroutine scopes, on the IO, main and default dispatchers, that callers
 * launch work into. It also posts conversation events on the default EventBus, strips hearts from
 * contact names and runs operations with failures turned into null. Many public methods are
 * aliases that return the same two public scopes or call the same two event posters, so every name
 * reaches the same shared objects.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import android.util.Log;

import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.events.ConversationEvent;
import sms.app.messages.app.message.box.message.me.events.DismissEvent;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.greenrobot.eventbus.EventBus;

public abstract class CoroutineScopes {
    /**
     * Each scope has its own SupervisorJob, so a failing child coroutine does not cancel its
     * siblings or the scope, and cancelling one scope leaves the other two running.
     */
    public static final CoroutineScope backgroundScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
    public static final CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    /**
     * This scope is reachable from outside only through getDefaultScope.
     */
    private static final CoroutineScope defaultScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)));
    // The names some callers read the two scopes by.
    public static final CoroutineScope background = backgroundScope;
    public static final CoroutineScope main = mainScope;

    /**
     * Subscribers to ConversationEvent on the default bus receive this conversation; the logged
     * text is fixed and carries no conversation data.
     */
    public static final void refreshReceiveConversations(Conversation conversation) {
        EventBus.getDefault().post(new ConversationEvent(conversation));
        Log.d("MessageAppLog", "refreshReceiveConversations: $");
    }

    /**
     * This posts a DismissEvent that carries no data, so subscribers get a signal with no
     * conversation attached.
     */
    public static final void refreshConversations() {
        EventBus.getDefault().post(new DismissEvent());
        Log.d("MessageAppLog", "refreshConversations: $");
    }

    public static final CoroutineScope getBackgroundScope() {
        return backgroundScope;
    }

    public static final String cleanContactName(Contact contact) {
        // getName must not return null here, otherwise contains throws NullPointerException.
        String name = contact.getName();
        // Hearts are dropped from the shown name.
        if (name.contains("❤")) {
            // replace removes every heart, not just the first, so "❤Ann❤" becomes "Ann"; when
            // there is no heart, the check skips making a copy.
            name = contact.getName().replace("❤", "");
        }
        return name;
    }

    public static final CoroutineScope getDefaultScope() {
        return defaultScope;
    }

    /**
     * Runs the operation and returns its result, or null if it throws.
     */
    public static final Object runSafely(boolean logErrors, Function0 operation) {
        // Only Exception is caught, so Errors still propagate; a null result does not distinguish
        // a failure from an operation that returned null.
        Object result;
        try {
            result = operation.invoke();
        } catch (Exception e) {
            if (logErrors) {
                String message = e.getMessage();
                // An exception with no message logs "Unknown error", so Log.w is never given a
                // null message.
                if (message == null) {
                    message = "Unknown error";
                }
                Log.w("MessageAppLog", message);
            }
            result = null;
        }
        return result;
    }

    public static final CoroutineScope getMainScope() {
        return mainScope;
    }

    // The same scopes and calls under the other names callers use.
    public static final CoroutineScope backgroundScope() {
        return backgroundScope;
    }

    public static final CoroutineScope getScope() {
        return backgroundScope;
    }

    public static final CoroutineScope getAppScope() {
        return backgroundScope;
    }

    public static final CoroutineScope applicationScope() {
        return backgroundScope;
    }

    public static final CoroutineScope io() {
        return backgroundScope;
    }

    public static final CoroutineScope ioScope() {
        return backgroundScope;
    }

    public static final CoroutineScope mainScope() {
        return mainScope;
    }

    public static final CoroutineScope main() {
        return mainScope;
    }

    /**
     * The four conversation aliases below all post the same ConversationEvent through
     * refreshReceiveConversations.
     */
    public static final void refreshConversation(Conversation conversation) {
        refreshReceiveConversations(conversation);
    }

    public static final void cacheConversation(Conversation conversation) {
        refreshReceiveConversations(conversation);
    }

    public static final void updateConversation(Conversation conversation) {
        refreshReceiveConversations(conversation);
    }

    public static final void onConversationUpdated(Conversation conversation) {
        refreshReceiveConversations(conversation);
    }

    public static final void notifyConversationsChanged() {
        refreshConversations();
    }

    /**
     * This behaves exactly like runSafely, including whether the failure is logged.
     */
    public static final Object tryOrNull(boolean logErrors, Function0 operation) {
        return runSafely(logErrors, operation);
    }
}
