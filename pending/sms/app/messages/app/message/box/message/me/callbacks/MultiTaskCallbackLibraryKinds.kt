// Kinds of MultiTaskCallback that copy Firebase In-App Messaging, Sessions, Remote Config, Cloud Messaging, Realm (CoroutineDispatcherFactory) and the emojicon keyboard library internals (they read members the real library keeps private or that no served package has); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.callbacks

import android.util.Log
import android.os.Bundle
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.realm.kotlin.internal.interop.DataInitializationCallback
import java.io.IOException
import sms.app.messages.app.message.box.message.me.callback.ActionListener
import sms.app.messages.app.message.box.message.me.transportruntime.EventTransportImpl
import sms.app.messages.app.message.box.message.me.config.FetchResult
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref.BooleanRef
import sms.app.messages.app.message.box.message.me.sessions.SessionEvent
import sms.app.messages.app.message.box.message.me.sessions.SessionEventEncoding
import sms.app.messages.app.message.box.message.me.encoders.EventEncoder
import kotlin.text.Charsets
import com.google.android.datatransport.Priority
import com.google.android.datatransport.Transport
import sms.app.messages.app.message.box.message.me.transport.PayloadConsumer
import sms.app.messages.app.message.box.message.me.transport.TransportEvent
import sms.app.messages.app.message.box.message.emojimodule.emoji.EmojiIcon
import sms.app.messages.app.message.box.message.me.dispatch.DispatcherFactory
import sms.app.messages.app.message.box.message.me.dispatch.DispatcherHolder
import sms.app.messages.app.message.box.message.me.dispatch.DispatcherWrapper
import sms.app.messages.app.message.box.message.me.coroutines.CoroutineContextType
import sms.app.messages.app.message.box.message.me.emojipanel.EmojiSelector
import sms.app.messages.app.message.box.message.me.emojikeyboard.EmojiClickListener
import sms.app.messages.app.message.box.message.me.emojikeyboard.EmojiPage
import sms.app.messages.app.message.box.message.me.emojikeyboard.RecentEmojiPage
import sms.app.messages.app.message.box.message.me.handlers.ResultHandler
import sms.app.messages.app.message.box.message.me.CursorToConversation
import sms.app.messages.app.message.box.message.me.updates.HandlerResult

/**
 * The library-copy kinds of [MultiTaskCallback]: same fields and constructor, kind picks the branch.
 */
class MultiTaskCallbackLibraryKinds(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function<Any?, Any?>, LimitsFunction, LimitsCallback, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, PayloadConsumer, DataInitializationCallback,
    ActionListener, DispatcherFactory, EmojiClickListener, CursorToConversation {

    /**
     * Ignores kind; target must be a Transport that is also an EventTransportImpl, or the casts
     * throw ClassCastException.
     */
    fun dispatchBytes(bytes: ByteArray?) {
        val transport = target as Transport<*>
        // Wraps the bytes, which may be null, with Priority.DEFAULT and a null third argument.
        val event = TransportEvent(bytes, Priority.DEFAULT, null)
        (transport as EventTransportImpl).send(event)
    }

    /**
     * Kind 0 saves rate limits. Any other kind encodes a SessionEvent and returns its text as
     * bytes in Charsets.UTF_8.
     */
    override fun apply(input: Any): Any? {
        when (this.kind) {
            0 -> {
                return RateLimiter.saveLimits(this.target as RateLimiter, input as RateLimits)
            }
            else -> {
                val event = input as SessionEvent
                val encoded = (SessionEventEncoding.getEncoder() as EventEncoder).encode(event)
                // The encoded text is logged before conversion, so every event sent this way shows
                // up in the debug log.
                Log.d("EventGDTLogger", "Session Event: $encoded")
                return encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Sets the caller's shared BooleanRef, which the caller reads after the callback has run;
     * further calls leave it true.
     */
    override fun invoke() {
        (target as BooleanRef).element = true
    }

    /**
     * The incoming result is ignored; the returned task is already complete and holds target.
     */
    override fun then(result: Any?): Task<Any?> {
        val fetchResult = target as FetchResult
        return Tasks.forResult<Any?>(fetchResult)
    }

    override fun then(task: Task<Any?>): Any? {
        // getResult(IOException) rethrows a task's IOException as it is, and a null bundle becomes
        // SERVICE_NOT_AVAILABLE.
        val result = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Prefers registration_id, then the "unregistered" value; whichever is found first is
        // returned unchanged.
        var registration: String? = result.getString("registration_id")
        if (registration == null) {
            registration = result.getString("unregistered")
            if (registration == null) {
                val error = result.getString("error")
                // "RST" maps to INSTANCE_ID_RESET; any other error text becomes the exception
                // message, e.g. {error: "X"} throws IOException("X").
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // A bundle with none of the three keys is logged with a stack trace and reported
                // as SERVICE_NOT_AVAILABLE.
                Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }

        return registration
    }

    /**
     * Ignores kind and returns a new wrapper around target on every call.
     */
    override fun createDispatcher(): DispatcherHolder {
        val dispatcher = target as CoroutineContextType
        return DispatcherWrapper(dispatcher)
    }

    fun onEmojiClicked(emojiIcon: EmojiIcon?) {
        // Kind 11 selects directly, kind 12 forwards the click and then records recent use, and
        // any other kind forwards only.
        when (this.kind) {
            11 -> {
                EmojiSelector.onEmojiSelected(this.target as EmojiSelector, emojiIcon)
            }
            12 -> {
                val page = this.target as EmojiPage
                // The listener is cast to this class, so the forwarded click re-enters
                // onEmojiClicked with the listener's own kind and target.
                val clickListener = page.keyboard.emojiClickListener
                if (clickListener != null) {
                    (clickListener as MultiTaskCallbackLibraryKinds).onEmojiClicked(emojiIcon)
                }

                val recentListener = page.recentListener
                if (recentListener != null) {
                    // Recording recent use comes after forwarding and uses the grid view's
                    // context.
                    recentListener.onEmojiUsed(page.gridView.context, emojiIcon)
                }
            }
            else -> {
                val clickListener = (this.target as RecentEmojiPage).parentKeyboard.emojiClickListener
                if (clickListener != null) {
                    (clickListener as MultiTaskCallbackLibraryKinds).onEmojiClicked(emojiIcon)
                }
            }
        }
    }

    // Moved from MultiTaskCallback: a result-callback shape (onResult) no app code builds; none of its three types stands.
    override fun onResult(result: HandlerResult?) {
        // Passes the result on, even when null, with target as the handler.
        ResultHandler.deliver(
            target as ResultHandler, result
        )
    }
}
