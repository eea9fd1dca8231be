// Kinds of MessageClassifier that copy kotlinx-coroutines channel internals (they read members the real library keeps private); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.verification

import sms.app.messages.app.message.box.message.me.callbacks.Logger2
import sms.app.messages.app.message.box.message.me.channels.ErrorHandler
import sms.app.messages.app.message.box.message.me.channels.SentinelValues
import sms.app.messages.app.message.box.message.me.channels.ThreadState
import sms.app.messages.app.message.box.message.me.context.CallbackHolder
import sms.app.messages.app.message.box.message.me.continuation.ResultHolder
import kotlin.jvm.internal.Lambda

/**
 * The kind picks how target, source and holder are read; the Function1 entry accepts kinds 0 to 2
 * and throws IllegalStateException for any other kind.
 */
class MessageClassifierLibraryKinds(
    val target: Any?,
    val source: Any?,
    val holder: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Each accepted kind casts the argument to Throwable and passes it to the overload
                // below, so a non-Throwable argument fails here with a cast error.
                invoke(p1 as Throwable)
            }
            1 -> {
                invoke(p1 as Throwable)
            }
            2 -> {
                invoke(p1 as Throwable)
            }
            else -> throw IllegalStateException("Unknown kind " + kind)
        }
        return Unit
    }

    fun invoke(it: Throwable) {
        when (this.kind) {
            0 -> {
                (target as Function1<Any?, Any?>).invoke(it)
                var owner: ChannelOwner = source as ChannelOwner
                // The channel is closed with the cause before draining, so the loop below sees
                // only what was already queued.
                ChannelOwner.getChannel(owner).close(it)
                var unit: Unit?
                // Hand every element still queued to the undelivered-element callback
                do {
                    // A read that gives null or an ErrorHandler counts as nothing received and
                    // ends the loop; for example, two queued elements reach the callback twice,
                    // and the third read stops it.
                    var element: Any? = ChannelOwner.getChannel(owner).tryReceive()
                    unit = null
                    if (element is ErrorHandler) {
                        element = null
                    }
                    if (element != null) {
                        (holder as Function2<Any?, Any?, Unit>).invoke(element, it)
                        unit = Unit
                    }
                } while (unit != null)
            }
            1 -> {
                // A target equal to the empty sentinel is skipped, so only a real element is
                // reported as undelivered.
                if (target !== SentinelValues.emptyValue()) {
                    Logger2.callUndelivered(
                        (source as ThreadState).onUndelivered,
                        target,
                        (holder as ResultHolder).context,
                    )
                }
                return
            }
            else -> {
                // Kind 2 lands here: target is the callback, source is the element and holder is
                // the callback holder.
                Logger2.callUndelivered(
                    target as Function1<Any?, Unit>,
                    source,
                    holder as CallbackHolder,
                )
                return
            }
        }
    }
}
