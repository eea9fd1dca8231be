/*
 * Builds the initial session record and publishes it through the coordinator, as a suspend
 * function whose coroutine scope argument is not used. It returns early when the coordinator
 * reports data collection disabled. Otherwise it gathers the Firebase app, session settings,
 * registered subscribers and installation id, and maps the performance and crashlytics subscribers
 * to a collection state each. It then publishes a SessionCallback pairing the session data with a
 * request built by SessionGenerator.
 */
package sms.app.messages.app.message.box.message.me.crashlytics.session

import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.me.dependencies.SessionDispatchers
import sms.app.messages.app.message.box.message.me.dependencies.Subscriber
import sms.app.messages.app.message.box.message.me.dependencies.SubscriberKeys
import sms.app.messages.app.message.box.message.me.process.ProcessInfoReader
import sms.app.messages.app.message.box.message.me.subscriber.DataCollectionSubscriber

class SessionInitializer(
    val coordinator: SessionCoordinator,
    val initialSessionDetails: SessionDetails
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When collection is off, nothing is read and no callback reaches the coordinator.
        if (!coordinator.isDataCollectionEnabled()) return

        val gen = SessionGenerator
        val firebaseApp = coordinator.getFirebaseApp()
        val sessionSettings = coordinator.getSessionSettings()

        val context = coordinator.getFirebaseApp().applicationContext

        val currentProcessDetails: ProcessDetails = ProcessInfoReader.getCurrentProcessDetails(context)

        val appProcessDetails: List<ProcessDetails?> = ProcessInfoReader.getAppProcessDetails(coordinator.getFirebaseApp().applicationContext)


        val subscribers: Map<SubscriberKeys, Subscriber?> = SessionDispatchers.getSubscribers()

        val firebaseInstallationId = coordinator.getFirebaseInstallationId()

        // a missing subscriber means its SDK is not installed
        val performance = subscribers[SubscriberKeys.PERFORMANCE]
        // Three-way mapping. For example, an installed performance subscriber with
        // isDataCollectionEnabled false yields COLLECTION_DISABLED. The cast throws if the
        // registered subscriber is not a DataCollectionSubscriber.
        val performanceState = if (performance == null) {
            DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
        } else if ((performance as DataCollectionSubscriber).isDataCollectionEnabled) {
            DataCollectionState.COLLECTION_ENABLED
        } else {
            DataCollectionState.COLLECTION_DISABLED
        }
        val crashlytics = subscribers[SubscriberKeys.CRASHLYTICS]
        // Same mapping as for performance with the branches in the opposite order, so each case
        // gives the same state.
        val crashlyticsState = if (crashlytics == null) {
            DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
        } else if (!(crashlytics as DataCollectionSubscriber).isDataCollectionEnabled) {
            DataCollectionState.COLLECTION_DISABLED
        } else {
            DataCollectionState.COLLECTION_ENABLED
        }
        val samplingRate = sessionSettings.samplingRate
        val collectionStatus = DataCollectionStatus(performanceState, crashlyticsState, samplingRate)

        // Session id, first session id, index and start time come unchanged from the constructor's
        // details. Only the collection status and installation id are computed here.
        val sessionData = SessionData(
            initialSessionDetails.sessionId,
            initialSessionDetails.firstSessionId,
            initialSessionDetails.sessionIndex,
            initialSessionDetails.startTime,
            collectionStatus,
            firebaseInstallationId
        )
        val sessionRequest = gen.createRequest(firebaseApp)

        coordinator.publishSession(
            SessionCallback(
                sessionData,
                sessionRequest
            )
        )
    }

}
