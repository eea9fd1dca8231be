/*
 * Holds the process-wide event, API-event and token callbacks in static fields. Each starts as a
 * shared no-op instance. The two reset methods swap the event callbacks for their logging
 * instances, and setTokenCallback installs a TokenSaver. Getters return whatever is current, so a
 * caller that reads before a reset gets the no-op version.
 */
package sms.app.messages.app.message.box.message.me.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import sms.app.messages.app.message.box.message.me.koin.ModuleLambda;
import sms.app.messages.app.message.box.message.me.firebase.TokenSaver;

public abstract class Callbacks {
    private static Function3<? super String, ? super String, ? super String, Unit> eventCallback = EventCallbacks.noOpEvent;
    private static Function4<? super String, ? super String, ? super String, ? super String, Unit> apiEventCallback = ApiEventCallback.noOpApiEvent;
    private static Function1<? super String, Unit> tokenCallback = ModuleLambda.unitLambda;

    /**
     * This installs the logging instance, not the starting no-op one.
     */
    public static void resetEventCallback() {
        eventCallback = EventCallbacks.logEventWithValue;
    }

    public static Function4 getApiEventCallback() {
        return apiEventCallback;
    }

    public static void resetApiEventCallback() {
        apiEventCallback = ApiEventCallback.logApiEvent;
    }

    /**
     * Replaces any earlier token callback.
     */
    public static void setTokenCallback(TokenSaver tokenSaver) {
        tokenCallback = tokenSaver;
    }

    public static Function3 getEventCallback() {
        return eventCallback;
    }

    public static Function1 getTokenCallback() {
        return tokenCallback;
    }
}
