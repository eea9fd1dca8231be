/*
 * Adapts a flow of stored preferences into session events: each value is cast to Preferences, its
 * session id is read, and a SessionEvent holding it goes to the upstream collector.
 */
package sms.app.messages.app.message.box.message.me.crashlytics.session

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SessionEventEmitter(
    val upstream: FlowCollector<SessionEvent>,
    val sessionHolder: SessionRepository
) : FlowCollector<Any?> {

    // maps stored preferences to a session event and passes it downstream
    override suspend fun emit(value: Any?) {
        val preferences = value as Preferences
        val sessionId = preferences[SessionKeys.sessionIdKey()]
        val event = SessionEvent(sessionId)
        upstream.emit(event)
    }
}
