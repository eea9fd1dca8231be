/*
 * Persists a session id. It resolves the owner's context, gets the data store for the first
 * session store property from the provider, and applies a SessionWriter carrying the id inside
 * DataStore's transactional edit.
 */
package sms.app.messages.app.message.box.message.me.crashlytics.session

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class SessionWriterTask(
    val owner: SessionRepository,
    val sessionId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = SessionRepository.getContext(owner)
        val dataStore = SessionRepository.dataStoreProvider().getValue(context, SessionStoreProperties.properties[0])
        dataStore.edit(
            SessionWriter(
                sessionId
            )
        )
    }
}
