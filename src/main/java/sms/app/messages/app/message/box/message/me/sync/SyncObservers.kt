package sms.app.messages.app.message.box.message.me.sync

/** Starts a sync and hands its progress and end to the screen that asked for it. */
object SyncObservers {
    @JvmStatic
    fun observeMessageSync(repository: SyncRepository, onProgress: () -> Unit, onDone: () -> Unit) {
        repository.setProgressCallback(onProgress)
        repository.syncMessages(false, {}, onDone)
    }

    @JvmStatic
    fun observeContactSync(repository: SyncRepository, onDone: () -> Unit) {
        repository.syncContacts({}, onDone)
    }
}
