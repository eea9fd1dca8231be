package sms.app.messages.app.message.box.message.me.coroutine

// Runs [block] and completes the handle it returns.
fun completingBlock(block: suspend (ScopeOwner) -> ScopeOwner): suspend (ScopeOwner) -> ScopeOwner = { owner ->
    val result = block(owner)
    (result as ScopeHandle).complete()
    result
}
