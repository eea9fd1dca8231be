package sms.app.messages.app.message.box.message.me.coroutine

import sms.app.messages.app.message.box.message.me.collections.MapFactory

// Creates a handle on the owner's context, runs [block] on it and returns the handle.
fun withNewHandle(block: suspend (ScopeHandle) -> Any?): suspend (ScopeOwner) -> ScopeHandle = { owner ->
    val handle = ScopeHandle(MapFactory.create(owner.currentContext()), false)
    block(handle)
    handle
}
