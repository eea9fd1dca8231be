package sms.app.messages.app.message.box.message.me.intrinsics

/** Renamed copy of kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker. */
object SuspendState {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
