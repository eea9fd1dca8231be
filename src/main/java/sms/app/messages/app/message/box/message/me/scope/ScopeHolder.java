package sms.app.messages.app.message.box.message.me.scope;

import kotlinx.coroutines.CoroutineScope;

/** Owns a coroutine scope that is cancelled when the owner goes away. */
public interface ScopeHolder {
    CoroutineScope getScope();
}
