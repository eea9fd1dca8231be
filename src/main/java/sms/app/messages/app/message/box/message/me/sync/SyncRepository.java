package sms.app.messages.app.message.box.message.me.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.data.SyncMarker;

/**
 * Copies the telephony provider's threads, messages, contact names and blocked numbers into the
 * app's tables. Work runs off the main thread; callbacks come back on the main thread.
 */
public interface SyncRepository extends SyncMarker {
    /** Drops the callbacks of an earlier sync, before a new one starts. */
    void prepareSync();

    void syncConversations(Function0<Unit> onDone);

    void syncMessages();

    /** onConversation hears each conversation once its messages are stored, onDone once at the end. */
    void syncMessages(boolean fullSync, Function1<? super Conversation, Unit> onConversation, Function0<Unit> onDone);

    void syncContacts(Function0<Unit> onProgress, Function0<Unit> onDone);

    void syncBlockedNumbers(Function0<Unit> onDone);

    /** Heard after each conversation of a message sync. */
    void setProgressCallback(Function0<Unit> progressCallback);

    void clearCallbacks();
}
