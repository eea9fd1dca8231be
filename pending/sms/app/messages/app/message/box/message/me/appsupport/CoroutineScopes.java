package sms.app.messages.app.message.box.message.me.appsupport;

import android.util.Log;

import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.events.ConversationEvent;
import sms.app.messages.app.message.box.message.me.events.DismissEvent;
import sms.app.messages.app.message.box.message.me.o0OO0Ooo.OooOOOO;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00OOO00;
import sms.app.messages.app.message.box.message.me.o0Ooo0Oo.o0OOOO0o;
import sms.app.messages.app.message.box.message.network.OooOO0O;
import sms.app.messages.app.message.box.message.me.o0oOoOoo.f3;

/**
 * The three scopes are created once, when the class loads, and shared by every caller.
 */
public abstract class CoroutineScopes {
    private static final CoroutineScope backgroundScope = OooOOOO.HISPj7KHQ7(o00OOO00.Wja3o2vx62());
    private static final CoroutineScope mainScope = OooOOOO.HISPj7KHQ7(o0OOOO0o.HISPj7KHQ7);
    private static final CoroutineScope defaultScope = OooOOOO.HISPj7KHQ7(o00OOO00.HISPj7KHQ7());

    public static final void refreshReceiveConversations(Conversation conversation) {
        OooOO0O.Wja3o2vx62().cWbN6pumKk(new ConversationEvent(conversation));
        OooOOOO.Wja3o2vx62("MessageAppLog", "refreshReceiveConversations: $");
    }

    public static final void refreshConversations() {
        OooOO0O.Wja3o2vx62().cWbN6pumKk(new DismissEvent());
        OooOOOO.Wja3o2vx62("MessageAppLog", "refreshConversations: $");
    }

    public static final CoroutineScope getBackgroundScope() {
        return backgroundScope;
    }

    public static final String cleanContactName(Contact contact) {
        String name = contact.getName();
        // Only when the check against "❤" passes is the name replaced with the f3 result computed
        // from contact.getName().
        if (f3.Oooo0(name, "❤", false)) {
            name = f3.OooooOO(contact.getName(), "❤", "");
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
        // A null result cannot be told apart from an operation that returned null itself.
        Object result;
        try {
            result = operation.invoke();
        } catch (Exception e) {
            if (logErrors) {
                String message = e.getMessage();
                // Log.w needs a message, and getMessage() may be null.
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
}
